/*
 * This screen lists the current user's own posts, titled "我的发布". onCreate binds the views, reads
 * the token, user id and type from MyPrefs, and attaches a WdfbAdapter over dataList. It then asks
 * the presenter for App.Comment_CURD.User_list with the arguments 1 and 20. A result is appended
 * to dataList, the adapter is refreshed, and the empty-state panel is shown only when the list is
 * empty. Either a result or an error hides the loading panel.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.WdfbAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Wdfb;
import com.lanberia.dhw.hjrjlove.server.presenter.WdfbPresenter;
import com.lanberia.dhw.hjrjlove.server.view.WdfbView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * Snake's annotation lets the user close this activity by dragging.
 */
@EnableDragToClose()
public class WdfbActivity extends AppCompatActivity {

    @InjectView(R.id.recycleview)
    RecyclerView recycleview;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.nofabu)
    LinearLayout nofabu;
    @InjectView(R.id.title)
    TextView title;
    /**
     * This list is shared with the adapter. showResult appends to it rather than replacing it, so
     * repeated results add up.
     */
    List<Wdfb.DataBean> dataList = new ArrayList<>();
    String token, userId, userType;
    WdfbAdapter adapter;

    WdfbPresenter presenter = new WdfbPresenter(this);
    WdfbView wdfbView = new WdfbView() {

        @Override
        public void showError(String error) {
            loading.setVisibility(View.GONE);
            ToastUtil.show(error);
        }

        @Override
        public void showResult(Wdfb wdfb) {

            dataList.addAll(wdfb.getData());

            // The check runs after the append, so the empty panel appears only when the combined
            // list has no items.
            if (dataList.size() == 0) {
                nofabu.setVisibility(View.VISIBLE);
            } else {
                nofabu.setVisibility(View.GONE);
            }

            // The adapter holds dataList itself, so this notification alone is enough for the
            // RecyclerView to show the new rows.
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }
    };

    public void initData() {
        MyPrefs.getInstance().reload();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        userType = MyPrefs.getInstance().getString("type");
    }

    /**
     * Child clicks are accepted from the adapter but do nothing.
     */
    WdfbAdapter.CallBack callBack = new WdfbAdapter.CallBack() {

        @Override
        public void onChildClick(View caller, int position) {
        }
    };

    @Override
    public void finish() {
        super.finish();
        WdfbActivity.this.overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361921);
        ButterKnife.inject(this);

        initData();

        title.setText("我的发布");

        // The adapter must exist before the request is sent, because showResult calls
        // notifyDataSetChanged on it.
        adapter = new WdfbAdapter(dataList, this, callBack);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        presenter.init();
        presenter.attachView(wdfbView);
        presenter.request("App.Comment_CURD.User_list", token, userId, userType, 1, 20);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This tints the status bar with a colour resource after the content view is set.
        StatusBarCompat.compat(this, ContextCompat.getColor(this, 2131034281));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This detaches the presenter so no result reaches the destroyed views.
        presenter.unsubscribe();
    }
}
