/*
 * Shows a daily income ranking, a ticker of people who just received a gift or red packet, and a
 * looping banner that names red-packet recipients one by one. Ranking rows arrive through setData,
 * which feeds RankAdapter, and RankViewHolder binds each row. initGiftRed restarts the banner
 * loop, which keeps its position in currentIndex and its running set in redPacketAnimator. The
 * ticker runs from onStart to onStop, and onDestroyView cancels the banner. Binding the logged-in
 * user's row writes that user's rank into the activity and into myRankDayP.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.AmountUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.RankActivity;
import com.midenix.peanut.view.widget.LimitScrollerView2;

import java.util.List;

public class RankDayFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	private Button sendToAllFansButton;
	
	private RankActivity  activity;
	private RecyclerView recyclerView;
	private RankAdapter adapter;
	private UserDatas userDatas;

	private RankScrollAdapter scrollAdapter;
	public LimitScrollerView2 limitScroll;
	/**
	 * The logged-in user's 1-based rank, set while binding their row; it keeps its old value if no
	 * bound row matches that user.
	 */
	public int myRankDayP;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_rank_day,null);
		sendToAllFansButton = (Button)view.findViewById(R.id.btn_send_to_all_fans);
		sendToAllFansButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.toMyFansFolder(RankDayFragment.this, 0, null);
			}
		});

		recyclerView = (RecyclerView)view.findViewById(R.id.topic_recyclerview);
		// A staggered grid with a single span lays the rows out as a plain vertical list.
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

		newText = (TextView) view.findViewById(R.id.text_new);
		newLayout = (LinearLayout) view.findViewById(R.id.text_new_layout);
		// How far, in pixels, the banner slides right before it fades; 215 dp becomes a pixel
		// count for the screen density.
		slideDistance = UIUtils.dip2px(215);
		// Assumes the host is a RankActivity; any other host makes this cast throw
		// ClassCastException.
		activity = (RankActivity) getActivity();
		userDatas = LogInPresenter.getUserDatas();

		limitScroll = (LimitScrollerView2) view.findViewById(R.id.limitScroll);
		// The ticker adapter starts with no items, so it reports a count of 0 until items is set.
		scrollAdapter = new RankScrollAdapter();
		limitScroll.setDataAdapter(scrollAdapter);
		return view;
	}
	//公告
	final class RankScrollAdapter implements LimitScrollerView2.LimitScrollAdapter{
		//用来装数据源
		private List<GiftRedHistoryResponse.ListBean> items;
		@Override
		public int getCount() {
			// A null list counts as empty, so the ticker can ask for a count before any data
			// exists.
			return items == null?0:items.size();
		}

		@Override
		public View getView(int position) {
			View inflate = null ;
			// Returns a null view when the fragment has no activity, e.g. after it is detached.
			if(getActivity() !=null && LayoutInflater.from(getActivity())!=null){
				inflate = LayoutInflater.from(getActivity()).inflate(R.layout.limit_scroller_item2, null, false);
				ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_icon);
				TextView textView = (TextView) inflate.findViewById(R.id.tv_text);
				String userName = items.get(position).getNickName();
				String text;
				// Type 1 gets the gift background and text; any other type is shown as a red
				// packet.
				if ( items.get(position).getType() == 1) {
					inflate.setBackgroundResource(R.drawable.present_bg);
					text = userName + " 刚收到了礼物";
				} else {
					inflate.setBackgroundResource(R.drawable.red_bg);
					text = userName + " 刚收到了红包";
				}
				// The tag carries the same text that is displayed.
				inflate.setTag(text);
				ImageLoader.load(imageView, items.get(position).getIcon());
				textView.setText(text);
			}
			return inflate;
		}
	}



	public void getData(){

	}
	@Override
	public void onRefresh() {
		getData();
	}

	int currentIndex = 0;
	int slideDistance;
	private TextView newText;
	private LinearLayout newLayout;
	private AnimatorSet redPacketAnimator;
	/**
	 * The first call creates the adapter and attaches it; later calls swap in the new list and
	 * redraw every row.
	 */
	protected void setData(List<InComeRankResponse.DailyRedpacketRanking> data) {
		if (adapter == null) {
			adapter = new RankAdapter(recyclerView, data);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.setData(data);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// The ticker runs only while the fragment is started, so it is stopped here and restarted
		// in onStart.
		limitScroll.cancel();
	}

	@Override
	public void onStart() {
		super.onStart();
		limitScroll.startScroll();
	}

	public void initGiftRed(GiftRedHistoryResponse giftRedHistoryResponse) {
		// Cancel the old loop first so its end callback stops it, then restart from the first
		// entry of the new list.
		cancelRedPacketAnimation();
		currentIndex = 0;
		playRedPacketAnimation(giftRedHistoryResponse.getRedList());
	}

	@Override
	public void onDestroyView() {
		cancelRedPacketAnimation();
		super.onDestroyView();
	}

	private void cancelRedPacketAnimation() {
		// Clear the field before cancelling. AnimatorSet.cancel fires onAnimationEnd, and that
		// callback must see a mismatch so it does not start another cycle.
		AnimatorSet running = redPacketAnimator;
		redPacketAnimator = null;
		if (running != null) {
			running.cancel();
		}
	}

	void playRedPacketAnimation(final List<GiftRedHistoryResponse.ListBean> item){
		// nothing to show
		if (item == null || item.isEmpty()) {
			return;
		}
		// currentIndex must be below the list size. initGiftRed resets it to 0, and the wrap step
		// below keeps it in range.
		newText.setText((item.get(currentIndex).getNickName()+" "+"刚收到了红包"));
		ObjectAnimator translationX = ObjectAnimator.ofFloat(newLayout, "translationX",0f,slideDistance);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(newLayout,"alpha",1f,0f);

		final AnimatorSet animatorSet = new AnimatorSet();
		// On an AnimatorSet this sets each child's duration, so the slide takes 2000 ms and the
		// fade then takes 2000 ms: 4000 ms in all.
		animatorSet.setDuration(2000);
		animatorSet.playSequentially(translationX,alpha);
		// Marks this set as the live one; the end callback compares against it to tell a current
		// cycle from a cancelled or replaced one.
		redPacketAnimator = animatorSet;
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// A set that was cancelled or replaced ends here without scheduling anything more.
				if (animation != redPacketAnimator) {
					return;
				}

				// The return slides the banner back from slideDistance to 0 and fades it back in.
				ObjectAnimator translationX = ObjectAnimator.ofFloat(newLayout, "translationX",slideDistance,0f);
				ObjectAnimator alpha = ObjectAnimator.ofFloat(newLayout,"alpha",0f,1f);

				final AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.playSequentially(translationX,alpha);
				animatorSet.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						// The next cycle starts when the return begins, so both sets animate
						// newLayout at the same time. With 3 items, index 2 becomes 3, which is
						// not below 3, so it wraps to 0.
						currentIndex++;
						if(currentIndex<item.size()){
							playRedPacketAnimation(item);
						}else{
							currentIndex =0;
							playRedPacketAnimation(item);
						}
					}

					@Override
					public void onAnimationEnd(Animator animation) {

					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
				// Each child of the return set lasts 100 ms, so the return takes 200 ms.
				animatorSet.setDuration(100).start();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		animatorSet.start();

	}


	final class RankAdapter extends BaseRecyclerViewAdapter<InComeRankResponse.DailyRedpacketRanking> {

		public RankAdapter(RecyclerView recyclerView, List<InComeRankResponse.DailyRedpacketRanking> items) {
			super(recyclerView, items);
		}

		@Override
		protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
			return new RankViewHolder(UIUtils.inflate(R.layout.item_rank, parent));
		}

		@Override
		protected void onItemClicked(View view, int position) {
			
		}
		
		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
		}
		
		@Override
		protected boolean hasMore() {
			// Reports no further pages, so the list never asks for more rows.
			return false;
		}

		@Override
		protected List onLoadMore() {
			return null;
		}

		@Override
		protected MoreViewHolder.State checkLoadMoreState(List<InComeRankResponse.DailyRedpacketRanking> result) {
			return super.checkLoadMoreState(result);
		}

	}
	
	
	final class RankViewHolder extends BaseViewHolder {
		
		private ImageView iconView;
	
		private ImageView sexView;
		private TextView nameView;
		private TextView ageView;
		private TextView descView;
		private ImageView newView;
		private ImageView attentStatusView;
		private TextView addAttentView;
		private RelativeLayout addAttentLayout;
		private RelativeLayout firstBgLayout;
		
		protected RankViewHolder(View itemView) {
			super(itemView);
			iconView = (ImageView)itemView.findViewById(R.id.user_icon);
			sexView = (ImageView)itemView.findViewById(R.id.user_sex);
			nameView = (TextView)itemView.findViewById(R.id.user_name);
			ageView = (TextView)itemView.findViewById(R.id.user_age);
			descView = (TextView)itemView.findViewById(R.id.user_desc);
			newView = (ImageView)itemView.findViewById(R.id.user_new);
			attentStatusView = (ImageView)itemView.findViewById(R.id.attent_stutes);
			addAttentView = (TextView)itemView.findViewById(R.id.add_attent);
			addAttentLayout = (RelativeLayout)itemView.findViewById(R.id.add_attent_layout);
			firstBgLayout = (RelativeLayout)itemView.findViewById(R.id.first_bg_layout);
		}
		
		@Override
		public void bindData2View(Object data, int position) {
			final InComeRankResponse.DailyRedpacketRanking item = (InComeRankResponse.DailyRedpacketRanking) data;
			
			ImageLoader.loadCircle(iconView, item.getIcon());
			// Rows 0, 1 and 2 get the first, second and third ring backgrounds. Every branch sets
			// a background so a recycled view never keeps the previous row's ring.
			switch (position) {
			case 0:
				iconView.setBackgroundResource(R.drawable.firstcircle);
				break;

			case 1:
				iconView.setBackgroundResource(R.drawable.secondcircle);
				break;
			case 2:
				iconView.setBackgroundResource(R.drawable.thirdcircle);
				break;
			default:
				iconView.setBackgroundColor(Color.WHITE);
				break;
			}
			firstBgLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The numeric user id is turned into a string for the profile screen.
					ToolsUtil.startSpaceActivity(item.getUserId()+"",0,0,getActivity());
				}
			});
			nameView.setText(item.getNickName());
			ageView.setText(item.getAge()+"");

			// Messages longer than 14 characters are cut to 14 and given "..." (20 characters
			// become 17). A null message blanks the text so a recycled row shows nothing stale.
			if (item.getActionMsg() != null) {
				String actionMessage = item.getActionMsg() + "";
				if(actionMessage.length() > 14){
					actionMessage = actionMessage.substring(0, 14)+ "...";
				}
				descView.setText(actionMessage);
				descView.setBackgroundColor(Color.WHITE);
			} else {
				descView.setText("");
			}
			
			try {
				// The income is passed to changeF2Y as a string and shown after a yuan sign; if
				// the conversion throws, the trace is printed and the label keeps its previous
				// text.
				addAttentView.setText("￥"+AmountUtils.changeF2Y(item.getIncome()+""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Matches the row by comparing string forms of the user ids. A match at position 0
			// shows rank 1, highlights the row and stores the rank; other rows are reset to
			// transparent so a recycled highlight does not linger.
			if ((item.getUserId()+"").equals(MyApplication.getInstance().getUser_2().getUserId())) {
				((RankActivity)(getActivity())).rankFragment.myRankText.setText("你目前位列第"+(position+1)+"名");
				firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
				myRankDayP = position+1;
			}else{
				firstBgLayout.setBackgroundResource(R.color.transparent_background00);
			}
		}
	}

}
