/*
 * Requests a video address through DataManager.getVideoAddress and delivers the Mp reply to
 * MpView. The request runs on the io scheduler and its callbacks on the Android main thread, so
 * the view is only touched there. Call initialize and attachView before loadMp, and call
 * unsubscribe to clear the shared CompositeSubscription.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Mp;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.MpView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MpPresenter {
    private Context context;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private MpView view;
    private Mp result;

    public MpPresenter(Context context) {
        this.context=context;
    }

    public void initialize() {
        dataManager=new DataManager();
        subscriptions=new CompositeSubscription();

    }

    public void attachView(View v) {
        view=(MpView)v;

    }
    public void loadMp(String serviceName,String url) {
        subscriptions.add(dataManager.getVideoAddress(serviceName,url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Mp>() {
            @Override
            public void onCompleted() {
                // The view is shown the result only after the stream completes, and only if onNext
                // set result, so a completion with no item leaves the view untouched.
                if (result!=null) {
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("请求", "onError: ");
                // The view gets a fixed message rather than the exception text, and the stack
                // trace goes only to the log.
                view.showError("请求失败");
            }

            @Override
            public void onNext(Mp mp) {
                result=mp;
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
