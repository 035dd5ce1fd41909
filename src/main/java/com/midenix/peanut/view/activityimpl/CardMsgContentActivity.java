/*
 * Shows a contact card from intent extras: a JSON string parsed by Gson into CardInfo for the QQ
 * and WeChat numbers, plus a nickname and a round-cropped avatar. The cancel icon closes the
 * screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.CardInfo;

public class CardMsgContentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView cancelButton;
    private TextView qqText;
    private TextView wechatText;
    private TextView nickNameText;
    private ImageView userIconView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_card_msg_content);
        cancelButton = (ImageView) findViewById(R.id.img_cancel);
        qqText = (TextView) findViewById(R.id.tv_qq);
        wechatText = (TextView) findViewById(R.id.tv_wchat);
        nickNameText = (TextView) findViewById(R.id.tv_nickname);
        cancelButton.setOnClickListener(this);
        userIconView = (ImageView) findViewById(R.id.img_user_icon);
        String cardString = getIntent().getStringExtra("cardContent");
        String nickName = getIntent().getStringExtra("nickName");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        Gson gson = new Gson();
        CardInfo cardInfo = new CardInfo();
        // On a parse exception, the empty CardInfo built above is kept.
        try {
            cardInfo = gson.fromJson(cardString, CardInfo.class);
        } catch (Exception e) {
        }
        // Gson returns null for null or empty JSON, so an empty card is used instead and the
        // fields below are never read from null.
        if (cardInfo == null) {
            cardInfo = new CardInfo();
        }
        qqText.setText(cardInfo.qqNo);
        wechatText.setText(cardInfo.wechatNo);
        // A null nickname extra shows as the text "null" before the suffix.
        nickNameText.setText(nickName + "的名片");
        ImageLoader.loadRoundCircle(userIconView, imgUrl);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
        }
    }
}
