/*
 * Shows one point withdrawal order row: payment channel, detail text, amount, time and a bracketed
 * status coloured by that status. Orders still waiting show a button that opens a dialog asking
 * the user to add a support WeChat account to speed up review. Confirming the dialog copies that
 * account name to the clipboard. The activity passed in supplies both the clipboard service and
 * the fragment manager for the dialog.
 */
package com.midenix.peanut.view.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GetPointsOrderResponse;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.CashSuccessDialog;
import com.midenix.peanut.view.custome.CommonDialogListener;

public class PointOrderHolder extends BaseHolder<GetPointsOrderResponse.PointsOrderView> {

	private TextView titleView;
	private TextView contentView;
	private TextView pointChangeView;
	private TextView timeView;
	private TextView stateView;
	private BaseActivity activity;
	private Button accelerateButton;

	public PointOrderHolder(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.item_point_order);
		titleView = (TextView) view.findViewById(R.id.tv_history_title);
		contentView = (TextView) view.findViewById(R.id.tv_history_content);
		pointChangeView = (TextView) view.findViewById(R.id.tv_history_pointChange);
		timeView = (TextView) view.findViewById(R.id.tv_history_time);
		stateView = (TextView) view.findViewById(R.id.tv_state);
		accelerateButton = (Button) view.findViewById(R.id.btn_accelerate);
		return view;
	}

	@Override
	public void refreshView() {

		GetPointsOrderResponse.PointsOrderView pointsOrder = getData();

		titleView.setText(pointsOrder.getPayType());
		// For WeChat payments the detail line is set to a single space, so the extend text is not
		// shown.
		if("微信".equals(pointsOrder.getPayType())) {
			contentView.setText(" ");
		} else {
			contentView.setText(pointsOrder.getExtendStr());
		}
		pointChangeView.setText(pointsOrder.getMoney());
		timeView.setText(pointsOrder.getcTime());
		// Failed withdrawals get a red status colour; every other status uses grey.
		if("提现失败".equals(pointsOrder.getPayStatus())) {
			stateView.setTextColor(Color.parseColor("#e2373d"));
		} else {
			stateView.setTextColor(Color.parseColor("#808080"));
		}
		stateView.setText("(" + pointsOrder.getPayStatus() + ")");
		// Only the waiting status shows the accelerate button; the listener below is attached
		// either way, since a hidden button receives no taps.
		if("等待中".equals(pointsOrder.getPayStatus())) {
			accelerateButton.setVisibility(View.VISIBLE);
		} else {
			accelerateButton.setVisibility(View.GONE);
		}

		accelerateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = "加速提现审核，请添加拍拖客服微信号：" + UIUtils.getString(R.string.kf_wx_name) + "，申请好友验证信息为：提现";
				SpannableString spannable = new SpannableString(text);
				StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
				// Bolds from the first 'p' through the first '7' in the text. The fixed prefix
				// holds neither character, so the span falls inside the kf_wx_name value and
				// depends on its characters.
				spannable.setSpan(styleSpan, text.indexOf("p"), text.indexOf("7") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
				// Also bolds the final two characters, the word for withdrawal that ends the
				// message.
				spannable.setSpan(styleSpan2, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				CashSuccessDialog cashSuccessDialog = CashSuccessDialog.newInstance();
				cashSuccessDialog.setContent(spannable);
				cashSuccessDialog.setListener(new CommonDialogListener() {
					@Override
					public void onCancel(DialogFragment dialog) {
						dialog.dismiss();
					}

					@Override
					public void onConfirm(DialogFragment dialog) {
						dialog.dismiss();
						ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
						// Copies only the account name, not the whole message, under the clip
						// label wx_name.
						cmb.setPrimaryClip(ClipData.newPlainText("wx_name", UIUtils.getString(R.string.kf_wx_name)));
						ToolsUtil.showLongToast("复制成功");
					}
				});
				// Shown with an empty tag through the activity's support fragment manager.
				cashSuccessDialog.show(activity.getSupportFragmentManager(), "");
			}
		});
	}
}
