/*
 * Collects contact details from two text fields and sends them as a card to toUserId through
 * NetworkDataApi.sendCardMsg; the result comes back through the NetWorkCallBack methods. The Chat
 * passed in KEY_SEND_CARD_CHAT supplies the id, peer and extras for the card message stored
 * locally on success. If the checkbox is ticked when a send succeeds, a shared preference flag is
 * set, and later sends pass empty strings instead of the typed values.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;

/**
 * 发送QQ,微信dialog
 */
public class SendCardMsgActivity extends BaseActivity implements View.OnClickListener, NetWorkCallBack {
    private EditText qqInput;
    private EditText wechatInput;
    private CheckBox defaultSendCheck;
    private Button sendButton;
    private ImageView cancelImage;
    private String qq;
    private String wechat;
    /**
     * chat comes from the KEY_SEND_CARD_CHAT extra and toUserId from the "toUserId" extra;
     * onSuccess dereferences chat.
     */
    private Chat chat;
    private String toUserId;
    /**
     * Preference key; once this flag is true, sends pass empty strings instead of the typed qq and
     * wechat.
     */
    public static final String KEY_DEFAULT_SEND_CARD = "defalut_send_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_send_card_msg);
        chat = (Chat) getIntent().getParcelableExtra("KEY_SEND_CARD_CHAT");
        toUserId = getIntent().getStringExtra("toUserId");
        qqInput = (EditText) findViewById(R.id.et_qq);
        wechatInput = (EditText) findViewById(R.id.et_wchat);
        defaultSendCheck = (CheckBox) findViewById(R.id.cb_default_send);
        sendButton = (Button) findViewById(R.id.btn_send);
        cancelImage = (ImageView) findViewById(R.id.img_cancel);
        sendButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: {
                qq = qqInput.getText().toString().trim();
                wechat = wechatInput.getText().toString().trim();
                // Both values are trimmed first, so input of only spaces counts as empty. The
                // check still applies when the default-send flag is set.
                if (TextUtils.isEmpty(qq) && TextUtils.isEmpty(wechat)) {
                    ToolsUtil.showToast(SendCardMsgActivity.this, "请至少输入一种联系方式！");
                    return;
                }
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                if (SharePreferenceUtil.getBoolean(KEY_DEFAULT_SEND_CARD, false)) {
                    NetworkDataApi.sendCardMsg("", "", toUserId, this);
                } else {
                    NetworkDataApi.sendCardMsg(qq, wechat, toUserId, this);
                }
                break;
            }
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onStart(String method) {
        return false;
    }

    @Override
    public boolean onSuccess(String method, Object object) {
        // The flag is only ever set to true here, and only after a successful send.
        if (defaultSendCheck.isChecked()) {
            SharePreferenceUtil.saveBoolean(KEY_DEFAULT_SEND_CARD, true);
        }
        // Reuses the chat's message id and addresses the card to chat.getFrom() rather than
        // toUserId, with type "30206".
        MessageBean myCard = new MessageBean();
        myCard.setMsgId(chat.getMsgId());
        myCard.setSendId(UserPreference.getUserId());
        myCard.setReceiveId(chat.getFrom());
        myCard.setNickName(chat.getNickname());
        myCard.setAvatar(chat.getIcon());
        myCard.setContent("我的名片");
        myCard.syncSendTime(System.currentTimeMillis());
        myCard.setTypeId("30206");
        myCard.setIsCreateByMyself(true);
        myCard.setExt(chat.getExt());
        myCard.setPic(chat.getPic());
        MessageDao.insertMsg(myCard);
        ContactsDao.updateShow(chat.getFrom(), true,true);
        DialogUtils.closeProgressFragment();
        finish();
        return false;
    }

    /**
     * Closes the progress dialog and the screen without showing a message or storing anything.
     */
    @Override
    public boolean onFailure(String method, HttpException e) {
        DialogUtils.closeProgressFragment();
        finish();
        return false;
    }

    @Override
    public boolean onLoading(String method, long count, long current, boolean isUploading) {
        return false;
    }

    /**
     * Closes the progress dialog in case the screen goes away while a request is still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.closeProgressFragment();
    }
}
