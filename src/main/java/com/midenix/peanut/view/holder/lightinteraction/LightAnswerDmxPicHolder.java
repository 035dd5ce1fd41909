/*
 * Shows a DmxQBean's content and sender avatar with a start-picture button. A click on that button
 * is forwarded to an optional OnClickStartPicListener. The close button clears the parent's views,
 * sets autoShow to 0 and passes the bean to DmxQDao.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.databinding.LightDmxQPicLayoutBinding;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.util.ToolsUtil;

public class LightAnswerDmxPicHolder extends BaseHolder<DmxQBean> {

	LightDmxQPicLayoutBinding picBinding;
	OnClickStartPicListener startPicListener;

	@Override
	protected View initView() {

		picBinding = (LightDmxQPicLayoutBinding) inflate(R.layout.light_dmx_q_pic_layout);
		picBinding.imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ViewGroup)getRootView().getParent()).removeAllViews();
				// After the views are removed, the cleared autoShow flag is handed to
				// DmxQDao.updateAutoShowToBean.
				getData().setAutoShow(0);
				DmxQDao.updateAutoShowToBean(getData());
			}
		});
		// The empty listener makes the view returned by getRootView() clickable, so taps on blank
		// areas are consumed there.
		picBinding.getRoot().getRootView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
			}
		});
		return picBinding.getRoot();
	}

	@Override
	public void refreshView() {

		final DmxQBean dmxQuestion = getData();

		picBinding.tvVideoContent.setText(dmxQuestion.getContent());

		// The listener field is read at click time, so setOnClickStartPicListener works whether it
		// is called before or after refreshView. A null listener makes the click do nothing.
		picBinding.llStartPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (startPicListener != null) {
					startPicListener.onAnswerDmxStartPic();
				}
			}
		});

		ImageLoader.loadCircle(picBinding.imgVideoUser, dmxQuestion.getUserIcon());

		picBinding.imgVideoUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the sender's space using the id captured from the current bean and fixed
				// arguments 0, 4 and null.
				ToolsUtil.startSpaceActivity(dmxQuestion.getSendUserId(),0,4,null);
			}
		});
	}


	public void setOnClickStartPicListener(OnClickStartPicListener listener){
		startPicListener = listener;
	}


	public interface OnClickStartPicListener{
		void onAnswerDmxStartPic();
	}
}
