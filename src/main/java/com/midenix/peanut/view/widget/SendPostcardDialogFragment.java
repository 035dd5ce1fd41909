/*
 * Full-screen, frameless dialog that dims the screen and plays the frame animation held as the
 * background of its image view. The animation is started once the host activity is created and
 * stopped on destroy if still running.
 */
package com.midenix.peanut.view.widget;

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
    private AnimationDrawable animationDrawable;

    public SendPostcardDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //无title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // #B2000000 is black at about 70% opacity (0xB2 = 178 of 255), dimming everything behind
        // the animation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2000000")));
        // Taps outside do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.send_postcard_dialog_layout, container, false);
        animationView = (ImageView) view.findViewById(R.id.send_postcard_animation);
        // The cast requires the image background to be an AnimationDrawable; a null background
        // leaves the field null, and the null checks below then skip start and stop.
        animationDrawable = (AnimationDrawable) animationView.getBackground();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here, after onCreateView has set the field and the host activity exists.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

}
