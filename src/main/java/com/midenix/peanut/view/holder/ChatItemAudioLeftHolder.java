/*
 * Binds a received voice message: avatar, time, playback through a shared MediaPlayUtils, and a
 * marker whose visibility depends on the message's send state.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgVoiceRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;

/**
 * 接收的语音消息
 */
public class ChatItemAudioLeftHolder extends ChatItemHolder {
	/**
	 * Supplied by the creator, so all audio holders that receive the same instance play through
	 * one player.
	 */
	MediaPlayUtils mediaPlayUtils;
	private ItemMsgVoiceRecvBinding binding;

	public ChatItemAudioLeftHolder(MediaPlayUtils mediaPlayUtils) {
		this.mediaPlayUtils = mediaPlayUtils;
	}

	@Override
	protected View initView() {
		binding = (ItemMsgVoiceRecvBinding) inflate(R.layout.item_msg_voice_recv);
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		MessageBean messageBean = getData();
		loadUserIcon(messageBean, binding.chatListItemImage);
		setTime(messageBean, getPosition(), binding.chatListItemTime);
		// Unlike the sent-side holder, this one passes a real marker view to setAudio.
		setAudio(binding.chatRecvVoiceTime, binding.chatRecvVoiceNew, binding.chatRecvVoice, binding.chatListItemContentLayout, getData(), mediaPlayUtils);
		// The marker is hidden only when getSendState() equals 2 and shown for every other value.
		binding.chatRecvVoiceNew.setVisibility(messageBean.getSendState() == 2 ? View.INVISIBLE : View.VISIBLE);
	}
}
