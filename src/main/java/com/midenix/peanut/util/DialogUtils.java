/*
 * Static helpers that build, configure and show the app's dialogs and popups, plus a few toast
 * shortcuts. Most dialog helpers follow one path: they build a custom DialogFragment from the
 * given text and attach the caller's listener, either directly or through a forwarding wrapper.
 * They then call show(FragmentManager) and return the fragment so the caller can dismiss it later.
 * The PopupWindow builders inflate a layout, bind row clicks to the caller's callbacks and dismiss
 * themselves after a handled click; getPengNext and getPengOver also show the popup, while the
 * other builders return it unshown. Progress indicators and the profile "more" popup are held in
 * static fields, so each new one replaces the reference to the previous one and the close methods
 * act only on the latest.
 */
package com.midenix.peanut.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.response.RelationShipStatusResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.CommonOneChoiceDialogFragment;
import com.midenix.peanut.view.custome.CommonTwoChoiceDialogFragment;
import com.midenix.peanut.view.custome.DialogTwoButton;
import com.midenix.peanut.view.custome.GetGfDialog;
import com.midenix.peanut.view.custome.GetRedBagDialogFragment;
import com.midenix.peanut.view.custome.ImageTextDialog;
import com.midenix.peanut.view.custome.ImageTextDialogNew;
import com.midenix.peanut.view.custome.ImageTwoButtonDialog;
import com.midenix.peanut.view.custome.InterceptDialogFragment;
import com.midenix.peanut.view.custome.MDialogListener;
import com.midenix.peanut.view.custome.MyDialogFragment;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.NewTaskDialogFragment;
import com.midenix.peanut.view.custome.NoBtnDialog;
import com.midenix.peanut.view.custome.OneButtonAndContentDialogFragment;
import com.midenix.peanut.view.custome.OneButtonDialog;
import com.midenix.peanut.view.custome.OneButtonQfEunsureDialogFragment;
import com.midenix.peanut.view.custome.PTDialogFragment;
import com.midenix.peanut.view.custome.PinDialog;
import com.midenix.peanut.view.custome.ProgressDialogFragment;
import com.midenix.peanut.view.custome.RedbagRushDialogFragment;
import com.midenix.peanut.view.custome.RedbagStateDialogFragment;
import com.midenix.peanut.view.custome.SignFinishDialog;
import com.midenix.peanut.view.custome.SignFinishFristDialog;
import com.midenix.peanut.view.custome.SignStateDialog;
import com.midenix.peanut.view.custome.SignStateGuideDialog;
import com.midenix.peanut.view.custome.SingleButtonDialogFragment;
import com.midenix.peanut.view.custome.TopicListTextDialog;
import com.midenix.peanut.view.custome.TwoButtonDialog;
import com.midenix.peanut.view.custome.TwoButtonDialogNew;
import com.midenix.peanut.view.custome.UploadUserIconDialogFragment;
import com.midenix.peanut.view.custome.UserIconCheckingDialogFragment;
import com.midenix.peanut.view.custome.VirusTextDialog;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;
import com.midenix.peanut.view.widget.RedBagHistoryDialog;

/**
 * State lives in three static fields shared by every caller in the process, so two screens that
 * show a progress indicator or a "more" popup at once share one slot.
 */
public class DialogUtils {

    /**
     * The listener is handed to the fragment unchanged, so button callbacks go straight to the
     * caller; show() here is the fragment's own overload that takes only the manager.
     */
    public static DialogFragment showSingleButtonFragment(String title,String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        SingleButtonDialogFragment singleButtonDialogFragment = new SingleButtonDialogFragment(title, content);
        singleButtonDialogFragment.setonMyDialogBtnListener(myDialogListener);
        singleButtonDialogFragment.show(supportFragmentManager);
        return singleButtonDialogFragment;
    }

    /**
     * Wraps the listener so onConfirm receives this very dialog instance, letting the caller
     * dismiss it; myDialogListener must be non-null or a confirm click throws
     * NullPointerException.
     */
    public static DialogFragment showOneBtnDialogFragment(String title, String content,String confirm, final MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        final OneButtonDialog oneButtonDialog = new OneButtonDialog(title, content,confirm);
        oneButtonDialog.setonOneButtonBtnListener(new OneButtonDialog.OneButtonBtnListener() {
            @Override
            public void onConfirm() {
                myDialogListener.onConfirm(oneButtonDialog);
            }
        });
        oneButtonDialog.show(supportFragmentManager);
        return oneButtonDialog;
    }

