/*
 * Loads an article from DataManager.getTodayNews by url and hands the Neirong reply to a
 * JrwzxnrView. loadDailyArticle() subscribes on the io scheduler and observes on the main thread.
 * onNext saves the reply in the result field and onCompleted shows it, while onError shows a fixed
 * failure message. init() has to run first because it creates the DataManager and the subscription
 * composite used here.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.JrwzxnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class JrwzxnrPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Holds the last Neirong delivered. Only onNext writes it, so it carries over between calls.
     */
    private Neirong result;

    private JrwzxnrView view;
    private CompositeSubscription subscriptions;

    public JrwzxnrPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Accepts any View but throws ClassCastException unless it is a JrwzxnrView.
        this.view = (JrwzxnrView) view;
    }

    public void loadDailyArticle(String url) {
        // url passes unchanged to getTodayNews, and the resulting subscription joins the composite
        // for unsubscribe().
        subscriptions.add(dataManager.getTodayNews(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Neirong result) {
                        JrwzxnrPresenter.this.result = result;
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
                        setResult((Neirong) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // Unlike unsubscribe() on the composite, clear() leaves it open, so a later
            // loadDailyArticle() still runs.
            subscriptions.clear();
        }
    }
}
