/*
 * Shows a paged list of video items, plays one full screen, and adds or removes favorites; each
 * step is a presenter request whose reply arrives in a matching view callback. initData reads the
 * login values, registers a local broadcast receiver, binds the adapter to dataList and asks for
 * page 1, while load-more and pull-to-refresh ask for further pages or start over. A row click
 * fetches the item's mp4 address through mpPresenter, and mpView hands it to playHandler to open
 * the player. A favorite tap either fetches the address and then adds the item, or looks up its
 * collect id and then deletes it. All flows share the single fields playPosition, collectPosition,
 * videoUrl and loadingDialog, and onDestroyView unregisters the receiver and unsubscribes the
 * presenters.
 */
package com.lanberia.dhw.hjrjlove.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.WhspAdapter;
import com.lanberia.dhw.hjrjlove.base.BaseLjzFragment;
import com.lanberia.dhw.hjrjlove.base.LoadingDialog1;
import com.lanberia.dhw.hjrjlove.server.base.Mp;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.base.Whsp;
import com.lanberia.dhw.hjrjlove.server.presenter.MpPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ScpdPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ShanchuscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.TjscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.WhspPresenter;
import com.lanberia.dhw.hjrjlove.server.view.MpView;
import com.lanberia.dhw.hjrjlove.server.view.ScpdView;
import com.lanberia.dhw.hjrjlove.server.view.TjscView;
import com.lanberia.dhw.hjrjlove.server.view.WhspView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShipinFragment extends BaseLjzFragment {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    WhspAdapter adapter;

    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    @InjectView(R.id.loading)
    LinearLayout loading;

    /**
     * Next page for load-more. initData and refresh fetch page 1 directly, so this starts at 2:
     * the first load-more asks for page 2 and leaves 3, and refresh puts it back to 2.
     */
    int pageIndex = 2;

    /**
     * Backing list given to the adapter in initData; whspView appends to it, refresh and initData
     * clear it, and every clicked position indexes into it.
     */
    List<Whsp.DataBeanX.DataBean> dataList = new ArrayList<>();

    List<Whsp.DataBeanX.DataBean> tempList = new ArrayList<>();
    /**
     * Row last clicked for playback; playHandler reads it for the player's title, so it must still
     * index dataList when the address reply arrives.
     */
    int playPosition;
    /**
     * Replaced by each row or favorite tap; every reply callback dismisses whichever dialog is
     * current at that moment.
     */
    LoadingDialog1 loadingDialog;
    /**
     * Last mp4 address received, written by both mpView and collectMpView and read by playHandler
     * and by the add-favorite request.
     */
    String videoUrl;

    // message 0: open the fetched video full screen
    @SuppressLint("HandlerLeak")
    Handler playHandler=new Handler(){
        // Acts only on message 0, and only once an address is known and the list is not empty. It
        // then blocks its own thread for 100 ms and opens the player with the address and the
        // title of the row at playPosition.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if(null != videoUrl){
                        if(dataList.size()!=0) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            JzvdStd.startFullscreen(getActivity(), JzvdStd.class, videoUrl, dataList.get(playPosition).getTitle());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Fetches list pages; init and attachView run again before every request so that its replies
     * keep reaching whspView.
     */
    WhspPresenter whspPresenter=new WhspPresenter(getActivity());
    WhspView whspView=new WhspView() {
        @Override
        public void showResult(Whsp whsp) {
            // Acts only on code 200 with non-null items. It appends them, then sets isflag on
            // every row, older pages included, to false when collect_id is 0 and true otherwise,
            // so 10 rows plus a 10-row page means 20 rows are set. Any other reply changes nothing
            // and leaves the loading view shown.
            if(whsp.getCode()==200) {
                if (whsp.getData().getData() != null) {
                    dataList.addAll(whsp.getData().getData());
                    for(int i=0;i<dataList.size();i++){
                        if(dataList.get(i).getCollect_id()==0){
                            dataList.get(i).setIsflag(false);
                        }else {
                            dataList.get(i).setIsflag(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    loading.setVisibility(View.GONE);
                }
            }
        }

        // Errors are ignored, leaving dataList and the loading view as they were.
        @Override
        public void showError(String error) {

        }
    };

    /**
     * Fetches the mp4 address for the row to play; collectMpPresenter does the same for favorites
     * so that the two replies reach different views.
     */
    MpPresenter mpPresenter=new MpPresenter(getActivity());
    MpView mpView=new MpView() {
        @Override
        public void showResult(Mp mp) {
            // On code 200 with data, stores the address and sends message 0 so that playHandler
            // opens the player.
            if(mp.getCode()==200) {
                if (mp.getData() != null) {
                    videoUrl= mp.getData().getMp4();
                    playHandler.sendEmptyMessage(0);
                }
            }
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one. A zero delay defers the dismiss until after the current
            // callback returns. Any reply closes the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);
        }

        // A failed address lookup closes the dialog and shows a timeout toast, and nothing plays.
        @Override
        public void showError(String error) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);
            ToastUtil.showToast("请求超时");
        }
    };

    @Override
    protected void initPrepare() {

    }

    /**
     * Login values read by loadUserInfo and sent with list and favorite requests; a favorite tap
     * reloads them first, so a login made after initData is used.
     */
    String token, userId, userType;
    /**
     * Row whose favorite button was tapped. Every favorite callback reads it at reply time, so a
     * second tap before the replies arrive points them at the new row.
     */
    int collectPosition;

    LocalBroadcastManager localBroadcastManager;

    /**
     * Listens for refresh_action on the local broadcast manager; initData calls this each time the
     * view is made, and onDestroyView unregisters it.
     */
    private void registerRefreshReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_action");
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * Adds a favorite; it is started only from collectMpView, once the item's mp4 address is
     * known.
     */
    TjscPresenter tjscPresenter=new TjscPresenter(getActivity());
    TjscView tjscView=new TjscView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang shoucang) {
            // Success needs code 200 and data other than "0": the row is marked collected, the
            // dialog closes and refresh_action goes out with refreshInfo "1". Any other reply
            // closes the dialog and marks the row not collected without notifying the adapter, so
            // that row redraws only at the next notify.
            if (shoucang.getCode()==200 && !shoucang.getData().equals("0")) {
                ToastUtil.showToast("收藏成功");
                dataList.get(collectPosition).setIsflag(true);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 0);
                // This fragment's own receiver ignores the broadcast because it acts only on
                // "yes", so only other listeners of refresh_action can act on it.
                Intent intent = new Intent("refresh_action");
                intent.putExtra("refreshInfo", "1");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 0);
                ToastUtil.showToast("收藏失败");
                dataList.get(collectPosition).setIsflag(false);
            }
        }

        // Shows a toast asking the user to log in or check the network, then closes the dialog.
        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败，请登录或检查网络");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);

        }
    };

    /**
     * A second Mp presenter, so that the address fetched for a favorite reaches collectMpView and
     * does not start playback.
     */
    MpPresenter collectMpPresenter=new MpPresenter(getActivity());
    MpView collectMpView=new MpView() {
        @Override
        public void showResult(Mp mp) {
            // On code 200 with data, stores the address and sends the Add request with the tapped
            // row's title, address, time and thumb, plus "" and "1". The dialog is closed here
            // whatever the reply, before the add reply comes, and tjscView dismisses it again when
            // that reply arrives.
            if(mp.getCode()==200) {
                if (mp.getData() != null) {
                    videoUrl= mp.getData().getMp4();
                    tjscPresenter.init();
                    tjscPresenter.attachView(tjscView);
                    tjscPresenter.request("App.Comment_CollectCURD.Add", token, userId, userType, dataList.get(collectPosition).getTitle(), videoUrl, dataList.get(collectPosition).getTime(), dataList.get(collectPosition).getThumb(),"","1");
                    adapter.notifyDataSetChanged();
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);
        }

        // A failed lookup closes the dialog and asks the user to retry; no add request is sent.
        @Override
        public void showError(String error) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);
            ToastUtil.showToast("请求超时请重试");

        }
    };

    /**
     * Deletes a favorite by its collect id; its replies come back as a Shoucang through
     * unCollectView.
     */
    ShanchuscPresenter unCollectPresenter=new ShanchuscPresenter(getActivity());
    TjscView unCollectView=new TjscView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang shoucang) {
            // Only code 200 with data "1" counts as removed: the row is unmarked, the dialog
            // closes and refresh_action is sent with refreshInfo "1". Otherwise a failure toast
            // shows, the dialog is dismissed directly instead of posted, and the row keeps its
            // mark.
            if (shoucang.getCode()==200 && shoucang.getData().equals("1")) {
                ToastUtil.showToast("取消收藏成功");
                dataList.get(collectPosition).setIsflag(false);
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                }, 0);
                Intent intent = new Intent("refresh_action");
                intent.putExtra("refreshInfo", "1");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            } else {
                ToastUtil.showToast("取消收藏失败");
                loadingDialog.dismiss();
            }
        }

        // A failed delete request leaves the row's mark unchanged and closes the dialog.
        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            }, 0);

        }
    };

    // the response data is the collect id, "0" when the item is not collected
    ScpdPresenter collectStatusPresenter=new ScpdPresenter(getActivity());
    ScpdView collectStatusView=new ScpdView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang shoucang) {
            // Any data other than "0" is taken as the collect id and passed to the Delete request,
            // so it must be a decimal integer or parseInt throws NumberFormatException. "0" means
            // there is nothing to remove, so a failure toast shows and the dialog closes.
            if (!shoucang.getData().equals("0")) {
                unCollectPresenter.initialize();
                unCollectPresenter.attachView(unCollectView);
                unCollectPresenter.deleteFavorites("App.Comment_CollectCURD.Delete", token, userId, userType, Integer.parseInt(shoucang.getData()));
            } else {
                ToastUtil.showToast("取消收藏失败");
                loadingDialog.dismiss();
            }
        }

        // A failed status lookup shows a toast and closes the dialog at once, without posting.
        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败");
            loadingDialog.dismiss();
        }
    };

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131361899, container, false);
        ButterKnife.inject(this, view);

        return view;
    }


    /**
     * Reloads the preferences store before reading, so values saved since the last call are seen.
     */
    public void loadUserInfo() {
        MyPrefs.getInstance().load();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        userType = MyPrefs.getInstance().getString("type");
    }

    @Override
    protected void initData() {
        // Login values are read before the first page request, which sends them.
        loadUserInfo();
        registerRefreshReceiver();

        // The list outlives the view, so a new view starts it afresh.
        dataList.clear();
        recyclerView.setFocusable(false);
        adapter=new WhspAdapter(getActivity(), dataList, itemCallBack);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        whspPresenter.init();
        whspPresenter.attachView(whspView);
        // Page 1 is asked for here and on refresh; later pages come from pageIndex.
        whspPresenter.request("App.Mixed_Cnfol.Sp", "hjllk", 1,token, userId, userType);
        // A row click records the row, blocks the calling thread for 100 ms, shows a loading
        // dialog and asks for that row's mp4 address by its href; mpView continues from the reply.
        adapter.setItemClickListener(new WhspAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                playPosition=position;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                loadingDialog=new LoadingDialog1(getActivity(),"正在加载...",2131165399);
                loadingDialog.show();
                mpPresenter.initialize();
                mpPresenter.attachView(mpView);
                mpPresenter.loadMp("App.Mixed_Cnfol.Sp",dataList.get(position).getHref());

            }
        });
        // Asks for pageIndex and then advances it. finishLoadMore runs at once, before the reply,
        // and the rows appear only when whspView appends them.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                whspPresenter.init();
                whspPresenter.attachView(whspView);
                whspPresenter.request("App.Mixed_Cnfol.Sp", "hjllk", pageIndex,token, userId, userType);
                pageIndex++;
                refresh.finishLoadMore();
            }

        });
        // Clears the rows and notifies at once so the old list vanishes, resets pageIndex to 2 and
        // asks for page 1 again. finishRefresh(2000) ends the header 2000 ms later whether or not
        // the reply has come.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 2;
                whspPresenter.init();
                whspPresenter.attachView(whspView);
                whspPresenter.request("App.Mixed_Cnfol.Sp", "hjllk", 1,token, userId, userType);
                refresh.finishRefresh(2000);
            }

        });
    }


    /**
     * Favorite button handler. The path is chosen by the row's collect_id from the list reply: 0
     * takes the add path, which first fetches the mp4 address through collectMpPresenter. Any
     * other value takes the remove path, which first asks collectStatusPresenter for the collect
     * id by title. Both paths show the same dialog text.
     */
    WhspAdapter.CallBack itemCallBack = new WhspAdapter.CallBack() {
        @Override
        public void onChildClick(View view, int position) {
            collectPosition = position;
            loadUserInfo();
            if (dataList.get(position).getCollect_id() == 0) {
                loadingDialog=new LoadingDialog1(getActivity(),"正在添加收藏...",2131165399);
                loadingDialog.show();
                collectMpPresenter.initialize();
                collectMpPresenter.attachView(collectMpView);
                collectMpPresenter.loadMp("App.Mixed_Cnfol.Sp",dataList.get(position).getHref());

            } else {
                loadingDialog=new LoadingDialog1(getActivity(),"正在添加收藏...",2131165399);
                loadingDialog.show();
                collectStatusPresenter.initialize();
                collectStatusPresenter.attachView(collectStatusView);
                collectStatusPresenter.checkFavorite("App.Comment_CollectCURD.Is_collect", token, userId, userType,dataList.get(position).getTitle());

            }
        }

    };


    @Override
    protected void onInvisible() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void referData() {

    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when refreshInfo is "yes", and posts the redraw so that it runs after
            // onReceive returns.
            if ("yes".equals(intent.getStringExtra("refreshInfo"))) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initData registers it only once the view has been shown.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        // unsubscribe is called on all six presenters, whether or not they sent a request in this
        // view.
        whspPresenter.unsubscribe();
        mpPresenter.unsubscribe();
        tjscPresenter.unsubscribe();
        collectMpPresenter.unsubscribe();
        unCollectPresenter.unsubscribe();
        collectStatusPresenter.unsubscribe();
    }
}
