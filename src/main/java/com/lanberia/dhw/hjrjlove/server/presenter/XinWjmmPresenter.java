/*
 * Sends a reset-password call with phone, new password, type and code to DataManager and passes
 * the Wjmm reply to an attached XinWjmmView. init() builds the DataManager and composite that
 * request() depends on, so it must run first. attachView must supply the view before the reply
 * lands. Replies cross from the io scheduler to the main thread, wait in result until completion,
 * and are then shown.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Wjmm;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.XinWjmmView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XinWjmmPresenter {
    private Context context;
    public XinWjmmPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private XinWjmmView view;
    private Wjmm result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (XinWjmmView) view;
    }

    public void request(String serviceName, String phone, String password, String type, String code){
        // The five strings reach resetPassword in the same order they came in.
        Subscription subscriptions = dataManager.resetPassword( serviceName,  phone,  password,  type,  code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // A completion with no stored reply produces no view call at all, and no
                        // error either.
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
                        // The cast expects resetPassword to emit Wjmm.
                        setResult((Wjmm) o);
                    }
                    public void setResult(Wjmm result) {
                        XinWjmmPresenter.this.result = result;
                    }
                });

        // Only requests added to the composite here can be cancelled by unsubscribe().
        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() leaves the composite usable for later request() calls.
            subscriptions.clear();
        }
    }
}
