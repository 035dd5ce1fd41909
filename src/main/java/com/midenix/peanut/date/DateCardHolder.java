package com.midenix.peanut.date;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.date.bean.BeautifulDateBean;
import com.midenix.peanut.date.bean.DateDiaryBean;
import com.midenix.peanut.date.holder.DateDiaryImageHolder;
import com.midenix.peanut.date.holder.DateDiaryVideoHolder;
import com.midenix.peanut.date.holder.DateDiaryVoiceHolder;
import com.midenix.peanut.util.PlayViewHelper;

import java.util.Map;

/**
 * One date card (item_beautiful_date) of the date lists. The screens give the clicks.
 */
abstract class DateCardHolder extends BaseViewHolder {
    final ImageView userIcon;
    final TextView nameText;
    final TextView typeTimeText;
    final TextView descText;
    final FrameLayout mediaLayout;
    final ImageView mediaImage;
    final ImageView mediaFlag;
    final TextView likeText;
    final TextView responseText;
    final LinearLayout diaryContainer;
    final TextView diaryToggle;
    final FrameLayout diaryLayout;
    private final Activity owner;
    private final MediaPlayUtils playHelper;

    /**
     * The diaries show in the owner screen and play their voices with its playHelper.
     */
    DateCardHolder(View itemView, Activity owner, MediaPlayUtils playHelper) {
        super(itemView);
        this.owner = owner;
        this.playHelper = playHelper;
        userIcon = (ImageView) itemView.findViewById(R.id.date_user_icon);
        nameText = (TextView) itemView.findViewById(R.id.date_user_name);
        typeTimeText = (TextView) itemView.findViewById(R.id.date_type_time);
        descText = (TextView) itemView.findViewById(R.id.date_desc);
        mediaLayout = (FrameLayout) itemView.findViewById(R.id.date_media);
        mediaImage = (ImageView) itemView.findViewById(R.id.date_media_image);
        mediaFlag = (ImageView) itemView.findViewById(R.id.date_media_flag);
        likeText = (TextView) itemView.findViewById(R.id.date_like);
        responseText = (TextView) itemView.findViewById(R.id.date_response);
        diaryContainer = (LinearLayout) itemView.findViewById(R.id.date_diary_container);
        diaryToggle = (TextView) itemView.findViewById(R.id.date_diary_toggle);
        diaryLayout = (FrameLayout) itemView.findViewById(R.id.date_diary_layout);
    }

    /**
     * Shows the date with its media and diary; a date already liked takes no like click.
     */
    void bind(BeautifulDateBean bean, View.OnClickListener spaceClick, View.OnClickListener likeClick,
              PlayViewHelper.PlayClickListener playClick, View.OnClickListener diaryToggleClick) {
        ImageLoader.loadCircle(userIcon, bean.getUserIcon());
        userIcon.setOnClickListener(spaceClick);
        nameText.setText(bean.getNickName());
        typeTimeText.setText((bean.getDateType() == null ? "" : bean.getDateType() + " ") + (bean.getTime() == null ? "" : bean.getTime()));
        descText.setText(bean.getDescription());
        bindMedia(bean.getMedia(), playClick);

        likeText.setText("喜欢 " + bean.getLikeCount());
        if (bean.getLikeStatus() == 1) {
            likeText.setOnClickListener(null);
            likeText.setTextColor(UIUtils.getColor(R.color.C14));
        } else {
            likeText.setOnClickListener(likeClick);
            likeText.setTextColor(UIUtils.getColor(R.color.C3));
        }

        bindDiary(bean.getDateDiaryBean(), diaryToggleClick);
    }

    abstract View.OnClickListener videoClick(String coverUrl, String videoUrl);

    private void bindMedia(Map<String, Object> media, PlayViewHelper.PlayClickListener playClick) {
        mediaLayout.setVisibility(View.GONE);
        mediaFlag.setVisibility(View.GONE);
        mediaLayout.setOnClickListener(null);
        if (media == null || media.isEmpty()) {
            return;
        }
        mediaLayout.setVisibility(View.VISIBLE);
        if (media.get("imgs") instanceof JSONArray) {
            JSONArray imgs = (JSONArray) media.get("imgs");
            if (imgs.size() > 0) {
                ImageLoader.load(mediaImage, imgs.getString(0));
            }
        } else if (media.get("firstFramePath") != null) {
            String coverUrl = (String) media.get("firstFramePath");
            String videoUrl = (String) media.get("url");
            ImageLoader.load(mediaImage, coverUrl);
            mediaFlag.setVisibility(View.VISIBLE);
            mediaFlag.setImageResource(R.drawable.user_play_big);
            // The player takes the cover first, then the video.
            View.OnClickListener openVideo = videoClick(coverUrl, videoUrl);
            mediaFlag.setOnClickListener(openVideo);
            mediaLayout.setOnClickListener(openVideo);
        } else if (media.get("url") != null) {
            mediaImage.setImageResource(R.drawable.mail_lover_audio_bg);
            mediaFlag.setVisibility(View.VISIBLE);
            mediaFlag.setBackgroundResource(R.drawable.lover_listen_3);
            PlayViewHelper.setPlayView(mediaFlag, mediaFlag, (String) media.get("url"), R.drawable.listen_voice_animation_1, R.drawable.lover_listen_3, null, playClick);
        }
    }

    private void bindDiary(DateDiaryBean diary, View.OnClickListener diaryToggleClick) {
        diaryLayout.removeAllViews();
        diaryLayout.setVisibility(View.GONE);
        diaryToggle.setText("查看约会日记");
        if (diary == null) {
            diaryContainer.setVisibility(View.GONE);
            return;
        }
        diaryContainer.setVisibility(View.VISIBLE);
        BaseHolder<DateDiaryBean> diaryHolder;
        Map<String, Object> media = diary.getMedia();
        if (media != null && media.get("imgs") != null) {
            diaryHolder = new DateDiaryImageHolder(owner);
        } else if (media != null && media.get("firstFramePath") != null) {
            diaryHolder = new DateDiaryVideoHolder(owner);
        } else {
            diaryHolder = new DateDiaryVoiceHolder(playHelper);
        }
        diaryHolder.setData(diary);
        diaryLayout.addView(diaryHolder.getRootView());
        diaryToggle.setOnClickListener(diaryToggleClick);
    }
}
