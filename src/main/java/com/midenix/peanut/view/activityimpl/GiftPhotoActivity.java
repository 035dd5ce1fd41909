/*
 * Shows the first photo of a dynamic either plainly or blurred behind a gift gate, based on the
 * intent extras it reads in onCreate. When opened from a message, it loads the image straight into
 * the plain view. Otherwise it shows a progress dialog and asks the presenter for the dynamic, and
 * the answer arrives in getDynamicData. A locked dynamic loads into the blurring view and shows
 * the send-gift button. Tapping that button opens a say-hi popup, and a successful send lands in
 * onSayHiEndSuccess, which ungates the photo, posts an EventBus event chosen by origin and reloads
 * the user's data.
 */
package com.midenix.peanut.view.activityimpl;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.event.SendGiftPhotoEvent;
import com.midenix.peanut.event.SendGiftPhotoFromDetailEvent;
import com.midenix.peanut.event.SendGiftPhotoFromHomeEvent;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.presenter.GetDynamicPresenter;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.IGetDynamicView;
import com.midenix.peanut.view.holder.SayHiHolder;
import com.midenix.peanut.view.widget.BribeImageView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GiftPhotoActivity extends BaseActivity implements View.OnClickListener, IGetDynamicView, SayHiHolder.SayHiInterface {

	/**
	 * Values for the FROM extra that pick which success event is posted; any other value, or none,
	 * posts the detail event.
	 */
	public static final String FROM_HOME_DYNAMICS = "FROM_HOME_DYNAMICS";
	public static final String FROM_OTHERS_DYNAMICS = "FROM_OTHERS_DYNAMICS";
	public static final String FROM = "FROM";
    private BribeImageView blurImage;
    private ImageView realImage;
    private Button sendGiftButton;
    private String userView;
    private String dynamicId;
    public static final String IMAGE_LIST = "images_list";
    public static final String DYNAMIC_ID = "dynamic_id";
    public static final String DYNAMIC_POSITION = "dynamic_position";
    public static final String USERVIEW = "userview";
    private int dynamicPosition;
    private GetDynamicPresenter presenter;
    private SayHiHolder sayHiHolder;
    /**
     * FROM value that skips the dynamic query and the gift gate entirely.
     */
    public static final String FROM_MSG = "from_msg";
    private String from;
    private ArrayList<String> imageList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_photo);
        NavigationBar navi = (NavigationBar) findViewById(R.id.navigation);
        navi.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new GetDynamicPresenter(this);
        blurImage = (BribeImageView) findViewById(R.id.img_photo);
        realImage = (ImageView) findViewById(R.id.img_real);
        sendGiftButton = (Button) findViewById(R.id.btn_send_gift);
        sendGiftButton.setOnClickListener(this);

        // Replaces the field's empty list; only element 0 is ever displayed, so callers must pass
        // at least one URL.
        imageList = (ArrayList<String>) getIntent().getSerializableExtra(IMAGE_LIST);
        from = getIntent().getStringExtra(FROM);
        // Defaults to 0 when absent and is carried unchanged into the home and others success
        // events.
        dynamicPosition = getIntent().getIntExtra(DYNAMIC_POSITION, 0);
        userView = getIntent().getStringExtra(USERVIEW);
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID);

        blurImage.setOnBlurCompletedListener(new BribeImageView.OnBlurCompletedListener() {
            @Override
            public void blurCompleted() {
                //模糊完成 关闭 loading
                DialogUtils.closeProgressFragment();
            }
        });

        // Checking null first keeps a missing FROM on the gated path instead of throwing.
        if(from != null && from.equals(FROM_MSG)){
            blurImage.setVisibility(View.GONE);
            realImage.setVisibility(View.VISIBLE);
            sendGiftButton.setVisibility(View.GONE);
            PicassoUtil.load(imageList.get(0),realImage);
        }else{
            // The dialog stays up until blurCompleted fires or getDynamicData takes the unlocked
            // branch.
            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
            // Long.valueOf throws NumberFormatException on a null or non-numeric DYNAMIC_ID.
            presenter.getDynamic(Long.valueOf(dynamicId), UIUtils.dip2px(40), UIUtils.dip2px(40));
        }
    }

    /**
     * Builds the holder once and reuses it on later taps; the popup appears only when a USERVIEW
     * extra was supplied.
     */
    public void visableSayHiBottom() {
        if (sayHiHolder == null) {
            sayHiHolder = new SayHiHolder(this,false,true,dynamicId);
        }
        if (userView != null) {
            sayHiHolder.showPopWin(this,userView, 4);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_gift:
                visableSayHiBottom();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onSayHiEndSuccess() {
        // The photo stays in blurImage; unlike the unlocked path, this does not switch to
        // realImage.
        blurImage.setToBlur(false);
        // removeRule needs API 17, which is why the method carries the TargetApi annotation.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) blurImage.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        blurImage.setLayoutParams(layoutParams);
        sendGiftButton.setVisibility(View.GONE);

        // isEmpty also covers null; for example, FROM_HOME_DYNAMICS with position 3 posts
        // SendGiftPhotoFromHomeEvent(3).
        if (!TextUtils.isEmpty(from) && from.equals(FROM_OTHERS_DYNAMICS)) {
            EventBus.getDefault().post(new SendGiftPhotoEvent(dynamicPosition));
        }else if(!TextUtils.isEmpty(from) && from.equals(FROM_HOME_DYNAMICS)){
            EventBus.getDefault().post(new SendGiftPhotoFromHomeEvent(dynamicPosition));
        }else{
            EventBus.getDefault().post(new SendGiftPhotoFromDetailEvent());
        }
        // Reloaded after the gift so the cached user data reflects the send.
        LogInPresenter.loadUserDatas();
    }

    /**
     * On failure the photo stays gated and the button stays visible for another try.
     */
    @Override
    public void onSayHiEndFailure() {

    }

    @Override
    public void getDynamicData(GetDynamicResponse response) {
        // A null response leaves every view as it was.
        if (response != null) {
            if (response.getContent().getLock() == Constants.LOCK_TYPE_LOCKED) {
                // The progress dialog is closed later by the blur listener, once the loaded image
                // finishes blurring.
                sendGiftButton.setVisibility(View.VISIBLE);
                PicassoUtil.load(imageList.get(0),blurImage);
            } else {
                //已经解锁 关闭loading
                DialogUtils.closeProgressFragment();
                blurImage.setVisibility(View.GONE);
                realImage.setVisibility(View.VISIBLE);
                sendGiftButton.setVisibility(View.GONE);
                PicassoUtil.load(imageList.get(0),realImage);
            }
        }
    }

}
