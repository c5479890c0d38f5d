/*
 * Requests a verification code via getVerificationCode for a phone, type and forgetPwd value and
 * shows the Yzm reply in an attached XinyzmView. init() must come before request(), and the view
 * must be attached before the reply arrives. Unlike the other presenters in the package, it writes
 * nothing to the log and reports only through the view and the stack trace.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;

import com.lanberia.dhw.hjrjlove.server.base.Yzm;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.XinyzmView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XinyzmPresenter {
    private Context context;
    public XinyzmPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private XinyzmView view;
    private Yzm result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (XinyzmView) view;
    }

    public void request(String serviceName, String phone, String type, String forgetPwd){
        // forgetPwd is passed as a String like the other arguments, and the presenter does not
        // interpret it.
        Subscription subscriptions = dataManager.getVerificationCode( serviceName,  phone,  type,  forgetPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // The reply reaches the view only after onNext has stored it.
                        if (result != null) {
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast expects a Yzm, and a later emission would replace an earlier
                        // one before completion.
                        setResult((Yzm) o);
                    }
                    public void setResult(Yzm result) {
                        XinyzmPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() keeps the composite open for later request() calls.
            subscriptions.clear();
        }
    }
}
