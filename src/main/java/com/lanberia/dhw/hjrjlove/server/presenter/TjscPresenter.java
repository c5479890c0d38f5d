/*
 * Sends an add-collection call through DataManager and hands the reply to an attached TjscView on
 * the main thread. init() must run before request(), because it builds the DataManager and the
 * CompositeSubscription that request relies on. onNext keeps the reply in the result field,
 * onCompleted passes it to the view, and unsubscribe() cancels whatever is still pending.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.TjscView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TjscPresenter {
    private Context context;
    public TjscPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private TjscView view;
    private Shoucang result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (TjscView) view;
    }

    public void request(String serviceName, String token, String userId, String type, String title, String url,String time,String other,String other2,String other3){
        // The local name hides the field, so the field is reached as this.subscriptions below; the
        // call runs on the io scheduler and its callbacks on the main thread, where the view may
        // be touched.
        Subscription subscriptions =dataManager.addCollection( serviceName,  token,  userId,  type,  title,  url, time, other, other2, other3 )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Only a reply that onNext has stored reaches the view; if none is stored,
                        // the completion passes silently.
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
                        setResult((Shoucang) o);
                    }
                    public void setResult(Shoucang result) {
                        TjscPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        // clear() cancels each added request but keeps the composite open, so request() can still
        // add new ones afterwards.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
