/*
 * Loads the replies under one comment through DataManager.getReplyList and shows the Hqhf reply on
 * an HqhfView. Work is subscribed on the io scheduler and observed on the main thread, so the view
 * callbacks run on the UI thread. The constructor, then init(), then attachView() must come before
 * any reply arrives. onNext records the reply in the shared result field and onCompleted hands it
 * to the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hqhf;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HqhfView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HqhfPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Keeps the last Hqhf delivered by any loadReplies() call, since only onNext writes it.
     */
    private Hqhf result;

    private HqhfView view;
    private CompositeSubscription subscriptions;

    public HqhfPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (HqhfView) view;
    }

    /**
     * All arguments, including page and pageSize, pass unchanged to dataManager.getReplyList. init()
     * must have run first.
     */
    public void loadReplies(String serviceName, int commentId, String type, String token, String userId, int page, int pageSize) {
        subscriptions.add(dataManager.getReplyList(serviceName, commentId, type, token, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hqhf result) {
                        HqhfPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // The null check only matters before the first reply has arrived. Until
                        // then, onCompleted after an empty stream shows nothing.
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // The view gets a fixed message, not e, so the failure detail appears only
                        // in the stack trace and the log.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object result) {
                        setResult((Hqhf) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() unsubscribes each pending request and empties the composite, which stays
            // ready for later loadReplies() calls. The null check covers a call made before
            // init().
            subscriptions.clear();
        }
    }
}
