/*
 * Shows one article fetched by HjjsPresenter. onCreate reads the channel extra from the launching
 * intent and asks the presenter for the detail. The anonymous HjjsView renders the returned title
 * and content as HTML. Images go through MImageGetter, and <mxgsa> tags go through
 * MxgsaTagHandler, which marks the tagged text with a clickable span. LinkMovementMethod lets
 * those spans respond to taps, and onDestroy calls the presenter's unsubscribe.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanberia.dhw.hjrjlove.R;
import com.lanberia.dhw.hjrjlove.base.MImageGetter;
import com.lanberia.dhw.hjrjlove.server.base.Hjjs;
import com.lanberia.dhw.hjrjlove.server.presenter.HjjsPresenter;
import com.lanberia.dhw.hjrjlove.server.view.HjjsView;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

public class HjjsActivity extends AppCompatActivity {
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.textView)
    TextView tv_title;

    String channel;
    List<String> contentList = new ArrayList<>();
    HjjsPresenter presenter =  new HjjsPresenter(this);
    HjjsView view = new HjjsView() {
        @Override
        public void showResult(Hjjs data) {
            // Only a code of 200 with non-null data is rendered. Any other response leaves the
            // loading view up and both text views unset.
            if (data.getCode() == 200){
                if (data.getData() != null){
                    contentList.add(data.getData().getContent());
                    // The two U+3000 ideographic spaces put a full-width indent before the
                    // content. TextUtils.concat keeps the spans that fromHtml produced, and the
                    // clickable links depend on those spans.
                    content.setText(TextUtils.concat("\u3000\u3000", Html.fromHtml(data.getData().getContent(),
                            new MImageGetter(content,getApplication()),
                            new MxgsaTagHandler(getApplication()))));
                    content.setClickable(true);
                    // Without this movement method the clickable spans would not receive taps.
                    content.setMovementMethod(LinkMovementMethod.getInstance());

                    title.setText(Html.fromHtml(data.getData().getTitle(),
                            new MImageGetter(title,getApplication()),
                            new MxgsaTagHandler(getApplication())));
                    title.setClickable(true);
                    title.setMovementMethod(LinkMovementMethod.getInstance());
                    loading.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void showError(String errorMsg) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hjjs);
        ButterKnife.inject(this);
        // This is null when the launching intent has no channel extra; the value is passed to
        // loadDetail unchanged.
        channel = this.getIntent().getStringExtra("channel");
        presenter.init();
        presenter.attachView(view);
        presenter.loadDetail("App.Mixed_Goldtoutiao.Hjjs",channel);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Turns text inside <mxgsa> tags into a link that opens MainActivity
    class MxgsaTagHandler implements Html.TagHandler {
        /**
         * Set when the opening tag is seen and used when the matching closing tag arrives, so the
         * span covers exactly the text written in between.
         */
        private int startIndex = 0;
        private int endIndex = 0;
        private final Context context;
        public MxgsaTagHandler(Context context){
            this.context = context;
        }
        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {
            // toLowerCase makes the match case-insensitive, so MXGSA and mxgsa both count. Other
            // tags are not touched here.
            if(tag.toLowerCase().equals("mxgsa")){
                if(opening){
                    startIndex=output.length();
                }else{
                    endIndex=output.length();
                    // Example: with 10 characters before <mxgsa> and "link" inside it, the span
                    // covers offsets 10 to 14. With EXCLUSIVE_EXCLUSIVE, text inserted at either
                    // edge stays outside the span.
                    output.setSpan(new MxgsaSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private class MxgsaSpan extends ClickableSpan implements View.OnClickListener{

            @Override
            public void onClick(View widget) {
                // Uses the Context given to the handler, which is the Application here, not the
                // activity, so the screen starts in a new task.
                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the init call in onCreate and made once, when the activity is destroyed.
        presenter.unsubscribe();
    }
}