    public static DialogFragment showTwoBtnDialogFragment(String title, String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        TwoButtonDialog fragment = new TwoButtonDialog(title, content);
        // The listener is attached before show() so it is in place by the time the dialog can take
        // a click; the sibling helpers below keep the same order.
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    /**
     * Unlike the overload above, this takes an MDialogListener and passes no title or content to
     * DialogTwoButton.
     */
    public static DialogFragment showTwoBtnDialogFragment(MDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        DialogTwoButton dialogFragment = new DialogTwoButton();
        dialogFragment.setListener(myDialogListener);
        dialogFragment.show(supportFragmentManager);
        return dialogFragment;
    }
    /**
     * The two titles reach PinDialog in the order (afterTitle, beforeTitle); swapping the
     * arguments swaps them in the dialog.
     */
    public static DialogFragment showPinDialogFragment(String afterTitle, String beforeTitle, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        PinDialog fragment = new PinDialog(afterTitle, beforeTitle);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }
    /**
     * Same argument order as showPinDialogFragment: the after text first, the before text second.
     */
    public static DialogFragment showVirusText(String after, String before, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        VirusTextDialog fragment = new VirusTextDialog(after, before);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    public static DialogFragment showUploadUserIconDialogFragment(String title, String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        UploadUserIconDialogFragment fragment = new UploadUserIconDialogFragment(title, content);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    public static DialogFragment showUserIconCheckingDialogFragment(String title, String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        UserIconCheckingDialogFragment fragment = new UserIconCheckingDialogFragment(title, content);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }


    /**
     * The approve flag is passed through setApprove only after show() has been called, so it
     * reaches the same instance after the show request rather than through the constructor.
     */
    public static DialogFragment showGetRedBagDialogFragment(String title, String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager, boolean approve) {
        GetRedBagDialogFragment fragment = new GetRedBagDialogFragment(title, content);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        fragment.setApprove(approve);
        return fragment;
    }

    public static DialogFragment showNewTaskDialogFragment(String title, String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        NewTaskDialogFragment fragment = new NewTaskDialogFragment(title, content);
        fragment.setListener(myDialogListener);
        fragment.show(supportFragmentManager);
        return fragment;
    }


    /**
     * No listener is attached, so the returned fragment is the caller's only handle for closing
     * this buttonless dialog.
     */
    public static DialogFragment showNoBtnDialogFragment(String content, FragmentManager supportFragmentManager) {
        NoBtnDialog fragment = new NoBtnDialog(content);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    public static DialogFragment showTwoBtnDialogFragmentNew(String title, String content, MyDialogListener listener, FragmentManager supportFragmentManager) {
        TwoButtonDialogNew fragment = new TwoButtonDialogNew(title, content);
        fragment.setListener(listener);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    /**
     * This overload passes rightBtn as a third constructor argument; the overload above uses the
     * two-argument constructor.
     */
    public static DialogFragment showTwoBtnDialogFragmentNew(String title, String content, String rightBtn, MyDialogListener listener, FragmentManager supportFragmentManager) {
        TwoButtonDialogNew fragment = new TwoButtonDialogNew(title, content, rightBtn);
        fragment.setListener(listener);
        fragment.show(supportFragmentManager);
        return fragment;
    }
    public static DialogFragment showGetGfDialogFragment(String title, String content, MyDialogListener listener, FragmentManager fragmentManager) {
        GetGfDialog fragment = new GetGfDialog(title, content);
        fragment.setListener(listener);
        fragment.show(fragmentManager);
        return fragment;
    }

    /**
     * The forwarding wrapper passes confirms through, but its onCancel is empty, so the caller's
     * onCancel never runs for this dialog; myDialogListener must be non-null when confirm is
     * clicked.
     */
    public static DialogFragment showPTDialogFragment(String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        PTDialogFragment ptDialogFragment = new PTDialogFragment(content);
        ptDialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {

            }
        });
        ptDialogFragment.show(supportFragmentManager);
        return ptDialogFragment;
    }

    /**
     * Same forwarding as showPTDialogFragment: confirm reaches the caller and cancel is dropped.
     */
    public static DialogFragment showDialogFragment(String content, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        MyDialogFragment dialogFragment = new MyDialogFragment(content);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(supportFragmentManager);
        return dialogFragment;
    }

    /**
     * 显示带标题的Dialog
     */
    public static DialogFragment showDialogFragment(String title, String content, String confirmText, MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        // Unlike the content-only overload, this wrapper forwards both confirm and cancel, so
        // myDialogListener must be non-null for either button.
        MyDialogFragment dialogFragment = new MyDialogFragment(title, content, confirmText);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                myDialogListener.onCancel();
            }
        });
        dialogFragment.show(supportFragmentManager);
        return dialogFragment;
    }

