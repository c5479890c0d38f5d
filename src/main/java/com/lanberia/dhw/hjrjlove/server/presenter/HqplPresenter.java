/*
 * Fetches a page of comments through DataManager.getCommentList and hands the Hqpl reply, or a
 * failure, to the attached HqplView. The request is subscribed on the io scheduler and observed on
 * the main thread. init() builds the DataManager and the subscription composite, and attachView()
 * sets the view that all three callbacks use, so both must come before loadComments().
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;
import android.util.Log;

import com.lanberia.dhw.hjrjlove.server.base.Hqpl;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.HqplView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HqplPresenter {
    private Context context;

    private DataManager dataManager;

    /**
     * Written only by setResult from onNext and read only by onCompleted. It persists between
     * calls.
     */
    private Hqpl result;

    private HqplView view;
    private CompositeSubscription subscriptions;

    public HqplPresenter(Context context) {
        this.context = context;
    }

    public void init() {
        dataManager = new DataManager();
        subscriptions = new CompositeSubscription();
    }

    public void attachView(View view) {
        // Casts to HqplView. Any other View type throws ClassCastException.
        this.view = (HqplView) view;
    }

    /**
     * serviceName, type, page and pageSize pass unchanged to getCommentList. Each call adds one more
     * subscription.
     */
    public void loadComments(String serviceName, String type, int page, int pageSize) {
        subscriptions.add(dataManager.getCommentList(serviceName, type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void setResult(Hqpl result) {
                        HqplPresenter.this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        if (result != null) {
                            Log.i("请求", "onCompleted: ");
                            // If a stream emitted twice, only the second Hqpl would reach the
                            // view, because each onNext overwrites the field before this runs.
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
                        setResult((Hqpl) result);
                    }
                })
        );
    }

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            // clear() cancels every request added by loadComments() and leaves the composite
            // reusable. Before init() the composite is null and the check skips the call.
            subscriptions.clear();
        }
    }
}
