/*
 * Fetches content for a URL via getChannelContent and shows the Neirong reply in an attached
 * YyqhnrView. init() must run before request(), and the view must be attached before the reply
 * arrives. Unlike the other presenters, its callbacks wrap the view calls in try blocks that catch
 * Error. Its error path also forwards the exception's own message instead of a fixed one.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.View;
import com.lanberia.dhw.hjrjlove.server.view.YyqhnrView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class YyqhnrPresenter {
    private Context context;
    public YyqhnrPresenter(Context context) {
        this.context = context;
    }
    private DataManager dataManager;
    private CompositeSubscription subscriptions;
    private YyqhnrView view;
    private Neirong result;
    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        this.view = (YyqhnrView) view;
    }

    public void request(String serviceName, String url){
        // The call runs on the io scheduler and its callbacks run on the main thread.
        Subscription subscriptions =dataManager.getChannelContent(serviceName, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Only Error subclasses thrown here are caught and ignored; an Exception
                        // from showResult still propagates.
                        try {
                            if (result != null) {
                                Log.i("请求", "QihuoCompleted: ");
                                view.showResult(result);
                            }
                        }catch (Error e){

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            e.printStackTrace();
                            Log.i("请求", "QihuoError: ");
                            // getMessage() can return null, and the view then receives null.
                            view.showError(e.getMessage());
                        }catch (Error er){

                        }


                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast expects a Neirong, and the value waits in result until
                        // onCompleted.
                        setResult((Neirong) o);
                    }
                    public void setResult(Neirong result) {
                        YyqhnrPresenter.this.result = result;

                    }
                });

        this.subscriptions.add(subscriptions);

    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() keeps the composite open for later request() calls.
            subscriptions.clear();
        }
    }
}
