/*
 * Shows a frameless, full-screen overlay with a translucent black background and a frame
 * animation, which touches outside it do not dismiss. The animation is taken from the background
 * of an ImageView in the layout, started in onActivityCreated and stopped in onDestroy if it is
 * still running.
 */
package com.midenix.peanut.questions;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.midenix.peanut.R;

public class SendPostcardDialogFragment extends DialogFragment {
    private ImageView animationView;
    private AnimationDrawable animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ARGB color: alpha B2 (178 of 255, about 70%) over black.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2000000")));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.send_postcard_dialog_layout, container, false);
        animationView = (ImageView) view.findViewById(R.id.send_postcard_animation);
        // The cast needs the layout background to be an AnimationDrawable; a missing background
        // gives null, which the later null checks handle.
        animation = (AnimationDrawable) animationView.getBackground();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (animation != null) {
            // Started here, after onCreateView has stored the drawable.
            animation.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }
}
