/*
 * Shows a received-gift dialog over a backdrop that closes the screen when tapped; the dialog's
 * button opens a chat with the sender taken from the Chat extra, then finishes the activity and
 * dismisses the dialog.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.custome.DialogReceivedGift;

public class GuideReceiveGiftActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_receive_gift);
		findViewById(R.id.root_container).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Captured by the listener, so the extra must be present or the button press fails on
		// null.
		final Chat chat = (Chat) getIntent().getParcelableExtra("GUIDE_RECEIVE_GIFT");
		final DialogReceivedGift dialog = DialogReceivedGift.newInstance();
		dialog.setListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntentUtils.toChat(GuideReceiveGiftActivity.this, chat.getFrom(), chat.getIcon(), chat.getNickname(), "");
				finish();
				dialog.dismiss();
			}
		});
		dialog.show(getSupportFragmentManager(), "");
	}
}
