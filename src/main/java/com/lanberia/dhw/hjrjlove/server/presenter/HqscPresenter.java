/*
 * Calls DataManager.getCollectionList with token, userId, type and the paging values, and routes
 * the Hqsc reply to the attached view. The call runs on the io scheduler, while onNext,
 * onCompleted and onError run on the main thread. onNext only saves the reply in the presenter's
 * result field. onCompleted then shows it, and onError shows a fixed message instead.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hqsc;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HqscView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a collection list for an HqscView.
 */
public class HqscPresenter {
    private Context context;

    private DataManager dataManager;

    private Hqsc result;

    private HqscView view;
    /**
     * Created in init(). It collects the subscription of each loadFavorites() call so that
     * unsubscribe() can cancel them together.
     */
    private CompositeSubscription subscriptions;

    public HqscPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (HqscView) view;
    }

    public void loadFavorites(String serviceName, String token, String userId, String type, int page, int pageSize) {
        // All six arguments pass unchanged and in the same order. Calling loadFavorites() before
        // init() throws NullPointerException here on subscriptions.
        subscriptions.add(dataManager.getCollectionList(serviceName, token, userId, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hqsc result) {
                        HqscPresenter.this.result = result;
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
                        // Throws ClassCastException if the reply is not an Hqsc.
                        setResult((Hqsc) result);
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
