/*
 * Dialog that plays a frame animation taken from an ImageView's background. When a non-zero gift
 * id is given, the background is replaced with the resource GiftMapUtil returns for it. The
 * animation starts in onCreate and is stopped when a dismiss listener is set.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.GiftMapUtil;

public class PlayGifDialog extends Dialog {

    ImageView frameImage;
    AnimationDrawable frameAnimation;
    int tag;

    int giftId = 0;
    boolean playFlag;

    public PlayGifDialog(Context context, int themeResId, int tag, boolean playFlag) {
        super(context, themeResId);
        this.tag = tag;
        this.playFlag = playFlag;
    }

    /**
     * Uses the NobackDialog style and leaves tag and playFlag at their defaults.
     */
    public PlayGifDialog(Context context, int giftId) {
        super(context, R.style.NobackDialog);
        this.giftId = giftId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.play_gif_dialog, null);
        this.setContentView(view);
        frameImage = (ImageView) view.findViewById(R.id.frame_image);
        // With gift id 0, as set by the four-argument constructor, the layout's own background is
        // used; it must be an AnimationDrawable or the cast below throws.
        if (giftId != 0) {
            // An unknown gift (-1) returns before the animation is read, leaving frameAnimation
            // null; setOnDismissListener checks for that.
            if (GiftMapUtil.getGiftById(giftId) == -1)
                return;
            frameImage.setBackgroundResource(GiftMapUtil.getGiftById(giftId));
        }
        frameAnimation = (AnimationDrawable) frameImage.getBackground();
        frameAnimation.start();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The animation, if one was started, is stopped when a listener is set.
        if (frameAnimation != null)
            frameAnimation.stop();
        super.setOnDismissListener(listener);
    }

    public void setTag(int tag) {
        this.tag = tag;

    }
}
