/*
 * Requests quotes for a service name and channel and passes the Hangqing reply to a HangqingView.
 * loadQuote() subscribes on the io scheduler and observes on the main thread. onNext stores the
 * reply in the presenter's result field, and onCompleted shows it. init() creates the DataManager
 * and the CompositeSubscription, so it has to come before loadQuote().
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hangqing;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HangqingView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HangqingPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Shared by every loadQuote() call. Only onNext writes it, so it holds the last reply
     * delivered.
     */
    private Hangqing result;

    private HangqingView view;
    private CompositeSubscription subscriptions;

    public HangqingPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // A view of any other View type fails this cast with ClassCastException.
        this.view = (HangqingView) view;
    }

    public void loadQuote(String serviceName, String channel) {
        subscriptions.add(dataManager.getQuotes(serviceName, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hangqing result) {
                        HangqingPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // Under the Observable contract a call ends in either onCompleted or
                        // onError, never both. The view therefore gets showResult or showError
                        // once per call.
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
                        setResult((Hangqing) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        // Before init() the composite is null, so this does nothing. clear() unsubscribes its
        // members but leaves the composite usable for later loadQuote() calls.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
