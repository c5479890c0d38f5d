/*
 * Deletes one favourite through DataManager.deleteCollection and shows the Shoucang reply on a
 * TjscView. The request runs on the io scheduler and its callbacks on the Android main thread.
 * initialize must come before deleteFavorites, since it builds the DataManager and the
 * CompositeSubscription the request joins, and attachView must come before the reply arrives.
 * unsubscribe clears that composite.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.TjscView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShanchuscPresenter{
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private Shoucang result;
    private TjscView view;

    private Context context;



    public ShanchuscPresenter(Context context) {
        this.context = context;
    }


    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }


    public void attachView(View V) {
        // Casts to TjscView, so the view passed in must implement it or a ClassCastException is
        // thrown here.
        view = (TjscView) V;
    }

    ;

    /**
     * The arguments pass unchanged to deleteCollection, and id names the one favourite to
     * delete.
     */
    public void deleteFavorites(String serviceName, String token, String userId, String type, int id) {
        subscriptions.add(dataManager.deleteCollection(serviceName, token, userId, type, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // Only a stream that delivered an item through onNext shows anything on
                // completion.
                if (result != null) {
                    Log.i("请求", "onCompleted: ");
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("请求", "onError: ");
                // The view receives a fixed failure text, and the exception itself goes only to
                // the stack trace and the log.
                view.showError("请求失败");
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
