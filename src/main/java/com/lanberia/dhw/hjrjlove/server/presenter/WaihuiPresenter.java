/*
 * Fetches forex rates for one channel and page through DataManager on the io scheduler and
 * delivers the outcome to the attached WaihuiView on the main thread. init() and then attachView()
 * must both come before request(). request uses the DataManager and composite that init builds,
 * and the callbacks use the view. Each reply is held in result between onNext and onCompleted.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Waihui;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.WaihuiView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads forex rates for a WaihuiView; the channel goes in as a String and the page as an
 * int.
 */
public class WaihuiPresenter {
    private Context context;
    public WaihuiPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private WaihuiView view;
    private Waihui result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (WaihuiView) view;
    }

    public void request(String serviceName,String channel,int page){
        // For example, request(name, "c", 2) asks getForexRates for page 2 of channel "c"; the
        // page number is not checked here.
        Subscription subscriptions =dataManager.getForexRates(serviceName, channel, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // The view is updated only once a reply has been stored, and result is
                        // shared by every request this presenter makes.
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
                        setResult((Waihui) o);
                    }
                    public void setResult(Waihui result) {
                        WaihuiPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() is used rather than unsubscribe(), which keeps the composite usable, so the
            // same presenter can send new requests after this.
            subscriptions.clear();
        }
    }
}
