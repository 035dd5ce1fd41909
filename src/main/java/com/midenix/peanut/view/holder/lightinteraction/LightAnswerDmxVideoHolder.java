/*
 * Shows a DmxQBean's content and sender avatar with a start-video button. Its click is forwarded
 * to an optional OnClickStartCamraListener. The close button clears the parent's views, stores
 * autoShow 0 through DmxQDao, and a clickable root absorbs other taps.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.databinding.LightDmxQVideoLayoutBinding;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.util.ToolsUtil;

public class LightAnswerDmxVideoHolder extends BaseHolder<DmxQBean> {

	LightDmxQVideoLayoutBinding videoBinding;

	OnClickStartCamraListener startCamraListener;

	@Override
	protected View initView() {

		videoBinding = (LightDmxQVideoLayoutBinding)inflate(R.layout.light_dmx_q_video_layout);

		videoBinding.imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ViewGroup)getRootView().getParent()).removeAllViews();
				// Runs after the parent's views are removed; the bean with autoShow 0 is passed to
				// DmxQDao.updateAutoShowToBean.
				getData().setAutoShow(0);
				DmxQDao.updateAutoShowToBean(getData());
			}
		});
		// The empty listener only makes this view clickable, so stray taps stop here.
		videoBinding.getRoot().getRootView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		return videoBinding.getRoot();
	}

	@Override
	public void refreshView() {

		final DmxQBean dmxQuestion = getData();

		videoBinding.tvVideoContent.setText(dmxQuestion.getContent());

		// The listener is read when the click happens, so setting it at any time works; if it is
		// null, the click is ignored.
		videoBinding.llStartVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (startCamraListener != null) {
					startCamraListener.onAnswerDmxStartCamra();
				}
			}
		});

		ImageLoader.loadCircle(videoBinding.imgVideoUser, dmxQuestion.getUserIcon());

		videoBinding.imgVideoUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the sender id from the bean captured in this refreshView call, with fixed
				// arguments 0, 4 and null.
				ToolsUtil.startSpaceActivity(dmxQuestion.getSendUserId(), 0, 4, null);
			}
		});
	}

	public void setOnClickStartCamraListener(OnClickStartCamraListener listener){
		startCamraListener = listener;
	}


	public interface OnClickStartCamraListener{
		void onAnswerDmxStartCamra();
	}
}
