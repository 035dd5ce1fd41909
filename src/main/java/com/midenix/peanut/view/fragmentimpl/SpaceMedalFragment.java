/*
 * Shows seven fixed medal entries for the current user. Every entry is built from the same server
 * response and differs only in position, name and action text. load creates a SpaceMedalPresenter
 * and requests the list. On the first load refreshGetMedalList hands the response to onLoadFinish,
 * and createLoadedView then builds the entries. After an identity-verification result, the
 * needReload flag makes the next response replace the adapter in place instead. The click
 * callbacks open other screens with startActivityForResult, and some of them also finish the host
 * activity.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.dalmerel.ui.holder.BaseHolder;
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
import com.midenix.peanut.view.holder.SpaceMedalHolder;
import com.midenix.peanut.view.widget.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SpaceMedalFragment extends BaseLoadingFragment implements ISpaceMedalView {

    private ListView listView;
    /**
     * Indexed by position 0 to 6. Both loops read the first seven entries of this array and of
     * medalUnfinishDes.
     */
    String[] medalNames = {"实名认证", "十全十美", "有问必答","上下求索","妙笔生花","侃侃而谈","火眼金睛"};
    String[] medalSubtitles = {"", "", "", "","","","","",""};
    String[] medalUnfinishDes = {"去认证", "去完善", "去QA","去找人","去找人","发动态","去打脸"};
    private SpaceMedalPresenter presenter;
    /**
     * Set by onActivityResult after a successful verification and cleared once the list has been
     * rebuilt in place.
     */
    private boolean needReload;

    @Override
    protected void load() {
        // A new presenter is made on every load, including the reload after verification.
        presenter = new SpaceMedalPresenter(this);
        presenter.getMedalList("");
    }

    @Override
    protected View createLoadedView(Object data) {
        listView = ViewUtil.getDefaultListView(UIUtils.getContext());
        listView.setBackgroundColor(Color.WHITE);

        // instanceof is also false for null, so a null response gives the error text instead of
        // entries.
        if(data instanceof GetMedalListResponse){
            GetMedalListResponse  getMedalListResponse = (GetMedalListResponse)data;
            List<MedalView> medalList = new ArrayList<>(7);
            for(int i=0;i<7;i++){
                MedalView medalView = new MedalView();
                    medalView.setPosition(i);
                    medalView.setName(medalNames[i]);
                    medalView.setUnfinishDes(medalUnfinishDes[i]);
                    // All seven entries share one response object and are told apart only by their
                    // position.
                    medalView.setResponse(getMedalListResponse);
                    medalList.add(medalView);
            }
            listView.setAdapter(new SpaceMedalAdapter(listView,medalList));

        }else{
            ViewUtil.setltListViewEmptyView(listView,"勋章状态异常");
        }

        return listView;
    }


    @Override
    public void clickForVerification() {
        Intent intent = new Intent(getActivity(), IdentityVerificationActivity.class);
        // 4389 is the request code that onActivityResult checks.
        startActivityForResult(intent, 4389);
    }



    @Override
    public void refreshGetMedalList(GetMedalListResponse response) {
        LogUtil.i(TAG, " refreshGetMedalList    response>>>>>" + response);

        // For example, with needReload true and a non-null response, the adapter is replaced, the
        // flag is cleared and onLoadFinish is skipped. A null response falls through to
        // onLoadFinish(null) with the flag still set.
        if(needReload && response != null){
            List<MedalView> medalList = new ArrayList<>(7);
            for(int i=0;i<7;i++){
                MedalView medalView = new MedalView();
                medalView.setPosition(i);
                medalView.setName(medalNames[i]);
                medalView.setUnfinishDes(medalUnfinishDes[i]);
                medalView.setResponse(response);
                medalList.add(medalView);
            }
            // This requires listView from an earlier createLoadedView.
            listView.setAdapter(new SpaceMedalAdapter(listView, medalList));
            needReload = false;
            return;
        }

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
        Constants.mSelectedImage.clear();
        Intent intent = new Intent(getActivity(), SendTrendActivity.class);
        startActivityForResult(intent,4233);
    }

    @Override
    public void onClickFind() {

        // Opens HomeActivity with KEY_POSITION 1 and then finishes the host activity.
        // onClickToScore does the same with position 2.
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("KEY_POSITION", 1);
        startActivityForResult(intent, 4384);
        getActivity().finish();

    }

    @Override
    public void onClickSendTopic() {
        String langRenTopicThemeId = SharePreferenceUtil.getString("KEY_TOPIC_THEMEID", null);
        String langRenTopicThemeName = SharePreferenceUtil.getString("KEY_TOPIC_THEMENAME", null);
        // A toast appears when either the stored theme id or the theme name is missing.
        if (langRenTopicThemeId == null || langRenTopicThemeName == null) {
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



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // identity verification finished successfully: reload the medal list
        if (requestCode == 4389 && resultCode == 1) {
            // The flag is set before load so the coming response takes the in-place reload path.
            // Other request or result codes are ignored.
            needReload = true;
            load();
        }
    }

    /**
     * hasMore returns false, so the list never asks for more. Each row holder gets this fragment.
     */
    final class SpaceMedalAdapter extends DefaultAdapter<MedalView>{

        public SpaceMedalAdapter(AbsListView view, List<MedalView> medalList) {
            super(view, medalList);
        }

        @Override
        protected BaseHolder getHolder() {
            return new SpaceMedalHolder(SpaceMedalFragment.this);
        }

        @Override
        public boolean hasMore() {
            return false;
        }
    }
}
