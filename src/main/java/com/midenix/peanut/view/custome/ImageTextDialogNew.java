/*
 * Shows a dialog with a message and shortcut entries, each of which closes the dialog and opens
 * another screen or popup. onCreateView decides which entries are visible from the current user's
 * sex value, the locally stored fan list and ToolsUtil.isAorB(), then replays the constructor's
 * content into the message view. The send, change and invite entries are handled in onClick, while
 * the fans entry has its own anonymous listener. An Activity passed to the constructor is used
 * only to host the send popup; the other shortcuts start from getActivity().
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.FansContacts;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.SendDynamicPop;

import java.util.List;

/**
 * 单纯图文文字Dialog
 *
 */
@SuppressLint("ValidFragment")
public class ImageTextDialogNew extends DialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private TextView contentView;
    private String content;
    private TextView fansPlayView,sendDynamicView,changePointView,inviteGfView;
    /**
     * Created anew on each send-entry click and kept here after the dialog closes.
     */
    private SendDynamicPop sendDynamicPop;
    private RelativeLayout layout;
    /**
     * Optional host supplied through the constructor. Null means the attached activity is used
     * instead.
     */
    private Activity activity;


    public static ImageTextDialogNew newInstance() {
        return new ImageTextDialogNew();
    }


    public ImageTextDialogNew() {
    }

    public ImageTextDialogNew(String content) {
        this.content = content;
    }

    public ImageTextDialogNew(String content, Activity activity) {
        this.content = content;
        this.activity = activity;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0); //设置样式

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments();

        View view = inflater.inflate(R.layout.dialog_get_money_new, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        fansPlayView = (TextView) view.findViewById(R.id.fans_play);

        closeButton.setOnClickListener(this);

        // The fans entry appears only when getSex() returns 1 and FansContacts.findAll yields a
        // non-null, non-empty list. Any other sex value hides it without attaching a click
        // listener.
        if(MyApplication.getInstance().getUserView().getSex() != 1){
            fansPlayView.setVisibility(View.GONE);
        }else{
            List<FollowersResponse.FollowersBean.FollowUserViewBean> list = FansContacts.findAll(getActivity());
            if(list != null && list.size() > 0){
                fansPlayView.setVisibility(View.VISIBLE);
            }else{
                fansPlayView.setVisibility(View.GONE);
            }
            fansPlayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the dialog first, then opens the fans screen from the attached
                    // activity.
                    dismiss();
                    IntentUtils.toMyFansFolder(getActivity(),0,null);
                }
            });
        }

        sendDynamicView = (TextView) view.findViewById(R.id.send_dynamic);
        sendDynamicView.setOnClickListener(this);
        changePointView = (TextView) view.findViewById(R.id.change_point);
        changePointView.setOnClickListener(this);
        layout = (RelativeLayout) view.findViewById(R.id.layout);
        inviteGfView = (TextView) view.findViewById(R.id.invite_gf);
        inviteGfView.setOnClickListener(this);
        // When isAorB() is false, the invite entry is hidden together with three related views:
        // gf_text1, tv_gf and iv_gf.
        if (!ToolsUtil.isAorB()){
            inviteGfView.setVisibility(View.GONE);
            view.findViewById(R.id.gf_text1).setVisibility(View.GONE);
            view.findViewById(R.id.tv_gf).setVisibility(View.GONE);
            view.findViewById(R.id.iv_gf).setVisibility(View.GONE);
        }


        // The message is applied last, after every view lookup. Null or empty content keeps the
        // layout text.
        setContent(content);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }


    /**
     * If the normal show throws IllegalStateException, any fragment tagged "dialog" is removed,
     * this one is added with a state-loss commit and the error is logged.
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = fm.beginTransaction();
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
     * Tries the state-loss-tolerant dismissal first and uses the plain one only if that throws.
     */
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }
    
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.send_dynamic:
                // The popup is built from the stored activity, or getActivity() when none was
                // stored. It is created
                // before the dismiss and shown after it, anchored to the first child of the
                // activity's content root, centred with no offset.
                Activity host = activity != null ? activity : getActivity();
                sendDynamicPop = new SendDynamicPop(host);
                dismiss();
                sendDynamicPop.showAtLocation(((ViewGroup)host.findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
                break;
            // Each remaining entry closes the dialog before starting its screen from
            // getActivity().
            case R.id.change_point:
                dismiss();
                IntentUtils.startCurrentPopularActivity(getActivity());
                break;
            case R.id.invite_gf:
                dismiss();
                ToolsUtil.startGirlFriendsActivity(getActivity());
                break;

        }
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContent(String content) {
        // Writes to the view only after onCreateView has found it and does not store the value, so
        // it has no effect before the dialog is shown.
        if(!StringUtils.isEmpty(content) && contentView !=null){
            contentView.setText(content);
        }
    }

}
