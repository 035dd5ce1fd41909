/*
 * Shows a single notification with its title, HTML content and send time. Title and content come
 * from the "notiObj" parcelable when it is present; otherwise they come from the ConfigNotifyUtil
 * entry for the "id" extra. That entry is always used for the link type. When the type is
 * non-empty, the first "会员中心", or failing that "查看详情", becomes a tappable span that opens the pay
 * page through startToActivity.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.config.ConfigNotifyUtil;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 通知详情
 */
public class NotifyDetailActivity extends BaseActivity implements View.OnClickListener {

    private NotifyCommonObj notifyObj;
    private String title;
    private String content;
    private String notifyId;
    private String sendTime;

    private TextView contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_detail);
        NavigationBar navi = (NavigationBar) findViewById(R.id.navigation);
        navi.setLeftBtnOnClickListener(this);

        // The id is used even when notiObj is supplied, because the link lookups in
        // setDetailContent and startToActivity use it.
        notifyId = getIntent().getStringExtra("id");
        notifyObj = getIntent().getParcelableExtra("notiObj");
        if(notifyObj!=null){
            title = notifyObj.getTitle();
            content = notifyObj.getContent();
        }else{
            title = ConfigNotifyUtil.notifyType(notifyId).getTitle();
            content = ConfigNotifyUtil.notifyType(notifyId).getContent();
        }
        // Must hold a decimal long, since Long.parseLong below throws on null or on text that is
        // not a number.
        sendTime = getIntent().getStringExtra("sendTime");

        ((TextView)findViewById(R.id.tv_title)).setText(title);

        contentView = (TextView)findViewById(R.id.tv_content);
        setDetailContent(content);

        ((TextView)findViewById(R.id.tv_sendtime)).setText(TimeUtil.getRoughDate(Long.parseLong(sendTime)));

    }

    /**
     * A null string leaves the content view empty. Otherwise the HTML is parsed and shown before
     * any link is added, so text without a link type still shows.
     */
    public void setDetailContent(String decodeStr) {
        if(decodeStr !=null) {
            Spanned content = Html.fromHtml(decodeStr);
            contentView.setText(content);
            if(!TextUtils.isEmpty(ConfigNotifyUtil.notifyType(notifyId).getCotent_link())){
                View.OnClickListener linkListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startToActivity();
                    }
                };
                // 将"会员中心"或"查看详情"标成可点击的链接
                SpannableString spannable = new SpannableString(content);
                String text = content.toString();
                // Only the first occurrence gets a span, and "会员中心" takes priority: if the text
                // has both phrases, only "会员中心" becomes a link. Both phrases are 4 characters
                // long, so each span covers exactly the phrase.
                if (text.contains("会员中心")) {
                    int start = text.indexOf("会员中心");
                    spannable.setSpan(new LinkClickSpan(linkListener), start, start + "会员中心".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#45afe1")), start, start + "查看详情".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (text.contains("查看详情")) {
                    int start = text.indexOf("查看详情");
                    spannable.setSpan(new LinkClickSpan(linkListener), start, start + "查看详情".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#45afe1")), start, start + "查看详情".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                contentView.setText(spannable);
                // Without LinkMovementMethod, taps on the TextView would never reach the
                // ClickableSpan.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // This checks the raw HTML source, not the rendered text, and the click target is the
            // whole TextView.
            if(decodeStr.contains("客服")){
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent  intent = new Intent(NotifyDetailActivity.this, ServiceOnlineActivity.class);
                        startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    /**
     * "h5Pay" opens the pay page with "rechargeable_value", and "vipCenter" opens it with nulls;
     * any other value does nothing.
     */
    public void startToActivity(){

        String activityType = ConfigNotifyUtil.notifyType(notifyId).getCotent_link();

        if("h5Pay".equals(activityType)){
            IntentUtils.startPayH5Activity(NotifyDetailActivity.this, 4, "rechargeable_value", null);
        }else if("vipCenter".equals(activityType)){
            IntentUtils.startPayH5Activity(NotifyDetailActivity.this, 4, null, null);
        }

    }


    /**
     * 自定义Span，点击时转交给监听器
     *
     */
    final class LinkClickSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public LinkClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

    }
}
