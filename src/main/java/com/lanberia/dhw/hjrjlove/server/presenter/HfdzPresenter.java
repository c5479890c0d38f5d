/*
 * Likes a reply through DataManager.likeReply and reports the Shoucang reply, or a failure, to an
 * HfdzView. The request runs on the io scheduler and its callbacks on the main thread. onNext
 * saves the reply in the presenter's result field, which onCompleted then hands to the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HfdzView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HfdzPresenter {
    private Context context;

    private DataManager dataManager;

    private Shoucang result;

    private HfdzView view;
    private CompositeSubscription subscriptions;

    public HfdzPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (HfdzView) view;
    }

    /**
     * replyId is the only int argument. The strings are passed in the order type, userId, which is
     * not the userId, type order of FbplPresenter.postComment.
     */
    public void likeReply(String serviceName, String token, String type, String userId, int replyId) {
        subscriptions.add(dataManager.likeReply(serviceName, token, type, userId, replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Shoucang result) {
                        // Writes the presenter field, not a local, so the value outlives this call
                        // and onCompleted can read it.
                        HfdzPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            // This runs on the main thread because of observeOn, so the view may
                            // update widgets directly.
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prints the stack trace and logs, then gives the view a fixed message
                        // string. The Throwable itself is not passed on.
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object result) {
                        // A reply that is not a Shoucang throws ClassCastException at this cast.
                        setResult((Shoucang) result);
                    }
                })
        );
    }
}
