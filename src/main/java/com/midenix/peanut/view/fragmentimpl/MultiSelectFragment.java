/*
 * Lets the user pick interest or personality labels from a server-supplied list, then saves the
 * choice. onCreateView reads the mode and any earlier picks from the arguments, then asks the
 * presenter for options. The success callback lays those options out as a grid of toggle TextViews
 * and pre-selects any whose name is in originalNames. Every SelectableOption shares the fragment's
 * selectedItems list and maxSelect cap, so selecting past the cap drops the oldest pick. Save or
 * back compares selectedItems with originalNames and submits through the presenter behind a
 * progress dialog; the matching presenter callback closes the dialog, sets an activity result and
 * finishes.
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

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseFragment;
import com.midenix.peanut.event.PairConditionEvent;
import com.midenix.peanut.event.SearchFullInoEvent;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.presenter.LabelSelectPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.LabelSelectView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultiSelectFragment extends MvpBaseFragment<LabelSelectPresenter> implements View.OnClickListener, LabelSelectView {
    /**
     * Picks in the order they were made. It stays null until the first select() call, and a null
     * list is treated as "nothing touched".
     */
    private List<SelectableOption> selectedItems;
    /**
     * Names chosen before this screen opened. They are used both to pre-select options and to
     * detect changes; null when there were none.
     */
    private List<String> originalNames;
    /**
     * Cap enforced by SelectableOption.select(); each mode sets its own value below.
     */
    private int maxSelect = 1;
    private LinearLayout container;
    private TextView tipView;
    private boolean isLike;
    private String tip, title, from;
    /**
     * Caller screen code from KEY_FROM_PAGE. A value of 3 adds a PairConditionEvent on interest
     * save and sends flag 1 on a like-mode character save.
     */
    private int fromPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_figure, container, false);

        // The mode string decides title, cap, grid layout and submit path; only INTEREST and
        // CHARACTER are handled below.
        from = getArguments().getString("key_from");
        isLike = getArguments().getBoolean("KEY_IS_LIKE");
        fromPage = getArguments().getInt("KEY_FROM_PAGE", 0);

        this.container = ((LinearLayout) rootView.findViewById(R.id.ll_content));
        tipView = ((TextView) rootView.findViewById(R.id.tv_notify));

        switch (from) {
            case "INTEREST":
                title = "添加兴趣";
                tip = "请从以下便签选择兴趣，<font color='#ff6138'>可多选</font>";
                maxSelect = 100;

                originalNames = parseOldInfo();

                break;

            case "CHARACTER":
                title = "选择性格";
                tip = "请从以下便签中选1-3项";
                maxSelect = 3;

                // In like mode the earlier picks come from the arguments; otherwise they are the
                // current user's own characters from the cached user view.
                if (isLike) {
                    originalNames = parseOldInfo();
                } else {
                    originalNames = MyApplication.getInstance().getUserView().getCharacters();
                }

                break;
        }

        tipView.setText(Html.fromHtml(tip));

        ((NavigationBar) rootView.findViewById(R.id.navigation)).setmCenterTitle(title);
        rootView.findViewById(R.id.save_info).setOnClickListener(this);
        ((NavigationBar) rootView.findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);

        // Like mode asks for options of the opposite sex: sex 0 maps to 1 and any other value to
        // 0. Otherwise the user's own sex is sent.
        if (isLike) {
            mPresenter.getPersonalDataOptions(from, (MyApplication.getInstance().getUserView().getSex() == 0) ? 1 : 0);
        }else {
            mPresenter.getPersonalDataOptions(from, MyApplication.getInstance().getUserView().getSex());
        }

        return rootView;
    }

    @Override
    protected LabelSelectPresenter createPresenter() {
        return new LabelSelectPresenter();
    }

    /**
     * Splits KEY_OLD_INFO on '&', so "A&B" gives [A, B]. Returns null for an empty argument or
     * when the split yields no parts.
     */
    private List<String> parseOldInfo() {
        String old = getArguments().getString("KEY_OLD_INFO", "");
        if (!StringUtils.isEmpty(old)) {
            String[] split = old.split("&");
            if (split.length > 0) {
                List<String> oldNames = new ArrayList<>();
                for (String aSplit : split) {
                    oldNames.add(aSplit);
                }

                return oldNames;
            }
        }

        return null;
    }

    /**
     * column 每行的列数，margin 列间距
     */
    private void populateOptions(LinearLayout parent, int btnWidth, int btnHeight,
                                 int column, int margin, List<GetPersonalDataOptionsBean> list) {
        // Each row is exactly wide enough for column buttons plus column-1 gaps: CHARACTER gets
        // 100*2+50 = 250dp and INTEREST gets 90*3+15*2 = 300dp.
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                btnWidth * column + margin * (column - 1), LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams firstLp = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        LinearLayout.LayoutParams nextLp = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        nextLp.setMargins(margin, 0, 0, 0);

        LinearLayout row = null;
        int size = list.size();
        // Counts only options actually added, so skipped null or nameless entries leave no hole in
        // the grid.
        int placed = 0;
        if (parent != null) {
            for (int i = 0; i < size; i++) {
                GetPersonalDataOptionsBean item = list.get(i);
                if (item == null || StringUtils.isEmpty(item.getName())) {
                    continue;
                }

                String name = item.getName();
                // A new row starts after every column placed options; with 3 columns, options 0, 3
                // and 6 each open a row.
                if (placed % column == 0) {
                    row = new LinearLayout(getActivity());
                    row.setPadding(0, UIUtils.dip2px(15), 0, 0);
                    parent.addView(row, rowLp);
                }

                SelectableOption selectableOption = new SelectableOption(item);
                // Pre-selecting goes through select(), so it fills selectedItems and obeys
                // maxSelect just as a tap would.
                if (originalNames != null && originalNames.contains(item.getName())) {
                    selectableOption.select();
                }

                // Only buttons after the first in a row get the left margin, which keeps rows
                // flush with rowLp's width.
                if (placed % column != 0) {
                    row.addView(selectableOption.textView, nextLp);
                } else {
                    row.addView(selectableOption.textView, firstLp);
                }
                placed++;
            }
        }
    }

    @Override
    public void getPersonalDataOptionsSuccess(GetPersonalDataOptionsResponse response) {
        // Clears earlier options so a repeated response replaces the grid instead of appending a
        // second one.
        container.removeAllViews();
        if ("CHARACTER".equals(from)) {
            populateOptions(container, UIUtils.dip2px(100), UIUtils.dip2px(30), 2, UIUtils.dip2px(50), response.getList());
        } else if ("INTEREST".equals(from)){
            populateOptions(container, UIUtils.dip2px(90), UIUtils.dip2px(30), 3, UIUtils.dip2px(15), response.getList());
        }
    }

    @Override
    public void getPersonalDataOptionsFailure() {
        ToolsUtil.showLongToast("获取数据失败");
    }

    @Override
    public void updateNewInfoSuccess() {
        DialogUtils.closeProgressFragment();
        // Sets the activity result and, for own-character edits, updates the cached user view
        // before leaving.
        finishWithResult();
        ToolsUtil.showLongToast("保存成功");
        finish();
    }

    @Override
    public void updateNewInfoFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("保存失败");
    }

    /**
     * Same close, report, toast and finish sequence as updateNewInfoSuccess, for the like-mode
     * character save.
     */
    @Override
    public void updateILikeUserInfoSuccess() {
        DialogUtils.closeProgressFragment();
        finishWithResult();
        ToolsUtil.showLongToast("保存成功");
        finish();
    }

    /**
     * Reports back with result code 4465 when isLike is set, else 4467, carrying "key_from". For
     * CHARACTER outside like mode it also writes the picked names into the cached user view; these
     * are null if nothing was ever selected.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("key_from", from);

        if (isLike) {
            getActivity().setResult(4465, intent);
        } else {
            getActivity().setResult(4467, intent);
        }

        if (!isLike) switch (from) {
            case "CHARACTER":
                MyApplication.getInstance().getUserView().setCharacters(toNames(selectedItems));
                break;
        }
    }

    private static List<String> toNames(List<SelectableOption> opts) {
        List<String> names = null;
        if (opts != null) {
            names = new ArrayList<>();

            for (SelectableOption option : opts) {
                names.add(option.bean.getName());
            }
        }

        return names;
    }

    @Override
    public void updateILikeUserInfoFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("保存失败");
    }

    @Override
    public void updateInterestsSuccess() {
        DialogUtils.closeProgressFragment();

        // Cached interests are replaced with the picked beans; submit only reaches the presenter
        // when at least one id was built.
        if (selectedItems != null) {
            List<GetPersonalDataOptionsBean> beans = new ArrayList<>();
            for (SelectableOption option : selectedItems) {
                beans.add(option.bean);
            }
            MyApplication.getInstance().getUserView().setInterests(beans);
        }

        // Reports 4468 without intent data, unlike the character paths, which report 4465 or 4467
        // with "key_from".
        getActivity().setResult(4468);
        ToolsUtil.showLongToast("保存成功");
        EventBus.getDefault().post(new SearchFullInoEvent(1));
        // Only caller page 3 also gets a PairConditionEvent; every interest save posts
        // SearchFullInoEvent.
        if (fromPage == 3) {
            EventBus.getDefault().post(new PairConditionEvent(1));
        }
        finish();
    }

    @Override
    public void updateInterestsFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("保存失败");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                confirmExit();
                break;

            case R.id.save_info:
                //如果没有改变任何数据则直接退出
                if (!hasSelectionChanged()) {
                    finish();
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Leaves at once when nothing changed. Otherwise it asks whether to save: confirm submits, and
     * the success callback then finishes; cancel discards the picks and finishes.
     */
    private void confirmExit() {
        if (hasSelectionChanged()) {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    submit();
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

    private void submit() {
        // Interests need at least one pick, and the toast keeps the screen open. Characters are
        // submitted even with an empty id string.
        if ("INTEREST".equals(from)) {
            String selectedIds = buildSelectedIds();
            if (StringUtils.isEmpty(selectedIds)) {
                ToolsUtil.showLongToast("请至少选择一项兴趣");
            } else {
                DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager());
                mPresenter.updateInterests(selectedIds, getArguments().getInt("FLAG_FOMR_PAGE", 0));
            }
        } else if ("CHARACTER".equals(from)) {
            DialogUtils.showProgressFragment("", getActivity().getSupportFragmentManager());
            if (isLike) {
                // Like mode sends 1 only when the caller page is 3, otherwise 0; own-profile mode
                // passes fromPage unchanged.
                mPresenter.updateILikeUserInfo(from, buildSelectedIds(), fromPage == 3 ? 1 : 0);
            } else {
                mPresenter.updateNewInfo(from, buildSelectedIds(), fromPage);
            }
        }
    }

    /**
     * Joins picked ids in selection order with '&', so ids 3 and 7 give "3&7". An empty or null
     * list gives "".
     */
    private String buildSelectedIds() {
        String selectedIds = "";
        if (!CollectionUtils.isEmpty(selectedItems)) {
            StringBuffer idsBf = new StringBuffer();
            int size = selectedItems.size();
            for (int i = 0; i < size; i++) {
                idsBf.append(selectedItems.get(i).bean.getId());

                if (i < size - 1) {
                    idsBf.append("&");
                }
            }

            selectedIds = idsBf.toString();
        }

        return selectedIds;
    }

    /**
     * A null selectedItems means nothing was ever selected or pre-selected, so it counts as
     * unchanged. With no earlier names, any touched list counts as changed, even one emptied
     * again. Otherwise sizes must match and every pick must be an earlier name, so order does not
     * matter: earlier [A, B] and picks [B, A] give false.
     */
    private boolean hasSelectionChanged() {
        final List<SelectableOption> curSelected = selectedItems;
        if (curSelected == null) {
            return false;
        }

        if (CollectionUtils.isEmpty(originalNames)) {
            return true;
        } else if (originalNames.size() != curSelected.size()) {
            return true;
        }

        for (SelectableOption opt : curSelected) {
            if (!originalNames.contains(opt.bean.getName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Every key, whatever its keyCode, goes through the same save prompt as the back button.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {
        confirmExit();
    }

    /**
     * Pairs an option bean with its TextView and toggles on tap. Its state lives both in selected
     * and in membership of the fragment's selectedItems, and select/deselect keep the two in step.
     */
    final class SelectableOption {
        GetPersonalDataOptionsBean bean;
        TextView textView;
        boolean selected;

        public SelectableOption(GetPersonalDataOptionsBean bean) {
            this.selected = false;
            this.bean = bean;
            textView = new TextView(getActivity());
            textView.setText(this.bean.getName());

            textView.setTextColor(UIUtils.getColor(R.color.C1));



            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            // Selection is shown only by the background drawable; the text color is the same in
            // both states.
            textView.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected) {
                        select();
                    } else {
                        deselect();
                    }
                }
            });
        }

        /**
         * Evicting the oldest pick keeps the cap first-in-first-out: with maxSelect 3 and A, B, C
         * picked, selecting D deselects A, leaving B, C, D.
         */
        public final void select() {
            //已经选择的数项已经等于最大允许值，将第一项移除
            if (selectedItems != null && selectedItems.size() >= maxSelect) {
                selectedItems.get(0).deselect();
            }

            if (selectedItems == null) {
                selectedItems = new ArrayList<SelectableOption>();
            }

            selectedItems.add(this);
            selected = true;

            textView.setTextColor(UIUtils.getColor(R.color.C1));
            textView.setBackgroundResource(R.drawable.shape_require_or_sex_check);
        }

        /**
         * Reached only after select() has run for this option, so selectedItems already exists.
         */
        public final void deselect() {
            selectedItems.remove(this);
            selected = false;

            textView.setTextColor(UIUtils.getColor(R.color.C1));
            textView.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
        }
    }

}
