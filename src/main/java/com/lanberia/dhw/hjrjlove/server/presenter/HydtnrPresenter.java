/*
 * Requests content through DataManager.getEventContent and shows the Neirong reply, or a failure
 * message, on an HydtnrView. The subscription runs on the io scheduler and the observer on the
 * main thread, so view methods are called from the UI thread. Before loadContent() results come
 * back, the presenter must be built, init() must have created its DataManager and
 * CompositeSubscription, and a view must be attached.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HydtnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads event content for an HydtnrView using only url.
 */
public class HydtnrPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Set by onNext, read by onCompleted, and kept between loadContent() calls.
     */
    private Neirong result;

    private HydtnrView view;
    private CompositeSubscription subscriptions;

    public HydtnrPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Throws ClassCastException if the given view is not an HydtnrView.
        this.view = (HydtnrView) view;
    }

    public void loadContent(String url) {
        subscriptions.add(dataManager.getEventContent(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Neirong result) {
                        HydtnrPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // If no reply has been delivered yet, result stays null and the view gets
                        // no callback for this completion.
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            view.showResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.i("请求", "onError: ");
                        // The Throwable is printed and logged but not passed to the view, which
                        // only receives the fixed string.
                        view.showError("请求失败");
                    }

                    @Override
                    public void onNext(Object result) {
                        setResult((Neirong) result);
                    }
                })
        );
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
