/*
 * Shows one diary entry's text and a video thumbnail, and starts full-screen playback when the
 * thumbnail area is tapped. refreshView reads the first-frame image and the video address from the
 * media map. When there is no media, the video area is hidden.
 */
package com.midenix.peanut.date.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.DateDiaryVideoHolderBinding;
import com.midenix.peanut.date.bean.DateDiaryBean;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;

import java.util.Map;

public class DateDiaryVideoHolder extends BaseHolder<DateDiaryBean> {
    private DateDiaryVideoHolderBinding binding;
    private Activity activity;

    public DateDiaryVideoHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (DateDiaryVideoHolderBinding) inflate(R.layout.date_diary_video_holder);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        DateDiaryBean data = getData();
        if (data != null) {
            //基础数据
            binding.tvDateDiaryContent.setText(data.getDescription());
            //媒体数据
            Map<String, Object> media = data.getMedia();
            if (media != null && media.size() > 0) {
                binding.videoContainer.setVisibility(View.VISIBLE);
                // Both values are read as Strings from the map keys firstFramePath and url. They
                // are captured final for the click handler, which passes them on as they are, even
                // when null.
                final String firstFramePath = (String) media.get("firstFramePath");
                final String url = (String) media.get("url");
                // The thumbnail is loaded only when firstFramePath passes StringUtil.isUrl;
                // otherwise imgVideo is left as it was.
                if (StringUtil.isUrl(firstFramePath)) {
                    ImageLoader.load(binding.imgVideo, firstFramePath, R.drawable.loading_item);
                }
                binding.videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //播放视频，进行全屏
                        IntentUtils.playVideoFullScreen(activity, firstFramePath, url);
                    }
                });
            } else {
                binding.videoContainer.setVisibility(View.GONE);
            }
        }
    }
}
