/*
 * Binds one CollectView entry of a likes list: avatar, nickname, city, age and a heart icon, and
 * handles taps on the heart area. isSelf is fixed at construction and picks the mode. In self mode
 * the heart always shows xin, and a tap asks the ISpaceLikeView listener to cancel the like.
 * Otherwise the icon follows getIsCollect(). A tap on an entry whose flag is 0 switches the icon
 * to xin1, calls onClickLike, and then sets the flag to 1, so later taps on that entry do nothing.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.CollectView;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISpaceLikeView;

public class SpaceLikeHolder extends BaseHolder<CollectView> implements View.OnClickListener{
	boolean isSelf;
	private ImageView avatar;//用户头像
	private TextView nicknameView;//用户昵称
	private View actionView;//爱心按钮布局
	private ImageView likeIcon;//爱心图标
	private TextView locationView;//用户位置
	private TextView ageView;//用户年龄
	/**
	 * Receives the like and cancel-like callbacks from onClick, always with the holder's current
	 * data.
	 */
	ISpaceLikeView listener;
	public SpaceLikeHolder(ISpaceLikeView listener,boolean isSelf) {
		this.isSelf = isSelf;
		this.listener = listener;
	}

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.item_space_like);
		avatar = (ImageView) view.findViewById(R.id.item_space_like_usericon);
		nicknameView = (TextView) view.findViewById(R.id.item_space_like_nickname);
		actionView = view.findViewById(R.id.item_space_like_action);
		likeIcon = (ImageView) view.findViewById(R.id.item_space_like_xin);
		locationView = (TextView) view.findViewById(R.id.item_space_like_location);
		ageView = (TextView) view.findViewById(R.id.item_space_like_old);
		actionView.setOnClickListener(this);
		return view;
	}

	@Override
	public void refreshView() {
		// Any exception while binding, for example a null entry outside self mode, is logged under
		// TAG. Binding stops at that point, so later views keep their earlier content.
		try {
			CollectView data = getData();
			if(isSelf){
				//喜欢的改变状态
				likeIcon.setImageResource(R.drawable.xin);
			}else {
				//喜欢TA的改变状态
				if(data.getIsCollect() == 0){
					//0为没有喜欢
					likeIcon.setImageResource(R.drawable.xin);
				}else {
					likeIcon.setImageResource(R.drawable.xin1);//1则为喜欢
				}
			}
			// Nickname and city are written when non-empty, and cleared otherwise.
			if(!StringUtil.isEmpty(data.getCollectNickName())) {
				nicknameView.setText(data.getCollectNickName());
			} else {
				nicknameView.setText("");
			}			
				
			if(!StringUtil.isEmpty(data.getCityName())) {
				locationView.setText(data.getCityName());
			} else {
				locationView.setText("");
			}
			
			// Appends the "岁" suffix to the raw number, so an age of 25 shows as "25岁".
			ageView.setText(data.getAge()+"岁");
			// Only values accepted by StringUtil.isUrl are loaded, at 65dp × 65dp with the default
			// icon as placeholder and error image. Anything else shows the default icon directly.
			if(StringUtil.isUrl(data.getCollectUserIcon())) {
				PicassoUtil.loadAvatarImg(data.getCollectUserIcon(), avatar,UIUtils.dip2px(65),UIUtils.dip2px(65),R.drawable.default_usericon,R.drawable.default_usericon);
			} else {
				avatar.setImageResource(R.drawable.default_usericon);
			}			
		} catch (Exception e) {
			LogUtil.e(TAG, "", e);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_space_like_action:
			if(isSelf){
				listener.onClickCancleLike(getData());
			}else { 
				//点击爱心事件
				if (getData().getIsCollect() == 0 ) {
					// The icon is switched before the listener runs, and the flag is set to 1 only
					// after it returns, so onClickLike still sees the entry with isCollect 0.
					likeIcon.setImageResource(R.drawable.xin1);
					listener.onClickLike(getData());
					getData().setIsCollect(1);
				}
			}

			
			break;

		default:
			break;
		}
	}

}
