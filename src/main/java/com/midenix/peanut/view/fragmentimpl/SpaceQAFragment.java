/*
 * Shows the question-and-answer tab of a user space. For the user's own space it shows one random
 * question in a header above a paged list of the user's own answers. For someone else's space it
 * shows that user's question, or a random one, above an unpaged list of shared questions with a
 * match percentage. load() creates the presenter and starts two requests; list results reach
 * onLoadFinish, while question results write into the header views or, before those exist, into
 * questionText. page and needRefreshUserQa decide whether a new list result builds the first view,
 * replaces the adapter or is appended.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.model.bean.QaView;
import com.midenix.peanut.model.bean.UserQAView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;
import com.midenix.peanut.presenter.SpaceQAPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISpaceQAView;
import com.midenix.peanut.view.holder.SpaceCommonQAHolder;
import com.midenix.peanut.view.holder.SpaceQAHolder;

import java.util.Collections;
import java.util.List;

/**
 * des:空间问答页，自己看时显示我的问答列表，看别人时显示共同问答列表
 */
@SuppressLint("ValidFragment")
public class SpaceQAFragment extends BaseLoadingFragment implements View.OnClickListener, ISpaceQAView {
	//我的问答Adapter
	private UserQAAdapter userQaAdapter;
	//共同问答Adapter
	private CommonQAAdapter commonQaAdapter;
	private ListView listView;
	UserView user;
	private String userId;
	boolean isSelf;
	private TextView questionCountView;
	private TextView questionContentView;
	private TextView questionMatchView;
	/**
	 * Next page number for getMeQAList, starting at 1; refresh advances it only after a full page
	 * of 10 arrives, and onLoadMore requests whatever value it holds.
	 */
	private int page;
	/**
	 * Set by onActivityResult so that the next page-1 result replaces the adapter in the existing
	 * view rather than going to onLoadFinish.
	 */
	private boolean needRefreshUserQa;
	private boolean needRefreshCommonQa;
	private View goView;
	private View headerView;
	private View headerRoot;
	private View iconView;
	/**
	 * Keeps the header question between callbacks; both view builders copy it into their freshly
	 * inflated header, because question results can arrive before any header view exists.
	 */
	private String questionText;
	//别人查看时，TA的问题
	QaView userQa;
	//随机拉取的一个问题
	QaView randomQa;
	//逻辑处理器
	SpaceQAPresenter presenter;

	@Override
	protected void load() {
		// A new presenter on each load; the question request and the list request run
		// independently, so either callback may come first.
		presenter = new SpaceQAPresenter(this);
		page = 1;
		if (isSelf) {
			presenter.getRandomQA();
			this.presenter.getMeQAList(page, 10);
		} else {
			presenter.getUserQuestion(userId);
			// The two 40dp values, converted to pixels, are passed on to the presenter together
			// with the viewed user's id.
			this.presenter.getCommonQAList(userId, UIUtils.dip2px(40), UIUtils.dip2px(40));
		}
	}

	/**
	 * Arguments arrive through a non-default constructor instead of a Bundle, which is what the
	 * ValidFragment lint suppression on the class covers.
	 */
	public SpaceQAFragment(UserView user, String userId, boolean isSelf) {
		this.user = user;
		this.userId = userId;
		this.isSelf = isSelf;
	}

