/*
 * Shows a checklist dialog of starter tasks and marks each one done from a server status reply.
 * onCreateView inflates the layout, makes this fragment the click listener of the close view and
 * every task row, and keeps the five tick images and the reward text in fields. It then asks
 * NetworkDataApi for the task status, with this fragment as the callback. onSuccess later swaps
 * the tick image of each finished task; when all tasks are finished it stores a per-user flag and
 * changes the reward text. Tapping a row opens that task's screen through the foreground activity
 * and dismisses the dialog.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.date.activity.DateSendInvitationActivity;
import com.midenix.peanut.model.response.NewTaskStatusResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.reward.RewardGetGiftToolsActivity;
import com.midenix.peanut.view.widget.SendDynamicPop;

/**
 * The lint suppression covers the non-default constructor. Values passed there live only in
 * fields, so a copy the system recreates through the no-argument constructor has message and
 * detail null.
 */
@SuppressLint("ValidFragment")
public class NewTaskDialogFragment extends DialogFragment implements View.OnClickListener ,NetWorkCallBack{

    private TextView contentText;
    private TextView messageText;
    private Button rightButton;
    public EditText editText;
    private MyDialogListener listener;

    private String message;
    private String detail;
    public static NewTaskDialogFragment newInstance() {
        return  new NewTaskDialogFragment();
    }

