/*
 * Shows one page of a shared gift list as grid cells, so several grids (for example, one per pager
 * page) can share a single list. Every index the adapter reports or reads is offset by page *
 * pageSize, so cell positions map to absolute list indices. For each cell, getView picks the price
 * text, tag image, VIP badge and member-price line from the gift's price, type and count, the
 * user's VIP state and ToolsUtil's sign flag. When a RootClickListener is given, a tap on a cell's
 * root view passes that cell's gift back to it.
 */
package com.midenix.peanut.adapter.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.util.ToolsUtil;

import java.util.List;

public class GiftGridAdapter extends BaseAdapter {
	/**
	 * Receives the gift behind a tapped cell; it is used only when a non-null listener is passed
	 * to the constructor.
	 */
	public interface RootClickListener{
		public void onRootClick(Gift gift);
	}
	private List<Gift> gifts;
	private Context context;
	/**
	 * Zero-based page index; together with pageSize it selects the window gifts[page*pageSize,
	 * page*pageSize+getCount()).
	 */
	private int page;
	private int pageSize;
	private RootClickListener listener;

	public GiftGridAdapter(Context context, List<Gift> gifts, int page,
			int pageSize, RootClickListener listener) {
		this.context = context;
		this.gifts = gifts;
		this.page = page;
		this.pageSize = pageSize;
		this.listener = listener;
	}

	/**
	 * All gifts on one page, with no row listener: clicks go to the grid's item click.
	 */
	public GiftGridAdapter(List<Gift> gifts) {
		// With page 0 and pageSize equal to the list size, getCount returns the whole size. An
		// empty list gives pageSize 0 and a count of 0.
		this(UIUtils.getContext(), gifts, 0, gifts.size(), null);
	}


