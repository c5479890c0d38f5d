/*
 * Sends a login call through loginNew with phone, password and type and shows the reply in an
 * attached XinzhuceView. It uses the same view and result types as XinzhucePresenter. init() must
 * run before request(), since request uses the DataManager and composite that init creates. onNext
 * buffers the reply, and onCompleted hands it to the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.XinzhuceView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XindengluPresenter {
    private Context context;
    public XindengluPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private XinzhuceView view;
    private XinZhuce result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (XinzhuceView) view;
    }

    public void request(String serviceName, String phone, String password, String type){
        // loginNew receives serviceName and the three other strings as given; the call runs on the
        // io scheduler and the callbacks on the main thread.
        Subscription subscriptions =dataManager.loginNew( serviceName,  phone,password, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            // The reply is shown only once onNext has stored it, and result is
                            // kept across requests.
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // Every failure maps to the same fixed message; the cause goes only to the
                        // stack trace.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        setResult((XinZhuce) o);
                    }
                    public void setResult(XinZhuce result) {
                        XindengluPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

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