    /**
     * Only sets the two fields; nothing is put into the fragment arguments.
     */
    public NewTaskDialogFragment(String message,String detail) {
        super();
        this.message = message;
        this.detail=detail;
    }
    public NewTaskDialogFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 removes the dialog title bar and keeps the default dialog
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Bundle args = getArguments();
        View v = inflater.inflate(R.layout.dialog_new_task, container, false);
        v.findViewById(R.id.close).setOnClickListener(this);
        v.findViewById(R.id.information_layout).setOnClickListener(this);
        v.findViewById(R.id.dynamic_layout).setOnClickListener(this);
        v.findViewById(R.id.date_layout).setOnClickListener(this);
        v.findViewById(R.id.reward_layout).setOnClickListener(this);
        v.findViewById(R.id.response_layout).setOnClickListener(this);
        //通过比对图片标示是否完成
         dynamicSelect = (ImageView) v.findViewById(R.id.dynamic_select);
         infoSelect = (ImageView) v.findViewById(R.id.info_select);
         dateSelect = (ImageView) v.findViewById(R.id.date_select);
         rewardSelect = (ImageView) v.findViewById(R.id.reward_select);
         responseSelect = (ImageView) v.findViewById(R.id.response_select);
        redText= (TextView) v.findViewById(R.id.text_red);
        // Html.fromHtml turns the font tag into a coloured span, so the points amount shows in
        // that colour inside the plain sentence.
        redText.setText(Html.fromHtml("完成新手任务可领取<font color=#ff6138>240积分</font>红包奖励哦"));
        // A transparent window background lets the layout's own shape show, without the default
        // dialog frame around it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The request is sent each time the view is built, so a rebuilt view gets fresh ticks. It
        // is sent only after the tick views above exist, because the reply writes to them.
        NetworkDataApi.getNoviceTaskStatus(this);
        return v;
    }
    private ImageView dynamicSelect;
    private ImageView infoSelect;
    private ImageView dateSelect;
    private ImageView rewardSelect;
    private ImageView responseSelect;
    private TextView redText;

    /**
     * Shows the dialog under the tag dialog. If show throws IllegalStateException, it adds the
     * fragment by hand instead.
     */
    public void show(FragmentManager mFragmentManager) {
        try {
            show(mFragmentManager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // Looks for the old fragment in this fragment's own manager, not in the manager passed
            // in, and removes it so the tag is not held twice.
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, "dialog");
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state; the dialog is then not restored if the host is recreated.
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }

    }

    /**
     * Tries dismissAllowingStateLoss first, so closing after the host has saved its state does not
     * throw. The plain dismiss runs only if that call throws.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    public void setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }
    public void setMessage(String content) {
        if (messageText != null) {
            messageText.setText(content);
        }
    }

    public void setRightBtnText(String text) {
        if (rightButton != null) {
            rightButton.setText(text);
        }
    }

    /**
     * A null listener is ignored, and any listener set earlier stays in place.
     */
    public void setListener(MyDialogListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Each task row starts its screen from BaseActivity.getForegroundActivity() and then
     * dismisses. The close view first tells the listener onCancel, if one is set.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.close:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case  R.id.mydialog_confirm_btn:
                if ((listener != null)) {
                    listener.onConfirm(this);
                }
                break;
            case R.id.information_layout:
                //编辑资料
                IntentUtils.toEditInfo(this);

                dismiss();
                break;
            case R.id.dynamic_layout:
                //发动态
                sendDynamicPop = new SendDynamicPop(BaseActivity.getForegroundActivity());
                dismiss();
                //显示窗口
                sendDynamicPop.showAtLocation(((ViewGroup) BaseActivity.getForegroundActivity().findViewById(android.R.id.content)).getChildAt(0),
                        Gravity.CENTER, 0, 0);
                dismiss();
                break;
            case R.id.date_layout:
                //邀请约会
                intent = new Intent(BaseActivity.getForegroundActivity(), DateSendInvitationActivity.class);
                // The intent takes the foreground activity as its context, but it is started
                // through the fragment.
                startActivity(intent);
                dismiss();
                break;
            case R.id.reward_layout:
                //悬赏
                 intent = new Intent(BaseActivity.getForegroundActivity(), RewardGetGiftToolsActivity.class);
                startActivity(intent);
                dismiss();
                break;
            case R.id.response_layout:
                //智能回复
                 IntentUtils.startSmartReplyActivity(BaseActivity.getForegroundActivity());
                dismiss();
                break;
            default:
                break;
        }
    }
    private SendDynamicPop sendDynamicPop;
    public interface OneButtonBtnListener {

        void onConfirm();

    }
    @Override
    public boolean onStart(String apiName) {
        return false;
    }

    @Override
    public boolean onSuccess(String apiName, Object result) {
        // Only the reply to the status request is handled; replies for other api names pass
        // through unchanged. The result is cast to NewTaskStatusResponse, so that request must
        // deliver that type.
        if (apiName.equals("/confidante/getNoviceTaskStatus.gg")) {
            NewTaskStatusResponse response= (NewTaskStatusResponse) result;
            // A flag counts as done only when it equals exactly 1; any other value leaves that
            // row's default image. The reward row is ticked by getHasHi.
            if (response.getIsDataComplete()==1){
                infoSelect.setImageResource(R.drawable.selecticon_select);
            }
            if (response.getHasDate()==1){
                dateSelect.setImageResource(R.drawable.selecticon_select);
            }
            if (response.getHasDynamic()==1){
                dynamicSelect.setImageResource(R.drawable.selecticon_select);
            }
            if (response.getHasHi()==1){
                rewardSelect.setImageResource(R.drawable.selecticon_select);
            }
            if (response.getHasAutoReply()==1){
                responseSelect.setImageResource(R.drawable.selecticon_select);
            }
            if (response.getAllFinish()==1){
                // The key joins FINISH_NEW_TASK with the current user id. For example, user 42
                // gives FINISH_NEW_TASK42, so each account keeps its own flag.
                SharePreferenceUtil.saveBoolean("FINISH_NEW_TASK"+ UserPreference.getUserId(),true);
                redText.setText(Html.fromHtml("完成新手任务!获得<font color=#ff6138>240积分</font>红包奖励"));
            }
        }

        return false;
    }

    @Override
    public boolean onFailure(String apiName, HttpException error) {
        return false;
    }

    @Override
    public boolean onLoading(String apiName, long total, long current, boolean isUploading) {
        return false;
    }
    /**
     * redText is assigned only in onCreateView, so this must not be called before the view has
     * been created.
     */
    public void setRedText(Spanned string){
        redText.setText(string);
    }
}
