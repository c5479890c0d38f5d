/*
 * Loads one news item by its int id through DataManager.getNews and shows the Neirong on
 * NewsnrView. The work runs on the io scheduler and the callbacks on the main thread. initialize
 * creates the DataManager and CompositeSubscription, so it must come before loadNews, and
 * attachView must come before the reply arrives.
 */
package com.lanberia.dhw.hjrjlove.server.presenter;

import android.content.Context;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.manager.DataManager;
import com.lanberia.dhw.hjrjlove.server.view.NewsnrView;
import com.lanberia.dhw.hjrjlove.server.view.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NewsnrPresenter{
    private Context context;
    private CompositeSubscription subscriptions;
    private DataManager dataManager;
    private NewsnrView view;
    private Neirong result;

    public NewsnrPresenter(Context context) {
        this.context=context;
    }

    public void initialize() {
        dataManager=new DataManager();
        subscriptions=new CompositeSubscription();

    }


    public void loadNews(int newsId) {
        // Adding the subscription to subscriptions lets unsubscribe drop it, after which none of
        // the callbacks below reach the view.
        subscriptions.add(dataManager.getNews(newsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Neirong>() {
            @Override
            public void onCompleted() {
                if (result!=null) {
                    view.showResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError("请求失败");
            }

            @Override
            public void onNext(Neirong neirong) {
                // This only stores the item. Showing waits for onCompleted, so the view sees the
                // last item of the stream.
                result=neirong;
            }
        }));


    }
    public  void attachView(View v){
    view=(NewsnrView) v;

};

    /**
     * Drops the requests still pending, so that no reply reaches the view once its screen is gone.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
