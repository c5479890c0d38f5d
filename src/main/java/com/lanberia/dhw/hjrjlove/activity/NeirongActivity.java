/*
 * Shows one article in a scrollable text view and lets a logged-in user add it to or remove it
 * from favorites. onCreate reads the intent extras, and each non-null source extra starts its own
 * loader: either a presenter whose view callback renders the returned HTML, or a raw HTTP thread
 * that stores articleHtml and posts message 0 to messageHandler. Every render path parses the HTML
 * with Html.fromHtml and MxgsaTagHandler, then swaps in LinkMovementMethod and hides the loading
 * view. Tapping the icon asks the server whether the title is already collected, then deletes or
 * adds it and sends a local collect_refresh broadcast. The token, userId and type fields must be
 * loaded before any favorites request goes out.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.MImageGetter;
import com.lanberia.dhw.hjrjlove.base.StatusBarCompat;
import com.lanberia.dhw.hjrjlove.server.base.Neirong;
import com.lanberia.dhw.hjrjlove.server.base.Shoucang;
import com.lanberia.dhw.hjrjlove.server.base.Zywnr;
import com.lanberia.dhw.hjrjlove.server.presenter.HydtnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.JrwzxnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.JxwnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.LbtnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.NewsnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.QhbknrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.QhzxnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ScpdPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ShanchuscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.TjscPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.YyqhnrPresenter;
import com.lanberia.dhw.hjrjlove.server.presenter.ZywnrPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HydtnrView;
import com.lanberia.dhw.hjrjlove.server.view.JrwzxnrView;
import com.lanberia.dhw.hjrjlove.server.view.JxwnrView;
import com.lanberia.dhw.hjrjlove.server.view.LbtnrView;
import com.lanberia.dhw.hjrjlove.server.view.NewsnrView;
import com.lanberia.dhw.hjrjlove.server.view.QhbknrView;
import com.lanberia.dhw.hjrjlove.server.view.QhzxnrView;
import com.lanberia.dhw.hjrjlove.server.view.ScpdView;
import com.lanberia.dhw.hjrjlove.server.view.TjscView;
import com.lanberia.dhw.hjrjlove.server.view.YyqhnrView;
import com.lanberia.dhw.hjrjlove.server.view.ZywnrView;
import com.lanberia.dhw.hjrjlove.util.MyPrefs;
import com.lanberia.dhw.hjrjlove.util.ToastUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.XMLReader;

@EnableDragToClose()
public class NeirongActivity extends Activity {
    @InjectView(R.id.text)
    TextView text;
    /**
     * 0 means absent here: the field is filled from int extras that default to 0, and both the
     * loader in onCreate and the add branch check newsId != 0.
     */
    int newsId;
    /**
     * Filled only by the two raw fetch threads, on their worker thread, just before they post
     * message 0; messageHandler reads it back on the main thread.
     */
    String articleHtml;
    String scUrl;
    String time;
    String userId;
    String token;
    String type;
    String title;
    String image;
    /**
     * jrwzxUrl through qhzlUrl each hold one intent extra. A non-null value makes onCreate start
     * that source's loader, and every one of them except otherUrl also picks a branch in
     * isCollectView's add step.
     */
    String jrwzxUrl;
    String qhzxUrl;
    String zywId;
    String xhrdUrl;
    String qihuoUrl;
    String yyqhUrl;
    String otherUrl;
    String urlQidong;
    String qhbkUrl;
    String qhzlUrl;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.imageview)
    ImageView imageview;
    /**
     * isCollectView calls init() and attachView(collectView) before each add request, so the reply
     * to the add lands in collectView.
     */
    TjscPresenter collectPresenter = new TjscPresenter(this);
    TjscView collectView = new TjscView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang data) {
            // Success needs both code 200 and data other than "0"; a 200 reply whose data is "0"
            // takes the failure branch, which sets the icon also used after a removal and shows
            // the failure toast.
            if (data.getCode() == 200 && !data.getData().equals("0")) {
                ToastUtil.showToast("收藏成功");
                imageview.setImageDrawable(getResources().getDrawable(2131165485));
                // The collect_refresh broadcast, with refreshInfo "1", goes through
                // LocalBroadcastManager, so only receivers registered in this app's process get
                // it.
                Intent intent = new Intent("collect_refresh");
                intent.putExtra("refreshInfo","1");
                LocalBroadcastManager.getInstance(NeirongActivity.this).sendBroadcast(intent);
            } else {
                imageview.setImageDrawable(getResources().getDrawable(2131165484));
                ToastUtil.showToast("收藏失败");
            }
        }

        // A transport or server error changes no icon; only the toast appears.
        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败，请登录或检查网络");
        }
    };
    ShanchuscPresenter uncollectPresenter = new ShanchuscPresenter(this);
    /**
     * Receives the reply to deleteFavorites, which isCollectView sends after attaching this view.
     */
    TjscView uncollectView = new TjscView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang data) {
            // Removal counts as success only when code is 200 and data equals exactly "1"; any
            // other data sets back the icon used after a successful add.
            if (data.getCode() == 200 && data.getData().equals("1")) {
                ToastUtil.showToast("取消收藏成功");
                imageview.setImageDrawable(getResources().getDrawable(2131165484));
                // Sent with the same action and extra as after an add, so one receiver covers both
                // changes.
                Intent intent = new Intent("collect_refresh");
                intent.putExtra("refreshInfo","1");
                LocalBroadcastManager.getInstance(NeirongActivity.this).sendBroadcast(intent);
            } else {
                ToastUtil.showToast("取消收藏失败");
                imageview.setImageDrawable(getResources().getDrawable(2131165485));
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败");
        }
    };
    /**
     * Used only from the icon's click handler; its reply in isCollectView decides between delete
     * and add.
     */
    ScpdPresenter isCollectPresenter = new ScpdPresenter(this);
    ScpdView isCollectView = new ScpdView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang data) {
            // Any data other than "0" is taken as the id of an existing favorite and handed to
            // deleteFavorites, so it must be a decimal integer string or Integer.parseInt throws
            // NumberFormatException. For example, data "57" deletes favorite 57, while "0" goes on
            // to the add branches.
            if (!data.getData().equals("0")) {
                uncollectPresenter.initialize();
                uncollectPresenter.attachView(uncollectView);
                uncollectPresenter.deleteFavorites("App.Comment_CollectCURD.Delete", token, userId, type, Integer.parseInt(data.getData()));
            } else {
                // qhzlUrl, qihuoUrl and yyqhUrl build the same article URL form, differing only in
                // which field is appended.
                if (qhzlUrl!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title,"http://news-api.example/api?service=App.Mixed_Cnfol.Article&url="+ qhzlUrl, time, image,"","");
                }
                if (jrwzxUrl!=null){
                    //金融资讯
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title, "http://news-api.example/index.php/Home/interface3/jrj_acticle?new="+jrwzxUrl, time, image,"","");
                }
                if (urlQidong!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title, "http://news-api.example/index.php/Home/interface4/cngold_acticle?url="+urlQidong, time, image,"","");
                }
                if (xhrdUrl!=null) {
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title, "http://news-api.example/api?service=App.Mixed_Hexun.Article&url=" + xhrdUrl, time, image, "", "");
                }
                if (qihuoUrl!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title,"http://news-api.example/api?service=App.Mixed_Cnfol.Article&url="+ qihuoUrl, time, image,"","");
                }
                if (qhbkUrl!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title,"http://news-api.example/api?service=App.Mixed_Cnfol.Bk&url="+qhbkUrl, time, image,"","");
                }
                if (qhzxUrl!=null) {
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title, "http://news-api.example/index.php/Home/interface4/sina_acticle?url=" + qhzxUrl, time, image,"","");
                }
                // newsId is appended as a decimal int; the value 0 counts as absent and sends no
                // request.
                if (newsId!=0){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title, "http://news-api.example/index.php/Home/interface4/fx168_acticle?id=" + newsId, time, image,"","");
                }
                // For zywId the article URL goes in the ninth argument and the usual URL slot is
                // left empty. Integer.valueOf normalizes the id, so "042" is sent as 42, and a
                // non-numeric id throws NumberFormatException.
                if (zywId!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title,"", time, image,"http://news-api.example/api?service=App.Reptilian_Cnoil.Get_article&id="+Integer.valueOf(zywId),"");
                }
                if (yyqhUrl!=null){
                    collectPresenter.init();
                    collectPresenter.attachView(collectView);
                    collectPresenter.request("App.Comment_CollectCURD.Add", token, userId, type, title,"http://news-api.example/api?service=App.Mixed_Cnfol.Article&url="+yyqhUrl, time, image,"","");
                }
            }
        }

        @Override
        public void showError(String error) {
            ToastUtil.showToast("请求失败");
        }
    };
    /**
     * Separate from isCollectPresenter: its reply goes to collectIconView, which only sets the
     * icon at startup and never deletes or adds.
     */
    ScpdPresenter collectIconPresenter = new ScpdPresenter(this);
    ScpdView collectIconView = new ScpdView() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void showResult(Shoucang data) {
            //判断是否登录
            MyPrefs.getInstance().init();
            // The login check runs first, so an empty isflag preference shows the icon also used
            // after a removal whatever the server said. Only a logged-in user whose check returns
            // data other than "0" gets the icon used after a successful add.
            if (MyPrefs.getInstance().getString("isflag").isEmpty()){
                imageview.setImageDrawable(getResources().getDrawable(2131165484));
            }else if (!data.getData().equals("0")){
                imageview.setImageDrawable(getResources().getDrawable(2131165485));
            }else{
                imageview.setImageDrawable(getResources().getDrawable(2131165484));
            }
        }

        // Errors are ignored, leaving the icon unchanged.
        @Override
        public void showError(String error) {

        }
    };
    //刷新ui控件
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message m) {
            // Only what 0 is used; both fetch threads send it after setting articleHtml, and any
            // other code is ignored.
            switch (m.what) {
                case 0:

                    // A null articleHtml leaves the loading view visible.
                    if (articleHtml!=null){
                        // A new MxgsaTagHandler is built for each parse because it keeps the open
                        // tag's position in its fields.
                        text.setText(Html.fromHtml(articleHtml, new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                        text.setClickable(true);
                        // LinkMovementMethod replaces the ScrollingMovementMethod set in onCreate;
                        // it is what lets MxgsaSpan clicks fire, and since it extends
                        // ScrollingMovementMethod the text still scrolls.
                        text.setMovementMethod(LinkMovementMethod.getInstance());
                        loading.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 将自定义的 mxgsa 标签内的文字设为可点击，点击后打开 MainActivity
     */
    class MxgsaTagHandler implements Html.TagHandler {

        private final Context context;

        public MxgsaTagHandler(Context context) {
            this.context = context;
        }

        /**
         * startIndex is set at the opening tag and read at the closing one, so a handler must
         * parse one document at a time; with nested mxgsa tags the outer span starts at the inner
         * tag's opening.
         */
        private int startIndex = 0;
        private int endIndex = 0;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // 根据自定义的标签动态添加具体的点击事件
            if (tag.toLowerCase().equals("mxgsa")) {
                // Html.fromHtml passes tags it does not handle itself to this method, and both
                // offsets are lengths of the text built so far. For example, if output holds "Read
                // " (5 chars) at the opening tag and "Read more" (9 chars) at the closing one, the
                // span covers 5..9, the word "more".
                if (opening) {
                    // 将标签起始点开始设置
                    startIndex = output.length();
                } else {
                    // 将标签结束点设置
                    endIndex = output.length();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the
                    // clickable range.
                    output.setSpan(new MxgsaSpan(), startIndex, endIndex, Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /* 监听标签*/
        private class MxgsaSpan extends ClickableSpan implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                // `context` is the Application passed in by every caller here, not this Activity,
                // so the screen starts in a new task.
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    /**
     * onCreate calls this before the startup favorites check, and every later favorites request
     * reads these copies, so a login made while this screen is open is not seen in token, userId
     * or type until the activity is created again.
     */
    public void loadUserInfo() {
        MyPrefs.getInstance().init();
        token = MyPrefs.getInstance().getString("token");
        userId = MyPrefs.getInstance().getString("userid");
        type = MyPrefs.getInstance().getString("type");
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindTextTouch() {
        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // All three branches call requestDisallowInterceptTouchEvent(false) on the direct
                // parent, so that parent may still take over the gesture; returning false passes
                // every event on to the TextView's own link and scroll handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    //网络请求
    public void fetchScArticle() {
        // The GET runs on a new thread because network calls are not allowed on the main thread;
        // the result reaches the UI only through messageHandler.
        new Thread() {

            @Override
            public void run() {
                try {
                    // scUrl must be an absolute URL; a malformed one ends in the
                    // MalformedURLException catch with nothing shown.
                    URL url = new URL(scUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only a read timeout of 6 * 1000 = 6000 ms is set; the connect step keeps the
                    // connection's default.
                    conn.setReadTimeout(6 * 1000);
                    conn.connect();
                    int code = conn.getResponseCode();
                    // Any status other than 200 skips parsing, so the loading view stays up.
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        // The loop reads in chunks of up to 1024 * 512 = 524288 bytes until read
                        // returns -1, holding the whole body in memory before parsing.
                        byte[] b = new byte[1024 * 512];
                        int len = 0;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        while ((len = is.read(b)) > -1) {
                            bos.write(b, 0, len);
                        }
                        is.close();
                        conn.disconnect();
                        // toString decodes the bytes with the platform default charset.
                        String json = bos.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        // The sc_url reply holds the HTML directly in its data string, whereas
                        // fetchOtherArticle reads data.article instead.
                        String data = jsonObject.getString("data");
                        articleHtml = data;
                        Message mess = new Message();
                        mess.what = 0;
                        messageHandler.sendMessage(mess);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    //网络请求
    public void fetchOtherArticle() {
        new Thread() {

            @Override
            public void run() {
                try {
                    URL url = new URL(otherUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setReadTimeout(6 * 1000);
                    conn.connect();
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        byte[] b = new byte[1024 * 512];
                        int len = 0;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        while ((len = is.read(b)) > -1) {
                            bos.write(b, 0, len);
                        }
                        is.close();
                        conn.disconnect();
                        String json = bos.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        // Here data is an object and the HTML is its article string; a reply
                        // without that key throws JSONException into the catch below.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        String data = dataObject.getString("article");
                        articleHtml = data;
                        Message mess = new Message();
                        mess.what = 0;
                        messageHandler.sendMessage(mess);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    @Override
    public void finish()
    {
        // overridePendingTransition is called after super.finish so it applies to this close: the
        // screen below gets no enter animation (0) and this one leaves with slide_out_right.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Each presenter and view pair from here to zywnrView renders its reply the same way
     * messageHandler does. A null payload leaves the loading view visible, and errors are ignored.
     */
    private JxwnrPresenter jxwPresenter = new JxwnrPresenter(this);
    private JxwnrView jxwView = new JxwnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {
        }
    };


    private QhbknrPresenter qhbknrPresenter = new QhbknrPresenter(this);
    private QhbknrView qhbknrView = new QhbknrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                // getData() goes through toString() here, while the other views pass it directly.
                text.setText(Html.fromHtml(data.getData().toString(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {

        }
    };

    private JrwzxnrPresenter jrwzxnrPresenter = new JrwzxnrPresenter(this);
    private JrwzxnrView jrwzxnrView = new JrwzxnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {
        }
    };


    private LbtnrPresenter lbtnrPresenter = new LbtnrPresenter(this);
    private LbtnrView lbtnrView = new LbtnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {
        }
    };

    private NewsnrPresenter newsnrPresenter = new NewsnrPresenter(this);
    private NewsnrView newsnrView = new NewsnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {

        }
    };


    private QhzxnrPresenter qhzxnrPresenter = new QhzxnrPresenter(this);
    private QhzxnrView qhzxnrView = new QhzxnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);

            }
        }

        @Override
        public void showError(String error) {

        }
    };


    private HydtnrPresenter hydtnrPresenter = new HydtnrPresenter(this);
    private HydtnrView hydtnrView = new HydtnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {
        }
    };


    /**
     * One YyqhnrPresenter serves four extras in onCreate (xhrd, qihuo, yyqh and qhzl), and all
     * their replies arrive in this single view.
     */
    private YyqhnrPresenter yyqhnrPresenter = new YyqhnrPresenter(this);
    private YyqhnrView yyqhnrView = new YyqhnrView() {
        @Override
        public void showResult(Neirong data) {
            if (data.getData()!=null){
                text.setText(Html.fromHtml(data.getData(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {

        }
    };


    private ZywnrPresenter zywnrPresenter = new ZywnrPresenter(this);
    private ZywnrView zywnrView = new ZywnrView() {
        @Override
        public void showResult(Zywnr data) {
            // Here the HTML sits one level deeper, in data.getData().getArticle().
            if (data.getData().getArticle()!=null){
                text.setText(Html.fromHtml(data.getData().getArticle(), new MImageGetter(text, getApplication()), new MxgsaTagHandler(getApplication())));
                text.setClickable(true);
                text.setMovementMethod(LinkMovementMethod.getInstance());
                loading.setVisibility(View.GONE);
            }
        }

        @Override
        public void showError(String error) {

        }
    };



    /**
     * The login flag is read again on every tap, but token, userId and type are the copies made by
     * loadUserInfo.
     */
    private void initCollectClick(){
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未登录，先登录提示
                MyPrefs.getInstance().init();
                if (MyPrefs.getInstance().getString("isflag").isEmpty()){
                    ToastUtil.showToast("请先登录");
                    imageview.setImageDrawable(getResources().getDrawable(2131165484));
                }else {
                    //查询服务器是否收藏
                    isCollectPresenter.initialize();
                    isCollectPresenter.attachView(isCollectView);
                    // The check is keyed only by title together with the user fields, so two
                    // articles with the same title share one favorite state.
                    isCollectPresenter.checkFavorite("App.Comment_CollectCURD.Is_collect", token, userId, type, title);

                }
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361916);
        // inject must follow setContentView, since the finder looks the ids up in this activity's
        // content.
        ButterKnife.inject(this);
        StatusBarCompat.compat(this, ContextCompat.getColor(this, 2131034281));
        text.setMovementMethod(ScrollingMovementMethod.getInstance());
        Intent intent = getIntent();
        newsId = intent.getIntExtra("id",0);
        zywId = intent.getStringExtra("zywid");
        urlQidong = intent.getStringExtra("urlqidong");
        yyqhUrl = intent.getStringExtra("yyqhurl");
        qhbkUrl = intent.getStringExtra("qhbk");
        String hyUrl = intent.getStringExtra("hyurl");
        // newsId is read twice: the newsurl read replaces the value from id, so only newsurl
        // decides it, and a missing newsurl resets it to 0.
        newsId = intent.getIntExtra("newsurl",0);
        title = intent.getStringExtra("title");
        scUrl = intent.getStringExtra("sc_url");
        time = intent.getStringExtra("time");
        qhzlUrl = intent.getStringExtra("qhzl");
        qhzxUrl = intent.getStringExtra("qhzxurl");
        image = intent.getStringExtra("image");
        xhrdUrl = intent.getStringExtra("xhrd");
        qihuoUrl = intent.getStringExtra("qihuo");
        otherUrl = intent.getStringExtra("other");
        jrwzxUrl = intent.getStringExtra("jrwzx");
        // hyUrl and urllbt stay local to onCreate, so the favorites add step has no branch for
        // them.
        String urllbt = intent.getStringExtra("urllbt");
        // The loader checks are separate ifs, so every non-null source starts its own request, and
        // each reply that arrives overwrites the text set by the one before.
        if (jrwzxUrl!=null){
            //金融资讯
            jrwzxnrPresenter.init();
            jrwzxnrPresenter.attachView(jrwzxnrView);
            jrwzxnrPresenter.loadDailyArticle(jrwzxUrl);
        }
        if (urllbt!=null){
            //轮播图文章
            lbtnrPresenter.initialize();
            lbtnrPresenter.attachView(lbtnrView);
            lbtnrPresenter.loadBanner(urllbt);
            // urllbt, sc_url and other hide the favorites icon; INVISIBLE keeps its space in the
            // layout.
            imageview.setVisibility(View.INVISIBLE);
        }
        if (qhzxUrl!=null){
            //期货资讯
            qhzxnrPresenter.initialize();
            qhzxnrPresenter.attachView(qhzxnrView);
            qhzxnrPresenter.loadZxContent(qhzxUrl);
        }
        if (urlQidong!=null){
            //金响网
            jxwPresenter.init();
            jxwPresenter.attachView(jxwView);
            jxwPresenter.loadArticle(urlQidong);
        }
        if (newsId!=0){
            //news 文章
            newsnrPresenter.initialize();
            newsnrPresenter.attachView(newsnrView);
            newsnrPresenter.loadNews(newsId);

        }

        if (zywId!=null){
            //资源网文章
            zywnrPresenter.init();
            zywnrPresenter.attachView(zywnrView);
            // zywid must be numeric; parseInt throws on anything else before the rest of setup
            // runs.
            zywnrPresenter.loadNews("App.Reptilian_Cnoil.Get_article",Integer.parseInt(zywId));
        }
        if (hyUrl!=null){
            hydtnrPresenter.init();
            hydtnrPresenter.attachView(hydtnrView);
            hydtnrPresenter.loadContent(hyUrl);
        }
        if (scUrl!=null) {
            //收藏页
            imageview.setVisibility(View.INVISIBLE);
            fetchScArticle();
        }
        if (otherUrl!=null) {
            imageview.setVisibility(View.INVISIBLE);
            fetchOtherArticle();
        }

        if (xhrdUrl!=null) {

            // The same yyqhnrPresenter is initialized and attached again for each of these four
            // extras, each request naming its own service.
            yyqhnrPresenter.init();
            yyqhnrPresenter.attachView(yyqhnrView);
            yyqhnrPresenter.request("App.Mixed_Hexun.Article",xhrdUrl);
        }

        if (qihuoUrl!=null) {

            yyqhnrPresenter.init();
            yyqhnrPresenter.attachView(yyqhnrView);
            yyqhnrPresenter.request("App.Mixed_Cnfol.Article",qihuoUrl);
        }

        if (yyqhUrl!=null) {

            yyqhnrPresenter.init();
            yyqhnrPresenter.attachView(yyqhnrView);
            yyqhnrPresenter.request("App.Mixed_Cnfol.Article",yyqhUrl);
        }

        if (qhzlUrl!=null){
            yyqhnrPresenter.init();
            yyqhnrPresenter.attachView(yyqhnrView);
            yyqhnrPresenter.request("App.Mixed_Cnfol.Article",qhzlUrl);
        }

        if (qhbkUrl!=null) {
            //期货百科
            qhbknrPresenter.initialize();
            qhbknrPresenter.attachView(qhbknrView);
            qhbknrPresenter.loadBookContent("App.Mixed_Cnfol.Bk","9",qhbkUrl);
        }

        //初始化数据
        loadUserInfo();

        //text在scrollview中的绑定触摸事件
        bindTextTouch();

        // Runs after loadUserInfo so that token, userId and type are set. Only an sc_url launch
        // skips this startup check; other launches that hide the icon still run it.
        if (scUrl==null){
            //判断文章是否收藏
            collectIconPresenter.initialize();
            collectIconPresenter.attachView(collectIconView);
            collectIconPresenter.checkFavorite("App.Comment_CollectCURD.Is_collect", token, userId, type, title);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //收藏加入
        initCollectClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes all thirteen presenter fields, including those never attached in this
        // launch.
        collectPresenter.unsubscribe();
        uncollectPresenter.unsubscribe();
        isCollectPresenter.unsubscribe();
        collectIconPresenter.unsubscribe();
        jxwPresenter.unsubscribe();
        qhbknrPresenter.unsubscribe();
        jrwzxnrPresenter.unsubscribe();
        lbtnrPresenter.unsubscribe();
        newsnrPresenter.unsubscribe();
        qhzxnrPresenter.unsubscribe();
        hydtnrPresenter.unsubscribe();
        yyqhnrPresenter.unsubscribe();
        zywnrPresenter.unsubscribe();
    }
}
