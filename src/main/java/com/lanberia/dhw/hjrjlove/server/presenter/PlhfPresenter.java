/*
 * Submits a reply to a comment through DataManager.submitCommentReply and shows the Shoucang
 * answer on PlhfView. The request runs on the io scheduler and the callbacks on the Android main
 * thread. initialize must come before submitReply, since it creates the DataManager and the
 * CompositeSubscription the request joins, and attachView must come before the answer arrives.
 * unsubscribe clears that composite so that a late answer reaches no view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.PlhfView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PlhfPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private PlhfView view;
    private Context context;
    private Shoucang result;


    public PlhfPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (PlhfView) v;
    }

    ;

    /**
     * Each argument passes to submitCommentReply in the same order and unchanged, and commentId
     * stays an int.
     */
    public void submitReply(String serviceName, int commentId, String content, String type, String userId, String token) {
        subscriptions.add(dataManager.submitCommentReply(serviceName, commentId, content, type, userId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // Errors thrown while showing the result are caught and ignored, so they do not
                // leave this callback, but exceptions still do.
                try {
                    if (result != null) {
                        Log.i("请求", "onCompleted: ");
                        view.showResult(result);
                    }

                } catch (Error e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                try {

                    e.printStackTrace();

                    Log.i("请求", "onError: ");
                    // Shows the exception's own message, which may be null.
                    view.showError(e.getMessage());
                } catch (Error f) {
                }
            }

            @Override
            public void onNext(Shoucang shoucang) {

                result = shoucang;
            }
        }));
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
