/*
 * Fetches a glossary entry from DataManager.getGlossary and shows the Hjjs reply, or a failure
 * message, on the attached view. The network work runs on the io scheduler, while onNext,
 * onCompleted and onError run on the main thread. onNext only records the reply in the result
 * field, and onCompleted is the one place that passes it to the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hjjs;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HjjsView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a glossary entry by channel for an HjjsView. Call order is the constructor, init(),
 * attachView(), then loadDetail().
 */
public class HjjsPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Holds the latest reply from any loadDetail() call. It starts null and only onNext writes it.
     */
    private Hjjs result;

    private HjjsView view;
    private CompositeSubscription subscriptions;

    public HjjsPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (HjjsView) view;
    }

    public void loadDetail(String serviceName, String channel) {
        // serviceName and channel reach getGlossary unchanged. The subscription joins the
        // composite so unsubscribe() can cancel it.
        subscriptions.add(dataManager.getGlossary(serviceName, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hjjs result) {
                        HjjsPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // Example: a stream that emits one Hjjs and completes shows that Hjjs. A
                        // stream that completes empty, before any reply has arrived, leaves result
                        // null and shows nothing.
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
                        setResult((Hjjs) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // While subscriptions is still null (before init()), the check skips the call. clear()
            // keeps the composite open for new requests.
            subscriptions.clear();
        }
    }
}
