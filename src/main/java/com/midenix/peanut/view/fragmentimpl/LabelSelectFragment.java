/*
 * Lets the user pick one FIGURE or DRESSING_STYLE label from server-provided options and save it,
 * either to their own profile or, in like mode, through updateILikeUserInfo. onCreateView reads
 * the arguments, sets the title and the value to preselect, and asks the presenter for options;
 * the success callback lays them out two per row as OptionItems. Selecting an item makes it the
 * single selectedItem, and save or back compare it with originalValue before submitting through
 * the presenter. On a successful update the result is returned to the activity, the cached user
 * view is updated outside like mode, and the screen finishes.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseFragment;
import com.midenix.peanut.event.SearchFullInoEvent;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.presenter.LabelSelectPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.LabelSelectView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelSelectFragment extends MvpBaseFragment<LabelSelectPresenter> implements LabelSelectView, View.OnClickListener {


    private int fromPage;
    /**
     * The one option currently highlighted, or null; select() keeps at most one item selected by
     * clearing the previous holder first.
     */
    private OptionItem selectedItem;
    /**
     * Value to preselect and compare against: the KEY_OLD_INFO argument in like mode, otherwise
     * the field stored in the user view.
     */
    private String originalValue;
    private String infoType;
    private String title, tip;
    private LinearLayout container;
    private TextView notifyText;
    private boolean changed;
    private boolean likeMode;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_figure, container, false);
        infoType = getArguments().getString("key_from");
        likeMode = getArguments().getBoolean("KEY_IS_LIKE");
        fromPage = getArguments().getInt("KEY_FROM_PAGE", 0);
        this.container = (LinearLayout) rootView.findViewById(R.id.ll_content);
        notifyText = (TextView) rootView.findViewById(R.id.tv_notify);

        // Each handled key sets the title, the tip and originalValue.
        switch (infoType) {
            case "FIGURE":
                title = "选择身材";
                tip = "请从以下便签中选取一项";
                if (likeMode) {
                    originalValue = getArguments().getString("KEY_OLD_INFO");
                } else {
                    originalValue = MyApplication.getInstance().getUserView().getFigure();
                }
                break;
            case "DRESSING_STYLE":
                title = "选择穿衣风格";
                tip = "请从以下便签中选取一项";
                if (likeMode) {
                    originalValue = getArguments().getString("KEY_OLD_INFO");
                } else {
                    originalValue = MyApplication.getInstance().getUserView().getDressingStyle();
                }
                break;
        }
        notifyText.setText(Html.fromHtml(tip));
        ((NavigationBar) rootView.findViewById(R.id.navigation)).setmCenterTitle(title);
        rootView.findViewById(R.id.save_info).setOnClickListener(this);
        ((NavigationBar) rootView.findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        if (likeMode) {
            // Like mode requests options for the other sex value: a stored 0 becomes 1, and any
            // other value becomes 0.
            mPresenter.getPersonalDataOptions(infoType, MyApplication.getInstance().getUserView().getSex() == 0 ? 1 : 0);
        } else {
            mPresenter.getPersonalDataOptions(infoType, MyApplication.getInstance().getUserView().getSex());
        }
        return rootView;
    }

    @Override
    protected LabelSelectPresenter createPresenter() {
        return new LabelSelectPresenter();
    }

    @Override
    public void getPersonalDataOptionsSuccess(GetPersonalDataOptionsResponse getPersonalDataOptionsResponse) {
        // Clears rows from any earlier response so a repeated load does not duplicate options.
        container.removeAllViews();
        List<GetPersonalDataOptionsBean> optionsBeanList = getPersonalDataOptionsResponse.getList();
        // Row width fits two 100dp items plus the 50dp margin before the second one: 50 + 2 × 100
        // = 250dp.
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(UIUtils.dip2px(50) * 1 + UIUtils.dip2px(100) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams firstParam = new LinearLayout.LayoutParams(UIUtils.dip2px(100), UIUtils.dip2px(30));
        LinearLayout.LayoutParams secondParam = new LinearLayout.LayoutParams(UIUtils.dip2px(100), UIUtils.dip2px(30));
        secondParam.setMargins(UIUtils.dip2px(50), 0, 0, 0);
        if (container == null) {
            return;
        }
        LinearLayout parentLayout = null;
        int size = optionsBeanList.size();
        int shown = 0;
        // shown counts only beans that have a name, so skipped entries do not break the pairing;
        // with names A, empty, B, C, A starts row one, B fills its second slot and C starts row
        // two.
        for (int i = 0; i < size; i++) {
            GetPersonalDataOptionsBean bean = optionsBeanList.get(i);
            if (bean == null || StringUtils.isEmpty(bean.getName())) {
                continue;
            }
            String name = bean.getName();
            // two options per row
            if (shown % 2 == 0) {
                parentLayout = new LinearLayout(getActivity());
                parentLayout.setPadding(0, UIUtils.dip2px(15), 0, 0);
                container.addView(parentLayout, parentParam);
            }
            OptionItem optionItem = new OptionItem(bean);
            // Preselects the option matching the current value; select() runs here too, so
            // selectedItem is set before any click and isModified does not count this item as a
            // change.
            if (name.equals(originalValue)) {
                optionItem.select();
            }
            // The post-increment tests this item's slot before counting it: odd slots get the
            // params with the left margin, even slots start a row without one.
            if (shown++ % 2 != 0) {
                parentLayout.addView(optionItem.optionView, secondParam);
            } else {
                parentLayout.addView(optionItem.optionView, firstParam);
            }
        }
    }

    @Override
    public void getPersonalDataOptionsFailure() {
        ToolsUtil.showLongToast("获取数据失败");
    }

    @Override
    public void updateNewInfoSuccess() {
        DialogUtils.closeProgressFragment();
        saveResult();
        ToolsUtil.showLongToast("保存成功");
        // Only when opened with page 2 is SearchFullInoEvent(3) posted on the default EventBus
        // before finishing.
        if (fromPage == 2) {
            EventBus.getDefault().post(new SearchFullInoEvent(3));
        }
        finish();
    }

    @Override
    public void updateNewInfoFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("保存失败");
    }

    @Override
    public void updateILikeUserInfoSuccess() {
        DialogUtils.closeProgressFragment();
        saveResult();
        ToolsUtil.showLongToast("保存成功");
        finish();
    }

    /**
     * Runs only after a successful update, which follows submitInfo, so selectedItem is non-null
     * here. Sets the activity result with the key_from extra, 4465 in like mode and 4467
     * otherwise, and outside like mode writes the chosen name into the cached user view.
     */
    private void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("key_from", infoType);
        if(likeMode){
            getActivity().setResult(4465,intent);
        }else{
            getActivity().setResult(4467,intent);
        }
        if (!likeMode) switch (infoType) {
            case "FIGURE":
                MyApplication.getInstance().getUserView().setFigure(selectedItem.option.getName());
                break;
            case "DRESSING_STYLE":
                MyApplication.getInstance().getUserView().setDressingStyle(selectedItem.option.getName());
                break;
        }
    }


    @Override
    public void updateILikeUserInfoFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("保存失败");
    }

    @Override
    public void updateInterestsSuccess() {

    }

    @Override
    public void updateInterestsFailure() {

    }

    /**
     * Wraps one option bean with its TextView and a selection flag; the constructor builds the
     * view with the unchecked background.
     */
    final class OptionItem {
        boolean selected = false;
        TextView optionView;
        GetPersonalDataOptionsBean option;

        public OptionItem(GetPersonalDataOptionsBean bean) {
            this.option = bean;

            optionView = new TextView(getActivity());
            optionView.setText(option.getName());
            optionView.setTextColor(UIUtils.getColor(R.color.C1));
            optionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            optionView.setGravity(Gravity.CENTER);
            optionView.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
            optionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Clicking the item that is already selected does nothing, so a choice can be
                    // changed but not cleared.
                    if (!selected) {
                        select();
                    }
                }
            });
        }

        public void select() {
            // Resets the previous item's flag and background before taking over selectedItem, so
            // at most one view is highlighted.
            if (selectedItem != null) {
                OptionItem preItem = selectedItem;
                selectedItem = null;
                preItem.selected = false;
                preItem.optionView.setTextColor(UIUtils.getColor(R.color.C1));
                preItem.optionView.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
            }
            changed = true;
            selectedItem = OptionItem.this;
            selected = true;
            optionView.setTextColor(UIUtils.getColor(R.color.C1));
            optionView.setBackgroundResource(R.drawable.shape_require_or_sex_check);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                onBackRequested();
                break;
            case R.id.save_info:
                // Save submits only a real change; with no selection, or with the original value,
                // it just closes.
                if (isModified()) {
                    submitInfo();
                } else {
                    finish();
                }
                break;
        }
    }

    private void onBackRequested() {
        if (isModified()) {
            // With an unsaved change, confirm dismisses the dialog and submits, and cancel closes
            // without saving.
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    submitInfo();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, getActivity().getSupportFragmentManager());
        } else {
            finish();
        }
    }


    /**
     * Precondition: selectedItem is non-null, which both callers ensure through isModified. Like
     * mode sends 1 only when fromPage is 3 and 0 otherwise, while the normal path passes fromPage
     * as is. The success or failure callbacks close the progress dialog.
     */
    private void submitInfo() {
        DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager());
        if (likeMode) {
            mPresenter.updateILikeUserInfo(infoType, selectedItem.option.getId(), fromPage == 3 ? 1 : 0);
        } else {
            mPresenter.updateNewInfo(infoType, selectedItem.option.getId(), fromPage);
        }
    }

    private boolean isModified() {
        // Example: value X is preselected and the user taps Y, so Y differs from X and this
        // returns true; tapping back to X returns false.
        if (selectedItem == null || selectedItem.option.getName().equals(originalValue)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Whatever the key code, this runs the same back flow as the navigation button.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        onBackRequested();
    }
}
