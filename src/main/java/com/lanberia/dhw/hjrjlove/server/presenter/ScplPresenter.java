/*
 * Deletes a comment through DataManager.deleteComment and shows the Shoucang reply on ScplView.
 * The request runs on the io scheduler and its callbacks on the Android main thread, so the view
 * is only touched there. initialize must run before deleteComment, because it creates the
 * DataManager and the CompositeSubscription the request joins. attachView must run before the
 * reply arrives, and unsubscribe clears that composite.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.ScplView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScplPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private ScplView view;
    private Context context;
    /**
     * onNext sets this and onCompleted reads it. It keeps its value from one deleteComment call to
     * the next.
     */
    private Shoucang result;


    public ScplPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public  void attachView(View v){
       view=(ScplView) v;

    };

    /**
     * Forwards to dataManager.deleteComment with the arguments in the same order. commentId stays
     * an int.
     */
    public void deleteComment(String serviceName, String token, String userId, String type, int commentId) {
        subscriptions.add(dataManager.deleteComment(serviceName,token,userId,type,commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // A completion without any item leaves the view untouched.
                if (result!=null) {
                    Log.i("请求", "onCompleted: ");
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("请求", "onError: ");
                // Shows a fixed text, not the exception's message, and the stack trace goes only
                // to the log.
                view.showError("请求失败");
            }

            @Override
            public void onNext(Shoucang shoucang) {
                result=shoucang;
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
