/*
 * Shows one feed item as a card: the author's nickname and fan count, a media thumbnail, a small
 * overlay icon and a line of text. The thumbnail and overlay are chosen by the item's type, which
 * is 1 for a video frame, 2 for an image list and 3 for a blurred background image. bindData only
 * writes fields it has data for, so a reused card keeps earlier values wherever the new item lacks
 * them.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeedBean;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.StringUtil;

public class RecommendHotDynamicView extends LinearLayout{
    private TextView contentView;
    private TextView fansCountView;
    private TextView nickNameView;
    private ImageView mediaTypeView;
    private ImageView playIcon;


    public RecommendHotDynamicView(Context context) {
        super(context);
        initView(context);
    }

    public RecommendHotDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendHotDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.hot_dynamic_view, this);
        playIcon = (ImageView) view.findViewById(R.id.iv_play);
        // These lookups run on this view rather than on the inflated one; both are the same view
        // here, because the layout is inflated into this.
        nickNameView = (TextView) findViewById(R.id.tv_dynamic_user_nick);
        fansCountView = (TextView) findViewById(R.id.tv_fans_count);
        mediaTypeView = (ImageView) findViewById(R.id.img_media_type);
        contentView = (TextView) findViewById(R.id.tv_hot_content);
    }

    /**
     * A null item leaves the card exactly as it was, and a missing user info leaves the old
     * nickname and fan count in place.
     */
    public void bindData(DynamicFeedBean data) {
        if (data != null) {
            if (data.getUserInfo() != null) {
                fansCountView.setText(data.getUserInfo().getFansCount() + "");
                nickNameView.setText(data.getUserInfo().getNickName());
            }
            // A type other than 1, 2 or 3 leaves both the overlay icon and the thumbnail as the
            // previous binding set them.
            switch (data.getType()) {
                case 1:
                    playIcon.setVisibility(VISIBLE);
                    playIcon.setImageResource(R.drawable.home_icon_video);
                    if (data.getVideo() != null) {
                        ImageLoader.load(mediaTypeView, data.getVideo().getFirstFramePath(), R.drawable.loading_item);
                    }else {
                        mediaTypeView.setImageResource(R.drawable.loading_item);
                    }
                    break;
                case 2:
                    // The overlay appears only for more than one image. With one image the
                    // thumbnail loads but the overlay turns INVISIBLE, which keeps its space in
                    // the layout; with three images the picture overlay is shown.
                    boolean showPic = false;
                    if (CollectionUtils.hasData(data.getImages())) {
                        if (data.getImages().size() > 1) {
                            showPic = true;
                        }
                        // The first image always serves as the thumbnail, and it is cast to
                        // String.
                        ImageLoader.load(mediaTypeView, (String) data.getImages().get(0), R.drawable.loading_item);
                    }else {
                        mediaTypeView.setImageResource(R.drawable.loading_item);
                    }
                    if (showPic) {
                        playIcon.setVisibility(VISIBLE);
                        playIcon.setImageResource(R.drawable.home_icon_pic);
                    } else {
                        playIcon.setVisibility(INVISIBLE);
                    }
                    break;
                case 3:
                    playIcon.setVisibility(VISIBLE);
                    playIcon.setImageResource(R.drawable.home_icon_voice);
                    // Only a value that passes the URL check is loaded, and it is blurred; any
                    // other value falls back to the default voice background.
                    if (StringUtil.isUrl(data.getBgImg())){
                        ImageLoader.load(mediaTypeView, data.getBgImg(), R.drawable.loading_item,new BlurBitmapDisplayer());
                    }else {
                        mediaTypeView.setImageResource(R.drawable.voice_bg_default);
                    }
                    break;
            }
            // Topic name followed by the description, or by the tag when the description is empty,
            // with no separator between them. For example, topic "A", an empty description and tag
            // "t" give "At". If all are empty, the text is cleared.
            StringBuilder content = new StringBuilder();
            if (!StringUtils.isEmpty(data.getTopicName())){
                content.append(data.getTopicName());
            }
            if (!StringUtils.isEmpty(data.getContentDesc())){
                content.append(data.getContentDesc());
            }else if (!StringUtils.isEmpty(data.getTag())){
                content.append(data.getTag());
            }
             contentView.setText(content.toString());
        }
    }
}
