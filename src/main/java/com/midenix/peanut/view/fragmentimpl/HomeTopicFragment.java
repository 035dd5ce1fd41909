/*
 * Shows a pull-to-refresh list of topics with an advertising header, opens topic detail or
 * publishing screens on clicks, and reports topic clicks and exposures to UmsAgentManager. load()
 * creates a HomeTopicModel that requests the list and calls back onTopicListSuccess or
 * onTopicListFailure. The first result goes to onLoadFinish, and createLoadedView builds the
 * RecyclerView from the response it receives. A later pull refresh sets pullRefreshing, so its
 * reply replaces topics in place instead. The topics list is shared by the adapter, the item click
 * handler and the exposure listener, and each topic's isLog flag keeps its exposure from being
 * reported twice.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.databinding.FragmentTopicListBinding;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.activityimpl.topic.TopicDetailActivity;
import com.midenix.peanut.view.holder.TopicAdvHolder;
import com.midenix.peanut.viewModel.HomeTopicModel;

import java.io.Serializable;
import java.util.List;

public class HomeTopicFragment extends BaseLoadingFragment implements SwipeRefreshLayout.OnRefreshListener{


	private List<DynamicTopic> topics;
	private FragmentTopicListBinding binding;
	private TopicAdapter adapter;
	private HomeFragment2View fragment2View;
	private TopicAdvHolder advHolder;
	private LinearLayoutManager layoutManager;
	private HomeTopicModel model;
	private int page = 1;
	/**
	 * True only between onRefresh and the next stopRefresh; it decides whether a model reply
	 * refreshes the shown list or goes through the initial load flow.
	 */
	private boolean pullRefreshing;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void load() {
		// A new model is made on every load and bound to this fragment for its callbacks.
		model = new HomeTopicModel(this);
		model.getAllTopic();
	}

	public void setFragment2View(HomeFragment2View fragment2View) {
		this.fragment2View = fragment2View;
	}



	@Override
	protected View createLoadedView(Object data) {
		binding = (FragmentTopicListBinding) inflate(R.layout.fragment_topic_list );
		layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
		binding.topicRecyclerview.setLayoutManager(layoutManager);
		// The listener reads visible positions from layoutManager, which must be set first, as it
		// is just above.
		binding.topicRecyclerview.addOnScrollListener(new TopicExposureListener());
		binding.swipeRefreshLayout.setOnRefreshListener(this);
		GetTopicListNewResponse response = (GetTopicListNewResponse)data;
		// Only a status of 1 fills topics; any other status leaves the list without an adapter,
		// though the view is still returned.
		if (response.getStatus() == 1) {
			topics = response.getList();
			setData();
		}
		return binding.getRoot();
	}

	public void onTopicListSuccess(final GetTopicListNewResponse response) {
		if (this.pullRefreshing) {
			stopRefresh();
			// The reply can arrive before the view exists or after it is gone; the flag and
			// spinner were already cleared by stopRefresh above.
			if (binding == null || binding.topicRecyclerview == null) {
				return;
			}
			if (response.getStatus() == 1) {
				this.topics = response.getList();
				setData();
			}

		} else {
			// Hands the response to BaseLoadingFragment's load flow; onTopicListFailure passes
			// null here instead.
			onLoadFinish(response);
		}
	}

	public void onTopicListFailure() {
		if (this.pullRefreshing) {
			stopRefresh();
		} else {
			onLoadFinish(null);
		}
	}

	protected void setData() {

		// A null or empty list leaves the current adapter and its old items untouched.
		if (topics != null && topics.size() > 0 ) {
			if (adapter == null) {
				adapter = new TopicAdapter(binding.topicRecyclerview, topics);
				binding.topicRecyclerview.setAdapter(adapter);
			} else {

				adapter.setData(topics);
				adapter.notifyDataSetChanged();
			}
		}
		// A fresh header holder is built on every call and set on the adapter again.
		advHolder = new TopicAdvHolder(getActivity());
		// the adapter only exists once a non-empty topic list has arrived
		if (adapter != null) {
			adapter.setHeaderHolder(new BaseViewHolder(advHolder.getRootView()) {
				@Override
				public void bindData2View(Object data, int position) { }
			});
		}
		// Clears pullRefreshing and hides the spinner whether or not any data was shown.
		stopRefresh();
	}


	@Override
	public void onRefresh() {
		pullRefreshing = true;
		// page is reset, but the request itself takes no page, so the whole list is fetched again.
		page = 1;
		model.getAllTopic();
	}

	public void startRefreshUI() {
		if (binding != null && binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing()) {
			// Posting defers setRefreshing to the view's message queue so it runs after pending
			// layout; the isRefreshing check avoids re-triggering a visible spinner.
			binding.swipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {
					binding.swipeRefreshLayout.setRefreshing(true);
				}
			});
		}
	}

	private void stopRefresh() {
		pullRefreshing = false;
		if (binding != null && binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
			binding.swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	final class TopicViewHolder extends BaseViewHolder {

		private TextView nameView;
		private TextView actionView;
		private TextView titleView;
		private TextView descView;
		private ImageView typeIcon;

		protected TopicViewHolder(View convertView) {
			super(convertView);
			titleView = (TextView) convertView.findViewById(R.id.title);
			typeIcon = (ImageView) convertView.findViewById(R.id.topic_type_icon);
			nameView = (TextView) convertView.findViewById(R.id.topic_name);
			actionView = (TextView) convertView.findViewById(R.id.action);
			descView = (TextView) convertView.findViewById(R.id.topic_desc);

		}

		@Override
		public void bindData2View(Object data, int position) {
			final DynamicTopic topic = (DynamicTopic) data;
			nameView.setText(topic.getTopicName());
			// Only the first item shows the section title.
			if (position == 0) {
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
			}

			// Type 1 is video, 2 picture and 3 voice; the same codes choose the publishing screen
			// on click.
			switch (topic.getTopicType()) {
			case 1:
				typeIcon.setImageResource(R.drawable.topic_icon_video);
				break;
			case 2:
				typeIcon.setImageResource(R.drawable.topic_icon_pic);
				break;
			case 3:
				typeIcon.setImageResource(R.drawable.topic_icon_voice);
				break;

			default:
				break;
			}

			descView.setText("已产生" + topic.getTopicCount() + "条内容");
			actionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UmsAgentManager.clickTopicAction("" + topic.getTopicId());
					// Marks the publish flow as started from this list before launching it.
					Constants.FROM_PAGE_TO_SEND_DYNAMIC = 4;
					switch (topic.getTopicType()) {
					case 1:
						Constant.isFromDynamicToPublish = 1;
						IntentUtils.toSendVideoDynamic(getActivity(), "" + topic.getTopicId(), topic.getTopicName(),topic.getTopicContent());
						break;
					case 2:
						Intent publishDynamic = new Intent(getActivity(), DynamicPublishPhoto.class);
						publishDynamic.putExtra("dynamicPublishPhoto", 1);
						publishDynamic.putExtra("dynamic_topic_id", topic.getTopicId());
						publishDynamic.putExtra("dynamic_topic_name", topic.getTopicName());
						publishDynamic.putExtra("dynamic_topic_desc", topic.getTopicContent());
						startActivity(publishDynamic);
						break;
					case 3:
						//send voice
						Intent soundIntent = new Intent(getActivity(), SoundRecordActivity.class);
						// The voice path passes the whole DynamicTopic rather than separate id,
						// name and content extras.
						soundIntent.putExtra("KEY_FLAG", 1138);
						soundIntent.putExtra("dynamic_topic", topic);
						startActivity(soundIntent);
						break;
					default:
						break;
					}

				}
			});
		}
	}


	 final class TopicAdapter extends BaseRecyclerViewAdapter<DynamicTopic> {
		public TopicAdapter(RecyclerView recyclerView, List<DynamicTopic> datas) {
			super(recyclerView, datas);
		}

		/**
		 * Returning false disables load-more, so the whole list comes from one request.
		 */
		@Override
		protected boolean hasMore() {
			return false;
		}

		@Override
		protected List onLoadMore() {
			return null;
		}

		@Override
		protected MoreViewHolder.State checkLoadMoreState(List<DynamicTopic> data) {
			return super.checkLoadMoreState(data);
		}

		@Override
		protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
			return new TopicViewHolder(UIUtils.inflate(R.layout.item_topic, parent));
		}

		@Override
		public void onBindViewHolder(BaseViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
		}

		@Override
		protected void onItemClicked(View view, int position) {
			// Subtracts two to turn the adapter position into a topics index, the same offset the
			// exposure listener uses; adapter position 2 opens topics.get(0).
			UmsAgentManager.clickTopicFromList(topics.get(position-2).getTopicId());
			Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("topic_choose", (Serializable) topics.get(position-2));
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	final class TopicExposureListener extends RecyclerView.OnScrollListener {
		@Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			try {
				if (layoutManager != null) {
					// Adapter positions are offset by two from the topics list.
					int firstVisibleItem = Math.max(layoutManager.findFirstVisibleItemPosition() - 2, 0);
					// Example: visible adapter positions 1 to 5 give topic indices 0 to 3, because
					// the first index is clamped at 0.
					int lastVisibleItem = layoutManager.findLastVisibleItemPosition() - 2;
					// Bounded by topics.size(), so positions past the end of the list are skipped.
					while (firstVisibleItem <= lastVisibleItem && firstVisibleItem < topics.size()) {
						DynamicTopic topic = topics.get(firstVisibleItem);
						// isLog is set after reporting, so each topic object is reported only
						// once.
						if (topic != null && !topic.isLog) {
							LogUtil.i("oscroll", firstVisibleItem + "=" + topic.getTopicId() + "content = " + topic.getTopicName());
							UmsAgentManager.browseTopicExposed(topic.getTopicId());
							topic.isLog = true;
						}
						firstVisibleItem++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
