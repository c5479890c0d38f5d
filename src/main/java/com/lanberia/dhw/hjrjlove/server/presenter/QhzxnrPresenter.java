/*
 * Requests special content by url on the io scheduler and delivers it to the attached QhzxnrView
 * on the main thread. The context is stored but not used here. initialize creates the data source
 * and the subscription holder, and attachView supplies the view. The emitted Neirong is kept in
 * result and shown in onCompleted. unsubscribe clears the composite, which stays reusable for
 * later loads.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.QhzxnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for QhzxnrView. initialize and attachView must run before loadZxContent, because the
 * fields it uses start null.
 */
public class QhzxnrPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private QhzxnrView view;
    private Context context;
    /**
     * Outlives each request. It is assigned only in onNext and is never cleared, so a completion
     * without an item shows the previous reply.
     */
    private Neirong result;


    public QhzxnrPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public  void attachView(View v){
       // The cast fails with ClassCastException for any other View type.
       view=(QhzxnrView) v;

    };

    /**
     * Only the url is sent. The reply from getSpecialContent is held until completion and
     * then shown once.
     */
    public void loadZxContent(String url) {
        // Each call adds its own subscription to the composite, so overlapping loads all run and
        // each may call the view.
        subscriptions.add(dataManager.getSpecialContent(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Neirong>() {
            @Override
            public void onCompleted() {
                // The view is touched only here and in onError, both on the main thread because of
                // observeOn.
                if (result!=null) {
                    Log.i("请求", "onCompleted: ");
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("请求", "onError: ");
                // On failure the view gets a fixed message, not the throwable's text, and result
                // keeps any earlier value.
                view.showError("请求失败");
            }

            @Override
            public void onNext(Neirong neirong) {
                // If several items arrive, only the last one reaches the view.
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
