/*
 * Sends a registration call via registerNew with phone, password, type and code and shows the
 * XinZhuce reply in an attached XinzhuceView. Call init() before request(), because init creates
 * the DataManager and the composite that request uses, and attach the view before a reply can
 * arrive. The reply moves from the io scheduler to the main thread, sits in result after onNext,
 * and reaches the view in onCompleted.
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

public class XinzhucePresenter {
    private Context context;
    public XinzhucePresenter(Context context) {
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

    public void request(String serviceName, String phone, String password, String type, String code){
        // The five strings reach registerNew unchanged and in order.
        Subscription subscriptions =dataManager.registerNew( serviceName,  phone,  password,  type,  code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // This step is skipped when onNext never stored a reply, so the view then
                        // gets no callback at all.
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // The view only ever receives the fixed text, never the Throwable.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        setResult((XinZhuce) o);
                    }
                    public void setResult(XinZhuce result) {
                        XinzhucePresenter.this.result = result;
                    }
                });

        // The field is reached via this. because the local variable above shadows it.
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
