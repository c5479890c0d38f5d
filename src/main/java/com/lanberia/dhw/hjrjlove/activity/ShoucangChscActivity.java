/*
 * Shows the user's collected items in a list and lets the user open items, select several, or
 * delete them, keeping an empty-state panel in step with the list. onCreate binds the views, reads
 * token, user id and type from MyPrefs, and asks listPresenter for the items. listCallback then
 * appends them to collectItems and refreshes the adapter. Deletes go through deletePresenter,
 * either for one row from the list's delete listener or for every flagged item when edit mode is
 * left. deleteCallback then removes the matching rows, updates the empty panel and sends a local
 * broadcast.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.ShoucangAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Hqsc;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.HqscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ShanchuscPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HqscView;
import com.lanberia.dhw.hjrjlove.server.view.TjscView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.lanberia.dhw.hjrjlove.view.ChscListview;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * EnableDragToClose lets the snake library close this activity with a drag gesture.
 */
@EnableDragToClose()
public class ShoucangChscActivity extends AppCompatActivity {
    @InjectView(R.id.listview)
    ChscListview listview;
    @InjectView(R.id.noshoucang)
    LinearLayout noshoucang;
    ShoucangAdapter adapter;
    @InjectView(R.id.quanxuan)
    TextView quanxuan;
    @InjectView(R.id.back)
    LinearLayout back;

    /**
     * Row that deleteCallback removes after a single-row delete. A value of -1, set by
     * deleteSelected, means no single row is removed.
     */
    int deletePosition;
    /**
     * Filled by initData and sent with every list and delete request, so initData has to run
     * before any request is made.
     */
    String token;
    String userId;
    String type;

