/*
 * Shows a dialog announcing a successful pair, with the two users' avatars drawn as circles, a
 * frame animation and up to three action buttons. A caller supplies the two icon strings and a
 * PairFollowListener, either through the constructor or the setters, and then calls
 * show(FragmentManager). onCreateView reads the icon fields, so they must be set before the view
 * is created. Each button reports to the listener, if one is set, and then calls dismiss, which
 * stops the animation before closing.
 */
package com.midenix.peanut.pair.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.util.LogUtil;

/**
 * Suppresses the lint check that objects to a fragment constructor taking arguments.
 */
@SuppressLint("ValidFragment")
public class PairFollowedDialog
        extends DialogFragment implements View.OnClickListener {

    private String femaleIcon;
    private String maleIcon;
    /**
     * Created in onCreateView and stopped in dismiss; it stays null until the view exists, which
     * is why dismiss checks it.
     */
    private AnimationDrawable followAnimation;
    /**
     * May be null; every click branch checks it before calling, so the dialog still closes without
     * a listener.
     */
    private PairFollowListener listener;

    public static PairFollowedDialog newInstance() {
        return new PairFollowedDialog();
    }

    public PairFollowedDialog() {}

    /**
     * The values stored here are only read when onCreateView runs, after show() has been called.
     */
    public PairFollowedDialog(String femaleIcon, String maleIcon, PairFollowListener listener) {
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressWarnings("unused")
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.dialog_pair_followed, container, false);
        ImageView femaleAvatar = (ImageView) view.findViewById(R.id.iv_female);
        ImageView maleAvatar = (ImageView) view.findViewById(R.id.iv_male);
        ImageLoader.loadCircle(femaleAvatar, femaleIcon);
        ImageLoader.loadCircle(maleAvatar, maleIcon);
        // A new drawable is loaded each time the view is built, and the cast requires the resource
        // to be an animation-list; start() is called only after it is set on the ImageView.
        followAnimation = (AnimationDrawable) ContextCompat.getDrawable(getActivity(), R.drawable.anim_pair_followed);
        ImageView followImage = (ImageView) view.findViewById(R.id.iv_follow_anim);
        followImage.setImageDrawable(followAnimation);
        followAnimation.start();
        // Only male users get the chat button
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            view.findViewById(R.id.btn_chat).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_chat).setOnClickListener(this);
        }
        view.findViewById(R.id.btn_play).setOnClickListener(this);
        view.findViewById(R.id.btn_continue).setOnClickListener(this);
        TextView contentTV = (TextView) view.findViewById(R.id.tv_dialog_content);
        // Html.fromHtml turns the font tags into coloured spans and the br tag into a line break,
        // so the highlighted phrases show in the accent colour on two lines.
        contentTV.setText(Html.fromHtml("恭喜你们<font color='#ff6138'>速配成功</font><br>" +
                "系统赠一次<font color='#ff6138'>免费</font>找ta玩机会，赶快和ta进一步互动吧！"));
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    /**
     * Shows the dialog under the fixed tag "dialog". If show() throws IllegalStateException, the
     * fallback builds its own transaction: it removes any fragment already under that tag, adds
     * this one, commits with state loss allowed and logs the exception.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    /**
     * Stops the animation first, then closes with dismissAllowingStateLoss so the call also works
     * after the host has saved its state; any exception there falls back to a plain dismiss.
     */
    @Override
    public void dismiss() {
        if (followAnimation != null) followAnimation.stop();
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three buttons are ignored, and each of the three handled buttons
        // closes the dialog after notifying the listener.
        switch (view.getId()) {
            case R.id.btn_chat:
                if (listener != null) listener.chat();
                dismiss();
                break;
            case R.id.btn_play:
                if (listener != null) listener.play();
                dismiss();
                break;
            case R.id.btn_continue:
                if (listener != null) listener.continuePair();
                dismiss();
                break;
        }
    }

    public PairFollowListener getListener() {
        return listener;
    }

    public void setListener(PairFollowListener listener) {
        this.listener = listener;
    }

    public String getFemaleIcon() {
        return femaleIcon;
    }

    public void setFemaleIcon(String femaleIcon) {
        this.femaleIcon = femaleIcon;
    }

    public String getMaleIcon() {
        return maleIcon;
    }

    public void setMaleIcon(String maleIcon) {
        this.maleIcon = maleIcon;
    }

    public static interface PairFollowListener {
        void chat();
        void play();
        void continuePair();
    }

}