    /**
     * ImageTwoButtonDialog takes the listener through its constructor rather than a setter, and
     * img is handed over unchanged as an int.
     */
    public static DialogFragment showImageTwoButtonDialog(String text, int img, CommonDialogListener listener, FragmentManager supportFragmentManager) {
        ImageTwoButtonDialog fragment = new ImageTwoButtonDialog(text, img, listener);
        fragment.show(supportFragmentManager);
        return fragment;
    }
    
    /**
     * Same as the overload above, but setBtnConfirmText replaces the confirm button text before
     * show().
     */
    public static DialogFragment showImageTwoButtonDialog(String text, int img, String btnTxt, CommonDialogListener listener, FragmentManager supportFragmentManager) {
        ImageTwoButtonDialog fragment = new ImageTwoButtonDialog(text, img, listener);
        fragment.setBtnConfirmText(btnTxt);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    /**
     * Builds the dialog from a title and text instead of an image; overload resolution picks this
     * version when the second argument is a String, and the one above when it is an int.
     */
    public static DialogFragment showImageTwoButtonDialog(String title, String text, String btnTxt, CommonDialogListener listener, FragmentManager supportFragmentManager) {
        ImageTwoButtonDialog fragment = new ImageTwoButtonDialog(title, text, listener);
        fragment.setBtnConfirmText(btnTxt);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    public static DialogFragment showImageTextDialog(String text, FragmentManager supportFragmentManager) {
        ImageTextDialog fragment = new ImageTextDialog(text);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    /**
     * This is the only image-text variant that receives the Activity, which goes into
     * ImageTextDialogNew's constructor.
     */
    public static DialogFragment showImageTextDialogNew(String text, FragmentManager supportFragmentManager, Activity activity) {
        ImageTextDialogNew fragment = new ImageTextDialogNew(text, activity);
        fragment.show(supportFragmentManager);
        return fragment;
    }

    /**
     * This helper and the sign and topic-guide helpers below just construct the dialog with one
     * text, show it and return it, with no listener attached.
     */
    public static DialogFragment showSignStateDialog(String text, FragmentManager supportFragmentManager) {
        SignStateDialog dialog = new SignStateDialog(text);
        dialog.show(supportFragmentManager);
        return dialog;
    }

    public static DialogFragment showSignStateGuideDialog(String text, FragmentManager supportFragmentManager) {
        SignStateGuideDialog dialog = new SignStateGuideDialog(text);
        dialog.show(supportFragmentManager);
        return dialog;
    }

    public static DialogFragment showSignFinishDialog(String text, FragmentManager supportFragmentManager) {
        SignFinishDialog dialog = new SignFinishDialog(text);
        dialog.show(supportFragmentManager);
        return dialog;
    }

    public static DialogFragment showSignFinishFristDialog(String text, FragmentManager supportFragmentManager) {
        SignFinishFristDialog dialog = new SignFinishFristDialog(text);
        dialog.show(supportFragmentManager);
        return dialog;
    }

    public static DialogFragment showTopicListGuideDialog(String text, FragmentManager supportFragmentManager) {
        TopicListTextDialog dialog = new TopicListTextDialog(text);
        dialog.show(supportFragmentManager);
        return dialog;
    }

    /**
     * Both callbacks are forwarded without a null check, so myDialogListener is required; note the
     * argument order, with the confirm button text before the title and content.
     */
    public static DialogFragment showTwoChoiceDialogFragment(String confirmBtnText,String title,String content, final MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        CommonTwoChoiceDialogFragment dialog = new CommonTwoChoiceDialogFragment(confirmBtnText,title,content);
        dialog.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                    myDialogListener.onCancel();
            }
        });
        dialog.show(supportFragmentManager);
        return dialog;
    }

