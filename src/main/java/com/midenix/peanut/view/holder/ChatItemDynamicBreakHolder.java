package com.midenix.peanut.view.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.databinding.ChatItemDynamicBreakBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;

import java.util.ArrayList;

/**
 * Shows a chat item saying someone liked the user's dynamic post, with a thumbnail picked by the
 * post type. Tapping it opens GiftPhotoActivity with that post's id and picture.
 */
public class ChatItemDynamicBreakHolder extends ChatItemHolder {
	/**
	 * Looked up by id in initView, in addition to the binding fields; refreshView uses both.
	 */
	private TextView timeView;
	private ImageView firstFrameView;
	private TextView contentView;
	private View playLayout;

	private ChatItemDynamicBreakBinding binding;

	@Override
	protected View initView() {
		binding = (ChatItemDynamicBreakBinding) inflate(R.layout.chat_item_dynamic_break);
		View view = binding.getRoot();
		timeView = (TextView) view.findViewById(R.id.chat_list_item_time);
		firstFrameView = (ImageView) view.findViewById(R.id.video_fisrtFrame);
		contentView = (TextView) view.findViewById(R.id.topic_content);
		// Worked out once in initView, not per bind: a current-user sex of 0 picks the first
		// pronoun, any other value picks the second.
		String titleString = (UserProvider.getInstance().getUserView()
				.getSex() == 0 ? "她" : "他") + "很喜欢你的动态";
		TextView titleTextView = (TextView) view.findViewById(R.id.title);
		titleTextView.setText(titleString);
		playLayout = view.findViewById(R.id.play_layout);
		playLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(UIUtils.getContext(),
							GiftPhotoActivity.class);
					intent.putExtra("dynamic_id",
							getData().getExtObject().getDynamicId());
					// Needed because the activity is started from the application context rather
					// than an activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ArrayList<String> imgUrlList = new ArrayList<String>();
					// Passes a one-element list holding only the ext picture.
					imgUrlList.add(getData().getExtObject().getPic());
					Bundle bundle = new Bundle();
					bundle.putSerializable("images_list", imgUrlList);
					intent.putExtras(bundle);
					intent.putExtra("FROM", "from_msg");
					UIUtils.getContext().startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					UIUtils.showToast("获取动态失败");
				}
			}
		});
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		MessageBean msgData = getData();
		// A null message is skipped entirely, leaving the previous content on screen.
		if (msgData != null) {
			setTime(msgData, getPosition(), timeView);
			contentView.setText(msgData.getContent());
			try {
				MessageExt messageExt = msgData.getExtObject();
				// Types "1" and "3" set a type icon; "2" and "8" hide the icon and load a rounded
				// picture. "3" loads the picture through ImageLoader.load, not loadRound. "4"
				// hides both views. Any other type leaves the views unchanged.
				if ("1".equals(messageExt.getDynamicType())) {// 视频
					binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
					binding.videoFisrtFrame.setVisibility(View.VISIBLE);
					ImageLoader.loadRound(firstFrameView, messageExt.getPic(),
							21);


				} else if ("2".equals(messageExt.getDynamicType())) { //图片
					binding.imgTypeIcon.setVisibility(View.GONE);
					binding.videoFisrtFrame.setVisibility(View.VISIBLE);
					ImageLoader.loadRound(firstFrameView, messageExt.getPic(),
							21);
				} else if ("3".equals(messageExt.getDynamicType())) {//声音
					binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
					binding.videoFisrtFrame.setVisibility(View.VISIBLE);
					ImageLoader.load(firstFrameView, messageExt.getPic(),
							21);

				} else if ("4".equals(messageExt.getDynamicType())) {//文字
					binding.imgTypeIcon.setVisibility(View.GONE);
					binding.videoFisrtFrame.setVisibility(View.GONE);
				}else if ("8".equals(messageExt.getDynamicType())) { //图片
					binding.imgTypeIcon.setVisibility(View.GONE);
					binding. videoFisrtFrame.setVisibility(View.VISIBLE);
					ImageLoader.loadRound(firstFrameView, messageExt.getPic(),
							21);//圆角
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
