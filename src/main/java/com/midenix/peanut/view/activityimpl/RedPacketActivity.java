/*
 * Shows a red packet from a chat message: the sender's avatar and nickname come from the
 * MessageBean passed as the "msg_bean" extra. Tapping open on an unopened packet marks the message
 * read in MessageDao, sets its status to 1 and spins the button. When the spin ends, the screen
 * closes and a toast appears; an already-opened packet only gets a toast.
 */
package com.midenix.peanut.view.activityimpl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.util.DialogUtils;

public class RedPacketActivity extends BaseActivity implements View.OnClickListener {

    private ImageView openButton;
    private MessageBean messageBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_packet);
        Intent intent = getIntent();
        messageBean = intent.getParcelableExtra("msg_bean");
        ImageView headIcon = (ImageView) findViewById(R.id.red_packet_icon);
        TextView nickView = (TextView) findViewById(R.id.red_packet_nick);
        openButton = (ImageView) findViewById(R.id.red_packet_open);
        ImageLoader.loadCircle(headIcon, messageBean.getAvatar());
        nickView.setText(messageBean.getNickName());

        findViewById(R.id.red_packet_cancle).setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_packet_cancle:
                finish();
                break;
            case R.id.red_packet_open:
                // The status is set before the animation starts, so a second tap during the spin
                // stops here.
                if (messageBean.getMsgStatus() == 1) {
                    DialogUtils.showCustomToast("已拆开");
                    return;
                }
                MessageDao.updateReadState(messageBean.getClientMsgId(), true);
                messageBean.setMsgStatus(1);  //已拆开
                // The button turns once about its vertical axis, from 0 to 360 degrees over 800
                // ms. finish and the toast run only when the animation ends.
                ObjectAnimator animator = ObjectAnimator.ofFloat(openButton, "rotationY", 0, 360);
                animator.setDuration(800);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                        DialogUtils.showCustomToast("她赠送您1次写信红包,赶快联系她吧!");
                    }
                });
                animator.start();
                break;
        }
    }


    /**
     * Returns an empty string when the application has no user.
     */
    public String getMyId() {
        User myUser = MyApplication.getInstance().getUser_2();
        return myUser != null ? myUser.getUserId() : "";
    }

}
