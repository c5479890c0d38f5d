/*
 * Looks up information for a phone number through DataManager1.getPhoneInfo and shows the
 * PhoneInfor reply on PhoneInforView. The call runs on the io scheduler and the callbacks on the
 * Android main thread. initialize must run before loadPhoneInfo, and attachView before the reply,
 * since both callbacks use view directly. onError passes the exception's own message to the view,
 * and that message may be null.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager1;
import com.lanberia.dhw.hjrjlove.server.view.PhoneInforView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhonePresenter {

    private Context context;
    private CompositeSubscription subscriptions;
    private DataManager1 dataManager;
    private PhoneInforView view;
    private PhoneInfor result;

    public PhonePresenter(Context context) {
        this.context=context;
    }

    public void initialize() {
        dataManager=new DataManager1();
        subscriptions=new CompositeSubscription();

    }

    public  void attachView(View v){
       view=(PhoneInforView) v;

    };
    public void loadPhoneInfo(String phoneNum) {
        subscriptions.add(dataManager.getPhoneInfo(phoneNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PhoneInfor>() {
            @Override
            public void onCompleted() {
                // Only a java.lang.Error thrown while showing the result is caught here. An
                // Exception from showResult is not caught by this block.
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
                    view.showError(e.getMessage());
                } catch (Error f) {
                }
            }

            @Override
            public void onNext(PhoneInfor phoneInfor) {

                // Keeps the item until onCompleted shows it, replacing any reply from an earlier
                // call.
                result=phoneInfor;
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
