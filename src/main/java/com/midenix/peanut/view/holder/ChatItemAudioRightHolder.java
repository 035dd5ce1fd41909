/*
 * Binds a sent voice message: avatar, time and playback through a MediaPlayUtils supplied by the
 * creator.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgVoiceSendBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 发送的语音消息
 */
public class ChatItemAudioRightHolder extends ChatItemHolder {
	MediaPlayUtils mediaPlayUtils;
	private ItemMsgVoiceSendBinding binding;

	public ChatItemAudioRightHolder(MediaPlayUtils mediaPlayUtils) {
		this.mediaPlayUtils = mediaPlayUtils;
	}

	@Override
	protected View initView() {
		binding = (ItemMsgVoiceSendBinding) inflate(R.layout.item_msg_voice_send);
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		MessageBean messageBean = getData();
		loadUserIcon(messageBean, binding.chatListItemImage);
		setTime(messageBean, getPosition(), binding.chatListItemTime);
		// Passes null where the received-side holder passes its marker view, so setAudio gets no
		// marker to update.
		setAudio(binding.chatRecvVoiceTime, null, binding.chatRecvVoice, binding.chatListItemContentLayout, getData(), mediaPlayUtils);
	}
}
