/*
 * Requests DataManager.getAgreement for a service name and page, runs it on the io scheduler, and
 * delivers the Hjxy reply to the attached view on the main thread. onNext stores the reply,
 * onCompleted passes it to showResult if it is not null, and onError passes a fixed message to
 * showError. The DataManager and CompositeSubscription exist only after init().
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hjxy;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HjxyView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches the agreement for a given int page and reports it to an HjxyView.
 */
public class HjxyPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Shared across calls. onNext writes it and onCompleted reads it, both on the main thread, so
     * the two need no extra synchronization.
     */
    private Hjxy result;

    private HjxyView view;
    private CompositeSubscription subscriptions;

    public HjxyPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Throws ClassCastException if view is not an HjxyView.
        this.view = (HjxyView) view;
    }

    public void loadAgreement(String serviceName, int page) {
        // page passes through as given, with no range check, so 0 or a negative value reaches
        // getAgreement as is.
        subscriptions.add(dataManager.getAgreement(serviceName, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hjxy result) {
                        HjxyPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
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
                        setResult((Hjxy) result);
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
