/*
 * Shows a sent chat item with a topic tag set inside a fixed sentence, plus a rounded video
 * thumbnail, and opens full-screen playback when the play area is tapped. initView inflates the
 * layout and keeps the four child views. refreshView needs initView to have run first. It fills
 * those views from the bound MessageBean's content and from the thumbnail and url fields of its
 * JSON ext string.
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

public class ChatItemTopicVideoHolder extends ChatItemHolder {

    private TextView timeView;
    private ImageView videoFirstFrame;
    private TextView topicContent;
    private View playLayout;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_item_send_video_right);
        timeView = (TextView) view.findViewById(R.id.chat_list_item_time);
        videoFirstFrame = (ImageView) view.findViewById(R.id.video_fisrtFrame);
        topicContent = (TextView) view.findViewById(R.id.topic_content);
        playLayout = view.findViewById(R.id.play_layout);
        return view;
    }

    @Override
    public void refreshView() {
        MessageBean bean = getData();
        if (bean != null) {
            setTime(bean, getPosition(), timeView);
            // The content is wrapped in # marks, so content "abc" gives the tag "#abc#".
            String topicTag = "#" + bean.getContent() + "#";
            SpannableString ss = new SpannableString("我很喜欢你" + topicTag + "的视频");
            // Only the tag is coloured. The span starts after the 5-character prefix and ends
            // before the 3-character suffix, so for "#abc#" the full string has 13 characters and
            // the span covers indices 5 to 10.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e2373d")), "我很喜欢你".length(), ss.length() - "的视频".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            topicContent.setText(ss);
            String ext = bean.getExt();
            // A missing key, or ext text that is not a JSON object, throws and is caught here, so
            // no thumbnail is loaded and no new play listener is set.
            try {
                JSONObject obj = new JSONObject(ext);
                String thumbnail = obj.getString("thumbnail");
                String url = obj.getString("url");
                if (!StringUtil.isEmpty(thumbnail)) {
                    ImageLoader.loadRound(videoFirstFrame, thumbnail, 6);
                }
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
