/*
 * Builds a vertical list of editable interest cards from two lists: every interest, and the user's
 * own entries. bindData and bindMyData may arrive in either order. rebuildViews runs once both are
 * present: it moves the user's interests to the top of the shared list, puts a header before the
 * first card the user has not added, and creates one InterestSetHolder per entry. Each holder
 * pairs its interest with the user's entry by id, fills the card, and enables its publish button
 * only while both text fields hold new, non-empty text. A publish tap is passed to
 * OnItemClickListener, and the layout itself acts as the length filter for every field.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.InterestsBean;
import com.midenix.peanut.model.bean.MyInterestsBean;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestSetLayout extends LinearLayout implements InputFilter {
    private List<InterestsBean> interestList;
    private List<MyInterestsBean> myInterestList;
    private OnItemClickListener itemClickListener;
    /**
     * The limit applies to each text field on its own, not to a card's two fields together.
     */
    private final int maxLength = 50;
    /**
     * One array is shared by both fields of every card; filter keeps no per-field state, so
     * sharing it is enough.
     */
    private InputFilter[] filters = new InputFilter[]{this};
    /**
     * Set by bindMyData and cleared by bindData after a rebuild, so a full list that arrives after
     * the user's list still triggers the build.
     */
    private boolean pendingBind = false;
    /**
     * The card whose interest id matches this value opens already expanded; the value is read only
     * while cards are built.
     */
    private int insertInterestId;

    public InterestSetLayout(@NonNull Context context) {
        this(context, null);
    }

    public InterestSetLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterestSetLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Keeps the caller's list object itself; rebuildViews reorders this same list in place, so the
     * caller sees the new order. bindData rebuilds only when bindMyData has already run.
     */
    public void bindData(List<InterestsBean> interestBeanList) {
        this.interestList = interestBeanList;
        if (pendingBind) {
            rebuildViews();
            pendingBind = false;
        }
    }

    /**
     * Rebuilds at once if the interests are already present. pendingBind stays true in that case,
     * so a later bindData rebuilds again.
     */
    public void bindMyData(List<MyInterestsBean> myInterestBeanList) {
        this.myInterestList = myInterestBeanList;
        pendingBind = true;
        if (!CollectionUtils.isEmpty(interestList)) {
            rebuildViews();
        }
    }

    private void rebuildViews() {
        removeAllViews();
        if (!CollectionUtils.isEmpty(myInterestList)) {
            List<InterestsBean> topList = new ArrayList<>();
            // Each of the user's entries, in order, moves its matching interest into topList, and
            // entries with no match are skipped. For example, interests [A,B,C,D] with owned ids
            // [C,A] become [C,A,B,D].
            for (MyInterestsBean myBean : myInterestList) {
                for (InterestsBean interest : interestList) {
                    if (myBean.getInterestId() == interest.getId()) {
                        topList.add(interest);
                        interestList.remove(interest);
                        // Leaving the inner loop right after remove matters: continuing a for-each
                        // over a list that was just changed would throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
            }
            // The result is written back into the same list object because every holder reads
            // interestList by position.
            topList.addAll(interestList);
            interestList.clear();
            interestList.addAll(topList);
        }
        // One LayoutParams instance with a 15dp bottom margin is reused for every card.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, UIUtils.dip2px(15));
        for (int i = 0; i < interestList.size(); i++) {

            // The header goes before the card whose index equals the number of owned entries; with
            // 2 entries that both matched, it sits above card 2. A non-null empty list puts it
            // above the first card, and a null list, or one as long as the interest list, adds no
            // header.
            if (myInterestList != null && i == myInterestList.size()) {
                TextView textView = new TextView(getContext());
                textView.setText("以下是您未添加的兴趣");
                textView.setTextColor(UIUtils.getColor(R.color.C3));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setPadding(UIUtils.dip2px(18), 0, 0, UIUtils.dip2px(10));
                addView(textView);
            }
            // setI stores the position and binds at once, so the holder reads interestList at that
            // index.
            InterestSetHolder holder = new InterestSetHolder();
            holder.setI(i);
            addView(holder.getRoot(), layoutParams);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int inputLength = end - start;
        int destinationLength = dest.length() - (dend - dstart);
        // The limit counts the field's text outside the replaced span plus the incoming text.
        // Example: with 45 characters present, pasting 10 keeps the first 5 and shows the toast.
        if (inputLength + destinationLength > maxLength) {
            Toast.makeText(getContext(), "最多只能输入" + maxLength + "个字哦", Toast.LENGTH_SHORT).show();
            return source.subSequence(start, start + Math.max(0, maxLength - destinationLength));
        }
        // Returning null accepts the input as typed.
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Affects only cards built after this call, since it is read in each holder's bindData.
     */
    public void setInsertInterest(int interestId){
        this.insertInterestId = interestId;
    }

    public interface OnItemClickListener{
        void onItemClick(InterestSetHolder holder,int position);
    }


    /**
     * Card for interestList[position]. The entry of myInterestList with the same interest id, if
     * there is one, is treated as the user's own data for it.
     */
    public class InterestSetHolder implements TextWatcher{
        private View root;

        private ImageView electIcon;
        private ImageView reviewStatueIcon;
        private ImageView narrowIcon;
        private TextView nameText;
        private TextView hiCountText;
        private TextView giftCountText;
        private TextView questionText;
        private TextView askForText;
        private EditText answerEdit;
        private EditText askForEdit;
        private Button publishButton;
        private LinearLayout publishLayout;
        private int position;
        /**
         * Stays null for an interest the user has not added; the getters then return "" and -1.
         */
        private MyInterestsBean myInterestBean = null;
        private InterestsBean interestBean;

        public InterestSetHolder() {
            root = LayoutInflater.from(getContext()).inflate(R.layout.item_interest_layout, null, false);
            electIcon = (ImageView) root.findViewById(R.id.iv_elect);
            reviewStatueIcon = (ImageView) root.findViewById(R.id.iv_review_statue);
            narrowIcon = (ImageView) root.findViewById(R.id.iv_narrow);
            nameText = (TextView) root.findViewById(R.id.tv_name);
            hiCountText = (TextView) root.findViewById(R.id.tv_hi_count);
            giftCountText = (TextView) root.findViewById(R.id.tv_gift_count);
            questionText = (TextView) root.findViewById(R.id.tv_question);
            askForText = (TextView) root.findViewById(R.id.tv_ask_for);
            answerEdit = (EditText) root.findViewById(R.id.et_question);
            askForEdit = (EditText) root.findViewById(R.id.et_ask_for);
            publishButton = (Button) root.findViewById(R.id.btn_publish);
            publishLayout = (LinearLayout) root.findViewById(R.id.ll_publish);
        }

        public View getRoot() {
            return root;
        }

        public void bindData() {
            interestBean = interestList.get(position);
            // The pairing is by interest id.
            if (!CollectionUtils.isEmpty(myInterestList)) {
                for (MyInterestsBean myBean : myInterestList) {
                    if (myBean.getInterestId() == interestBean.getId()) {
                        myInterestBean = myBean;
                        break;
                    }
                }
            }
            nameText.setText(interestBean.getName());
            // Hidden by default; only statuses 0 and 2 below show it, and any other value leaves
            // it hidden.
            reviewStatueIcon.setVisibility(GONE);
            questionText.setText(interestBean.getQuestion1());
            askForText.setText(interestBean.getQuestion2());
            // A card the user has not added starts with empty fields that show the suggested
            // answers as hints.
            if (myInterestBean == null) {
                electIcon.setImageResource(R.drawable.int_con_elect);
                answerEdit.setHint(interestBean.getSuggestAnswer1());
                askForEdit.setHint(interestBean.getSuggestAnswer2());
            } else {
                electIcon.setImageResource(R.drawable.int_con_elected);
                switch (myInterestBean.getStatus()) {
                    case 0:
                        reviewStatueIcon.setVisibility(VISIBLE);
                        reviewStatueIcon.setImageResource(R.drawable.int_label_check);
                        break;
                    case 1:
                        reviewStatueIcon.setVisibility(GONE);
                        break;
                    case 2:
                        reviewStatueIcon.setVisibility(VISIBLE);
                        reviewStatueIcon.setImageResource(R.drawable.int_label_nopass);
                        break;
                }

                // A saved value fills the field; an empty one falls back to the suggested hint.
                if (!StringUtils.isEmpty(myInterestBean.getAnswerToOther())) {
                    answerEdit.setText(myInterestBean.getAnswerToOther());
                } else {
                    answerEdit.setHint(interestBean.getSuggestAnswer1());
                }
                if (!StringUtils.isEmpty(myInterestBean.getQuestionToOther())) {
                    askForEdit.setText(myInterestBean.getQuestionToOther());
                } else {
                    askForEdit.setHint(interestBean.getSuggestAnswer2());
                }
                // Counts are shown only when positive, so a count of 0 hides its label.
                if (myInterestBean.getHiCount() > 0) {
                    hiCountText.setVisibility(VISIBLE);
                    hiCountText.setText(myInterestBean.getHiCount() + "");
                } else {
                    hiCountText.setVisibility(GONE);
                }
                if (myInterestBean.getGiftCount() > 0) {
                    giftCountText.setVisibility(VISIBLE);
                    giftCountText.setText(myInterestBean.getGiftCount() + "");
                } else {
                    giftCountText.setVisibility(GONE);
                }
            }
            // Called explicitly because the text set above came before the text watchers were
            // attached, so it did not trigger a refresh.
            refreshPublishButton();
            // Collapses an open publish area. Opening it is refused with a toast while the status
            // is 0.
            narrowIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(publishLayout.getVisibility() == VISIBLE){
                        publishLayout.setVisibility(GONE);
                        narrowIcon.setImageResource(R.drawable.int_con_narrow1);
                    }else {
                        if(getMarkStatue() == 0) {
                            ToolsUtil.showLongToast("审核中，暂时不能提交");
                        }else {
                            publishLayout.setVisibility(VISIBLE);
                            narrowIcon.setImageResource(R.drawable.int_con_narrow2);
                        }
                    }
                }
            });

            // Passes this holder and its position, so the listener can read the new text and the
            // old values through the getters below.
            publishButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(InterestSetHolder.this, position);
                    }
                }
            });

            // Both fields share the layout's length filter and notify this holder, so the button
            // state is rechecked after every edit.
            answerEdit.setFilters(filters);
            askForEdit.setFilters(filters);
            answerEdit.addTextChangedListener(this);
            askForEdit.addTextChangedListener(this);
            if(interestBean.getId()==insertInterestId){
                publishLayout.setVisibility(VISIBLE);
                narrowIcon.setImageResource(R.drawable.int_con_narrow2);
            }
        }

        public String getAnswer() {
            return answerEdit.getText().toString();
        }

        public String getOldAnswer(){
            return myInterestBean != null ? myInterestBean.getAnswerToOther() : "";
        }

        public String getAskFor() {
            return askForEdit.getText().toString();
        }

        public String getOldAskFor(){
            return myInterestBean != null ? myInterestBean.getQuestionToOther() : "";
        }

        /**
         * Reads the shared list at this card's position rather than the stored interestBean.
         */
        public int getInterestId(){
            return interestList.get(position).getId();
        }

        public int getMarkStatue(){
            // Returns -1 for an interest the user has not added, so such a card is never treated
            // as status 0.
            return myInterestBean != null ? myInterestBean.getStatus() : -1;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshPublishButton();
        }

        /**
         * Disabled while the status is 0, while either field is empty, or while both fields still
         * equal the saved values. For example, with saved "a" and "b", changing the answer to "c"
         * enables the button. For a card the user has not added, the saved values are "", so any
         * two non-empty fields enable it.
         */
        private void refreshPublishButton(){
            if(getMarkStatue() == 0
                    || StringUtils.isEmpty(getAnswer())
                    || StringUtils.isEmpty(getAskFor())
                    || (getAnswer().equals(getOldAnswer()) && getAskFor().equals(getOldAskFor()))){
                publishButton.setEnabled(false);
                publishButton.setBackgroundResource(R.drawable.chat_btn1_disable);
                publishButton.setTextColor(UIUtils.getColor(R.color.C6));
            }else {
                publishButton.setEnabled(true);
                publishButton.setBackgroundResource(R.drawable.chat_btn_send_selector);
                publishButton.setTextColor(UIUtils.getColor(R.color.C7));
            }
        }

        public void setI(int position) {
            this.position = position;
            bindData();
        }
    }
}
