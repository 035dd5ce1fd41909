/*
 * Shows the "liked" preference section of a profile: five rows for figure, sex, parts, wear and
 * character. refreshView decides whether the profile is the viewer's own by comparing user ids and
 * then fills the rows in one of two modes. In self mode the set*Name methods write the joined
 * values and a change label on each row. For other users each row shows either a value or an
 * invite prompt, and its disabled state comes from the InvitePerfectInfoBean given to setBean.
 * onClick marks empty rows of other users as invited and forwards every tap to the
 * OnChangeInfoClickListener; with no listener set, taps do nothing. initView must run before
 * refreshView, and setBean must be called before the refresh it should affect.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderSpaceLikeBinding;
import com.midenix.peanut.model.bean.GetILikeUserInfoBean;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserView;

import java.util.List;

public class SpaceLikeInfoHolder extends BaseHolder<GetILikeUserInfoBean> implements View.OnClickListener{

    private HolderSpaceLikeBinding binding;
    private Object owner;
    /**
     * Recomputed at the start of each refreshView. The row helpers and onClick read it, so their
     * text and behaviour follow the most recent refresh.
     */
    private boolean isSelf;
    private OnChangeInfoClickListener changeInfoListener;
    private UserView user;
    /**
     * When null, refreshView treats every row as not disabled.
     */
    private InvitePerfectInfoBean invitePerfectInfo;


    /**
     * One callback per row, each called from onClick after any invited-state change.
     */
    public interface OnChangeInfoClickListener {
        public void onClickLikeFigureChange();
        public void onClickLikeWearChange();
        public void onClickLikePartsChange();
        public void onClickLikeSexChange();
        public void onClickLikeCharacterChange();
    }

    public SpaceLikeInfoHolder(Object owner, UserView user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceLikeBinding) inflate(R.layout.holder_space_like);
        binding.rlSex.setOnClickListener(this);
        binding.rlParts.setOnClickListener(this);
        binding.rlFigure.setOnClickListener(this);
        binding.rlWear.setOnClickListener(this);
        binding.rlCharacters.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        String userId = null;
        if (user != null) {
            // The id from getUser_2 is preferred, and UserPreference's id is the fallback when it
            // is empty. With no user at all, isSelf is false and the rest of refreshView is
            // skipped.
            userId = MyApplication.getInstance().getUser_2().getUserId();
            if(!StringUtils.isEmpty(userId)){
                isSelf = user.getUserId().equals(userId);
            }else{
                isSelf = user.getUserId().equals(UserPreference.getUserId());
            }
        } else {
            isSelf = false;
        }
        if (user != null) {
            // The heading compares against getUserView's id, not the id used to set isSelf, and
            // picks "我喜欢的" or "TA喜欢的".
            if(user.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())){
                binding.holderName.setText("我喜欢的");
            }else{
                binding.holderName.setText("TA喜欢的");
            }

            // setHorizontalMargins uses tvWidth as the left margin. Self gets 115dp with a 50dp
            // right margin, which leaves room for the change label. Others get 130dp and 10dp. The
            // figure row takes `figureRightMargin` as its right margin, while the other rows take `rightMargin`.
            int tvWidth = 0;
            int figureRightMargin = 0;
            int rightMargin = 0;
            if(isSelf) {
                tvWidth = UIUtils.dip2px(115);
                figureRightMargin = 0;
                rightMargin = UIUtils.dip2px(50);
            } else {
                tvWidth = UIUtils.dip2px(130);
                figureRightMargin = UIUtils.dip2px(10);
                rightMargin = UIUtils.dip2px(10);
            }
            setHorizontalMargins(binding.tvFigure, tvWidth, figureRightMargin);
            setHorizontalMargins(binding.tvSex, tvWidth, rightMargin);
            setHorizontalMargins(binding.tvParts, tvWidth, rightMargin);
            setHorizontalMargins(binding.tvWear, tvWidth, rightMargin);
            setHorizontalMargins(binding.tvCharacter, tvWidth, rightMargin);

            // In self mode all five change labels are shown. Values and labels are filled only
            // when there is data.
            if(isSelf) {
                GetILikeUserInfoBean bean = getData();
                binding.tvFigureChange.setVisibility(View.VISIBLE);
                binding.tvSexChange.setVisibility(View.VISIBLE);
                binding.tvWearChange.setVisibility(View.VISIBLE);
                binding.tvPartsChange.setVisibility(View.VISIBLE);
                binding.tvCharacterChange.setVisibility(View.VISIBLE);

                if (bean != null) {
                    setFigureName(bean.getFigures());
                    setCharacterName(bean.getCharacters());
                    setSexName(bean.getSexViews());
                    setPartsName(bean.getSatisfieds());
                    setWearName(bean.getDressingStyles());
                }
            }else{//这里处理非自己喜欢的类型 判断用户是否受邀 设置View
                GetILikeUserInfoBean bean = getData();
                if (bean != null) {
                    // Figure and wear use updateValueRow, which shows the joined values. Sex,
                    // parts and character use updateEditRow, which shows "点击查看" in place of the
                    // values.
                    if (invitePerfectInfo != null) {
                        updateValueRow(binding.tvFigure, binding.rlFigure, invitePerfectInfo.isLikeFigure(), joinNames(bean.getFigures()));
                        updateEditRow(binding.tvSex, binding.rlSex, invitePerfectInfo.isLikeForSex(), joinNames(bean.getSexViews()));
                        updateEditRow(binding.tvParts, binding.rlParts, invitePerfectInfo.isLikeParts(), joinNames(bean.getSatisfieds()));
                        updateValueRow(binding.tvWear, binding.rlWear, invitePerfectInfo.isLikeWear(), joinNames(bean.getDressingStyles()));
                        updateEditRow(binding.tvCharacter, binding.rlCharacters, invitePerfectInfo.isLikeCharactar(), joinNames(bean.getCharacters()));
                    }else{
                        updateValueRow(binding.tvFigure, binding.rlFigure, false, joinNames(bean.getFigures()));
                        updateEditRow(binding.tvSex, binding.rlSex, false, joinNames(bean.getSexViews()));
                        updateEditRow(binding.tvParts, binding.rlParts, false, joinNames(bean.getSatisfieds()));
                        updateValueRow(binding.tvWear, binding.rlWear, false, joinNames(bean.getDressingStyles()));
                        updateEditRow(binding.tvCharacter, binding.rlCharacters, false, joinNames(bean.getCharacters()));
                    }
                    // Runs after the row updates, so a sex, parts or character row that has values
                    // is shown in C14 and made clickable whatever its invite flag says.
                    if (!StringUtils.isEmpty(joinNames(bean.getSexViews()))) {
                        binding.tvSex.setTextColor(UIUtils.getColor(R.color.C14));
                        binding.rlSex.setClickable(true);
                    }
                    if (!StringUtils.isEmpty(joinNames(bean.getSatisfieds()))) {
                        binding.tvParts.setTextColor(UIUtils.getColor(R.color.C14));
                        binding.rlParts.setClickable(true);
                    }
                    if (!StringUtils.isEmpty(joinNames(bean.getCharacters()))) {
                        binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C14));
                        binding.rlCharacters.setClickable(true);
                    }
                    // When both users have the same sex value, all five rows are made unclickable.
                    // This runs last, so it overrides the clickability set above.
                    if(user.getSex()==MyApplication.getInstance().getUserView().getSex()){
                        clickFalseOperationButton();//这里处理如果用户的性别和点击喜欢进来的性别一样 设置不可以点击
                    }
                }
            }
        }
    }

    /**
     * The text colour is C3 when disabled and C14 otherwise, and clickability is the inverse of
     * isDisable. With no values, the text is "选择" in self mode, or "已邀请" or "邀请填写" for others
     * depending on isDisable. With values, it is "修改" in self mode and "点击查看" for others.
     */
    private void updateEditRow(TextView textView, RelativeLayout rowLayout, boolean isDisable, String name) {
        textView.setTextColor(UIUtils.getColor(isDisable ? R.color.C3 : R.color.C14));
        rowLayout.setClickable(!isDisable);
        if(StringUtils.isEmpty(name)) {
            if(isSelf) {
                textView.setText("选择");
            } else {
                if(isDisable) {
                    textView.setText("已邀请");
                } else {
                    textView.setText("邀请填写");
                }
            }
        } else {
            if(isSelf) {
                textView.setText("修改");
            } else {
                textView.setText("点击查看");
            }
        }
    }

    /**
     * Same rules as updateEditRow, except that with values another user's row shows the joined
     * names themselves. For example ["A", "B"] shows "A，B".
     */
    private void updateValueRow(TextView textView, RelativeLayout rowLayout, boolean isDisable, String name) {
        textView.setTextColor(UIUtils.getColor(isDisable ? R.color.C3 : R.color.C14));
        rowLayout.setClickable(!isDisable);
        if(StringUtils.isEmpty(name)) {
            if(isSelf) {
                textView.setText("选择");
            } else {
                if(isDisable) {
                    textView.setText("已邀请");
                } else {
                    textView.setText("邀请填写");
                }
            }
        } else {
            if(isSelf) {
                textView.setText("修改");
            } else {
                textView.setText(name);
            }
        }
    }

    /**
     * The view's parent must be a RelativeLayout, or the cast throws. leftMargin becomes the left
     * margin and rightMargin the right margin.
     */
    private static void setHorizontalMargins(View view, int leftMargin, int rightMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The top and bottom margins are forced to 0 on each call.
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
    }

    @Override
    public void onClick(View v) {
        GetILikeUserInfoBean bean = getData();
        // Taps before any data is set are ignored.
        if(bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_figure:
                if(changeInfoListener != null) {
                    // For another user, an empty row is disabled and labelled "已邀请" before the
                    // callback runs. A row that has values only forwards the tap. In self mode the
                    // tap is always forwarded without any change.
                    if(!isSelf) {
                        if(StringUtils.isEmpty(joinNames(bean.getFigures()))) {
                            v.setEnabled(false);
                            binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvFigure.setText("已邀请");
                        }
                    }
                    changeInfoListener.onClickLikeFigureChange();
                }
                break;

            case R.id.rl_wear:
                if(changeInfoListener != null) {
                    if(!isSelf) {
                        if(StringUtils.isEmpty(joinNames(bean.getDressingStyles()))) {
                            v.setEnabled(false);
                            binding.tvWear.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvWear.setText("已邀请");
                        }
                    }
                    changeInfoListener.onClickLikeWearChange();
                }

                break;
            case R.id.rl_parts:
                if(changeInfoListener != null) {
                    if(!isSelf) {
                        if(StringUtils.isEmpty(joinNames(bean.getSatisfieds()))) {
                            v.setEnabled(false);
                            binding.tvParts.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvParts.setText("已邀请");
                        }
                    }
                    changeInfoListener.onClickLikePartsChange();
                }
                break;
            case R.id.rl_sex:
                if(changeInfoListener != null) {
                    if(!isSelf) {
                        if(StringUtils.isEmpty(joinNames(bean.getSexViews()))) {
                            v.setEnabled(false);
                            binding.tvSex.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvSex.setText("已邀请");
                        }
                    }
                    changeInfoListener.onClickLikeSexChange();
                }
                break;
            case R.id.rl_characters:
                if(changeInfoListener != null) {
                    if(!isSelf) {
                        if(StringUtils.isEmpty(joinNames(bean.getCharacters()))) {
                            v.setEnabled(false);
                            binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvCharacter.setText("已邀请");
                        }
                    }
                    changeInfoListener.onClickLikeCharacterChange();
                }
                break;
        }

    }

    /**
     * Must be set before taps arrive; every onClick branch does nothing while this is null.
     */
    public void setChangeInfoClickListener(OnChangeInfoClickListener listener) {
        changeInfoListener = listener;
    }

    /**
     * Turns off clicks on all five rows. A later refreshView can turn them back on through the row
     * helpers.
     */
    public void clickFalseOperationButton(){//点击来类型一样的 设置不可以点击
        binding.rlSex.setClickable(false);
        binding.rlWear.setClickable(false);
        binding.rlParts.setClickable(false);
        binding.rlCharacters.setClickable(false);
        binding.rlFigure.setClickable(false);
    }

    public void setFigureName(List<String> figures) {
        // Does nothing before initView has created the binding.
        if(binding != null) {
            if(!CollectionUtils.isEmpty(figures)) {
                binding.tvFigure.setText(joinNames(figures));
                binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                // An empty figure list reads "未填写" in self mode and "保密" otherwise. Both are shown
                // in C3, while filled values are shown in C1.
                if(isSelf) {
                    binding.tvFigure.setText("未填写");
                } else {
                    binding.tvFigure.setText("保密");
                }
                binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C3));
            }

            if(isSelf) {
                // The change label is derived from the text just displayed. Only self mode reaches
                // this call, so "保密" is never compared here.
                updateEditLabel(binding.tvFigureChange, binding.tvFigure.getText().toString());
            }
        }
    }

    public void setCharacterName(List<String> charactars) {
        if(binding != null) {
            if(!CollectionUtils.isEmpty(charactars)) {
                binding.tvCharacter.setText(joinNames(charactars));
                binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if(isSelf) {
                    binding.tvCharacter.setText("未填写");
                } else {
                    binding.tvCharacter.setText("保密");
                }
                binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if(isSelf) {
                updateEditLabel(binding.tvCharacterChange, binding.tvCharacter.getText().toString());
            }
        }
    }

    public void setSexName(List<String> sexs) {
        if(binding != null) {
            if(!CollectionUtils.isEmpty(sexs)) {
                binding.tvSex.setText(joinNames(sexs));
                binding.tvSex.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                // Unlike figure and character, sex, wear and parts use "未填写" for an empty list
                // whatever the mode, and they update their change label unconditionally.
                binding.tvSex.setText("未填写");
                binding.tvSex.setTextColor(UIUtils.getColor(R.color.C3));
            }

            updateEditLabel(binding.tvSexChange, binding.tvSex.getText().toString());
        }
    }

    public void setWearName(List<String> wears) {
        if(binding != null) {
            if(!CollectionUtils.isEmpty(wears)) {
                binding.tvWear.setText(joinNames(wears));
                binding.tvWear.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvWear.setText("未填写");
                binding.tvWear.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateEditLabel(binding.tvWearChange, binding.tvWear.getText().toString());
        }
    }

    public void setPartsName(List<String> satisfieds) {
        if(binding != null) {
            if(!CollectionUtils.isEmpty(satisfieds)) {
                binding.tvParts.setText(joinNames(satisfieds));
                binding.tvParts.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvParts.setText("未填写");
                binding.tvParts.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateEditLabel(binding.tvPartsChange, binding.tvParts.getText().toString());
        }
    }

    /**
     * Joins with the full-width comma "，", so ["A", "B", "C"] becomes "A，B，C". A null or empty
     * list gives "", which the callers treat as having no value.
     */
    private static String joinNames(List<String> names) {
        String joinName = "";
        if(!CollectionUtils.isEmpty(names)) {
            StringBuffer buffer = new StringBuffer();
            int size = names.size();
            for(int i = 0; i < size; i++) {
                buffer.append(names.get(i));
                if(i < size - 1) {
                    buffer.append("，");
                }
            }
            joinName = buffer.toString();
        }
        return joinName;
    }

    private static void updateEditLabel(TextView labelView, String value) {
        // An exact match against the placeholder "未填写" gives "选择". Any other text, including real
        // values, gives "修改".
        if(!"未填写".equals(value)) {
            labelView.setText("修改");
        } else {
            labelView.setText("选择");
        }
    }

    /**
     * Only stored here; the rows change on the next refreshView.
     */
    public void setBean(InvitePerfectInfoBean bean) {
        this.invitePerfectInfo = bean;
    }
}
