/*
 * Builds a video recommendation card: a fixed sentence whose middle tag is coloured red, a rounded
 * thumbnail, and a play area that opens the video full screen. initView looks up the four views
 * once, and refreshView rebinds them for each message. The thumbnail and video address come from
 * the message's ext string parsed as JSON. If parsing fails, the error is printed and the
 * thumbnail load and click wiring are skipped for that bind.
 */
package com.midenix.peanut.view.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;

import org.json.JSONObject;

public class ChatItemRecommendVideoHolder extends ChatItemHolder {
    private ImageView videoFrame;
    private TextView contentText;
    private TextView timeView;
    private View playLayout;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_item_send_video_right);
        timeView = (TextView) view.findViewById(R.id.chat_list_item_time);
        videoFrame = (ImageView) view.findViewById(R.id.video_fisrtFrame);
        contentText = (TextView) view.findViewById(R.id.topic_content);
        playLayout = view.findViewById(R.id.play_layout);
        return view;
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        // A null message leaves every view showing whatever it held before.
        if (messageBean != null) {
            setTime(messageBean, getPosition(), timeView);
            String prefix = "我很喜欢你";
            String tag = "#每日推荐#";
            String suffix = "的视频";
            // The highlight runs from prefix.length() to the total minus suffix.length(). With
            // lengths 5, 6 and 3 that is [5, 11), exactly tag.
            SpannableString spannableString = new SpannableString(prefix + tag + suffix);
            // highlight the middle part of the text
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e2373d")), prefix.length(), (spannableString.length() - suffix.length()),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentText.setText(spannableString);

            try {
                String ext = messageBean.getExt();
                // getString throws JSONException when either key is missing, so "thumbnail" and
                // "url" must both be present for the play handler to be set. A null or malformed
                // ext string also ends in the catch below.
                JSONObject jsonObject = new JSONObject(ext);
                final String thumbnail = jsonObject.getString("thumbnail");
                final String url = jsonObject.getString("url");
                // The thumbnail is loaded with corner value 6 only when it is non-empty; otherwise
                // videoFrame keeps its previous image.
                if (!StringUtil.isEmpty(thumbnail)) {
                    ImageLoader.loadRound(videoFrame, thumbnail, 6);
                }
                // Each refresh replaces the listener with one that captures this message's final
                // thumbnail and url.
                playLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.playVideoFullScreen(getRootView().getContext(), thumbnail, url);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
