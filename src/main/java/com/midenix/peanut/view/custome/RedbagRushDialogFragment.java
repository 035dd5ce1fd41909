/*
 * Lets the user type a reply to a red-bag message and send it. When the view is created, it
 * fetches quick replies and, if ToolsUtil.isAorB() holds, fills the input with a random active
 * one. Tapping the rush button trims the input and sends it with the red-bag id to the message's
 * sender. The dialog then closes and a progress dialog appears. This fragment is also the send
 * callback: onSuccess closes the progress dialog and maps negative statuses to toasts. Any other
 * status moves to a pool thread, where the stored message ext, the relation and a local copy of
 * the reply are saved.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.response.GetQuickReplyResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Construct with the two-argument constructor. newInstance and the no-arg constructor leave
 * message null, and onCreateView then leaves the avatar and name empty.
 */
@SuppressLint("ValidFragment")
public class RedbagRushDialogFragment extends DialogFragment implements View.OnClickListener, NetWorkCallBack<SendMsgResponse> {
    private EditText editText;
    private TextView rushButton;
    private String redbagId;
    /**
     * The trimmed reply captured on tap; the background save in onSuccess reads it later as the
     * local message content.
     */
    String replyText;
    /**
     * The message being answered; its sendId is the reply's recipient, and its ext is rewritten
     * after a successful send.
     */
    MessageBean message;
    private MyDialogListener dialogListener;

    public static RedbagRushDialogFragment newInstance() {
        return new RedbagRushDialogFragment();
    }

    public RedbagRushDialogFragment(String redbagId, MessageBean message) {
        this.redbagId = redbagId;
        this.message = message;
    }

