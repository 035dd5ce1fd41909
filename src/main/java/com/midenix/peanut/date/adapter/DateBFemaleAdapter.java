/*
 * Binds a list of DateBFemaleBean date posts into cards that show the poster, text fields,
 * audience and a media preview chosen by the bean's type (1 pictures, 2 audio, 3 video). Taps on
 * the portrait open the poster's space, taps on a picture open a browser over all its pictures,
 * and taps on the video badge play it full screen. The response button hands the bound bean to an
 * OnclickToChatListener supplied through setmListener. The list is held by reference and replaced
 * with setDatas.
 */
package com.midenix.peanut.date.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.date.response.DateBFemaleBean;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class DateBFemaleAdapter extends RecyclerView.Adapter<DateBFemaleAdapter.MyHolder> {
	private List<DateBFemaleBean> dataList;
	private Context context;
	private OnclickToChatListener listener;

	/**
	 * The RecyclerView argument is not kept; the context is used for inflating rows and starting
	 * activities.
	 */
	public DateBFemaleAdapter(RecyclerView recyclerView, List<DateBFemaleBean> dataList, Context context) {
		this.dataList = dataList;
		this.context = context;
	}

	public void setmListener(OnclickToChatListener listener) {
		this.listener = listener;
	}

	/**
	 * Only swaps the reference; the caller must call a notify method for the rows to change.
	 */
	public void setDatas(List<DateBFemaleBean> list) {
		dataList = list;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.date_female_b_item, parent, false);
		return new MyHolder(view);
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {
		final DateBFemaleBean bean = dataList.get(position);
		if (bean != null) {
			// A picture item without a file list is bound without its media.
			final int mediaType = bean.type == 1 && bean.filePath == null ? 0 : bean.type;
			ImageLoader.loadCircle(holder.portrait, bean.userIcon);
			holder.portrait.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty or null sendUserId leaves the portrait tap with no effect.
					if (!StringUtil.isEmpty(bean.sendUserId)) {
						ToolsUtil.startSpaceActivity(bean.sendUserId + "", 4231, 5, context);
					}
				}
			});
			// The placeholder background depends on ToolsUtil.isMan(), not on any field of the
			// bean.
			if(ToolsUtil.isMan()){
				holder.portrait.setBackgroundResource(R.drawable.default_head_man_round);
			}else{
				holder.portrait.setBackgroundResource(R.drawable.default_head_woman_round);
			}
			holder.nickName.setText(bean.nickName);
			holder.age.setText(bean.age + "岁");
			holder.description.setText(bean.description);
			holder.type.setText(bean.dateType);

			Drawable drawable = UIUtils.getDrawable(R.drawable.date_female_response_drawale);
			// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
			// icon would have zero size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			holder.response.setCompoundDrawables(drawable, null, null, null);

			holder.time.setText(bean.dateTime);
			// A fans value of 0 targets the poster's fans; any other value, such as 1, shows the
			// everyone label.
			if (bean.fans == 0) {
				holder.fans.setText("@我的粉丝");
			} else {
				holder.fans.setText("@所有人");
			}
			// Each case sets the visibility of the layout, the flag and the multi-picture badge
			// itself because holders are reused between rows; case 2 hands the flag to
			// PlayViewHelper with the first file as the audio source.
			switch (mediaType) {
				case 0:
					holder.mediaLayout.setVisibility(View.GONE);
					break;
				case 1:
					holder.mediaLayout.setVisibility(View.VISIBLE);
					holder.flag.setVisibility(View.GONE);
					// A single picture hides the stacked badge and two or more show it; only the
					// first picture is loaded as the preview.
					if (bean.filePath.size() == 1) {
						holder.mutliPic.setVisibility(View.GONE);
					} else if (bean.filePath.size() > 1) {
						holder.mutliPic.setVisibility(View.VISIBLE);
					}
					ImageLoader.load(holder.content, bean.filePath.get(0));
					break;
				case 2:
					holder.mediaLayout.setVisibility(View.VISIBLE);
					holder.mutliPic.setVisibility(View.GONE);
					holder.flag.setVisibility(View.VISIBLE);
					holder.flag.setBackgroundResource(R.drawable.lover_listen_3);
					holder.content.setImageResource(R.drawable.mail_lover_audio_bg);
					PlayViewHelper.setPlayView(holder.flag, holder.flag, bean.filePath.get(0), R.drawable.listen_voice_animation_1, R.drawable.lover_listen_3, null, null);
					break;
				case 3:
					holder.mediaLayout.setVisibility(View.VISIBLE);
					holder.mutliPic.setVisibility(View.GONE);
					holder.flag.setVisibility(View.VISIBLE);
					holder.flag.setImageResource(R.drawable.user_play_big);
					ImageLoader.load(holder.content, bean.firstFramePath);
					break;
			}
			// Audio rows get no content tap, and the listener is cleared so a reused holder does
			// not keep a previous row's handler.
			if (bean.type != 2) {
				holder.content.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (bean.type == 1) {
							// Wraps every picture URL in a bean ImageView and opens the browser at
							// index 0.
							List<ImageView> imageViews = new ArrayList<>();
							for (String s : bean.filePath) {
								ImageView imageView = new ImageView();
								imageView.setBigPhotoUrl(s);
								imageViews.add(imageView);
							}
							context.startActivity(IntentUtils.getBrowserIntent((ArrayList<ImageView>) imageViews, "my_space", 0));
						}
					}
				});
				holder.flag.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (bean.type == 3) {
							IntentUtils.playVideoFullScreen(context, bean.firstFramePath, bean.filePath.get(0));
						}
					}
				});
			} else {
				holder.content.setOnClickListener(null);
			}
			holder.response.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Reads the bean by the position captured when the row was bound.
						listener.onToHChat(dataList.get(position));
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Fully qualified android.widget.ImageView is needed because ImageView in this file is the
	 * imported model bean.
	 */
	public class MyHolder extends RecyclerView.ViewHolder {
		public android.widget.ImageView portrait;
		public TextView nickName;
		public TextView age;
		public TextView description;
		public TextView type;
		public Button response;
		public TextView time;
		public TextView fans;
		public android.widget.ImageView content;
		public RelativeLayout mediaLayout;
		public android.widget.ImageView flag;
		public android.widget.ImageView mutliPic;

		public MyHolder(View itemView) {
			super(itemView);
			portrait = (android.widget.ImageView) itemView.findViewById(R.id.date_female_portrait);
			nickName = (TextView) itemView.findViewById(R.id.date_female_nickname);
			age = (TextView) itemView.findViewById(R.id.date_female_age);
			description = (TextView) itemView.findViewById(R.id.date_female_description);
			type = (TextView) itemView.findViewById(R.id.date_female_type);
			response = (Button) itemView.findViewById(R.id.date_female_response);
			time = (TextView) itemView.findViewById(R.id.date_female_time);
			fans = (TextView) itemView.findViewById(R.id.date_female_fans);
			content = (android.widget.ImageView) itemView.findViewById(R.id.date_female_media_content);
			mediaLayout = (RelativeLayout) itemView.findViewById(R.id.date_female_media_layout);
			flag = (android.widget.ImageView) itemView.findViewById(R.id.date_female_media_flag);
			mutliPic = (android.widget.ImageView) itemView.findViewById(R.id.date_female_picture_multi);
		}
	}

	public interface OnclickToChatListener {
		public void onToHChat(DateBFemaleBean bean);
	}
}