    /**
     * Unlike showTwoChoiceDialogFragment, this wrapper checks for null, so a null listener is
     * allowed and clicks then do only what the fragment itself does.
     */
    public static DialogFragment showOneChoiceDialogFragment(String confirmBtnText,String title,String content, final MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        CommonOneChoiceDialogFragment dialog = new CommonOneChoiceDialogFragment(confirmBtnText,title,content);
        dialog.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                if (myDialogListener != null) {
                    myDialogListener.onConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel() {
                if (myDialogListener != null) {
                    myDialogListener.onCancel();
                }
            }
        });
        dialog.show(supportFragmentManager);
        return dialog;
    }


    /**
     * A null listener is allowed, with the same guarded forwarding as showOneChoiceDialogFragment.
     */
    public static DialogFragment showOneButtonContentDialog(String content, final MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        OneButtonAndContentDialogFragment dialog = new OneButtonAndContentDialogFragment(content);
        dialog.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                if (myDialogListener != null) {
                    myDialogListener.onConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel() {
                if (myDialogListener != null) {
                    myDialogListener.onCancel();
                }
            }
        });
        dialog.show(supportFragmentManager);
        return dialog;
    }

    /**
     * Takes no text, so the fragment comes from its no-argument constructor; a null listener is
     * allowed.
     */
    public static DialogFragment showSetQfSuccessDialog(final MyDialogListener myDialogListener, FragmentManager supportFragmentManager) {
        OneButtonQfEunsureDialogFragment dialog = new OneButtonQfEunsureDialogFragment();
        dialog.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                if (myDialogListener != null) {
                    myDialogListener.onConfirm(dialogFragment);
                }
            }

            @Override
            public void onCancel() {
                if (myDialogListener != null) {
                    myDialogListener.onCancel();
                }
            }
        });
        dialog.show(supportFragmentManager);
        return dialog;
    }

    /**
     * Both callbacks are forwarded unguarded, so a null listener throws on the first click.
     */
    public static DialogFragment showInterceptDialogFragment(String title,String content,String confirmBtnText,final MyDialogListener myDialogListener,FragmentManager supportFragmentManager){
        InterceptDialogFragment interceptDialogFragment= new InterceptDialogFragment(title,content,confirmBtnText);
        interceptDialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                myDialogListener.onCancel();
            }
        });
        interceptDialogFragment.show(supportFragmentManager);
        return interceptDialogFragment;
    }

    /**
     * messageBean goes to the fragment together with the content; the listener must be non-null,
     * since both callbacks forward without a check.
     */
    public static DialogFragment showRedbagRushDialogFragment(String content,MessageBean messageBean,final  MyDialogListener myDialogListener,FragmentManager supportFragmentManager){
        RedbagRushDialogFragment redbagRushDialogFragment=new RedbagRushDialogFragment(content,messageBean);
        redbagRushDialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                    myDialogListener.onCancel();
            }
        });
        redbagRushDialogFragment.show(supportFragmentManager);
        return  redbagRushDialogFragment;
    }

    /**
     * isAgain is passed through unchanged as the constructor's third argument; the listener must
     * be non-null, since neither callback checks it.
     */
    public static DialogFragment showRedbagStateDialogFragment(String content, MessageBean messageBean, final  MyDialogListener myDialogListener, FragmentManager supportFragmentManager,int isAgain){
        RedbagStateDialogFragment redbagStateDialogFragment = new RedbagStateDialogFragment(content,messageBean,isAgain);
        redbagStateDialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                myDialogListener.onConfirm(dialogFragment);
            }

            @Override
            public void onCancel() {
                myDialogListener.onCancel();
            }
        });
        redbagStateDialogFragment.show(supportFragmentManager);
        return redbagStateDialogFragment;
    }
    /**
     * Uses a plain Dialog built on the given Activity with the R.style.NobackDialog theme and
     * shown at once; nothing is returned, so the caller gets no handle to dismiss it.
     */
    public static void showRedbagHistoreyDialog(String redbagId, String myfemaleId,String avatarUrl, Activity context){
        RedBagHistoryDialog redBagHistoryDialog = new RedBagHistoryDialog(context, R.style.NobackDialog,redbagId,myfemaleId,avatarUrl);
        redBagHistoryDialog.show();
    }

    /**
     * Holds the most recent ProgressDialog from showProgressDialog for closeProgressDialog; it is
     * cleared only when that method cancels a dialog that is still showing.
     */
    private static ProgressDialog progressDialog;
    /**
     * The same kind of slot for showProgressFragment and closeProgressFragment; a new show
     * overwrites it without closing the old fragment, which can then be closed only through its
     * returned reference.
     */
    private static ProgressDialogFragment progressFragment;


    /**
     * Defaults autoclose to false, so the indicator stays until closeProgressFragment runs or the
     * user cancels it.
     */
    public static DialogFragment showProgressFragment(String content, FragmentManager supportFragmentManager){
        return showProgressFragment(content,supportFragmentManager,false);
    }

    public static DialogFragment showProgressFragment(String content, FragmentManager supportFragmentManager,boolean autoclose){
        progressFragment = new ProgressDialogFragment(content);
        progressFragment.show(supportFragmentManager);
        progressFragment.setCancelable(true);
        // With autoclose, closeProgressFragment runs after 10 * 1000 = 10000 ms and closes
        // whichever fragment the static field holds at that moment. If another progress fragment
        // was shown in the meantime, that newer one is closed; if the field was already cleared,
        // nothing happens.
        if(autoclose){
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeProgressFragment();
                }
            },10*1000);
        }

       return progressFragment;
    }

    /**
     * Delegates to the platform's ProgressDialog.show with all five arguments unchanged and stores
     * the result for closeProgressDialog.
     */
    public static ProgressDialog showProgressDialog(Context context, CharSequence title, CharSequence message,
                                                    boolean indeterminate, boolean cancelable) {
        progressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
        return progressDialog;
    }

    public static void closeProgressDialog(){
        // Acts only when a dialog is stored and still showing; if it was dismissed some other way,
        // the reference is kept until the next showProgressDialog replaces it.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public static void closeProgressFragment(){
        // The same rule for the fragment, based on its Showing() check; cancel() and the null
        // reset happen only together.
        if(progressFragment != null && progressFragment.Showing()){
            progressFragment.cancel();
            progressFragment = null;
        }
    }

    /**
     * Package-visible slot for the popup built by getPopubMore; the click handlers read this field
     * when clicked rather than a local copy, so they dismiss whichever popup the latest
     * getPopubMore call stored.
     */
    static PopupWindow morePopup;

    /**
     * Callbacks for the popup's rows: pullBlack for p_more_black, clickReport for p_more_report
     * and cancelAttend for p_more_attend.
     */
    public static interface MoreListener{
          void pullBlack();
          void clickReport();
          void cancelAttend();
    }

    /**
     * Builds, but does not show, a popup whose row labels and visibility come from
     * relationShipStatusResponse, with row clicks routed to li.
     */
    public static PopupWindow getPopubMore(final MoreListener li, RelationShipStatusResponse relationShipStatusResponse) {
        View view = UIUtils.inflate(R.layout.p_herspace_more);

        // 设置popubuwindows
        TextView blackText = (TextView)view.findViewById(R.id.p_more_black);
        final TextView reportText = (TextView)view.findViewById(R.id.p_more_report);
        TextView attendText = (TextView)view.findViewById(R.id.p_more_attend);
        // The attend label is "取消" followed by whatever ToolsUtil.followText() returns, so it
        // changes with that helper.
        attendText.setText("取消"+ ToolsUtil.followText());
        View vLineAttend = view.findViewById(R.id.v_line_attend);
        LogInPresenter.getUserDatas();
        // The attend row and its divider show only when li is a SpaceFragment, the response is
        // non-null and getIsFollowFromUserData() returns 1. A SpaceFragment with a null response
        // leaves both as the layout defines them, and any other listener type hides them.
        if (li instanceof SpaceFragment){
           SpaceFragment sf = (SpaceFragment)li;
            if (null != relationShipStatusResponse){
                if (sf.getIsFollowFromUserData() == 1){
                    vLineAttend.setVisibility(View.VISIBLE);
                    attendText.setVisibility(View.VISIBLE);
                }else{
                    vLineAttend.setVisibility(View.GONE);
                    attendText.setVisibility(View.GONE);
                }
            }
        } else{
            vLineAttend.setVisibility(View.GONE);
            attendText.setVisibility(View.GONE);
        }

        // With a null response, the block and report rows keep their layout texts and colors.
        // Otherwise getIsBlackList() == 1 gives "取消屏蔽" and any other value gives "屏蔽";
        // getIsReport() == 1 gives "已举报" in color C4, and any other value gives "举报" in C1.
        if (null != relationShipStatusResponse){
            if (relationShipStatusResponse.getIsBlackList() == 1){
                blackText.setText("取消屏蔽");
            }else{
                blackText.setText("屏蔽");
            }
            if (relationShipStatusResponse.getIsReport() == 1){
                reportText.setText("已举报");
                reportText.setTextColor(UIUtils.getColor(R.color.C4));
            } else{
                reportText.setText("举报");
                reportText.setTextColor(UIUtils.getColor(R.color.C1));
            }
        }

        // Width is 70 dp converted to pixels, height wraps the content, and true makes the popup
        // focusable; the ColorDrawable built from 0 is fully transparent.
        morePopup = new PopupWindow(view,  UIUtils.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT,true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));

        // li.pullBlack() runs first, then the popup closes.
        view.findViewById(R.id.p_more_black).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                li.pullBlack();
                morePopup.dismiss();
            }
        });
        //1.判断relationShipStatusResponse.getIsReport()是否已举报，然后见判断button上的text显示时举报还是已举报
        //2.判断textview的文本是否是已举报，确认时候要进行举报请求
        view.findViewById(R.id.p_more_report).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision goes by the label set above: text equal to "已举报" just closes, and
                // any other text calls li.clickReport() and then closes. With a null response the
                // label comes from the layout, so the layout text decides.
                if ("已举报".equals(reportText.getText().toString())){
                    morePopup.dismiss();
                }else{
                    //显示举报提示框
                    li.clickReport();
                    morePopup.dismiss();
                }

            }
        });
        view.findViewById(R.id.p_more_attend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is read again at click time, so cancelAttend() fires only if li
                // is a SpaceFragment and getIsFollowFromUserData() still returns 1; the popup
                // closes in every case.
                if (li instanceof SpaceFragment ){
                   SpaceFragment sf = (SpaceFragment)li;
                   if (sf.getIsFollowFromUserData() == 1){
                       li.cancelAttend();
                   }
                }
                morePopup.dismiss();
            }
        });

        return morePopup;
    }

    /**
     * Receives the chosen report reason as an index.
     */
    public static interface OnReportListener{
        void onReport(int index);
    }

    /**
     * Full-screen popup (MATCH_PARENT for both sides). Rows report1 to report6 map to
     * reasons 1 to 6. li must be non-null.
     */
    public static PopupWindow getPopubReport(OnReportListener li) {
        // The popup is returned unshown. A tap on the root outside the rows dismisses it without
        // calling li, and a click from any other id falls to default and still dismisses.
        View view = UIUtils.inflate(R.layout.p_herspace_report);
        final PopupWindow morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        OnClickListener l  = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap on p_more_report3 calls li.onReport(3), and then the shared
                // dismiss below runs.
                switch (v.getId()) {
                    case R.id.p_more_report1:
                        li.onReport(1);
                        break;
                    case R.id.p_more_report2:
                        li.onReport(2);
                        break;
                    case R.id.p_more_report3:
                        li.onReport(3);
                        break;
                    case R.id.p_more_report4:
                        li.onReport(4);
                        break;
                    case R.id.p_more_report5:
                        li.onReport(5);
                        break;
                    case R.id.p_more_report6:
                        li.onReport(6);
                        break;
                    default:
                        break;
                }
                morePopup.dismiss();
            }
        };
        view.findViewById(R.id.p_more_report1).setOnClickListener(l);
        view.findViewById(R.id.p_more_report2).setOnClickListener(l);
        view.findViewById(R.id.p_more_report3).setOnClickListener(l);
        view.findViewById(R.id.p_more_report4).setOnClickListener(l);
        view.findViewById(R.id.p_more_report5).setOnClickListener(l);
        view.findViewById(R.id.p_more_report6).setOnClickListener(l);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });

        return morePopup;
    }

