/*
 * Sends a comment through DataManager.postComment and hands its Shoucang reply, or a failure
 * message, to an attached FbplView. The request is subscribed on the io scheduler and observed on
 * the Android main thread, so the view is only called from the UI thread. The constructor, init()
 * and attachView() must all run before postComment(): init() creates the DataManager and the
 * subscription composite, and the callbacks use the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.FbplView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FbplPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Written by onNext and read by onCompleted. It lives on the presenter, not on one call, and
     * only onNext writes it, so it keeps the last reply across calls.
     */
    private Shoucang result;

    private FbplView view;
    private CompositeSubscription subscriptions;

    public FbplPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Throws ClassCastException unless the argument is an FbplView.
        this.view = (FbplView) view;
    }

    public void postComment(String serviceName, String token, String userId, String type, String content) {
        // The Subscription is kept in the composite so unsubscribe() can cancel it. A
        // NullPointerException here means init() has not run.
        subscriptions.add(dataManager.postComment(serviceName, token, userId, type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Shoucang result) {
                        FbplPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // A stream that completes with no onNext and no earlier reply leaves the
                        // field null, so the view hears nothing.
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
                    public void onNext(Object result) {
                        setResult((Shoucang) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