    private void bindListeners() {
        // Acts only when the list has rows. The first tap enters edit mode, showing quanxuan and
        // hiding back. The next tap leaves edit mode, restores those controls and sends a delete
        // for each flagged item. The adapter is notified either way so rows redraw for the current
        // mode.
        bianji.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listview.getCount()!=0){
                    if(!adapter.editMode){
                        adapter.editMode=true;
                        quanxuan.setVisibility(View.VISIBLE);
                        back.setVisibility(View.INVISIBLE);
                        bianji.setText("删除");
                        bianji.setTextColor(getResources().getColor(R.color.red));
                    }else{
                        bianji.setText("编辑");
                        back.setVisibility(View.VISIBLE);
                        quanxuan.setVisibility(View.INVISIBLE);
                        adapter.editMode=false;
                        deleteSelected();
                        bianji.setTextColor(getResources().getColor(R.color.fan1));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        quanxuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In edit mode with selectAllNext true, a tap flags every item and sets it to
                // false, so the next tap clears all flags. Outside edit mode, any tap clears every
                // flag and resets it to true.
                if(adapter.editMode&&selectAllNext){
                    for (int i = 0; i <collectItems.size(); i++) {
                        collectItems.get(i).flag=true;
                    }
                    selectAllNext =false;
                    quanxuan.setText("取消全选");
                    adapter.notifyDataSetChanged();
                }else{
                    for (int i = 0; i <collectItems.size(); i++) {
                        collectItems.get(i).flag=false;
                    }
                    selectAllNext =true;
                    quanxuan.setText("全选");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    @InjectView(R.id.bianji)
    TextView bianji;

    public void initData() {
        // The empty panel is hidden here only if the list already reports rows. listCallback and
        // deleteCallback repeat this check after each change.
        adapter = new ShoucangAdapter(this,collectItems,collectList);
        listview.setAdapter(adapter);
        if(listview.getCount()!=0){
            noshoucang.setVisibility(View.GONE);
        }

        // init runs before the three reads. onCreate calls this method before loadFavorites so the
        // values are already set when they are sent.
        MyPrefs.getInstance().init();
        token=MyPrefs.getInstance().getString("token");
        userId=MyPrefs.getInstance().getString("userid");
        type=MyPrefs.getInstance().getString("type");
    }

    boolean loaded =true;
    List<Hqsc.DataBean> dataBeans=new ArrayList<>();
    List<Hqsc.DataBean> collectItems=new ArrayList<>();
    List<Hqsc> collectList=new ArrayList<>();


    public void deleteSelected() {
        // bulk deletion removes the flagged items, not a single swiped position
        deletePosition=-1;

        // Ids are gathered first, and then one delete request is sent per id. With nothing
        // flagged, no request is sent. Integer.parseInt throws NumberFormatException for a
        // non-numeric id.
        List<String> ids=new ArrayList<>();
        for (int i = 0; i <collectItems.size(); i++) {
            if(collectItems.get(i).flag){
                ids.add(collectItems.get(i).getId());
            }

        }

        for (int i = 0; i <ids.size(); i++) {
            deletePresenter.initialize();
            deletePresenter.attachView(deleteCallback);
            deletePresenter.deleteFavorites("App.Comment_CollectCURD.Delete",token,userId,type,Integer.parseInt(ids.get(i)));
        }
    }

    HqscPresenter listPresenter=new HqscPresenter(this);
    HqscView listCallback=new HqscView() {
        @Override
        public void showResult(Hqsc result) {
            // Results are used only with code 200 and non-null data. They are appended to
            // collectItems, which is not cleared first.
            if(result.getCode()==200&&result.getData()!=null){
                for (int i = 0; i <result.getData().size(); i++) {
                    collectItems.add(result.getData().get(i));
                }
                adapter.notifyDataSetChanged();
                if(listview.getCount()!=0){

                    noshoucang.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void showError(String error) {
            // A failed load is not an empty list.
            noshoucang.setVisibility(View.GONE);
            ToastUtil.showToast(error);
        }
    };
    ShanchuscPresenter deletePresenter=new ShanchuscPresenter(this);
    TjscView deleteCallback=new TjscView() {
        @Override
        public void showResult(Shoucang result) {
            // On success with data "1", flagged items are removed first. i is stepped back after
            // each removal because the following item shifts into index i. For example, flags
            // [true, true, false] remove index 0 twice, then stop at the unflagged item.
            if(result.getCode()==200&&result.getData().equals("1")){
                for (int i = 0; i <collectItems.size(); i++) {
                    if(collectItems.get(i).flag){
                        collectItems.remove(i);
                        i--;
                        adapter.notifyDataSetChanged();
                    }
                }
                // After a single-row delete, that row is also removed, checked against the
                // shrunken list so an out-of-range index is skipped.
                if(deletePosition>=0&&deletePosition<collectItems.size()){
                    collectItems.remove(deletePosition);
                }
                adapter.notifyDataSetChanged();
                // The empty panel follows the count that remains after removal.
                if(listview.getCount()!=0){
                    noshoucang.setVisibility(View.GONE);
                    bianji.setTextColor(getResources().getColor(2131034271));
                }else{
                    noshoucang.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // A local broadcast with action morgan and the extras refreshInfo and refreshInfo2
                // goes to receivers in this process after each successful delete.
                Intent intent = new Intent("morgan");
                intent.putExtra("refreshInfo", "1");
                intent.putExtra("refreshInfo2", "2");
                LocalBroadcastManager.getInstance(ShoucangChscActivity.this).sendBroadcast(intent);
                ToastUtil.showToast("删除成功");
                // The select-all label is reset on both success and failure.
                quanxuan.setText("全选");
            }else{
                ToastUtil.showToast("删除失败");
                quanxuan.setText("全选");
            }
        }

        @Override
        public void showError(String error) {

        }
    };

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this activity leaves with push_right_out, and 0 gives no
        // enter animation.
        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when Jzvd.backPress returns false, meaning the video player did
        // not take the press.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * True when the next quanxuan tap in edit mode should flag every item.
     */
    boolean selectAllNext =true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.inject(this);
        // initData runs first so the credentials exist. listPresenter is initialized and given
        // listCallback before it is asked for the list.
        initData();
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.ziyuanfont));
        listPresenter.init();
        listPresenter.attachView(listCallback);
        // The request is sent with the fixed arguments 1 and 12.
        listPresenter.loadFavorites("App.Comment_CollectCURD.Get_list",token,userId,type,1,12);
        bindListeners();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShoucangChscActivity.this.finish();

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // An item with a non-empty other3 plays fullscreen from its url and title.
                // Otherwise NeirongActivity opens with sc_url when url is non-empty, or else with
                // other2 under the key other.
                if(!collectItems.get(position).getOther3().toString().isEmpty()){
                    JzvdStd.startFullscreen(ShoucangChscActivity.this, JzvdStd.class,collectItems.get(position).getUrl()
                            ,collectItems.get(position).getTitle());
                }else{

                    Intent intent = new Intent(ShoucangChscActivity.this, NeirongActivity.class);
                    if(!collectItems.get(position).getUrl().isEmpty()){
                        intent.putExtra("sc_url",collectItems.get(position).getUrl());
                    }else{
                        intent.putExtra("other",collectItems.get(position).getOther2());
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.right_in);
                }

            }
        });


        // Deletes one row at once. The position is stored so deleteCallback can remove that row
        // once the server confirms.
        listview.setOnDeleteListener(new ChscListview.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deletePosition=position;
                deletePresenter.initialize();
                deletePresenter.attachView(deleteCallback);
                deletePresenter.deleteFavorites("App.Comment_CollectCURD.Delete",token,userId,type, Integer.parseInt(collectItems.get(position).getId()));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are released here, each set up anew by initialize or init before its
        // requests.
        listPresenter.unsubscribe();
        deletePresenter.unsubscribe();
    }
}
