package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.SchfView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * initialize, then attachView, must run before deleteReply. Otherwise the null fields throw
 * NullPointerException.
 */
public class SchfPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private SchfView view;
    private Context context;
    private Shoucang result;


    public SchfPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View v) {
        view = (SchfView) v;
    }

    ;

    /**
     * id and commentId are ints here, while most other presenters pass ids as strings. They are
     * passed unchanged to deleteReply.
     */
    public void deleteReply(String serviceName, int id, int commentId, String userId, String token, String type) {
        subscriptions.add(dataManager.deleteReply(serviceName, id, commentId, userId, token, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // If no onNext item arrives, showResult is not called. result is never reset, so
                // an older reply can be shown again.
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
