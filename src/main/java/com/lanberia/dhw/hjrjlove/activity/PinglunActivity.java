/*
 * Shows one article's title, author and time above its list of replies, and lets the signed-in
 * user post or delete replies. onCreate reads the article extras and binds the views. initList
 * then builds the adapter over the shared comments list and asks commentPresenter for the replies;
 * commentListView refills that list when they arrive. Posting goes through replyPresenter and
 * deleting through deletePresenter, and each attaches its callback view just before its request. A
 * successful post reloads the whole list, a successful delete removes one row, and both send a
 * local refresh_action broadcast.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.adapter.HqhfAdapter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Hqhf;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.presenter.HqhfPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.PlhfPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.SchfPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HqhfView;
import com.lanberia.dhw.hjrjlove.server.view.PlhfView;
import com.lanberia.dhw.hjrjlove.server.view.SchfView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so a single onClick dispatches clicks from the input bar and the
 * shuru area by view id.
 */
@EnableDragToClose()
public class PinglunActivity extends AppCompatActivity implements View.OnClickListener {
    @InjectView(R.id.shuru)
    LinearLayout shuru;
    @InjectView(R.id.comment_list)
    ListView comment_list;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.imageview)
    ImageView imageview;
    @InjectView(R.id.wupl)
    TextView wupl;
    @InjectView(R.id.quanbu)
    TextView quanbu;
    /**
     * These input-bar views are looked up with findViewById in initViews rather than injected.
     */
    private EditText inputEdit;
    private LinearLayout defaultBar;
    private TextView cancelButton;
    private Button sendButton;
    private ImageView inputToggle;
    private RelativeLayout inputBar;
    @InjectView(R.id.user)
    TextView user;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Filled by loadUserPrefs from MyPrefs. token, userId and type go into every request, and
     * userId and phone also drive the ownership test in commentListView.
     */
    String token;
    String userId;
    String type;
    HqhfAdapter adapter;
    /**
     * The raw id extra from the launching intent. Every request parses it with Integer.parseInt,
     * so a missing or non-numeric id throws NumberFormatException.
     */
    String articleId;
    String phone;
    /**
     * Row index recorded by the adapter's delete callback. deleteView reads it to choose which row
     * to drop when a delete succeeds.
     */
    int selectedPosition;
    HqhfAdapter.CallBack callBack;
    /**
     * The same list instance is handed to HqhfAdapter. The callbacks therefore change it in place
     * and call notifyDataSetChanged instead of replacing the adapter.
     */
    List<Hqhf.DataBean> comments = new ArrayList<Hqhf.DataBean>();
    /**
     * The presenters are built at field initialisation. Before each request, the code calls the
     * presenter's init or initialize method and attaches its callback view.
     */
    PlhfPresenter replyPresenter = new PlhfPresenter(this);
    HqhfPresenter commentPresenter = new HqhfPresenter(this);
    // 评论列表初始化
    HqhfView commentListView = new HqhfView() {

        // Replaces the list rather than appending to it, so a reload after posting does not
        // duplicate rows. Prefs are reloaded first so that the ownership test compares against the
        // current account.
        @Override
        public void showResult(Hqhf result) {
            comments.clear();
            loadUserPrefs();
            comments.addAll(result.getData());
            for (int i = 0; i < comments.size(); i++) {
                // A reply gets islook true when its user id equals the stored userid or its user
                // field equals the stored login phone. With userid 7, for example, a reply whose
                // user id is 7 is true even if its phone differs, while a reply matching neither
                // value is false.
                if (!comments.get(i).getUser_id().equals(userId.toString())&&!comments.get(i).getUser().equals(phone)) {
                    comments.get(i).islook = false;
                }else{
                    comments.get(i).islook = true;
                }
            }
            adapter.notifyDataSetChanged();
            // The count is read after notifyDataSetChanged, so it reflects the new data. Zero rows
            // show wupl and hide quanbu; any rows do the reverse.
            if (comment_list.getCount() == 0) {
                wupl.setVisibility(View.VISIBLE);
                quanbu.setVisibility(View.GONE);
            } else {
                wupl.setVisibility(View.GONE);
                quanbu.setVisibility(View.VISIBLE);
            }
        }

        // Load failures are ignored, which leaves the current rows and the placeholder state
        // unchanged.
        @Override
        public void showError(String error) {
        }
    };
    // 发表回复的回调函数
    PlhfView replyView = new PlhfView() {
        @Override
        public void showResult(Shoucang result) {
            MyPrefs.getInstance().reload();

            // Success requires both code 200 and data equal to the string "1". Any other
            // combination shows the failure toast.
            if (result.getCode() == 200 && result.getData().equals("1")) {
                ToastUtil.show("评论成功！");
                // Instead of inserting the new reply locally, the whole list is fetched again with
                // the same arguments initList uses.
                commentPresenter.init();
                commentPresenter.attachView(commentListView);
                commentPresenter.loadReplies("App.Comment_ReplyCURD.Get_list", Integer.parseInt(articleId), type, token, userId, 1, 100);
                // A LocalBroadcastManager broadcast reaches only receivers registered for
                // refresh_action inside this app process. It carries refreshInfo set to yes.
                Intent intent = new Intent("refresh_action");
                intent.putExtra("refreshInfo", "yes");
                LocalBroadcastManager.getInstance(PinglunActivity.this).sendBroadcast(intent);
            } else {
                ToastUtil.show("评论失败！");
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.show("请求失败！");

        }
    };
    // 删除评论的回调函数
    SchfPresenter deletePresenter = new SchfPresenter(this);
    SchfView deleteView = new SchfView() {
        @Override
        public void showResult(Shoucang result) {
            // The row is removed locally only when the server confirms success with code 200 and
            // data "1". No reload follows this removal.
            if (result.getCode() == 200 && result.getData().equals("1")) {
                ToastUtil.show("删除成功");
                // Uses the index that the adapter callback stored when the delete was requested.
                comments.remove(selectedPosition);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent("refresh_action");
                intent.putExtra("refreshInfo", "yes");
                LocalBroadcastManager.getInstance(PinglunActivity.this).sendBroadcast(intent);
            } else {
                ToastUtil.show("删除失败");
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.show("请求失败");

        }
    };

    /**
     * Replaces the default exit transition with slide_out_right and no enter animation. The back
     * view's click listener also ends up here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * The order of steps matters. ButterKnife.inject must come before any use of the injected
     * fields. initViews must run before the listeners touch the input bar. articleId must be read
     * before initList parses it for the first request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        this.comment_list.setFocusable(false);
        Intent intent = this.getIntent();
        String titleText = intent.getStringExtra("title");
        String userName = intent.getStringExtra("name");
        String timeText = intent.getStringExtra("time");
        articleId = intent.getStringExtra("id");
        title.setText(titleText);
        user.setText(userName);
        time.setText(timeText);
        // The shared header is given a fixed title. Its image is made INVISIBLE, so it is hidden
        // but still takes up its space.
        textView.setText("评论");
        textView.setTextSize(16);
        imageview.setVisibility(View.INVISIBLE);
        initViews();
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.activity_backgroundwhit));
        initList();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping any reply row collapses the input bar back to the default bar and hides the
        // keyboard, exactly as the cancel button does.
        comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                defaultBar.setVisibility(View.VISIBLE);
                inputBar.setVisibility(View.GONE);
                InputMethodManager inputManager =
                        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
        });
    }

    /**
     * Creates the delete callback and the adapter, then requests the reply list. loadUserPrefs
     * runs first because token, userId and type stay null until they are read.
     */
    private void initList() {
        // 初始化回调

        callBack = new HqhfAdapter.CallBack() {
            @Override
            public void onChildClick(View v, final int position) {
                // 删除
                deletePresenter.initialize();
                deletePresenter.attachView(deleteView);
                // The reply id and articleId are both parsed as ints before anything is sent, so a
                // non-numeric value throws here.
                deletePresenter.deleteReply("App.Comment_ReplyCURD.Delete", Integer.parseInt(comments.get(position).getId()), Integer.parseInt(articleId), userId, token, type);
                selectedPosition = position;
            }

        };

        loadUserPrefs();

        adapter = new HqhfAdapter(PinglunActivity.this, comments, callBack);

        comment_list.setAdapter(adapter);
        commentPresenter.init();
        commentPresenter.attachView(commentListView);
        commentPresenter.loadReplies("App.Comment_ReplyCURD.Get_list", Integer.parseInt(articleId), type, token, userId, 1, 100);
    }

    /**
     * Finds the input-bar views by id after setContentView. bindClickListeners is called last
     * because it needs these views and the injected shuru to be non-null.
     */
    private void initViews() {
        inputToggle = this.findViewById(R.id.input_toggle);
        cancelButton = this.findViewById(R.id.cancel_button);
        inputEdit = this.findViewById(R.id.input_edit);
        sendButton = this.findViewById(R.id.send_button);
        defaultBar = this.findViewById(R.id.default_bar);
        inputBar = this.findViewById(R.id.input_bar);
        bindClickListeners();
    }

    public void bindClickListeners() {
        inputToggle.setOnClickListener(this);
        shuru.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    /**
     * Only an exactly empty string is rejected with a toast; text made only of spaces is still
     * sent. The edit box is cleared as soon as the request is issued, without waiting for
     * replyView.
     */
    public void submitComment() {
        loadUserPrefs();

        if (inputEdit.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            replyPresenter.initialize();
            replyPresenter.attachView(replyView);
            replyPresenter.submitReply("App.Comment_ReplyCURD.Add", Integer.parseInt(articleId), inputEdit.getText().toString(),
                    type, userId, token);
            inputEdit.setText("");
        }
    }

    /**
     * MyPrefs is reloaded before reading, so values written since the last read are picked up.
     */
    public void loadUserPrefs() {
        MyPrefs.getInstance().reload();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
        phone = MyPrefs.getInstance().getString("dl_phone");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_toggle:
                InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
                // shown. Opening the bar therefore relies on the keyboard being closed while the
                // default bar is visible.
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                defaultBar.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                // The focusable flags are set before requestFocus, because requestFocus has no
                // effect on a view that cannot take focus.
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                break;
            case R.id.send_button:
                submitComment();
                break;
            case R.id.shuru:
                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                defaultBar.setVisibility(View.GONE);
                inputBar.setVisibility(View.VISIBLE);
                break;
            // Reverses the opening steps: the default bar returns and the keyboard is hidden using
            // the edit box's window token.
            case R.id.cancel_button:
                defaultBar.setVisibility(View.VISIBLE);
                inputBar.setVisibility(View.GONE);
                InputMethodManager inputManager =
                        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    // 点击空白处收起软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives only touches that no child view consumed. A press on empty space
        // therefore hides the keyboard of whichever view has focus, and the event still goes on to
        // the default handling.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Unsubscribes all three presenters after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        replyPresenter.unsubscribe();
        commentPresenter.unsubscribe();
        deletePresenter.unsubscribe();
    }
}
