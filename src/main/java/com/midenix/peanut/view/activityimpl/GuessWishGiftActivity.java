/*
 * Lets the user choose one of up to ten wish gifts for another user and send it. onCreate binds
 * ten fixed layout slots into WishGiftItem objects before requesting the wish list, whose callback
 * fills the slots in order with image, name, price and Gift. Tapping a picture toggles it as the
 * single choice held in selectedItem. Confirm opens a SendoneGiftDialog whose SayHiHolder reports
 * back through onSayHiEndSuccess or onSayHiEndFailure.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.holder.SayHiHolder;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.SendoneGiftDialog;

import java.util.ArrayList;
import java.util.List;

public class GuessWishGiftActivity extends BaseActivity implements View.OnClickListener, SayHiHolder.SayHiInterface {


    /**
     * The recipient: its nickname titles the bar and its id goes to the dialog; when null, confirm
     * only shows the prompt toast.
     */
    private UserView user;
    /**
     * Slots in layout order; slot i is paired with gift i from the provider.
     */
    List<WishGiftItem> items;
	/**
	 * At most one slot is selected at a time; null when none is.
	 */
	WishGiftItem selectedItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guess_wish_gift);
		user = (UserView) getIntent().getParcelableExtra("KEY_USER");
		NavigationBar navi = (NavigationBar) findViewById(R.id.navigation);
		if (user != null) {
			navi.setmCenterTitle(user.getNickName() + "的心愿礼物");
		}
		navi.setLeftBtnOnClickListener(this);
		// Must run before the request, because onCallback indexes into items.
		initGiftViews();
		GiftListProvider.getInstance().getWishGiftList(new GiftListProvider.CallBack() {
		    @Nullable
		    @Override
		    public String tag() {
			    return "GuessWishGiftActivity";
		    }

		    @Nullable
		    @Override
		    public int type() {
			    return 1;
		    }

		    @Override
		    public void setPid(String pid) {

		    }

		    @Override
			public void onCallback(List<Gift> giftList) {
				// With 12 gifts only the 10 slots are filled; with 4 gifts slots 5 to 10 keep
				// their layout content and a null gift, so confirming on one just shows the
				// prompt.
				int size = Math.min(giftList.size(), items.size());
				for (int i = 0; i < size; i++) {
					Gift giftBean = giftList.get(i);
					WishGiftItem item = items.get(i);
					ImageLoader.load(item.pic, giftBean.getGiftImg());
					// An empty name leaves the layout's text in place.
					if (!StringUtils.isEmpty(giftBean.getGiftName())) {
						item.nameView.setText(giftBean.getGiftName());
					}
					item.balanceView.setText(giftBean.getPrice() + "诚意金");
					item.gift = giftBean;
				}
			}
		});
		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	/**
	 * One slot's views plus its selection flag and the gift bound to it.
	 */
	final class WishGiftItem {
		ImageView pic;
		ImageView check;
		TextView nameView;
		TextView balanceView;
		boolean selected;
		Gift gift;

		/**
		 * Also clears selectedItem, so it is only called on the item that is currently selected.
		 */
		public void deselect() {
			selected = false;
			check.setVisibility(View.GONE);
			selectedItem = null;
		}
	}

	private void initGiftViews() {
		int[] picIds = { R.id.iv_gift_pic1, R.id.iv_gift_pic2, R.id.iv_gift_pic3, R.id.iv_gift_pic4,
				R.id.iv_gift_pic5, R.id.iv_gift_pic6, R.id.iv_gift_pic7, R.id.iv_gift_pic8, R.id.iv_gift_pic9,
				R.id.iv_gift_pic10 };
		int[] checkIds = { R.id.iv_gift_check1, R.id.iv_gift_check2, R.id.iv_gift_check3, R.id.iv_gift_check4,
				R.id.iv_gift_check5, R.id.iv_gift_check6, R.id.iv_gift_check7, R.id.iv_gift_check8, R.id.iv_gift_check9,
				R.id.iv_gift_check10 };
		int[] nameIds = { R.id.tv_gift_name1, R.id.tv_gift_name2, R.id.tv_gift_name3, R.id.tv_gift_name4,
				R.id.tv_gift_name5, R.id.tv_gift_name6, R.id.tv_gift_name7, R.id.tv_gift_name8, R.id.tv_gift_name9,
				R.id.tv_gift_name10 };
		int[] balanceIds = { R.id.tv_gift_balance1, R.id.tv_gift_balance2, R.id.tv_gift_balance3, R.id.tv_gift_balance4,
				R.id.tv_gift_balance5, R.id.tv_gift_balance6, R.id.tv_gift_balance7, R.id.tv_gift_balance8,
				R.id.tv_gift_balance9, R.id.tv_gift_balance10 };
		// Taking the minimum of the four id arrays keeps every index valid; all four hold 10 ids
		// here.
		int size = Math.min(picIds.length, checkIds.length);
		size = Math.min(size, nameIds.length);
		size = Math.min(size, balanceIds.length);
		items = new ArrayList<WishGiftItem>();
		for (int i = 0; i < size; i++) {
			final WishGiftItem item = new WishGiftItem();
			item.pic = (ImageView) findViewById(picIds[i]);
			item.check = (ImageView) findViewById(checkIds[i]);
			item.nameView = (TextView) findViewById(nameIds[i]);
			item.balanceView = (TextView) findViewById(balanceIds[i]);
			// A slot whose picture view is missing gets no listener but is still added, which
			// keeps indexes aligned with the gift list.
			if (item.pic != null)
				item.pic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping the selected slot clears it; tapping another slot first
						// deselects the old one, giving radio-button behaviour.
						if (item.selected) {
							item.deselect();
							return;
						}
						if (selectedItem != null)
							selectedItem.deselect();
						item.selected = true;
						item.check.setVisibility(View.VISIBLE);
						selectedItem = item;
					}
				});
			items.add(item);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.btn_confirm:
            if (selectedItem != null && selectedItem.gift != null && user != null) {
                //send wish gift
				SayHiHolder holder= new SayHiHolder(GuessWishGiftActivity.this,false);
				// Gives the holder the logged-in user's current beibi value before the dialog
				// opens.
				holder.beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
				holder.setSayHiInterface(this);
                SendoneGiftDialog dialog = new SendoneGiftDialog(this,selectedItem.gift,holder,user.getUserId(), 3);
                dialog.show();
            }else{
				ToolsUtil.showLongToast("请选择心愿礼物");
			}
			break;
		}
	}

	@Override
	public void onSayHiEndSuccess() {
		// Sets the result without finishing, so the caller receives it whenever this screen later
		// closes.
		this.setResult(4453);
		ToolsUtil.showLongToast("送礼物成功");
	}

	@Override
	public void onSayHiEndFailure() {
		ToolsUtil.showLongToast("送礼物失败");
	}

}
