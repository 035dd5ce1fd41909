/*
 * Lists notification messages in a ListView, recycling rows through an ItemHolder stored as the
 * view tag. Each row shows the formatted send time and the content. Messages of type "-8" show
 * HTML content, and tapping it opens a payment H5 page through the Activity given to setContext.
 * Messages with ext "1" make the text before the first "想" a coloured link to the other party's
 * space page. Messages are appended with addAllData and removed with clearList.
 */
package com.midenix.peanut.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class NotiListAdapter extends BaseAdapter {

	/**
	 * Final and never replaced, so the null check in clearList always passes.
	 */
	private final ArrayList<MessageView> messages = new ArrayList<MessageView>();

	/**
	 * Used only by the "-8" click handler, so setContext must be called before such a row is
	 * tapped.
	 */
	Activity activity;
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// A row is inflated only when no recycled view is given. Otherwise its holder is read back
		// from the tag.
		if (convertView == null) {
			convertView = View
					.inflate(parent.getContext(), R.layout.notification_list_item, null);
			holder = new ItemHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder)convertView.getTag();
		}
		final MessageView message = messages.get(position);
		// A null entry leaves a recycled row showing whatever it was last bound to.
		if (message != null) {
			holder.timeText.setText(TimeUtil.getFormatDate(message.getSendTime()));
			if (!StringUtil.isEmpty(message.getMsgType()) && message.getMsgType().equals("-8")) {
				holder.contentText.setText(Html.fromHtml(message.getContent()));
				holder.contentText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The values 4, "rechargeable_value" and null are passed through
						// unchanged.
						IntentUtils.startPayH5Activity(activity, 4, "rechargeable_value", null);
					}
				});
			} else {
				holder.contentText.setText(message.getContent());
				// Removes a listener a recycled "-8" row may have set, so plain messages do not
				// open the payment page.
				holder.contentText.setOnClickListener(null);
				if (!StringUtil.isEmpty(message.getExt()) && message.getExt().equals("1")) {
					TextView remark = holder.contentText;
					View.OnClickListener click = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String userId = "";
							// Opens the other party: if the current user is the receiver, the
							// sender's id is used; otherwise the receiver's.
							if (message.getReceiveId().equals(MyApplication.getInstance().getUser_2().getUserId())) {
								userId = message.getSendId();
							} else {
								userId = message.getReceiveId();
							}
							if (!StringUtil.isEmpty(userId))
								ToolsUtil.startSpaceActivity(userId,0,0,null);
						}
					};
					SpannableString sp = new SpannableString(message.getContent());
					// The text before the first "想" becomes the link. For "ABC想…" that is "ABC",
					// so the span covers 0..3. With no "想", the whole content is linked.
					String nickName = message.getContent().split("想")[0];
					sp.setSpan(new ClickSpan(click),0,nickName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4000")),0,nickName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					remark.setText(sp);
					// Without LinkMovementMethod, taps on the text would not reach the
					// ClickableSpan.
					holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
				}
			}
		}

		return convertView;
	}

	/**
	 * Wraps an ordinary OnClickListener so it can act as a span in the content text.
	 */
	final class ClickSpan extends ClickableSpan implements View.OnClickListener {
		private final View.OnClickListener clickListener ;
		public ClickSpan(View.OnClickListener listener) {
			clickListener = listener;
		}

		@Override
		public void onClick(View widget) {
			clickListener.onClick(widget);
		}
	}

	public void setContext(Activity activity) {
		this.activity = activity;
	}

	public void addAllData(List<MessageView> list) {
		// Appends to the existing messages and refreshes the list.
		messages.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * Does not call notifyDataSetChanged, so the list changes on screen only after a later refresh
	 * such as addAllData.
	 */
	public void clearList(){
		if(messages != null ){
			messages.clear();
			
		}
	}

	static final class ItemHolder {
		private ImageView imageView;
		TextView contentText;
		TextView timeText;

		public ItemHolder(View itemView) {
			timeText = (TextView) itemView.findViewById(R.id.notification_list_item_time);
			contentText = (TextView) itemView.findViewById(R.id.notification_list_item_text);
			imageView = (ImageView) itemView.findViewById(R.id.notification_list_item_image);

		}
	}

}
