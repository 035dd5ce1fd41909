/*
 * Static UI helpers. twoTime plays two frame animations one after the other on a pair of image
 * views, using delayed posts. showBigPicture opens a BigPictureFragment dialog for a picture path.
 * Each call overwrites the shared static field with the newest fragment, and hideDialog dismisses
 * only that one.
 */
package com.midenix.peanut.questions;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;

public class HandleTimeUitl {

    public static DialogFragment bigPictureFragment = null;

    /**
     * firstImageView's background must be an AnimationDrawable or absent, because any other
     * drawable type throws ClassCastException at the cast. Example with firstTime 800 and
     * secondTime 1200: the first animation runs for 800 ms, then bgRes plays on the second view
     * for 1200 ms, and then lastBgRes becomes its still background. The delays are nested, so
     * secondTime counts from the swap and not from the call.
     */
    public static void twoTime(final ImageView firstImageView, final ImageView secondImageView, final int bgRes, final int firstTime, final int secondTime, final int lastBgRes) {

        secondImageView.setVisibility(View.GONE);
        firstImageView.setVisibility(View.VISIBLE);
        final AnimationDrawable animationDrawable = (AnimationDrawable) firstImageView.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                firstImageView.setVisibility(View.GONE);
                secondImageView.setVisibility(View.VISIBLE);
                // The background is set before it is read back so that getBackground returns the
                // drawable built from bgRes, which must also be an animation-list for the cast to
                // hold.
                secondImageView.setBackgroundResource(bgRes);
                final AnimationDrawable animationDrawable2 = (AnimationDrawable) secondImageView.getBackground();

                if (animationDrawable2 != null) {
                    animationDrawable2.start();
                }
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animationDrawable2 != null) {
                            animationDrawable2.stop();
                        }
                        secondImageView.setBackgroundResource(lastBgRes);
                    }
                }, secondTime);
            }
        }, firstTime);

    }



    public static void showBigPicture(Activity activity, String picPath){
        bigPictureFragment = new BigPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("picture_data", picPath );
        bigPictureFragment.setArguments(bundle);
        bigPictureFragment.show(activity.getFragmentManager(), "sendPostacrdDialog");
    }


    public void hideDialog(){
        if (bigPictureFragment != null){
            bigPictureFragment.dismiss();
        }
    }


}
