/*
 * Fetches content with DataManager.getNewsList for a url and reports the Neirong reply to the
 * attached JxwnrView. The fetch runs on the io scheduler and its callbacks on the Android main
 * thread. The constructor, init() and attachView() set up the DataManager, the subscription
 * composite and the view. onNext stores the reply, onCompleted shows it if present, and onError
 * shows a fixed message.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.JxwnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for a JxwnrView whose result type is Neirong.
 */
public class JxwnrPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Shared by all loadArticle() calls and written only through setResult.
     */
    private Neirong result;

    private JxwnrView view;
    private CompositeSubscription subscriptions;

    public JxwnrPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (JxwnrView) view;
    }

    /**
     * Only url goes to getNewsList, and no serviceName is sent with this call.
     */
    public void loadArticle( String url) {
        // Throws NullPointerException here if init() has not yet created subscriptions and
        // dataManager.
        subscriptions.add(dataManager.getNewsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Neirong result) {
                        JxwnrPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // Example: one Neirong emitted and then completion gives one showResult
                        // call. An empty stream with no earlier reply gives none.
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
            // Skips the call when init() never ran. Otherwise clear() cancels pending requests and
            // keeps the composite usable.
            subscriptions.clear();
        }
    }
}
