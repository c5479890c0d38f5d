package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Zywnr;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.ZywnrView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the last item the request emits and shows it to the attached ZywnrView once the request
 * completes.
 */
public class ZywnrPresenter {
    private Context context;
    private CompositeSubscription compositeSubscription;
    private Zywnr zywnr;
    private DataManager dataManager;
    private ZywnrView zywnrView;

    public ZywnrPresenter(Context context) {
        this.context = context;
    }

    /**
     * Must run before loadNews, which uses both fields set here.
     */
    public void init() {
        this.dataManager = new DataManager();
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The view must be a ZywnrView or the cast throws ClassCastException. Attach it before a
     * request ends, since both callbacks call it.
     */
    public void attachView(View view) {
        this.zywnrView = (ZywnrView) view;
    }

    public void loadNews(String serviceName, int id) {
        // Only the last item emitted is kept. The field is not cleared between calls, so a later
        // empty request shows the earlier result.
        this.compositeSubscription.add(this.dataManager.getHomeContent(serviceName, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Zywnr>() {
            public void onCompleted() {
                try {
                    // A stream that completes without any item shows nothing.
                    if (ZywnrPresenter.this.zywnr != null) {
                        Log.i("请求", "QihuoCompleted: ");
                        ZywnrPresenter.this.zywnrView.showResult(ZywnrPresenter.this.zywnr);
                    }
                } catch (Error e) {
                }
            }

            public void onError(Throwable e) {
                try {
                    e.printStackTrace();
                    Log.i("请求", "QihuoError: ");
                    // getMessage() may be null, so showError can receive null.
                    ZywnrPresenter.this.zywnrView.showError(e.getMessage());
                } catch (Error e2) {
                }
            }

            public void onNext(Zywnr zywnr) {
                setNews(zywnr);
            }

            public void setNews(Zywnr zywnr) {
                ZywnrPresenter.this.zywnr = zywnr;
            }
        }));
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }
    }
}
