/*
 * Loads another user's medal list through SpaceMedalPresenter and shows the loaded view with a
 * grid, an empty view and a "to" button. setSeeUserId must be called before load runs. Without a
 * user id, load finishes the host activity. The presenter's success callback passes the response
 * to BaseLoadingFragment.onLoadFinish, and createLoadedView builds the view from a result object.
 * The remaining ISpaceMedalView callbacks start other activities or show toasts, and some do
 * nothing.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MedalView;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.presenter.SpaceMedalPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.ISpaceMedalView;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.IdentityVerificationActivity;
import com.midenix.peanut.view.activityimpl.SendTrendActivity;
import com.midenix.peanut.view.activityimpl.SpaceLevel2Activity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InflateParams", "HandlerLeak" })
public class HerSpaceMedalFragment extends BaseLoadingFragment implements
ISpaceMedalView {
	/**
	 * la seeUserId
	 */
	private String seeUserId;
	/*
	 * la grid de勋章
	 */
	private GridView medalGrid;
	/**
	 * la view de空view
	 */
	private View emptyView;
	/**
	 * la view de去完善
	 */
	private View toView;

	// Created anew on each load call, with this fragment as its view.
	private SpaceMedalPresenter presenter;


	// Ten entries, the same length as blankTexts and actionLabels, so one index lines up across
	// all three arrays.
	String[] medalNames = new String[] { "实名认证", "十全十美", "有问必答", "上下求索",
			"妙笔生花", "怦然心动", "真知灼见", "一言九鼎", "侃侃而谈", "火眼金睛" };

	String[] blankTexts = new String[] { "", "", "", "", "", "", "", "", "", "" };

	/*
	 * 勋章点击跳转名称
	 */
	String[] actionLabels = new String[] { "去认证", "去完善", "去QA", "去找人",
			"去找人", "去找人", "发话题", "看话题", "发动态", "去打脸" };


	public void setSeeUserId(String seeUserId) {
		this.seeUserId = seeUserId;
	}

	@Override
	protected void load() {
		// Without a target user no request is made, and the host activity is closed.
		if (seeUserId == null) {
			getActivity().finish();
			return;
		}
		presenter = new SpaceMedalPresenter(this);
		presenter.getMedalList(seeUserId);
	}

	@Override
	protected View createLoadedView(Object result) {
		// Inflated fresh on each call, so the three view fields always refer to the latest loaded
		// view.
		View view = UIUtils.inflate(R.layout.f_hermedal);
		medalGrid = (GridView) view.findViewById(R.id.f_hermedal_gridview);
		emptyView = view.findViewById(R.id.empty);
		toView = view.findViewById(R.id.f_hermedal_to);

		List<MedalView> medals;
		if (result instanceof GetMedalListResponse) {
			medals = new ArrayList<>(10);
			if (medals.size() > 0) {
				medalGrid.setAdapter(new MedalAdapter(medals));
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
		}else {
			// Any result that is not a GetMedalListResponse, including null, shows the empty view.
			emptyView.setVisibility(View.VISIBLE);
		}

		toView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens SpaceLevel2Activity for the signed-in user's own space: an empty user id,
				// an is-self flag of true, a flag extra and a request code.
				Intent intent = new Intent(getActivity(),  SpaceLevel2Activity.class);
				intent.putExtra("KEY_USERID", "");
				intent.putExtra("KEY_IS_USERSELF", true);
				intent.putExtra("KEY_FLAG", 8197);
				startActivityForResult(intent, 4228);
			}
		});


		return view;
	}


	@Override
	public void clickForVerification() {
		startActivity(new Intent(getActivity(), IdentityVerificationActivity.class));
	}

	@Override
	public void refreshGetMedalList(GetMedalListResponse response) {
		// Logs the response and forwards it unchanged to onLoadFinish.
		LogUtil.i(TAG," refreshGetMedalList    response>>>>>"+response );
		onLoadFinish(response);
	}

	@Override
	public void onGetMedalListFail() {
		UIUtils.showToastSafe("勋章获取异常");
	}


	@Override
	public void onClickToQA() {
	}

	@Override
	public void onClickSendNotes() {
		// Clears the shared Constants.mSelectedImage list before opening SendTrendActivity for a
		// result.
		Constants.mSelectedImage.clear();
		Intent intent = new Intent(getActivity(), SendTrendActivity.class);
		startActivityForResult(intent, 4233);
	}

	@Override
	public void onClickFind() {
		// Opens HomeActivity at position 1 and finishes the current activity. onClickToScore does
		// the same with position 2.
		Intent intent = new Intent(getActivity(), HomeActivity.class);
		intent.putExtra("KEY_POSITION", 1);
		startActivityForResult(intent, 4384);
		getActivity().finish();
	}

	@Override
	public void onClickSendTopic() {
		// Both values default to null when absent; if either is missing, only a toast is shown.
		String themeId = SharePreferenceUtil.getString("KEY_TOPIC_THEMEID", null);
		String themeName = SharePreferenceUtil.getString("KEY_TOPIC_THEMENAME", null);
		if (themeId == null || themeName == null) {
			UIUtils.showToastSafe("获取不到话题主题");
		}
	}

	@Override
	public void onClickLookTopic() {

	}

	@Override
	public void onClickToScore() {
		Intent intent = new Intent(getActivity(), HomeActivity.class);
		intent.putExtra("KEY_POSITION", 2);
		startActivityForResult(intent, 4384);
		getActivity().finish();
	}

	@Override
	public void onClickToEditUserInfo() {
	}

	@Override
	public void onClickToVideoVerify() {
	}

	/**
	 * 个人信息勋章 适配器
	 */
	final class MedalAdapter extends BaseAdapter {
		/**
		 * The list may be null, in which case getCount reports 0 items.
		 */
		List<MedalView> medals;

		public MedalAdapter(List<MedalView> medals) {
			super();
			this.medals = medals;
		}

		@Override
		public int getCount() {
			return medals != null ? medals.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new FrameLayout on every call and does not reuse convertView.
			FrameLayout layout = new FrameLayout(getActivity());

			ImageView image = new ImageView(getActivity());
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					UIUtils.dip2px(64), UIUtils.dip2px(64));
			params.gravity = Gravity.CENTER;

			image.setLayoutParams(params);
			image.setScaleType(ImageView.ScaleType.FIT_XY);

			// The value from MedalView.getPosition() is passed to the ImageView as a drawable
			// resource id, shown 64dp square, centred and stretched with FIT_XY.
			image.setImageResource(medals.get(position).getPosition());


			layout.addView(image);

			return layout;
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