	@Override
	public int getCount() {
		// A full page unless the list ends inside it. Example with 20 gifts and pageSize 8: on
		// page 0, 20 > 8 gives 8; on page 2, 20 > 24 is false, so 20 - 16 = 4. A list of exactly
		// 16 on page 1 gives 16 - 8 = 8.
		int count = 0;
		if(gifts.size()>(page+1)*pageSize){
			// 页码+1，当前页已满
			count = pageSize;
		}else {
			//页码+1，没有铺满
			count = gifts.size()-page*pageSize;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(page * pageSize + position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the gift's absolute index in the list, not the cell position.
		return page * pageSize + position;
	}
	
	final class GiftGridViewHolder {
		TextView name, price,sayHiCount;
		ImageView heart,pic;
        ImageView vipIcon;
        TextView vipPrice;
		RelativeLayout root;
	}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				GiftGridViewHolder holder;
				// A recycled view without a holder tag is inflated again rather than cast.
				if (convertView == null || convertView.getTag() == null) {
					holder = new GiftGridViewHolder();
					convertView = LayoutInflater.from(context).inflate(R.layout.gift_grid_item, null);
					holder.name = (TextView) convertView.findViewById(R.id.gift_grid_item_name);
					holder.price = (TextView) convertView.findViewById(R.id.gift_grid_item_price);
					holder.pic = (ImageView) convertView.findViewById(R.id.gift_grid_item_pic);
					holder.sayHiCount = (TextView) convertView.findViewById(R.id.say_hi_count);
                    holder.heart = (ImageView) convertView.findViewById(R.id.is_heart);
					holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
					holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon);
					holder.vipPrice = (TextView) convertView.findViewById(R.id.vip_price);
					convertView.setTag(holder);
				} else {
					holder = (GiftGridViewHolder) convertView.getTag();
				}
				final GiftGridViewHolder finalHolder = holder;
				// From here on, position is the absolute list index, and the click handler below
				// captures that value.
				position = position + page * pageSize;
				finalHolder.name.setText(gifts.get(position).getGiftName()+"");
				// The sign branches (type 1) are repeated under the free branch, so a type-1 gift
				// gets the same labels whatever its price.
				if (gifts.get(position).getPrice().intValue() != 0) {
					if(gifts.get(position).type == 1 && gifts.get(position).getCount() == 0){
						//签约
						if(ToolsUtil.isZeroShowAlipaySign()){
							finalHolder.price.setText("签约获得");
							finalHolder.heart.setImageResource(R.drawable.free_tranlab);//可免费礼物标签
						}else {
							finalHolder.price.setText("仅售1元");
							finalHolder.heart.setImageResource(R.drawable.alipay_sign_tag);
						}
						// The member-price line is hidden in each sign branch so that a recycled
						// cell does not keep another gift's member price.
						finalHolder.vipPrice.setVisibility(View.INVISIBLE);
					}else if(gifts.get(position).type == 1 && gifts.get(position).getCount()>0){
                        //拥有（签约）
                        if(ToolsUtil.isZeroShowAlipaySign()){
							finalHolder.price.setText("拥有1个");
							finalHolder.heart.setImageResource(R.drawable.free_tranlab);//可免费礼物标签
						}else {
							finalHolder.price.setText("立即送出");
							finalHolder.heart.setImageResource(R.drawable.alipay_sign_tag);
						}
						finalHolder.vipPrice.setVisibility(View.INVISIBLE);
					}else {
                        // Only non-sign gifts reach here. VIP users see either how many type-5
                        // gifts they own or the price, plus a member price when a discount
                        // applies.
                        if(ToolsUtil.isVip()){//vip
							finalHolder.vipPrice.setVisibility(View.INVISIBLE);
							if(gifts.get(position).getType()==5) {//vip礼物价格显示vip拥有个数
								SpannableString spanString = new SpannableString("拥有" + gifts.get(position).getCount() + "个");
								ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
								// The span runs from index 2 to length-1, so only the count digits
								// are coloured. For count 3, the text has length 4 and the span
								// [2,3) covers just "3".
								spanString.setSpan(span, 2, spanString.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
								finalHolder.price.setText(spanString);
							}else {//vip非礼物显示vip鼓励金价格
								// A discount of 10 or 0 is treated as no discount, so only the
								// plain price shows.
								if(gifts.get(position).getDiscount() == 10 || gifts.get(position).getDiscount() == 0){
									finalHolder.price.setText(gifts.get(position).getPrice()+"诚意金");
									finalHolder.vipPrice.setVisibility(View.INVISIBLE);
								}else {
									//鼓励金折扣
									SpannableString spanString = new SpannableString(gifts.get(position).getPrice() + "诚意金");
									finalHolder.price.setText(spanString);
									finalHolder.vipPrice.setVisibility(View.VISIBLE);//显示会员价
									finalHolder.vipPrice.setText("会员" + gifts.get(position).getVipPrice());
								}
							}
						}else {
                            //非vip
							if(gifts.get(position).getType()==5){
									finalHolder.vipPrice.setVisibility(View.INVISIBLE);
									SpannableString spanString = new SpannableString("会员免费");
									ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
									// The span [2,4) colours the last two of the four characters.
									spanString.setSpan(span, 2, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
									finalHolder.price.setText(spanString);
							}else {//非vip鼓励金价格显示
								// Non-VIP users always see the full price; a real discount adds a
								// separate member line with the discount number.
								finalHolder.price.setText(gifts.get(position).getPrice()+"诚意金");
								if(gifts.get(position).getDiscount() == 10 || gifts.get(position).getDiscount() == 0){
									finalHolder.vipPrice.setVisibility(View.INVISIBLE);
								}else {
									//非vip鼓励金折扣
									finalHolder.vipPrice.setVisibility(View.VISIBLE);//显示会员折扣
									SpannableString spanString = new SpannableString("会员" + gifts.get(position).getDiscount() + "折");
									ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff6138"));
									// The span starts after the two-character prefix and runs to
									// the end. For discount 8, the text has length 4 and [2,4)
									// colours "8" and the trailing character.
									spanString.setSpan(span, 2, spanString.length() , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
									finalHolder.vipPrice.setText(spanString);
								}
							}
						}
					}
				} else {
                    //免费礼物
					if(gifts.get(position).type == 1 && gifts.get(position).getCount() == 0){
						if(ToolsUtil.isZeroShowAlipaySign()){
							finalHolder.price.setText("签约获得");
							finalHolder.heart.setImageResource(R.drawable.free_tranlab);//可免费礼物标签
						}else {
							finalHolder.price.setText("仅售1元");
							finalHolder.heart.setImageResource(R.drawable.alipay_sign_tag);
						}
						finalHolder.vipPrice.setVisibility(View.INVISIBLE);
					}else if(gifts.get(position).type == 1 && gifts.get(position).getCount()>0){
                        //拥有（签约）
                        if(ToolsUtil.isZeroShowAlipaySign()){
							finalHolder.price.setText("拥有1个");
							finalHolder.heart.setImageResource(R.drawable.free_tranlab);//可免费礼物标签
						}else {
							finalHolder.price.setText("立即送出");
							finalHolder.heart.setImageResource(R.drawable.alipay_sign_tag);
						}
						finalHolder.vipPrice.setVisibility(View.INVISIBLE);
					}else{
						finalHolder.price.setText("免费");
					}
				}

				//是否显示vip标签
				if (gifts.get(position).getType() == 5) {
					finalHolder.vipIcon.setVisibility(View.VISIBLE);
				} else {
					finalHolder.vipIcon.setVisibility(View.GONE);
				}
				// Normal gifts use a bundled drawable; others load their image URL with a
				// placeholder while it loads.
				if (gifts.get(position).isNormal()) {
					finalHolder.pic.setImageResource(R.drawable.present_01hi);
				} else {
					ImageLoader.load(finalHolder.pic, gifts.get(position).getGiftImg(), R.drawable.present_default);
				}
				final int finalPosition = position;
				// Replaced on each bind, so a recycled row never reports the gift it showed
				// before.
				// Without a listener the row is left to the grid's own item click.
				if (listener != null) {
				finalHolder.root.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.onRootClick(gifts.get(finalPosition));
					}
				});
				}
				// This count view is hidden for every gift.
				finalHolder.sayHiCount.setVisibility(View.GONE);
				// The tag image set above is shown only for type-1 gifts that have count 0 or
				// price 0. For example, a priced type-1 gift with count 2 gets its image set but
				// stays hidden.
				if(gifts.get(position).type == 1 && gifts.get(position).getCount() == 0){
					finalHolder.heart.setVisibility(View.VISIBLE);
				}else if(gifts.get(position).getPrice().intValue()==0 && gifts.get(position).getType()==1){
					finalHolder.heart.setVisibility(View.VISIBLE);
				}else {
					finalHolder.heart.setVisibility(View.GONE);//防止复用
				}
				return convertView;
			}


}