    public RedbagRushDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default dialog theme and drops only the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_redbag_do, container, false);
        editText = (EditText) view.findViewById(R.id.edit);
        rushButton = (TextView) view.findViewById(R.id.btn_rush);

        view.findViewById(R.id.cancel).setOnClickListener(this);
        rushButton.setOnClickListener(this);
        ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        TextView username = (TextView) view.findViewById(R.id.username);
        if (message != null) {
            ImageLoader.loadCircle(userIcon, message.getAvatar());
            username.setText(message.getNickName());
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使dialog背景透明
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Quick replies are fetched each time the view is created. The result arrives later and
        // only fills the input; a failure changes nothing.
        NetworkDataApi.getQuickReply(new NetWorkCallBack<GetQuickReplyResponse>() {
            @Override
            public boolean onStart(String url) {
                return false;
            }

            @Override
            public boolean onLoading(String url, long total, long current, boolean isUploading) {
                return false;
            }

            @Override
            public boolean onSuccess(String url, GetQuickReplyResponse result) {
                // Only when ToolsUtil.isAorB() is true; otherwise the input keeps whatever it
                // already holds.
                if (ToolsUtil.isAorB()) {
                    List<String> quickReplyBeans = new ArrayList<>();

                    // Each of the five slots is kept only if it exists, its status is 1 and its
                    // content is non-empty, in slot order.
                    if (result.getMsg1() != null && result.getMsg1().getStatus() == 1 && !StringUtil.isEmpty(result.getMsg1().getContent())) {
                        quickReplyBeans.add(result.getMsg1().getContent());
                    }

                    if (result.getMsg2() != null && result.getMsg2().getStatus() == 1 && !StringUtil.isEmpty(result.getMsg2().getContent())) {
                        quickReplyBeans.add(result.getMsg2().getContent());
                    }

                    if (result.getMsg3() != null && result.getMsg3().getStatus() == 1 && !StringUtil.isEmpty(result.getMsg3().getContent())) {
                        quickReplyBeans.add(result.getMsg3().getContent());
                    }

                    if (result.getMsg4() != null && result.getMsg4().getStatus() == 1 && !StringUtil.isEmpty(result.getMsg4().getContent())) {
                        quickReplyBeans.add(result.getMsg4().getContent());
                    }

                    if (result.getMsg5() != null && result.getMsg5().getStatus() == 1 && !StringUtil.isEmpty(result.getMsg5().getContent())) {
                        quickReplyBeans.add(result.getMsg5().getContent());
                    }

                    if (CollectionUtils.hasData(quickReplyBeans)) {
                        // Picks one kept reply uniformly. For example, with msg2 and msg4 kept the
                        // size is 2, so nextInt(2) gives 0 or 1. The cursor is then moved to the
                        // end of the text.
                        String content = quickReplyBeans.get(new Random().nextInt(quickReplyBeans.size()));
                        editText.setText(content);
                        editText.setSelection(content.length());
                    }
                }
                return false;
            }

            @Override
            public boolean onFailure(String url, HttpException e) {
                return false;
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * If show throws IllegalStateException, falls back to a manual transaction. It removes any
     * fragment found under the same tag, adds this one and commits while allowing state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "RedbagRushDialogFragment");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("RedbagRushDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "RedbagRushDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * Does nothing before onCreateView has run, because editText is still null.
     */
    public void setContent(String content) {
        if (editText != null) {
            editText.setText(content);
        }
    }

    /**
     * A null argument is ignored, so this method cannot clear a listener that is already set.
     */
    public void setonMyDialogBtnListener(MyDialogListener dialogListener) {
        if (dialogListener != null)
            this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.btn_rush:
                // The listener is told on every tap, before the input is checked, so it fires even
                // when the reply is empty.
                if (dialogListener != null) {
                    dialogListener.onConfirm(this);
                }
                replyText = editText.getText().toString().trim();
                if (StringUtil.isEmpty(replyText)) {
                    UIUtils.showToast("请输入回复内容");
                } else {
                    // Sends the reply to the message's sender with type code 100 and the red-bag
                    // id, and this fragment gets the callbacks. The dialog closes at once, and the
                    // progress dialog stays up until onSuccess or onFailure closes it.
                    NetworkDataApi.sendRecordMsg(message.getSendId(), 100, replyText, redbagId, this);
                    dismiss();
                    DialogUtils.showProgressFragment(null, getFragmentManager());
                }
                break;
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, final SendMsgResponse result) {
        // The progress dialog closes first, whatever status comes back.
        DialogUtils.closeProgressFragment();

        // The listed statuses only show a toast and skip local storage. -71 also sets the saved
        // pay status to 0, -72 stays silent, and -2001 and -2004 show the same text. Any other
        // status takes the default branch.
        switch (result.getStatus()) {
            case -71:
                SharePreferenceUtil.savePayStatus(0);
                UIUtils.showToast("发信受限");
                break;
            case -2003:
                UIUtils.showToast("对方已举报你，发消息失败");
                break;
            case -2004:
                UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                break;
            case -2001:
                UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                break;
            case -72:
                break;
            default:
                // The database work runs on the long thread pool, not on the callback's thread.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Even in the default branch, local records change only when errorCode is
                        // 0.
                        if (result.getErrorCode() == 0) {
                            MessageExt messageExt = message.getExtObject();
                            // The stored status is the server's redStatus plus one, so redStatus 0
                            // is saved as 1 and redStatus 1 as 2.
                            messageExt.setHongbaoStatus(result.getRedStatus() + 1);
                            message.setExt(JSONObject.toJSONString(messageExt));
                            MessageDao.updateExt(message, true);
                            //更新关系表
                            RelationDao.save(UIUtils.getContext(), message.getSendId(), result.getRelation());
                            // save msg
                            MessageBean msgBean = new MessageBean();
                            // Builds the local copy of the reply, sent from the current user to
                            // the red-bag sender, with type 10001 and status 1, and marks it as
                            // created locally.
                            msgBean.setTypeId("10001");
                            msgBean.setContent(replyText);
                            msgBean.setMsgId(String.valueOf(System.currentTimeMillis()));
                            msgBean.setReceiveId(message.getSendId());
                            msgBean.setSendId(UserPreference.getUserId());
                            msgBean.setMsgStatus(1);
                            msgBean.syncSendTime(System.currentTimeMillis());
                            msgBean.setIsCreateByMyself(true);
                            // Server values replace the local defaults: a non-empty msgId replaces
                            // the millisecond-timestamp id, and a sentTime above 0 replaces the
                            // local send time.
                            if (!StringUtils.isEmpty(result.getMsgId())) {
                                msgBean.setMsgId(result.getMsgId());
                            }
                            if (result.getSentTime() > 0) {
                                msgBean.setSendTime(result.getSentTime());
                            }
                            MessageDao.insertMsg(msgBean);

                            result.getRedStatus();
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        } else {
                            UIUtils.showToast("服务响应异常");
                        }
                    }
                });
                break;
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // A network failure only closes the progress dialog; there is no toast and no retry.
        DialogUtils.closeProgressFragment();
        return false;
    }
}