/* 显示选择测试服务器弹出框
     * */
    public static PopupWindow getAPISelectPopub() {
        // Builds an unshown full-screen picker that reuses the p_more_report ids; row N calls
        // APIUtils.selectService with the matching value from 71 to 76 and then dismisses.
        View view = UIUtils.inflate(R.layout.p_api_report);
        final PopupWindow morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        OnClickListener l  = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.p_more_report1:
                        APIUtils.selectService(71);
                        break;
                    case R.id.p_more_report2:
                        APIUtils.selectService(72);
                        break;
                    case R.id.p_more_report3:
                        APIUtils.selectService(73);
                        break;
                    case R.id.p_more_report4:
                        APIUtils.selectService(74);
                        break;
                    case R.id.p_more_report5:
                        APIUtils.selectService(75);
                        break;
                    case R.id.p_more_report6:
                        APIUtils.selectService(76);
                        break;
                    default:
                        break;
                }
                morePopup.dismiss();
            }
        };
        view.findViewById(R.id.p_more_report1).setOnClickListener(l);
        view.findViewById(R.id.p_more_report2).setOnClickListener(l);
        view.findViewById(R.id.p_more_report3).setOnClickListener(l);
        view.findViewById(R.id.p_more_report4).setOnClickListener(l);
        view.findViewById(R.id.p_more_report5).setOnClickListener(l);
        view.findViewById(R.id.p_more_report6).setOnClickListener(l);
        // The host from APIClient.getHost() picks the highlighted row: the checks run from "1" to
        // "6" and stop at the first digit the host contains. A host containing both "2" and "5"
        // highlights only row 2, and a host with none of these digits highlights nothing;
        // getHost() must not return null here.
        String hostUrl = APIClient.getHost();


        if (hostUrl.contains("1")){
            view.findViewById(R.id.p_more_report1).setBackgroundColor(0xFFFFFF00);
        }else if (hostUrl.contains("2")){
            view.findViewById(R.id.p_more_report2).setBackgroundColor(0xFFFFFF00);
        }else if (hostUrl.contains("3")){
            view.findViewById(R.id.p_more_report3).setBackgroundColor(0xFFFFFF00);
        }else if (hostUrl.contains("4")){
            view.findViewById(R.id.p_more_report4).setBackgroundColor(0xFFFFFF00);
        }else if (hostUrl.contains("5")){
            view.findViewById(R.id.p_more_report5).setBackgroundColor(0xFFFFFF00);
        }else if (hostUrl.contains("6")){
            view.findViewById(R.id.p_more_report6).setBackgroundColor(0xFFFFFF00);
        }

        // Tapping outside the rows dismisses the popup without changing the selection.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });

        return morePopup;
    }
    /** 下一步提示框
     * */
    public static PopupWindow getPengNext(final View view, final OnClickListener li, final PopupWindow.OnDismissListener disMissli) {
        // Unlike most builders here, this one shows the popup itself, at offset 0,0 in the window
        // of view with no gravity. Any exception during inflate, setup or show is printed and the
        // method returns null, so callers must check the result.
        PopupWindow morePopup = null;
        try {
            final View contentView = UIUtils.inflate(R.layout.p_peng_next);
            morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
            morePopup.setBackgroundDrawable(new ColorDrawable(0));
            final PopupWindow finalMorePopup = morePopup;
            // Every click dismisses the popup: the btn button calls li.onClick first, while a tap
            // on the content root only dismisses; li must be non-null for a btn click.
            OnClickListener l  = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn:
                            li.onClick(v);
                            break;
                    }
                    finalMorePopup.dismiss();
                }
            };
            // The dismiss listener is set before showing, so disMissli runs for every later
            // dismissal, including the ones these handlers trigger.
            morePopup.setOnDismissListener(disMissli);
            contentView.findViewById(R.id.btn).setOnClickListener(l);
            contentView.setOnClickListener(l);

            morePopup.showAtLocation(view, Gravity.NO_GRAVITY,0,0);
        }catch (Exception e){
            e.printStackTrace();
            morePopup = null;
        }
        return morePopup;
    }
    /** 结束提示框
     * */
    public static PopupWindow getPengOver(final View view, final OnClickListener li, final PopupWindow.OnDismissListener disMissli) {
        // Same as getPengNext but with the p_peng_over layout. A null view returns null without
        // building anything, and a null li is tolerated, so the button then only dismisses.
        PopupWindow morePopup = null;
        if(view != null){
            try {
                final View contentView = UIUtils.inflate(R.layout.p_peng_over);
                morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
                morePopup.setBackgroundDrawable(new ColorDrawable(0));
                final PopupWindow finalMorePopup = morePopup;
                OnClickListener l  = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn:
                            if(li != null){
                                li.onClick(v);
                            }
                            break;
                    }
                    finalMorePopup.dismiss();
                }
                };
                morePopup.setOnDismissListener(disMissli);
                contentView.findViewById(R.id.btn).setOnClickListener(l);
                contentView.setOnClickListener(l);

                morePopup.showAtLocation(view, Gravity.NO_GRAVITY,0,0);

            }catch (Exception e){
                e.printStackTrace();
                morePopup = null;
            }
        }

        return morePopup;
    }

    /**
     * Returned unshown; the commit button calls li.onClick and then dismisses, so li must be
     * non-null.
     */
    public static PopupWindow getPopubForbid(View.OnClickListener li) {
        View view = UIUtils.inflate(R.layout.p_herspace_forbid);
        final PopupWindow morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.p_forbid_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                li.onClick(v);
                morePopup.dismiss();
            }
        });

        // The root's listener does nothing, so taps on the background are consumed and do not
        // dismiss the popup through the view.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return morePopup;
    }

    /**
     * Fills a send-gift confirmation popup from gift and the given names and returns it unshown;
     * gift must be non-null because its fields are read directly.
     */
    public static PopupWindow getPopubSendGift(String headUrl, String avatarUrl, String userName, Gift gift, final View.OnClickListener li) {
        View view = UIUtils.inflate(R.layout.p_sendgift);

        ImageView giftImg = (ImageView)view.findViewById(R.id.drawee_gift);
        ImageView avatarImg = (ImageView)view.findViewById(R.id.drawee_user);

        TextView sendContent = (TextView)view.findViewById(R.id.sendgift_content);
        TextView sendPrice = (TextView)view.findViewById(R.id.sendgift_price);

        // Each image loads as a 70 by 70 dp rounded image only when StringUtil.isUrl accepts the
        // address; otherwise the ImageView keeps whatever the layout gives it.
        if(StringUtil.isUrl(gift.getGiftImg())) {
            PicassoUtil.loadRoundImg(gift.getGiftImg(),giftImg,UIUtils.dip2px(70),UIUtils.dip2px(70));
        }
        if (StringUtil.isUrl(headUrl)) {
            PicassoUtil.loadRoundImg(headUrl,avatarImg,UIUtils.dip2px(70),UIUtils.dip2px(70));
        }
        // The giftContent string resource is formatted with the gift name and userName as its two
        // arguments.
        sendContent.setText(UIUtils.getString(R.string.giftContent,gift.getGiftName(),userName));
        // getIsCharge() == 1 shows "免费"; any other value shows the price followed by "贝币", so a
        // price of 10 reads "10贝币".
        if(gift.getIsCharge() == 1){
            sendPrice.setText("免费");
        }else{
            sendPrice.setText(gift.getPrice()+"贝币");
        }

        final PopupWindow morePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        morePopup.setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.mydialog_confirm_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses first and only then calls li.onClick, so li runs with the
                // popup already closed; li must be non-null.
                morePopup.dismiss();
                li.onClick(v);
            }
        });

        // Cancel only dismisses; li is not notified.
        view.findViewById(R.id.mydialog_cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
            }
        });

        // The empty root listener consumes background taps so they do not close the popup.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return morePopup;
    }





    /**
     * Passes msg straight to UIUtils.showToast.
     */
    public static void showCustomToast(String msg){

        UIUtils.showToast(msg);

    }

    public static void showToast(final String msg, final long time){
                UIUtils.showToast(msg, 0);
    }

    public static void showTopToast(final String msg, final long time, final WindowManager windowManager){
        try {
                    UIUtils.showToast(msg, 0);
        } catch (Exception e) {
            ToolsUtil.showLongToast(msg);
        }

    }

}
