/*
 * Binds a UserView to a profile detail card. It fills each row with a value or placeholder and an
 * edit hint, and passes row taps to two optional listener interfaces. refreshView first works out
 * ownership by comparing the shown user's id with the signed-in id, then takes one of two
 * branches. The owner sees every row with its edit hint. Other viewers get invite-style labels
 * driven by an optional InvitePerfectInfoBean. The bean and listeners affect refreshView only if
 * set before it runs, and the set*Name methods can update single rows later but do nothing until
 * initView has created the binding.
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
import com.midenix.peanut.databinding.HolderSpaceInfoBinding;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserView;

import java.util.List;

public class SpaceInfoHolder extends BaseHolder<UserView> implements View.OnClickListener {

    private UserView userView;

    private HolderSpaceInfoBinding binding;

    private OnChangeInfoClickListener changeInfoListener;

    private OnChangeInfoClickListener2 changeInfoListener2;

    /**
     * Recomputed on every refreshView. The set*Name helpers, the two item updaters and onClick all
     * read it, so calling them before the first refresh treats the viewer as not the owner,
     * because the default is false.
     */
    private boolean isOwner;

    private Object extra;

    /**
     * Tap counter for the id row. Nothing resets it, so it keeps counting across data refreshes of
     * the same holder.
     */
    private int clickCount = 0;

    /**
     * Per-field invite flags used only by the viewer branch of refreshView. Null means every field
     * is treated as not yet invited.
     */
    private InvitePerfectInfoBean invitePerfectInfo;

    public SpaceInfoHolder(Object extra) {
        this.extra = extra;
    }

    @Override
    protected View initView() {
        // The binding is created once here. Every tappable row shares this holder as its click
        // listener, and onClick tells the rows apart by view id.
        binding = (HolderSpaceInfoBinding) inflate(R.layout.holder_space_info);
        binding.rlHometown.setOnClickListener(this);
        binding.rlIncome.setOnClickListener(this);
        binding.rlSchool.setOnClickListener(this);
        binding.rlWant.setOnClickListener(this);
        binding.rlWork.setOnClickListener(this);
        binding.rlHeight.setOnClickListener(this);
        binding.rlWeight.setOnClickListener(this);
        binding.rlSex.setOnClickListener(this);
        binding.rlParts.setOnClickListener(this);
        binding.showId.setOnClickListener(this);
        binding.rlFigure.setOnClickListener(this);
        binding.rlCharacter.setOnClickListener(this);
        binding.rlWear.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        userView = getData();
        if (userView != null) {
            // Ownership prefers the id held on the app's in-memory user and falls back to the id
            // kept in UserPreference when that one is empty.
            String userId = MyApplication.getInstance().getUser_2().getUserId();
            if (!StringUtils.isEmpty(userId)) {
                isOwner = userView.getUserId().equals(userId);
            } else {
                isOwner = userView.getUserId().equals(UserPreference.getUserId());
            }
        } else {
            isOwner = false;
        }
        if (userView != null) {
            // The heading uses its own comparison, against getUserView() rather than getUser_2(),
            // so it is decided separately from isOwner.
            if (userView.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                binding.holderName.setText("关于我");
            } else {
                binding.holderName.setText("关于TA");
            }
            binding.tvId.setText(userView.getUserId());
            // Hometown shows only when both province and city are non-empty, joined with one
            // space: province "A" and city "B" give "A B". Otherwise the owner sees the
            // placeholder and a viewer's row is hidden.
            if (userView.getNativePlace() != null && !StringUtils.isEmpty(userView.getNativePlace().getProvinceName()) && !StringUtils.isEmpty(userView.getNativePlace().getCityName())) {
                setHomeTownName(userView.getNativePlace().getProvinceName() + " " + userView.getNativePlace().getCityName());
            } else {
                if (isOwner) {
                    setHomeTownName("");
                } else {
                    // Once hidden here, the row is set visible again only by the owner branch on a
                    // later refresh.
                    binding.rlHometown.setVisibility(View.GONE);
                }
            }
            // These setters run after isOwner is settled above, because each one reads it to
            // choose its empty text and whether to update the edit hint.
            setWantName(userView.getPurpose());
            setIncomeName(userView.getIncome());
            setWorkName(userView.getOccupation());

            // A sex value of 1 picks the spending label for the income row. Any other value,
            // including 0, picks the income label.
            if (userView.getSex() == 1) {
                binding.tvIncomeNotify.setText("每月花费");
            } else {
                binding.tvIncomeNotify.setText("收入");
            }
            // Margins are given in dp and converted to pixels. Owners get a 115dp left inset, no
            // right margin on the first eight rows and 50dp on the last four. Viewers get 130dp
            // left and 10dp right on every row.
            int leftMargin;
            int normalRightMargin;
            int lastRightMargin;
            if (isOwner) {
                leftMargin = UIUtils.dip2px(115);
                normalRightMargin = 0;
                lastRightMargin = UIUtils.dip2px(50);
            } else {
                leftMargin = UIUtils.dip2px(130);
                normalRightMargin = UIUtils.dip2px(10);
                lastRightMargin = UIUtils.dip2px(10);
            }
            setLeftRightMargin(binding.tvId, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvHometown, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvWork, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvIncome, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvWant, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvHeight, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvWeight, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvFigure, leftMargin, normalRightMargin);
            setLeftRightMargin(binding.tvCharacter, leftMargin, lastRightMargin);
            setLeftRightMargin(binding.tvSex, leftMargin, lastRightMargin);
            setLeftRightMargin(binding.tvParts, leftMargin, lastRightMargin);
            setLeftRightMargin(binding.tvWear, leftMargin, lastRightMargin);
            // The owner branch forces every optional row and its edit hint visible, then fills
            // each value row through its setter, which also chooses the hint text.
            if (isOwner) {
                binding.rlWant.setVisibility(View.VISIBLE);
                binding.rlHometown.setVisibility(View.VISIBLE);
                binding.tvHometownChange.setVisibility(View.VISIBLE);
                binding.tvIncomeChange.setVisibility(View.VISIBLE);
                binding.tvWantChange.setVisibility(View.VISIBLE);
                binding.tvWorkChange.setVisibility(View.VISIBLE);
                binding.rlSex.setVisibility(View.VISIBLE);
                binding.rlWear.setVisibility(View.VISIBLE);
                binding.rlParts.setVisibility(View.VISIBLE);
                binding.tvHeightChange.setVisibility(View.VISIBLE);
                binding.tvWeightChange.setVisibility(View.VISIBLE);
                binding.tvFigureChange.setVisibility(View.VISIBLE);
                binding.tvCharacterChange.setVisibility(View.VISIBLE);
                binding.tvSexChange.setVisibility(View.VISIBLE);
                binding.tvWearChange.setVisibility(View.VISIBLE);
                binding.tvPartsChange.setVisibility(View.VISIBLE);

                setHeightName(userView.getHeight());
                setWeightName(userView.getWeight());
                setFigureName(userView.getFigure());
                setCharacterName(joinWithComma(userView.getCharacters()));
                setSexName(userView.getSexView());
                setPartsName(userView.getSatisfied());
                setWearName(userView.getDressingStyle());
            } else {
                // Viewer branch: figure and wear show the value itself, while sex, parts and
                // character show only a view prompt. A true invite flag gives the row's label C3
                // and makes the row not clickable.
                if (invitePerfectInfo != null) {
                    updateInfoItem(binding.tvFigure, binding.rlFigure, invitePerfectInfo.isFigure(), userView.getFigure());
                    updateInviteItem(binding.tvSex, binding.rlSex, invitePerfectInfo.isForSex(), userView.getSexView());
                    updateInviteItem(binding.tvParts, binding.rlParts, invitePerfectInfo.isParts(), userView.getSatisfied());
                    updateInfoItem(binding.tvWear, binding.rlWear, invitePerfectInfo.isWear(), userView.getDressingStyle());
                    updateInviteItem(binding.tvCharacter, binding.rlCharacter, invitePerfectInfo.isCharactar(), joinWithComma(userView.getCharacters()));
                } else {
                    // Without the bean, every field goes through the not-invited path: C14 text,
                    // clickable row, and the invite label when the value is empty.
                    updateInfoItem(binding.tvFigure, binding.rlFigure, false, userView.getFigure());
                    updateInviteItem(binding.tvSex, binding.rlSex, false, userView.getSexView());
                    updateInviteItem(binding.tvParts, binding.rlParts, false, userView.getSatisfied());
                    updateInfoItem(binding.tvWear, binding.rlWear, false, userView.getDressingStyle());
                    updateInviteItem(binding.tvCharacter, binding.rlCharacter, false, joinWithComma(userView.getCharacters()));
                }

                // Rows that have a value are recoloured and made clickable again. This overrides
                // the invited state set just above, so a filled sex, parts or character row stays
                // tappable even when flagged as invited.
                if (!StringUtils.isEmpty(userView.getSexView())) {
                    binding.tvSex.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.rlSex.setClickable(true);
                }

                if (!StringUtils.isEmpty(userView.getSatisfied())) {
                    binding.tvParts.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.rlParts.setClickable(true);
                }
                if (!CollectionUtils.isEmpty(userView.getCharacters())) {
                    binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.rlCharacter.setClickable(true);
                }

                // This runs after the re-enabling above, so when both users share the same sex
                // value, the five extended rows end up not clickable whatever their value or
                // invite state.
                if (userView.getSex() == MyApplication.getInstance().getUserView().getSex()) {
                    clickFalseOperationButton();
                }

                // Height and weight are filled for viewers as well. With isOwner false, an unset
                // value shows the private label and the edit hint is left untouched.
                setHeightName(userView.getHeight());
                setWeightName(userView.getWeight());
            }
        }
    }

    /**
     * Sets one viewer row whose value stays behind a prompt. Colour and clickability follow
     * isInvited, and the label depends on whether the value is empty, on isOwner and on isInvited.
     * For example, a viewer with an empty value and isInvited true gets the invited label in C3 on
     * a non-clickable row.
     */
    private void updateInviteItem(TextView textView, RelativeLayout rlLayout, boolean isInvited, String value) {
        textView.setTextColor(UIUtils.getColor(isInvited ? R.color.C3 : R.color.C14));
        rlLayout.setClickable(!isInvited);
        if (!StringUtils.isEmpty(value)) {
            if (isOwner) {
                textView.setText("修改");
            } else {
                textView.setText("点击查看");
            }
        } else {
            if (isOwner) {
                textView.setText("选择");
            } else {
                if (isInvited) {
                    textView.setText("已邀请");
                } else {
                    textView.setText("邀请填写");
                }
            }
        }
    }

    /**
     * Same decision table as updateInviteItem, except that a viewer with a non-empty value sees
     * the value text itself instead of the view prompt.
     */
    private void updateInfoItem(TextView textView, RelativeLayout rlLayout, boolean isInvited, String value) {
        textView.setTextColor(UIUtils.getColor(isInvited ? R.color.C3 : R.color.C14));
        rlLayout.setClickable(!isInvited);
        if (!StringUtils.isEmpty(value)) {
            if (isOwner) {
                textView.setText("修改");
            } else {
                textView.setText(value);
            }
        } else {
            if (isOwner) {
                textView.setText("选择");
            } else {
                if (isInvited) {
                    textView.setText("已邀请");
                } else {
                    textView.setText("邀请填写");
                }
            }
        }
    }

    /**
     * Joins with a full-width comma and no trailing separator, so [a, b, c] gives "a，b，c" and a
     * single item comes back alone. A null or empty list returns "", which lets callers test the
     * result with StringUtils.isEmpty.
     */
    private static String joinWithComma(List<String> chars) {
        if (CollectionUtils.isEmpty(chars)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, size = chars.size(); i < size; i++) {
            sb.append(chars.get(i));
            if (i < size - 1) {
                sb.append("，");
            }
        }
        return sb.toString();
    }

    /**
     * The cast requires the view's parent to be a RelativeLayout; other params types throw
     * ClassCastException. The params are edited in place without calling setLayoutParams, and top
     * and bottom margins are reset to 0.
     */
    private static void setLeftRightMargin(View tvId, int leftMargin, int normalRightMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvId.getLayoutParams();
        params.setMargins(leftMargin, 0, normalRightMargin, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_id:
                // the user id is revealed on every fifth tap
                clickCount++;
                // For example, taps 5 and 10 show the id, while taps 1 to 4 and 6 to 9 blank the
                // text.
                if (clickCount % 5 == 0) {
                    binding.showId.setText(userView.getUserId());
                } else {
                    binding.showId.setText("");
                }
                break;
            // The seven basic rows only forward to changeInfoListener and change nothing locally.
            // With no listener set, the tap does nothing.
            case R.id.rl_hometown:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickHometownChange();
                }
                break;
            case R.id.rl_school:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickSchoolChange();
                }
                break;
            case R.id.rl_work:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickWorkChange();
                }
                break;
            case R.id.rl_income:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickIncomeChange();
                }
                break;
            case R.id.rl_want:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickWantChange();
                }
                break;
            case R.id.rl_height:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickHeightChange();
                }
                break;
            case R.id.rl_weight:
                if (changeInfoListener != null) {
                    changeInfoListener.onClickWeightChange();
                }
                break;
            // Extended rows forward to changeInfoListener2. A viewer tapping a row whose field is
            // empty first disables the row and shows the invited label in C3, then the listener is
            // called in either case.
            case R.id.rl_figure:
                if (changeInfoListener2 != null) {
                    if (!isOwner && StringUtils.isEmpty(userView.getFigure())) {
                        v.setEnabled(false);
                        binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvFigure.setText("已邀请");
                    }
                    changeInfoListener2.onClickFigureChange();
                }
                break;
            case R.id.rl_character:
                if (changeInfoListener2 != null) {
                    // Character emptiness is tested on the joined string, so a null list and an
                    // empty list both count as empty.
                    if (!isOwner && StringUtils.isEmpty(joinWithComma(userView.getCharacters()))) {
                        v.setEnabled(false);
                        binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvCharacter.setText("已邀请");
                    }
                    changeInfoListener2.onClickCharacterChange();
                }
                break;
            case R.id.rl_wear:
                if (changeInfoListener2 != null) {
                    if (!isOwner && StringUtils.isEmpty(userView.getDressingStyle())) {
                        v.setEnabled(false);
                        binding.tvWear.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvWear.setText("已邀请");
                    }
                    changeInfoListener2.onClickWearChange();
                }
                break;
            case R.id.rl_parts:
                if (changeInfoListener2 != null) {
                    // Parts has one more condition: when both users share the same sex value, the
                    // row is not marked invited, but the listener is still called.
                    if (!isOwner && StringUtils.isEmpty(userView.getSatisfied()) && userView.getSex() != MyApplication.getInstance().getUserView().getSex()) {
                        v.setEnabled(false);
                        binding.tvParts.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvParts.setText("已邀请");
                    }
                    changeInfoListener2.onClickPartsChange();
                }
                break;
            case R.id.rl_sex:
                if (changeInfoListener2 != null) {
                    if (!isOwner && StringUtils.isEmpty(userView.getSexView())) {
                        v.setEnabled(false);
                        binding.tvSex.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvSex.setText("已邀请");
                    }
                    changeInfoListener2.onClickSexChange();
                }
                break;
        }
    }

    /**
     * Install before taps arrive. Until it is set, taps on the seven basic rows do nothing.
     */
    public void setOnChangeInfoClickListener(OnChangeInfoClickListener listener) {
        this.changeInfoListener = listener;
    }

    /**
     * Until this is set, taps on extended rows neither call back nor mark the row as invited
     * locally.
     */
    public void setOnChangeInfoClickListener2(OnChangeInfoClickListener2 listener) {
        this.changeInfoListener2 = listener;
    }

    /**
     * Callbacks for the extended profile rows. onClick calls each one after any local invited
     * marking for that row.
     */
    public interface OnChangeInfoClickListener2 {
        void onClickFigureChange();

        void onClickCharacterChange();

        void onClickWearChange();

        void onClickPartsChange();

        void onClickSexChange();

        void onClickRequireChange();
    }

    /**
     * Callbacks for the basic profile rows. onClick calls them without changing any view first.
     */
    public interface OnChangeInfoClickListener {
        void onClickHometownChange();

        void onClickIncomeChange();

        void onClickWorkChange();

        void onClickWantChange();

        void onClickHeightChange();

        void onClickWeightChange();

        void onClickSchoolChange();

    }

    /**
     * Reads binding without a null check, so it needs initView to have run. It only clears
     * clickable, so a later setClickable(true), as refreshView does for filled rows, makes a row
     * tappable again.
     */
    public void clickFalseOperationButton() {
        binding.rlSex.setClickable(false);
        binding.rlWear.setClickable(false);
        binding.rlParts.setClickable(false);
        binding.rlCharacter.setClickable(false);
        binding.rlFigure.setClickable(false);
    }

    /**
     * Empty work shows the placeholder to the owner and the private label to others. The edit hint
     * is refreshed here whatever the ownership.
     */
    public void setWorkName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvWork.setText(name);
                binding.tvWork.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if (isOwner) {
                    binding.tvWork.setText("未填写");
                } else {
                    binding.tvWork.setText("保密");
                }
                binding.tvWork.setTextColor(UIUtils.getColor(R.color.C3));
            }
            // The hint is decided from the text just set, so it must come after the text
            // assignment.
            updateChangeHint(binding.tvWorkChange, binding.tvWork.getText().toString());
        }
    }

    /**
     * An empty hometown always shows the placeholder, whoever is viewing. The edit hint is
     * refreshed only for the owner.
     */
    public void setHomeTownName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvHometown.setText(name);
                binding.tvHometown.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvHometown.setText("未填写");
                binding.tvHometown.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvHometownChange, binding.tvHometown.getText().toString());
            }
        }
    }

    public void setWantName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvWant.setText(name);
                binding.tvWant.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvWant.setText("未填写");
                binding.tvWant.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvWantChange, binding.tvWant.getText().toString());
            }
        }
    }

    /**
     * Empty income shows the placeholder to the owner and the private label to others, and only
     * the owner's edit hint is refreshed.
     */
    public void setIncomeName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvIncome.setText(name);
                binding.tvIncome.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if (isOwner) {
                    binding.tvIncome.setText("未填写");
                } else {
                    binding.tvIncome.setText("保密");
                }
                binding.tvIncome.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvIncomeChange, binding.tvIncome.getText().toString());
            }
        }
    }

    /**
     * Sets only the school text, with no colour or hint change. refreshView does not call it, so
     * callers fill this row themselves.
     */
    public void setSchoolName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvSchool.setText(name);
            } else {
                binding.tvSchool.setText("未填写");
            }
        }
    }

    /**
     * Zero or negative counts as unset. A positive value gets a unit suffix, for example 175
     * becomes "175cm".
     */
    public void setHeightName(int height) {
        if (binding != null) {
            if (height > 0) {
                binding.tvHeight.setText(height + "cm");
                binding.tvHeight.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if (isOwner) {
                    binding.tvHeight.setText("未填写");
                } else {
                    binding.tvHeight.setText("保密");
                }
                binding.tvHeight.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvHeightChange, binding.tvHeight.getText().toString());
            }
        }
    }

    /**
     * Same rules as height, with a "kg" suffix: 60 becomes "60kg" and 0 shows the unset text.
     */
    public void setWeightName(int weight) {
        if (binding != null) {
            if (weight > 0) {
                binding.tvWeight.setText(weight + "kg");
                binding.tvWeight.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if (isOwner) {
                    binding.tvWeight.setText("未填写");
                } else {
                    binding.tvWeight.setText("保密");
                }
                binding.tvWeight.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvWeightChange, binding.tvWeight.getText().toString());
            }
        }
    }

    /**
     * Like the sex, wear, parts and require setters, this one refreshes its edit hint whatever the
     * ownership.
     */
    public void setFigureName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvFigure.setText(name);
                binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvFigure.setText("未填写");
                binding.tvFigure.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateChangeHint(binding.tvFigureChange, binding.tvFigure.getText().toString());
        }
    }

    /**
     * Expects the already joined character string from joinWithComma. Empty text shows the
     * placeholder to the owner and the private label to others.
     */
    public void setCharacterName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvCharacter.setText(name);
                binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                if (isOwner) {
                    binding.tvCharacter.setText("未填写");
                } else {
                    binding.tvCharacter.setText("保密");
                }
                binding.tvCharacter.setTextColor(UIUtils.getColor(R.color.C3));
            }
            if (isOwner) {
                updateChangeHint(binding.tvCharacterChange, binding.tvCharacter.getText().toString());
            }
        }
    }

    public void setSexName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvSex.setText(name);
                binding.tvSex.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvSex.setText("未填写");
                binding.tvSex.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateChangeHint(binding.tvSexChange, binding.tvSex.getText().toString());
        }
    }

    public void setWearName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvWear.setText(name);
                binding.tvWear.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvWear.setText("未填写");
                binding.tvWear.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateChangeHint(binding.tvWearChange, binding.tvWear.getText().toString());
        }
    }

    public void setPartsName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvParts.setText(name);
                binding.tvParts.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvParts.setText("未填写");
                binding.tvParts.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateChangeHint(binding.tvPartsChange, binding.tvParts.getText().toString());
        }
    }

    /**
     * refreshView does not call this, so the require row is filled only when callers invoke it.
     */
    public void setRequireName(String name) {
        if (binding != null) {
            if (!StringUtils.isEmpty(name)) {
                binding.tvRequire.setText(name);
                binding.tvRequire.setTextColor(UIUtils.getColor(R.color.C1));
            } else {
                binding.tvRequire.setText("未填写");
                binding.tvRequire.setTextColor(UIUtils.getColor(R.color.C3));
            }
            updateChangeHint(binding.tvRequireChange, binding.tvRequire.getText().toString());
        }
    }

    /**
     * Chooses the hint only by comparing the displayed text with the placeholder, so the value
     * text must be set first. Any other text, including the private label, gives the edit hint.
     */
    private static void updateChangeHint(TextView text, String content) {
        if (!"未填写".equals(content)) {
            text.setText("修改");
        } else {
            text.setText("选择");
        }
    }

    /**
     * Only refreshView's viewer branch reads the bean, so it must be set before the refresh to
     * have any effect.
     */
    public void setBean(InvitePerfectInfoBean bean) {
        this.invitePerfectInfo = bean;
    }
}
