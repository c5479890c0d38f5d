package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.ScpdView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * checkFavorite sends checkCollection and shows the Shoucang reply on ScpdView. Run initialize and
 * attachView first.
 */
public class ScpdPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private ScpdView view;
    private Context context;
    private Shoucang result;


    public ScpdPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public  void attachView(View v){
        // Throws ClassCastException unless v implements ScpdView.
        view=(ScpdView) v;

    };

    /**
     * The arguments go to checkCollection in the same order, and userId and title stay
     * strings.
     */
    public void checkFavorite(String serviceName, String token, String userId, String type, String title) {
        subscriptions.add(dataManager.checkCollection(serviceName,token,userId,type,title).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Shoucang>() {
            @Override
            public void onCompleted() {
                // Shown only on completion with an item. Errors get the fixed message and leave
                // result untouched.
                if (result!=null) {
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
