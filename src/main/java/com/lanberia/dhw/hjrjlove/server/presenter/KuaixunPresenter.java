/*
 * Requests a page of flash news from DataManager.getFlashNews and passes the Kuaixun reply to a
 * KuaixunView. onNext stores each reply in the presenter's result field, onCompleted shows it if
 * it is not null, and onError sends a fixed message to showError. init() must run before
 * loadNewsFlash() to create the DataManager and the subscription composite. attachView() must run
 * before replies arrive, since every callback uses the view.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.KuaixunView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class KuaixunPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Kept on the presenter across calls. It holds the last reply, and only onNext writes it.
     */
    private Kuaixun result;

    private KuaixunView view;
    private CompositeSubscription subscriptions;

    /**
     * Creates the DataManager and the composite that loadNewsFlash() and unsubscribe() use. It is
     * separate from the constructor, so a new presenter needs both calls.
     */
    public void init() {

        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public KuaixunPresenter(Context context) {
        this.context = context;
    }

    /**
     * page passes unchanged to getFlashNews. The call runs on the io scheduler and the callbacks
     * on the main thread.
     */
    public void loadNewsFlash(int page) {

        // The subscription is added to the composite so that unsubscribe() can cancel it before
        // its reply reaches the view.
        subscriptions.add(dataManager.getFlashNews(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                               public void setResult(Kuaixun result) {
                                   KuaixunPresenter.this.result = result;
                               }

                               @Override
                               public void onCompleted() {
                                   if (result != null) {
                                       Log.i("请求", "onCompleted: ");
                                       // This runs on the main thread because of observeOn, so the
                                       // view may update its widgets directly.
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
                               public void onNext(Object result) {
                                   // A reply of any type other than Kuaixun throws
                                   // ClassCastException at this cast.
                                   setResult((Kuaixun) result);
                               }
                           }
                        )
        );

    }

    public void attachView(View view) {
        // Throws ClassCastException unless view is a KuaixunView.
        this.view = (KuaixunView) view;
    }


    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        // The composite is null before init(), so the check skips the call. clear() leaves it
        // reusable for later pages.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
