/*
 * Requests a video list for a channel and page through DataManager and shows the reply in an
 * attached WhspView. Calls must go init(), then attachView(), then request(): init supplies the
 * DataManager and the composite, and the callbacks dereference the view. The work runs on the io
 * scheduler. On the main thread, onNext stores the reply in result and onCompleted shows it.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Whsp;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.WhspView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WhspPresenter {
    private Context context;
    public WhspPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private WhspView view;
    private Whsp result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (WhspView) view;
    }

    /**
     * page is the only int; all arguments pass unchanged to getVideoList.
     */
    public void request(String serviceName, String channel, int page, String token, String userId, String type){
        // Each call adds one more Subscription, and earlier ones stay in the composite until
        // unsubscribe() clears them.
        Subscription subscriptions =dataManager.getVideoList( serviceName,  channel,  page,  token,  userId,  type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace goes to standard error and the log line carries no
                        // detail; the view sees only the fixed text.
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        setResult((Whsp) o);
                    }
                    public void setResult(Whsp result) {
                        WhspPresenter.this.result = result;
                    }
                });

        // this. is needed here because the local variable above has the same name as the field.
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
