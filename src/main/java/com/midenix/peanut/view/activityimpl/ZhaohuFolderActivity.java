/*
 * Shows the user's greeting messages and lets the user answer the recent unanswered ones in one
 * batch. loadZhaohuUsers reads every greeting from MessageDao on a pool thread and copies those
 * from the last three days into unrepliedMessages. It then posts the full list to a RecyclerView
 * adapter on the UI thread, and on the first load it reports each conversation as seen once. The
 * batch button opens a BatchReplyHolder whose callback sets replying and hands unrepliedMessages
 * and the typed text to ZhaohuFolderModel. onBatchReplyCallback takes the outcome and either
 * finishes or reloads. Opening a chat from a row sets needsRefresh so that onStart reloads on
 * return.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.databinding.AZhaohuFolderBinding;
import com.midenix.peanut.databinding.ItemZhaohuListBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.UserUtils;
import com.midenix.peanut.view.holder.BatchReplyHolder;
import com.midenix.peanut.viewModel.ZhaohuFolderModel;

import java.util.ArrayList;
import java.util.List;

public class ZhaohuFolderActivity extends BaseActivity implements View.OnClickListener
{

	private AZhaohuFolderBinding binding;
	private ZhaohuUserAdapter adapter;
	/**
	 * Created at the end of onCreate, after the batch listener is attached; the listener reads it
	 * only on a later tap, so it is set by then.
	 */
	ZhaohuFolderModel model;
	/**
	 * Greetings sent in the last three days, or with no positive send time. Each load rebuilds it
	 * on the worker thread; the batch button sizes its hint from it and sends it to the model.
	 */
	List<MessageBean> unrepliedMessages = new ArrayList<>();
	/**
	 * Set when a batch reply is sent and cleared in onBatchReplyCallback. While it is set, taps on
	 * the batch button only show a toast.
	 */
	volatile boolean replying;
	/**
	 * Set by a load when every loaded greeting falls inside the window; a successful batch reply
	 * then finishes the screen instead of reloading it.
	 */
	boolean allInWindow;
	/**
	 * Set when a row opens a chat; onStart reloads once and clears it.
	 */
	volatile boolean needsRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = (AZhaohuFolderBinding) bindView(R.layout.a_zhaohu_folder);
		binding.navigation.setLeftBtnOnClickListener(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
		binding.recyclerView.setLayoutManager(layoutManager);

		UserView userView = MyApplication.getInstance().getUserView();
		// The batch button is shown and wired only when a user view exists and its sex value is
		// non-zero; otherwise it keeps the layout's own visibility.
		if (userView != null && userView.getSex() != 0) {
			binding.batchRepley.setVisibility(View.VISIBLE);
			binding.batchRepley.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					if (replying) {
						UIUtils.showToast("正在回复");
						return;
					}

					if (CollectionUtils.isEmpty(unrepliedMessages)) {
						UIUtils.showToast("最近3天内没有未回复的招呼");
						return;
					}

					// The popup is built on first use and reused. Its callback sets replying
					// before closing the popup and showing progress, so taps during a send stop at
					// the first check.
					if (batchReplyHolder == null) {
						batchReplyHolder = new BatchReplyHolder(ZhaohuFolderActivity.this, new BatchReplyHolder.Callback()
						{

							@Override
							public void callback(String content)
							{
								replying = true;
								batchReplyHolder.closeAll();
								DialogUtils.showProgressFragment(null, getSupportFragmentManager());
								model.batchReplayHello(unrepliedMessages, content);
							}
						});
					}
					// The hint is rebuilt on each open from the current list, for example 5
					// pending greetings gives "最近3天有5个招呼未回复".
					batchReplyHolder.setHint("最近3天有" + unrepliedMessages.size()
							+ "个招呼未回复");
					batchReplyHolder.showPopWin();
				}
			});
		}
		model = new ZhaohuFolderModel(this);
		// This replaces the list made at the declaration; loads fill this instance.
		unrepliedMessages = new ArrayList<>();
		loadZhaohuUsers(false);
	}

	BatchReplyHolder batchReplyHolder;

	/**
	 * On failure only the flag and the progress dialog are cleared, and the list stays as it was,
	 * so the user can try again.
	 */
	public void onBatchReplyCallback(boolean success)
	{
		replying = false;
		DialogUtils.closeProgressFragment();
		if (success && allInWindow) {
			finish();
		} else if (success) {
			loadZhaohuUsers(true);
		}
	}

	/**
	 * refresh is false only for the call from onCreate. That is the only load that reports
	 * greetings as seen.
	 */
	private void loadZhaohuUsers(final boolean refresh)
	{
		ThreadManager.getLongPool().execute(new Runnable()
		{
			@Override
			public void run()
			{
				final List<MessageBean> zhaohuUsers = MessageDao.getZhaohuUsers();
				unrepliedMessages.clear();
				if (CollectionUtils.hasData(zhaohuUsers)) {
					int size = zhaohuUsers.size();
					for (int i = 0; i < size; i++) {
						long time = zhaohuUsers.get(i).getSendTime();
						// Keeps a greeting with no positive time or one newer than now minus
						// 259,200,000 ms. For example, with now at 1,000,000,000,000 the cutoff is
						// 999,740,800,000, so a greeting sent at 999,800,000,000 is kept.
						if (time <= 0
								|| time > System.currentTimeMillis() - 3 * 24 * 3600
										* 1000l) {
							unrepliedMessages.add(zhaohuUsers.get(i));
						}
					}
					if (unrepliedMessages.size() == zhaohuUsers.size()) {
						allInWindow = true;
					}

					// The first load creates and attaches the adapter; later loads swap its data
					// and redraw the whole list.
					UIUtils.post(new Runnable()
					{
						@Override
						public void run()
						{
							if (adapter == null) {
								adapter = new ZhaohuUserAdapter(binding.recyclerView, zhaohuUsers);
								binding.recyclerView.setAdapter(adapter);
							} else {
								adapter.setData(zhaohuUsers);
								adapter.notifyDataSetChanged();
							}
						}
					});

					if (!refresh && CollectionUtils.hasData(zhaohuUsers)) {
						for (MessageBean messageBean : zhaohuUsers) {
							// otherUserId comes from compareDiff on the current user's id and the
							// message's sender and receiver ids.
							String otherUserId = StringUtils.compareDiff(UserPreference.getUserId(),
									messageBean.getSendId(), messageBean.getReceiveId());
							// The flag is keyed by both ids, so each pair is reported at most once
							// per device. It is saved before the call, so a call that throws is
							// not retried.
							if (!PreferenceUtil.getBoolean(TAG, "zhaohu_replay_" + otherUserId + "_" +
									UserPreference.getUserId(), false)) {
								PreferenceUtil.saveBoolean(TAG, "zhaohu_replay_" + otherUserId + "_" +
										UserPreference.getUserId(), true);

								//见过招呼
								try {
									// Long.valueOf throws NumberFormatException on a non-numeric
									// id, which lands in the catch below.
									NetworkDataApi.seeCommonGreeting(null,
											Long.valueOf(otherUserId));
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				} else {
					// With a null or empty result the screen closes.
					finish();
				}
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.navi_left_btn:
				onBackPressed();
				break;
		}
	}

	@Override
	protected void onStart()
	{
		// The reload is queued before super.onStart, and the flag is cleared right after. A later
		// chat visit must set it again.
		if (needsRefresh) {
			loadZhaohuUsers(true);
			needsRefresh = false;
		}
		super.onStart();
	}

	/**
	 * Shows the whole list with no paging: hasMore is false and onLoadMore returns null.
	 */
	final class ZhaohuUserAdapter extends BaseRecyclerViewAdapter<MessageBean>
	{
		public ZhaohuUserAdapter(RecyclerView recyclerView, List<MessageBean> data)
		{
			super(recyclerView, data);
		}

		@Override
		protected boolean hasMore()
		{
			return false;
		}

		@Override
		protected List onLoadMore()
		{
			return null;
		}

		@Override
		protected MoreViewHolder.State checkLoadMoreState(List<MessageBean> list)
		{
			return super.checkLoadMoreState(list);
		}

		@Override
		public void setData(List<MessageBean> data)
		{
			super.setData(data);
		}

		@Override
		protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent)
		{
			return new ZhaohuMessageHolder(UIUtils.inflate(R.layout.item_zhaohu_list, parent));
		}

		@Override
		protected void onItemClicked(View v, int position)
		{
			MessageBean messageBean = (MessageBean) getData().get(position);
			// Opens the chat with the message's sender id, avatar and nickname, tagged with the
			// folder flag string.
			IntentUtils.toChat(getApplicationContext(), messageBean.getSendId(),
					messageBean.getAvatar(), messageBean.getNickName(), "FLAG_ZHAOHU_FOLDER");
			// Set so that returning from the chat reloads the list in onStart.
			needsRefresh = true;
		}
	}

	final class ZhaohuMessageHolder extends BaseViewHolder
	{
		ItemZhaohuListBinding binding;

		protected ZhaohuMessageHolder(View itemView)
		{
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}

		@Override
		public void bindData2View(Object item, int position)
		{
			// Without an ext object the purpose, age and match fields are blanked. Any sex value
			// that UserUtils.isMan rejects gets the woman icon.
			MessageBean messageBean = (MessageBean) item;
			ImageLoader.loadCircle(binding.msgListItemIcon, messageBean.getAvatar(), R.drawable.default_usericon, true);
			final long playTime = messageBean.getSendTime();
			binding.msgListItemTime.setText(TimeUtil.whatTime(playTime));
			binding.msgListItemNickname.setText(messageBean.getNickName());
			MessageExt messageExt = messageBean.getExtObject();
			if (messageExt != null) {
				binding.purpose.setText("我想找人一起" + messageExt.getPurpose());
				binding.age.setText(messageExt.getFromAge() + "岁");
			} else {
				binding.purpose.setText("");
				binding.age.setText("");
			}

			if (UserUtils.isMan(messageBean.getSex())) {
				binding.sexIcon.setImageResource(R.drawable.icon_man);
			} else {
				binding.sexIcon.setImageResource(R.drawable.icon_woman);
			}
			if (messageExt != null && !StringUtils.isEmpty(messageExt.getHint())) {
				binding.match.setText(messageExt.getHint());
			} else {
				binding.match.setText("");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		//更新已读
		MessageDao.updateZhaohuReaded(true);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}
}
