/*
 * Sends a change-password call through DataManager and reports the Zhuce reply to an attached
 * XgmmView. Unlike the other presenters in the package, it has no constructor taking a Context, so
 * it is built with the default constructor and holds no Context. init() must come before
 * request(), and the view must be attached before a reply arrives.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Zhuce;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.XgmmView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XgmmPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private XgmmView view;
    private Zhuce result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (XgmmView) view;
    }

    public void request(String serviceName, String token, String userId,String type,String password){
        // The password string is passed unchanged to changePassword with no check or
        // transformation here; the call runs on the io scheduler and the callbacks on the main
        // thread.
        Subscription subscriptions = dataManager.changePassword( serviceName,  token,  userId, type,  password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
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
                    public void onNext(Object o) {
                        // onNext only stores the reply, and the view sees it after onCompleted.
                        setResult((Zhuce) o);
                    }
                    public void setResult(Zhuce result) {
                        XgmmPresenter.this.result = result;
                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() cancels pending calls and keeps the composite reusable.
            subscriptions.clear();
        }
    }
}
