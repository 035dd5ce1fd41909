/*
 * Shows a horizontal row of round audio avatars, one per AudioBean, each of which can play its own
 * clip. bindItems builds an AudioItem for every bean and appends it with edge-aware margins and a
 * click handler that reports the item and its index to the registered listener. Each AudioItem
 * owns a separate MediaPlayUtils player. Its start shows an animated earphone and a tinted ring
 * while the clip plays, and its stop puts back the static icon and white ring. The outer stop fans
 * out to every child, so one call silences the whole row.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.MediaPlayUtils.OnStateChangedListener;
import com.dalmerel.common.utils.MediaPlayUtils.State;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.AudioBean;

import java.util.List;

public class InterceptAudioListLayout extends LinearLayout {

	/**
	 * Receives the tapped item and its index; while null, taps do nothing.
	 */
	private RegisterContentLayout.OnItemClickListener<AudioItem> itemClickListener;

	public InterceptAudioListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public InterceptAudioListLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Casts each child to AudioItem, so this layout must hold only AudioItem children, as
	 * bindItems adds them; with no children nothing happens.
	 */
	public void stop() {
		final int childCount = this.getChildCount();
		if (childCount > 0) {
			for (int i = 0; i < childCount; i++) {
				AudioItem view = (AudioItem) getChildAt(i);
				view.stop();
			}
		}
	}

	public void setOnItemClickListener(RegisterContentLayout.OnItemClickListener<AudioItem> l) {
		itemClickListener = l;
	}

	/**
	 * Null or empty lists add nothing, and items are appended after any existing children. Margins
	 * in dp are 8 on each side, doubled to 16 on the outer edge of the first and last item: for
	 * three items the left margins are 16, 8, 8 and the right margins are 8, 8, 16. A single item
	 * takes the first-item branch, giving 16 left and 8 right.
	 */
	public void bindItems(List<AudioBean> list) {
		if (list != null && !list.isEmpty()) {
			final int size = list.size();
			for (int i = 0; i < size; i++) {
				final AudioItem item = new AudioItem(getContext());
				final AudioBean bean = list.get(i);
				item.setAudio(bean);
				item.bindImage(bean.getIcon());
				final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				final int padding = UIUtils.dip2px(8);
				if (i == 0) {
					params.leftMargin = padding * 2;
					params.rightMargin = padding;
				} else if (i == size - 1) {
					params.rightMargin = padding * 2;
					params.leftMargin = padding;
				} else {
					params.leftMargin = padding;
					params.rightMargin = padding;
				}
				params.bottomMargin = UIUtils.dip2px(15);
				item.setLayoutParams(params);
				// A fixed copy of the loop index, so each click handler reports the position its
				// own item was added at.
				final int position = i;
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						if (itemClickListener != null) {
							itemClickListener.OnItemClick(item, position);
						}
					}
				});
				addView(item);
			}
		}
	}

	public static class AudioItem extends FrameLayout {

		private CircleImageView avatarImage;

		CircleImageView outerRing;

		ImageView earphoneIcon;

		private MediaPlayUtils player;

		private AudioBean audio;

		/**
		 * Stacks three centered layers in add order, with later ones drawn on top: a 70dp white
		 * ring, a 62dp avatar inside it, and a 62dp frame holding the earphone icon over the
		 * avatar.
		 */
		public AudioItem(Context context) {
			super(context);
			player = new MediaPlayUtils();
			outerRing = new CircleImageView(getContext());
			outerRing.setBorderWidth(2);
			outerRing.setBorderColor(Color.WHITE);
			outerRing.setImageResource(R.drawable.white);
			FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(UIUtils.dip2px(70), UIUtils.dip2px(70));
			avatarParams.gravity = Gravity.CENTER;
			outerRing.setLayoutParams(avatarParams);
			addView(outerRing);
			avatarImage = new CircleImageView(getContext());
			avatarImage.setImageResource(R.drawable.default_icon);
			avatarImage.setBorderColor(Color.WHITE);
			avatarImage.setBorderWidth(0);
			avatarParams = new FrameLayout.LayoutParams(UIUtils.dip2px(62), UIUtils.dip2px(62));
			avatarParams.gravity = Gravity.CENTER;
			avatarImage.setLayoutParams(avatarParams);
			addView(avatarImage);
			FrameLayout earphoneLayout = new FrameLayout(getContext());
			avatarParams = new FrameLayout.LayoutParams(UIUtils.dip2px(62), UIUtils.dip2px(62));
			avatarParams.gravity = Gravity.CENTER;
			earphoneLayout.setLayoutParams(avatarParams);
			earphoneIcon = new ImageView(getContext());
			earphoneIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.register_earphone));
			avatarParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			avatarParams.gravity = Gravity.CENTER;
			earphoneIcon.setLayoutParams(avatarParams);
			earphoneLayout.addView(earphoneIcon);
			addView(earphoneLayout);
		}

		/**
		 * A null or empty URL keeps the default_icon set in the constructor.
		 */
		public void bindImage(String url) {
			if (!TextUtils.isEmpty(url)) {
				ImageLoader.loadCircle(avatarImage, url, R.drawable.default_icon, true);
			}
		}

		public AudioBean getAudio() {
			return audio;
		}

		public void setAudio(AudioBean audio) {
			this.audio = audio;
		}

		/**
		 * Undoes what start shows and halts the player. It stops the earphone animation if one is
		 * set, restores the static icon and the white ring, then calls stopPlay. It also runs from
		 * the player's idle and error callbacks.
		 */
		public void stop() {
			final Drawable drawable = earphoneIcon.getDrawable();
			if (drawable != null && drawable instanceof AnimationDrawable) {
				((AnimationDrawable) drawable).stop();
			}
			earphoneIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.register_earphone));
			outerRing.setBorderColor(Color.WHITE);
			player.stopPlay();
		}

		public void pause() {
			player.pausePlay();
		}

		/**
		 * Both checks read only this item's own player state.
		 */
		public boolean isPause() {
			return player.state() == State.PLAYING_PAUSED_STATE;
		}

		public boolean isIdle() {
			return player.state() == State.IDLE_STATE;
		}

		/**
		 * Null or empty URLs are ignored. The playing look (animated earphone, tinted ring) is
		 * applied 200 ms later on the UI handler, while playback starts at once. When the player
		 * reports IDLE or an error, stop resets that look.
		 */
		public void start(final String url) {
			if (TextUtils.isEmpty(url)) {
				return;
			}
			try {
				UIUtils.getHandler().postDelayed(new Runnable() {
					@Override
					public final void run() {
						final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.anim.voice_anim_list);
						earphoneIcon.setImageDrawable(drawable);
						// The animation starts in a posted runnable, after the drawable has been
						// set on the view, rather than straight away.
						earphoneIcon.post(new Runnable() {
							@Override
							public final void run() {
								drawable.start();
							}
						});
						outerRing.setBorderColor(Color.parseColor("#f08b7b"));
					}
				}, 200);
				player.startPlay(url, new OnStateChangedListener() {
					@Override
					public final void onStateChanged(State state) {
						switch (state) {
						// Only IDLE is handled here; other states leave the look unchanged.
						case IDLE_STATE:
							stop();
							break;
						}
					}

					@Override
					public final void onPlayingProgress(int duration, int position, float percent) {

					}

					@Override
					public final void onError(State error) {
						// DOWNLOAD_ERROR shows a fixed message; any other error appends the
						// state's name to the message.
						stop();
						if (error == State.DOWNLOAD_ERROR) {
							UIUtils.showToastSafe("播放错误DD");
						} else {
							UIUtils.showToastSafe("播放错误 " + error);
						}
					}
				});
			} catch (Exception e) {
				// Any exception from scheduling or starting playback is printed and not rethrown.
				e.printStackTrace();
			}
		}
	}
}