	@Override
	protected View createLoadedView(Object data) {
		// The runtime type of data depends on the mode: a GetMeQAListResponse for the user's own
		// space, a List of CommonQAView otherwise, matching what refresh and
		// refreshOnGetCommonQAList hand to onLoadFinish.
		View loadedView = UIUtils.inflate(R.layout.f_space_qa);
		listView = (ListView) loadedView.findViewById(R.id.f_space_qa_listview);
		headerView = UIUtils.inflate(R.layout.item_space_qa_header);
		questionContentView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_content);
		goView = headerView.findViewById(R.id.item_space_qa_header_question_go);
		iconView = headerView.findViewById(R.id.question_icon);
		goView.setOnClickListener(this);
		questionCountView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_count);
		questionMatchView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_macth);
		// The header is added before setAdapter; older ListView versions reject addHeaderView once
		// an adapter is set.
		listView.addHeaderView(headerView);
		if (isSelf) {
			//隐藏匹配率
			questionMatchView.setVisibility(View.GONE);
			GetMeQAListResponse response = (GetMeQAListResponse) data;
			questionCountView.setText(UIUtils.getString(R.string.qa_title, response.getUserQACount()));
			userQaAdapter = new UserQAAdapter(listView, response.getUserQAViewList());
			listView.setAdapter(userQaAdapter);
		} else {
			//显示TA的字眼
			headerView.findViewById(R.id.item_space_qa_header_question_her).setVisibility(View.VISIBLE);
			List<CommonQAView> list = (List<CommonQAView>) data;
			questionCountView.setText(UIUtils.getString(R.string.qa_title2, list.size()));
			// Match rate is count divided by list size, truncated to an int: 3 of 4 gives 75%, 2
			// of 3 gives 66.66 and shows 66%; an empty list shows 0% directly.
			questionMatchView.setText(UIUtils.getString(R.string.qa_title3, list.size() == 0 ? "0%" : (int) ((float) count(list) / (float) list.size() * 100f) + "%"));
			commonQaAdapter = new CommonQAAdapter(listView, list);
			listView.setAdapter(commonQaAdapter);
		}
		questionContentView.setText(questionText);
		return loadedView;
	}

	@Override
	protected View createEmptyView() {
		// The empty state returns only the header, so the question entry stays usable with zero
		// counts; it rebuilds the header fields the same way createLoadedView does.
		headerView = UIUtils.inflate(R.layout.item_space_qa_header);
		headerRoot = headerView.findViewById(R.id.item_space_qa_header);
		questionContentView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_content);
		goView = headerView.findViewById(R.id.item_space_qa_header_question_go);
		iconView = headerView.findViewById(R.id.question_icon);
		goView.setOnClickListener(this);
		questionCountView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_count);
		questionMatchView = (TextView) headerView.findViewById(R.id.item_space_qa_header_question_macth);
		questionCountView.setText(UIUtils.getString(R.string.qa_title2, "0"));
		questionMatchView.setText(UIUtils.getString(R.string.qa_title3, "0%"));
		questionContentView.setText(questionText);
		return headerView;
	}

	/**
	 * 计算双方答案相同的问题数
	 */
	private int count(List<CommonQAView> list) {
		// A shared question counts only when its answer id passes the StringUtil.isEmpty check and
		// equals getLookUserAnswerId.
		int count = 0;
		for (CommonQAView item : list) {
			if (!StringUtil.isEmpty(item.getAnswerId()) && item.getAnswerId().equals(item.getLookUserAnswerId())) {
				count++;
			}
		}
		return count;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.i(TAG, "onActivityResult");
		// Only request code 4232 is handled. In the user's own space a random question is always
		// refetched, and the list reloads from page 1 only when resultCode is 4359. In someone
		// else's space both the question and the shared list are always refetched.
		switch (requestCode) {
			case 4232:
				if (isSelf) {
					presenter.getRandomQA();
				}
				if (isSelf) {
					if (4359 == resultCode) {
						page = 1;
						needRefreshUserQa = true;
						this.presenter.getMeQAList(1, 10);
					}
				} else {
					page = 1;
					needRefreshCommonQa = true;
					presenter.getUserQuestion(userId);
					this.presenter.getCommonQAList(userId, UIUtils.dip2px(40), UIUtils.dip2px(40));
				}
				LogUtil.i(TAG, "onActivityResult_OPEN");
				break;
			default:
				break;
		}
		// The super call runs after the switch, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void refresh(GetMeQAListResponse response) {
		if (response.getUserQAViewList() != null) {
			LogUtil.i(TAG, "refreshListView-->--mPage=" + page + "  refresh data size = " + response.getUserQAViewList().size());
		}

		// There are three paths. An initial page 1 goes to onLoadFinish, a page 1 after
		// onActivityResult rebuilds the adapter, and later pages are appended with page size 10.
		if (page == 1) {//刷新
			if (needRefreshUserQa) {//需要刷新QA时
				questionCountView.setText(UIUtils.getString(R.string.qa_title, response.getUserQACount()));
				userQaAdapter = new UserQAAdapter(listView, response.getUserQAViewList());
				listView.setAdapter(userQaAdapter);
				needRefreshUserQa = false;
			} else {
				onLoadFinish(response);
			}
		} else {//加载更多
			// This branch is reached only after page was advanced by a full first page, so
			// userQaAdapter already exists.
			userQaAdapter.onLoadMoreFinish(response.getUserQAViewList(), 10);
		}

		//返回满一页时才翻到下一页
		if (response.getUserQAViewList() != null && response.getUserQAViewList().size() >= 10) {
			page++;
		}
	}

	@Override
	public void onGetQAListServerError() {
		LogUtil.e(TAG, "onGetQAListServerError");
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * 随机问题
	 */
	@Override
	public void refreshOGetRamdonQA(QaView randomQa) {
		// A null question means none are left, and the entry collapses. Until the loaded view
		// exists, the question is only kept in questionText for createLoadedView to show.
		DialogUtils.closeProgressFragment();
		this.randomQa = randomQa;
		if (randomQa == null) {
			onGetRamdonQAEnd();
		} else {
			//显示一条问题内容
			if (!StringUtil.isEmpty(randomQa.getQuestionContent())) {
				questionText = randomQa.getQuestionContent();
				if (questionContentView != null) {
					questionContentView.setText(randomQa.getQuestionContent());
				}
			}
		}
	}

	/**
	 * 共同问题列表
	 */
	@Override
	public void refreshOnGetCommonQAList(List<CommonQAView> list) {
		onLoadFinish(list);
		LogUtil.i(TAG, "refreshOnGetCommonQAList--->"+list);
	}

	@Override
	public void onCommonQAListNotFound() {
		// An empty list rather than null, so code that casts the data to a List and calls size()
		// gets 0.
		onLoadFinish(Collections.EMPTY_LIST);
	}

	@Override
	public void refreshOnGetQaById(GetQAByIdResponse qaById) {
		// Type 1 carries a QaView and reuses the random-question path, including its null case.
		// Type 2 only updates a header that already exists and does not store questionText. Any
		// other type is ignored.
		if (qaById.getType() == 1) {
			refreshOGetRamdonQA(qaById.getQaView());
		} else if (qaById.getType() == 2) {
			CommonQAView commonViews = qaById.getCommonQAView();
			//显示一条问题内容
			if (!StringUtil.isEmpty(commonViews.getQuestionContent()) && questionContentView != null) {
				questionContentView.setText(commonViews.getQuestionContent());
			}
		}
	}

	/**
	 * TA的问题，没有时改为随机拉取
	 */
	@Override
	public void refreshOnGetUserQuestion(QaView userQuesionResponse) {
		// Without a question from the viewed user, it falls back to a random question, whose
		// result then arrives in refreshOGetRamdonQA.
		if (userQuesionResponse == null) {
			presenter.getRandomQA();
		} else {
			userQa = userQuesionResponse;
			//显示一条问题内容
			if (userQuesionResponse != null && !StringUtil.isEmpty(userQuesionResponse.getQuestionContent())) {
				questionText = userQuesionResponse.getQuestionContent();
				if (questionContentView != null) {
					questionContentView.setText(userQuesionResponse.getQuestionContent());
				}
			}
		}
	}

	@Override
	public void onGetRamdonQAServerError() {
		// Closes the progress dialog like the success path; questionText is left as it was, so a
		// header built later shows the earlier text.
		DialogUtils.closeProgressFragment();
		if (questionContentView != null) {
			questionContentView.setText("赞无问题");
		}
	}

	@Override
	public void onGetUserQuestionServerError() {
		UIUtils.showToastSafe(R.string.server_error);
	}

	@Override
	public void onGetUserQuestionError() {
		UIUtils.showToastSafe(R.string.server_error);
	}

	/**
	 * 问题都答完了，显示提示并收起答题入口
	 */
	@Override
	public void onGetRamdonQAEnd() {
		// Nothing happens until the header exists; before then even questionText stays untouched.
		if (questionContentView != null) {
			questionText = "现有的QA已经全部解决！\n准备好，下一波QA正在来袭！";
			questionContentView.setText(questionText);
			//提示文字占满宽度并居中
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) questionContentView.getLayoutParams();
			lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
			iconView.setVisibility(View.GONE);
			questionContentView.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			// Shrinks the go row from its measured height to 0 over 500 ms; if it was never
			// measured, origH is 0 and only the final GONE has a visible effect.
			final int origH = goView.getMeasuredHeight();
			final android.view.ViewGroup.LayoutParams layoutParams = goView.getLayoutParams();
			ValueAnimator va = ValueAnimator.ofInt(origH, 0);
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					int value = (Integer) valueAnimator.getAnimatedValue();
					layoutParams.height = value;
					goView.setLayoutParams(layoutParams);
				}
			});

			va.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					// GONE removes the row from layout entirely, beyond the zero height the
					// animation reached.
					goView.setVisibility(View.GONE);
					LogUtil.i(TAG, "onAnimationEnd--->");
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});

			va.setDuration(500);
			va.start();
		}
	}

	/**
	 * 自己问题适配器
	 */
	final class UserQAAdapter extends DefaultAdapter<UserQAView> {
		public UserQAAdapter(AbsListView absListView, List<UserQAView> data) {
			super(absListView, data);
		}

		@Override
		public void onLoadMore() {
			presenter.getMeQAList(page, 10);
		}

		@Override
		protected BaseHolder getHolder() {
			return new SpaceQAHolder();
		}

		@Override
		public void onItemClickInner(int pos) {
		}
	}

	/**
	 * 共同问题适配器
	 */
	final class CommonQAAdapter extends DefaultAdapter<CommonQAView> {
		public CommonQAAdapter(AbsListView absListView, List<CommonQAView> data) {
			super(absListView, data);
		}

		@Override
		public boolean hasMore() {
			return false;
		}

		@Override
		public void onItemClickInner(int pos) {
		}

		@Override
		protected BaseHolder getHolder() {
			return new SpaceCommonQAHolder();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
