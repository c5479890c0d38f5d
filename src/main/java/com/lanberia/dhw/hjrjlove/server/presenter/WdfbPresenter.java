/*
 * Requests a page of posts via getMyPosts and shows the reply in an attached WdfbView. request()
 * needs init() first for its DataManager and composite, and the view must be attached before a
 * reply arrives. The reply travels from the io scheduler to the main thread. onNext parks it in
 * result and onCompleted hands it over, while errors become one fixed message.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.WdfbView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WdfbPresenter {
    private Context context;
    public WdfbPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private WdfbView view;
    private Wdfb result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (WdfbView) view;
    }

    /**
     * page and pageSize pass straight through; no range check happens here.
     */
    public void request(String serviceName, String token, String userId, String type,
                        int page, int pageSize){
        // The returned Subscription is held only long enough to add it to the field, and this
        // local name shadows that field.
        Subscription subscriptions =dataManager.getMyPosts(serviceName, token, userId, type,
                page, pageSize )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // The reply is shown only after onNext has stored it; result is never
                        // cleared between requests.
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast expects getMyPosts to emit Wdfb, and each emission overwrites
                        // any earlier one.
                        setResult((Wdfb) o);
                    }
                    public void setResult(Wdfb result) {
                        WdfbPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        // The null check covers a call to unsubscribe() before init(), when the composite is still
        // null.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
