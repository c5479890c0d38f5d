/*
 * Fetches section content off the main thread and hands it to the attached view on the main
 * thread. The constructor only stores the context. initialize then creates the DataManager and the
 * CompositeSubscription, and attachView casts and keeps the view. loadBookContent subscribes on
 * the io scheduler, keeps the last emitted Neirong in result, and shows it when the stream
 * completes. All subscriptions share one CompositeSubscription, so unsubscribe drops every pending
 * request at once. Because clear leaves the composite usable, later loads still work.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.QhbknrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads section content for QhbknrView. initialize and attachView must both come before
 * loadBookContent.
 */
public class QhbknrPresenter {
    private DataManager dataManager;
    private CompositeSubscription subscriptions;

    private QhbknrView view;
    private Context context;
    /**
     * Shared by all calls and never reset, so it holds the last reply of any earlier load.
     */
    private Neirong result;


    public QhbknrPresenter(Context context) {
        this.context = context;
    }

    public void initialize() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public  void attachView(View v){
       // A view that is not a QhbknrView throws ClassCastException here.
       view=(QhbknrView) v;

    };

    /**
     * All three values are passed through unchanged as strings. Nothing here checks them for null or
     * empty values.
     */
    public void loadBookContent(String serviceName, String channel, String url) {
        // subscribeOn moves the request onto the io pool. observeOn runs all three callbacks on
        // the main thread, where the view may be touched.
        subscriptions.add(dataManager.getSectionContent(serviceName,channel,url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Neirong>() {
            @Override
            public void onCompleted() {
                // Skipped when no item arrived, but a result held from an earlier call is shown
                // again.
                if (result!=null) {
                    Log.i("请求", "onCompleted: ");
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.i("请求", "onError: ");
                // The throwable is only printed and logged; the view receives a fixed text.
                view.showError("请求失败");
            }

            @Override
            public void onNext(Neirong neirong) {
                // Only the newest item is kept. Showing it waits for onCompleted.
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
