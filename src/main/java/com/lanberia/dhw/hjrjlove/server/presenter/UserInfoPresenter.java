/*
 * Sends a user-info call with the fields userName, sex and birthday through DataManager and shows
 * the reply in an attached UserInfoView. init() creates the DataManager and the
 * CompositeSubscription, so it has to come before request(). attachView has to supply a
 * UserInfoView before a reply comes back, or the callbacks reach a null view. onNext buffers each
 * reply in result, and onCompleted shows it.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.UserInfo;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.UserInfoView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserInfoPresenter {
    private Context context;
    public UserInfoPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private UserInfoView view;
    private UserInfo result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (UserInfoView) view;
    }

    public void request(String serviceName, String token, String userId, String type, String userName, String sex, String birthday){
        // All seven strings go to getUserInfo unchanged; the network work runs on the io scheduler
        // and the callbacks run on the main thread.
        Subscription subscriptions =dataManager.getUserInfo( serviceName,  token,  userId,  type,  userName,  sex, birthday)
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
                        // Any failure, whatever its cause, reaches the view as the same fixed
                        // message; the Throwable itself goes only to the stack trace and the log.
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        setResult((UserInfo) o);
                    }
                    public void setResult(UserInfo result) {
                        UserInfoPresenter.this.result = result;
                    }
                });

        // Adding the subscription to the composite is what lets unsubscribe() cancel this request
        // later.
        this.subscriptions.add(subscriptions);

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
