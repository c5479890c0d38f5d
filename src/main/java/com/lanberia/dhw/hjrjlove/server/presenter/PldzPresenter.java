/*
 * likeComment passes its five arguments unchanged to DataManager.likeComment, runs the request on
 * the io scheduler and delivers the Shoucang reply on the Android main thread. onNext holds the
 * reply in result and onCompleted shows it, so a stream that completes with no item shows nothing.
 * Every request joins the CompositeSubscription created in initialize.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.PldzView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends the likeComment request and shows the Shoucang reply on PldzView. Run initialize, then
 * attachView, before likeComment.
 */
public class PldzPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private PldzView view;
    private Context context;
    private Shoucang result;


    public PldzPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (PldzView) v;
    }

    ;

    public void likeComment(String serviceName, String token, String type, String userId, int commentId) {
        subscriptions.add(dataManager.likeComment(serviceName, token, type, userId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // Any java.lang.Error thrown by the view while showing the result is caught and
                // dropped, but exceptions are not caught here.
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
                    // The exception's message is passed as is, and getMessage may return null.
                    view.showError(e.getMessage());
                } catch (Error f) {
                }
            }

            @Override
            public void onNext(Shoucang shoucang) {

                // This overwrites any earlier reply, since one result field serves every
                // likeComment call.
                result = shoucang;
            }
        }));
    }
}
