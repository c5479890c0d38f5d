/*
 * Fetches one Neirong from DataManager.getTopNewsList on the io scheduler and hands it to
 * LbtnrView on the Android main thread. initialize must run before loadBanner, since it creates
 * the DataManager and the CompositeSubscription that every request is added to. attachView must
 * run before a reply arrives, because the callbacks call view directly. onNext only stores the
 * item in result, onCompleted then shows it, and onError shows a fixed message instead.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.LbtnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LbtnrPresenter {
    private Context context;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private LbtnrView view;
    /**
     * Holds the last item from onNext. onCompleted reads it, and it is not reset between
     * loadBanner calls.
     */
    private Neirong result;

    public LbtnrPresenter(Context context) {
        this.context=context;
    }

    public void initialize() {
        dataManager=new DataManager();
        subscriptions=new CompositeSubscription();

    }

    public void attachView(View v) {
        view=(LbtnrView)v;

    }
    public void loadBanner(String url) {
        subscriptions.add(dataManager.getTopNewsList(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Neirong>() {
            @Override
            public void onCompleted() {
                if (result!=null) {
                    Log.i("请求", "onCompleted: ");
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("轮播请求", "onError: ");
                view.showError("请求失败");
            }

            @Override
            public void onNext(Neirong neirong) {
                result=neirong;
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
