/*
 * Shows a three-column, pull-to-refresh grid of MaleStatus entries. loadGrabList fetches the list
 * through GrabListPresenter and gives a filtered copy to the adapter, while PushReceiver applies
 * single pushed updates on top of it. The adapter calls back into check, which compares each new
 * list with the previous snapshot to report users who newly appear. When ToolsUtil.isAorB() holds,
 * a shortcut view is shown whose choices open FemaleQuestionActivity or send a local broadcast,
 * and both close this screen. The receiver and shortcut registrations made in onCreateView are
 * undone in onDestroy.
 */
package com.midenix.peanut.encounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.presenter.GrabListPresenter;
import com.midenix.peanut.questions.FemaleQuestionActivity;
import com.midenix.peanut.questions.PersonalLetterShortcutView;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邂逅接收fragment
 */
public class EncounterReceiveFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, EncoubterReceiveAdapter.CheckNewHintListener {
	private RecyclerView recyclerView;
	SwipeRefreshLayout refreshLayout;
	private EncoubterReceiveAdapter adapter;
	private List<MaleStatus> maleStatuses;// 上次检查时的状态列表
	private PushReceiver receiver;
	private PersonalLetterShortcutView shortcutView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_encounter_receive,container,false);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
		// The span count of 3 set here is what GridSpacingDecoration reads to find the last column
		// and row.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		recyclerView.addItemDecoration(new GridSpacingDecoration(UIUtils.dip2px(4)));
		adapter = new EncoubterReceiveAdapter(getActivity(), this);
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(this);

		NavigationBar navigationBar = (NavigationBar) view.findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		shortcutView = (PersonalLetterShortcutView) view.findViewById(R.id.encounter_shortcut_view);
		// onDestroy repeats this isAorB check before unregistering, so the two conditions must
		// stay in step.
		if (ToolsUtil.isAorB()) {
			shortcutView.setVisibility(View.VISIBLE);
			shortcutView.setShowType(2);
			shortcutView.registerBroadcast(getActivity());
			shortcutView.setmListener(new PersonalLetterShortcutView.OnShortcutEnterListener() {
				@Override
				public void onEnter(int select) {
					// Select 1 opens the question screen; 3 and 4 are forwarded as a local
					// broadcast carrying the same value; any other value does nothing and leaves
					// the screen open.
					switch (select) {
						case 1:
							Intent intent = new Intent(getActivity(), FemaleQuestionActivity.class);
							intent.putExtra("shortcutEnter", 48);
							UIUtils.startActivity(intent);
							finish();
							break;
						case 3:
							Intent appointIntent = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
							appointIntent.putExtra("select", 3);
							LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(appointIntent);
							finish();
							break;
						case 4:
							Intent mobileIntent = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
							mobileIntent.putExtra("select", 4);
							LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(mobileIntent);
							finish();
							break;
						default:
							break;
					}
				}
			});
		} else {
			shortcutView.setVisibility(View.GONE);
		}

		this.loadGrabList();
		receiver = new PushReceiver();
		// From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
		// still accepts broadcasts sent from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(receiver, new
					IntentFilter("ACTION_PUSH_TO_GIRL"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(receiver, new
					IntentFilter("ACTION_PUSH_TO_GIRL"));
		}
		return view;
	}

	@Override
	public void onRefresh() {
		if (adapter == null) {
			adapter = new EncoubterReceiveAdapter(getActivity(), this);
			recyclerView.setAdapter(adapter);
		}
		loadGrabList();
	}
	/**
	 * 获取抢答列表
	 */
	private void loadGrabList() {
		// The spinner is turned on through post, so it runs from the view's message queue; this is
		// skipped when a pull gesture has already started it.
		if (refreshLayout != null && !refreshLayout.isRefreshing()) {
			refreshLayout.post(new Runnable() {
				@Override
				public void run() {
					refreshLayout.setRefreshing(true);
				}
			});
		}
		GrabListPresenter.getGrabList(getActivity(), new DefaultCallBack() {
			@Override
			public boolean onSuccess(String url, Object obj) {
				List<MaleStatus> list = (List<MaleStatus>) obj;
				LogUtil.i("AAAA","list = "+list.toString());
				List<MaleStatus> userStatuses = new ArrayList<MaleStatus>();
				// Entries with status 3 whose user already has a relation in ContactsDao are
				// dropped, and every other entry is kept in order.
				for (MaleStatus maleStatus : list) {
					if (maleStatus.getStatus() == 3
							&& ContactsDao.hasRelation(maleStatus.getUserId() + ""))
						continue;
					userStatuses.add(maleStatus);
				}
				LogUtil.i("AAAA","list = "+list.toString());
				// The adapter's whole list is replaced, so pushed updates applied earlier give way
				// to the server copy.
				adapter.setDatas(userStatuses);
				adapter.notifyDataSetChanged();
				if (refreshLayout != null && refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(false);
				}
				return super.onSuccess(url, obj);
			}

			@Override
			public boolean onFailure(String url, HttpException error) {
				if (refreshLayout != null && refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(false);
				}
				// On failure the grid is emptied instead of keeping the entries from the last
				// load.
				if (adapter != null){
					adapter.clear();
				}
				return super.onFailure(url, error);
			}
		});
	}

	/**
	 * Called by the adapter with a list. Only status 1 entries can be reported, and a user counts
	 * as new when its id is not in the previous snapshot. Example: previous ids 5 and 7, new list
	 * 7 and 9 with status 1 and 11 with status 2, reports only 9.
	 */
	@Override
	public void check(List<MaleStatus> maleStatuses1) {
		// The first call starts from an empty snapshot, so every status 1 user in it is reported.
		if (maleStatuses == null) {
			maleStatuses = new ArrayList<MaleStatus>();
		}
		// 循环获取到的数据，检查是否有新用户，并记录
		for (MaleStatus maleStatus : maleStatuses1) {
			if (maleStatus.getStatus() == 1) {
				// 首先检查之前是否存在这个用户，不存在再上报
				if (maleStatuses.size() > 0) {
					long userId = maleStatus.getUserId();
					boolean contains = false;
					for (MaleStatus maleStatus2 : maleStatuses) {
						if (userId == maleStatus2.getUserId()) {// id相等，代表不是新用户
							contains = true;
							break;
						}
					}
					if (contains == false) {
						// id不等，代表是新用户
						// 上报
						UmsAgentManager.showNewHint(maleStatus.getUserId() + "");
					}
				} else {
					UmsAgentManager.showNewHint(maleStatus.getUserId() + "");
				}
			}
		}
		// 完成后feed到内部变量
		maleStatuses.clear();
		// The snapshot keeps entries of every status, so a user seen earlier with any status is
		// not reported later.
		maleStatuses.addAll(maleStatuses1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
		if(shortcutView!=null&&ToolsUtil.isAorB()){
			shortcutView.unRegisterBroadcast(getActivity());
		}
	}

	/**
	 * 广播接收者
	 */
	final class PushReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("ACTION_PUSH_TO_GIRL".equals(intent.getAction())) {
				// 获取消息
				String from = intent.getStringExtra("from");
				String content = intent.getStringExtra("MSG");
				LogUtil.i(TAG, "PushReceiver ::" + content);
				MaleStatus status;
				// Any RuntimeException, such as malformed JSON or a non-numeric from extra, drops
				// the push; the sender id always comes from the from extra.
				try {
					status = JSON.parseObject(content, MaleStatus.class);
					status.setUserId(Integer.parseInt(from));
				} catch (RuntimeException e) {
					return;
				}
				if (adapter != null) {
					// A status 3 push for a user who already has a relation is ignored; otherwise
					// the push is reported before the entry is updated.
					if (status.getStatus() == 3) {
						if(ContactsDao.hasRelation(status.getUserId() + "") == false) {
							UmsAgentManager.canChatByMeet(status.getUserId() + "");
						}else {
							return;
						}
					}
					adapter.update(status);
					QuestionUtil.sendOneMsg(1, "");
				}
			}
		}
	}

	/**
	 * Grid格子
	 */
	final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

		private int spacing;

		public GridSpacingDecoration(int spacing) {
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outItemRect, View view, RecyclerView parent, RecyclerView.State state) {
			int columnCount = -1;
			RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
			if (layoutManager instanceof GridLayoutManager) {
				columnCount = ((GridLayoutManager)layoutManager).getSpanCount();
			} else if (layoutManager instanceof StaggeredGridLayoutManager) {
				columnCount = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
			}

			int allCount = parent.getAdapter().getItemCount();
			int curPosition = parent.getChildLayoutPosition(view);
			// Rows are the item count divided by columns, rounded up: 7 items in 3 columns give 2
			// + 1 = 3 rows.
			int raws = (allCount / columnCount) + ((allCount % columnCount == 0) ? 0 : 1);


			// Only bottom and right gaps are set, and they are left out on the last row and last
			// column, so items meet the grid's outer edges; with 7 items, position 6 is in the
			// last row and gets no bottom gap, and position 5 is in column 2 and gets no right
			// gap.
			boolean isLastRow = curPosition / columnCount == raws - 1;
			if (!isLastRow) {
				outItemRect.bottom = spacing;
			}
			boolean isLastColumn = curPosition % columnCount == columnCount - 1;
			if (!isLastColumn) {
				outItemRect.right = spacing;
			}
		}
	}
}
