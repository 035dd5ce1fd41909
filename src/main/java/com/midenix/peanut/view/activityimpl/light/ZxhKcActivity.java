/*
 * Shows the user's collected truth questions in a pull-to-refresh list and lets them edit and
 * submit two fields per answer, supply and access, for review. The list is loaded through
 * NetworkDataApi.getFastUploadTruth on create, on pull-to-refresh and on each RefreshDmxEvent.
 * Every response comes back to onSuccess or onFailure, which tell a list load from a single submit
 * by the request path. The first non-empty load creates TruthQuestionAdapter, and later loads hand
 * it the new list. QuestionViewHolder builds one row per answer, with its own status label, text
 * watchers and submit/cancel buttons; submitting sends a TruthFastUploadRequest and locks the
 * field as pending until a reload shows the stored state.
 */
package com.midenix.peanut.view.activityimpl.light;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.databinding.ActivityZxhKcBinding;
import com.midenix.peanut.databinding.ZxhkcItemHolderBinding;
import com.midenix.peanut.databinding.ZxhkcItemHolderItemBinding;
import com.midenix.peanut.event.RefreshDmxEvent;
import com.midenix.peanut.model.bean.CollectTruthQuestionBean;
import com.midenix.peanut.model.request.TruthFastUploadRequest;
import com.midenix.peanut.model.response.TruthGetFastUploadResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.InputMethodUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
* 真心话收录
* */
public class ZxhKcActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NetWorkCallBack {
    /**
     * Set in onCreate before any listener or request is registered, and read later by the network
     * callbacks for spRefresh and rvZxhKuList.
     */
    ActivityZxhKcBinding binding;
    /**
     * Holds the list from the latest load response and is replaced on each one; it can end up null
     * when the response carries no list.
     */
    private List<CollectTruthQuestionBean> questions;
    /**
     * Created lazily on the first non-empty load, so the RecyclerView has no adapter until data
     * arrives.
     */
    private TruthQuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView has to run first, because every line below reaches the views through binding.
        binding = (ActivityZxhKcBinding) bindView(R.layout.activity_zxh_kc);

        // The keyboard is hidden only when some view still holds focus, so a keyboard opened by a
        // row's edit field does not stay up after the screen closes.
        binding.navigation.setLeftBtnOnClickListener(v -> {
            finish();
            View focus = ZxhKcActivity.this.getCurrentFocus();
            if (focus != null) {
                ((InputMethodManager) ZxhKcActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        binding.spRefresh.setOnRefreshListener(this);

        // The layout manager is set before the first load starts, so the adapter attached in
        // onSuccess can lay out rows at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        binding.rvZxhKuList.setLayoutManager(linearLayoutManager);

        // The result arrives in onSuccess under the path "/truth/getFastUpload.gg".
        NetworkDataApi.getFastUploadTruth(this);
    }


    /**
     * Each delivered RefreshDmxEvent reloads the same list that pull-to-refresh loads.
     */
    @Subscribe
    public void onEventMainThread(RefreshDmxEvent event) {
        NetworkDataApi.getFastUploadTruth(this);
    }

    @Override
    public void onRefresh() {
        // The spinner started by the swipe is stopped in onSuccess or onFailure, whichever answers
        // this request.
        NetworkDataApi.getFastUploadTruth(this);
    }


    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        // The spinner is stopped for every path, including submit responses. Posting puts the
        // change on the view's message queue.
        binding.spRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.spRefresh.setRefreshing(false);
            }
        });

        // Two request paths arrive here: the full list load and a single submit of one field.
        if (url.equals("/truth/getFastUpload.gg")) {
            if (result != null && result instanceof TruthGetFastUploadResponse) {
                questions = new ArrayList<CollectTruthQuestionBean>();
                questions = ((TruthGetFastUploadResponse) result).getList();
                // A null or empty list leaves the adapter, and the rows it already shows,
                // unchanged.
                if (questions != null && questions.size() > 0) {
                    // On later loads the adapter keeps its instance and gets the new list.
                    // notifyDataSetChanged rebinds every card, which rebuilds all answer rows and
                    // discards any text not yet submitted.
                    if (adapter == null) {
                        adapter = new TruthQuestionAdapter(binding.rvZxhKuList, questions);
                        binding.rvZxhKuList.setAdapter(adapter);
                    } else {
                        adapter.setData(questions);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (url.equals("/truth/fastUpload.gg")) {
            // A successful submit only shows a toast saying the entry was submitted and is waiting
            // for review. The list is not reloaded, so the row keeps the pending look set when the
            // button was clicked.
            if (result != null && result instanceof BaseResponse) {
                if (((BaseResponse) result).isSuccessful()) {
                    UIUtils.showToast("提交成功，请耐心等待审核");
                }
            }
        }
        // Runs after both branches, so the progress dialog is closed for every successful
        // response.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        binding.spRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.spRefresh.setRefreshing(false);
            }
        });
        DialogUtils.closeProgressFragment();
        // Only a failed submit triggers a reload. A failed list load just stops the spinner and
        // keeps the current rows.
        if ("/truth/fastUpload.gg".equals(url)) {
            // Reload so the rows show the stored state again instead of the pending label.
            UIUtils.showToast("提交失败，请重试");
            NetworkDataApi.getFastUploadTruth(this);
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Supplies only the holder type; every view type inflates the same card layout.
     */
    final class TruthQuestionAdapter extends BaseRecyclerViewAdapter<CollectTruthQuestionBean> {

        public TruthQuestionAdapter(RecyclerView recyclerView, List<CollectTruthQuestionBean> datas) {
            super(recyclerView, datas);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new QuestionViewHolder(UIUtils.inflate(R.layout.zxhkc_item_holder, parent));
        }
    }


    /**
     * Inner class, so it uses the activity's getResources and getLayoutInflater to build and style
     * the rows.
     */
    final class QuestionViewHolder extends BaseViewHolder {
        private final ZxhkcItemHolderBinding binding;

        protected QuestionViewHolder(View itemview) {
            super(itemview);
            // bind can return null for a view without a data-binding layout, and bindData2View
            // skips its work in that case.
            binding = (ZxhkcItemHolderBinding) DataBindingUtil.bind(itemview);
        }

        @Override
        public void bindData2View(Object datas, int position) {
            // The item is cast without a type check. position is not used.
            final CollectTruthQuestionBean question = (CollectTruthQuestionBean) datas;
            if (question != null) {
                if (binding != null) {
                    String questionTitle = question.getQuestion();
                    final Integer questionId = question.getQuestionId();
                    if (questionTitle != null && !TextUtils.isEmpty(questionTitle)) {
                        binding.textQuestion.setText(questionTitle);
                    }

                    // The loop below iterates this list directly, so it has to be non-null.
                    List<CollectTruthQuestionBean.CollectTruthAnswerBean> answerList = question.getCollectTruthAnswerBeans();

                    LayoutInflater layoutInflater = getLayoutInflater();

                    // Holders are recycled, so the card is cleared first; otherwise a reused card
                    // would keep the previous question's answer rows and add new ones after them.
                    binding.itemLayout.removeAllViews();

                    // One row per answer, in list order, each inflated fresh with its own
                    // listeners.
                    for (CollectTruthQuestionBean.CollectTruthAnswerBean answerItem : answerList) {
                        View itemView = layoutInflater.inflate(R.layout.zxhkc_item_holder_item, null);
                        final ZxhkcItemHolderItemBinding itemBinding = (ZxhkcItemHolderItemBinding) DataBindingUtil.bind(itemView);

                        // These final locals are captured by the listeners below. supply and
                        // access are the stored values that cancel restores and the watchers
                        // compare against.
                        final Integer answerId = answerItem.getAnswerId();
                        String answer = answerItem.getAnswer();
                        final String supply = answerItem.getSupply();
                        Integer supplyStatus = answerItem.getSupplyStatus();
                        final String access = answerItem.getAccess();
                        Integer accessStatus = answerItem.getAccessStatus();
                        itemBinding.textAnswer.setText(answer);

                        /*------------------------------ supply -----------------------------------*/
                        itemBinding.editSupply.setFocusable(true);
                        // The stored text is filled in before the watcher is attached, so loading
                        // it does not show the submit/cancel buttons.
                        if (supply != null && !TextUtils.isEmpty(supply)) {
                            itemBinding.editSupply.setText(supply);
                        }
                        // The editable look is reset first, because the switch below only changes
                        // it for status 0.
                        itemBinding.editSupply.setTextColor(getResources().getColor(R.color.C1));
                        itemBinding.editSupply.setBackgroundResource(R.drawable.round_bg_white);
                        // supplyStatus is unboxed here and has to be non-null. -1 clears the
                        // label; 0 (pending review) locks the field in grey; 1 (approved) shows a
                        // green label; 2 (rejected) uses C14; any other value leaves the label as
                        // inflated. Example: status 0 makes the field unfocusable, colours it C3
                        // and shows "待审核".
                        switch (supplyStatus) {
                            case -1:
                                itemBinding.textStatusSupply.setText("");
                                break;
                            case 0:
                                itemBinding.editSupply.setFocusable(false);
                                itemBinding.editSupply.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.editSupply.setBackgroundResource(R.drawable.round_bg_eaeaea);
                                itemBinding.textStatusSupply.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.textStatusSupply.setText("待审核");
                                break;
                            case 1:
                                itemBinding.textStatusSupply.setTextColor(getResources().getColor(R.color.green_39b54a));
                                itemBinding.textStatusSupply.setText("审核通过");
                                break;
                            case 2:
                                itemBinding.textStatusSupply.setTextColor(getResources().getColor(R.color.C14));
                                itemBinding.textStatusSupply.setText("审核未通过");
                                break;
                            default:
                                break;
                        }
                        // The buttons show only for non-blank text that differs from the stored
                        // value. With a stored supply of "abc", typing "abcd" shows them, and
                        // going back to "abc" or to only spaces hides them. If supply is null, any
                        // non-blank text shows them.
                        itemBinding.editSupply.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (!s.toString().equals(supply) && !s.toString().trim().equals("")) {
                                    itemBinding.layoutBtnSupply.setVisibility(View.VISIBLE);
                                } else {
                                    itemBinding.layoutBtnSupply.setVisibility(View.GONE);
                                }
                            }
                        });
                        itemBinding.btnSubmitSupply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String input = itemBinding.editSupply.getText().toString();
                                // Supply edits are sent with type 2 and access edits with type 1.
                                // The input is sent as typed, without trimming.
                                TruthFastUploadRequest truthFastUploadRequest = new TruthFastUploadRequest(questionId, answerId, 2, input);
                                NetworkDataApi.fastUploadTruth(truthFastUploadRequest, ZxhKcActivity.this);
                                // 待审核中
                                itemBinding.editSupply.setFocusable(false);
                                // The row switches to the pending look at once, without waiting
                                // for the response. If the submit fails, onFailure reloads the
                                // list, which rebuilds the row from stored data.
                                itemBinding.editSupply.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.editSupply.setBackgroundResource(R.drawable.round_bg_eaeaea);
                                itemBinding.textStatusSupply.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.textStatusSupply.setText("待审核");
                                InputMethodUtil.hide(ZxhKcActivity.this, itemBinding.editSupply);
                                itemBinding.layoutBtnSupply.setVisibility(View.GONE);
                            }
                        });
                        itemBinding.btnCancelSupply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Restoring the stored text also fires the watcher, which hides
                                // the buttons because the text again equals supply. When supply is
                                // null, the field becomes empty.
                                itemBinding.editSupply.setText(supply);
                                itemBinding.layoutBtnSupply.setVisibility(View.GONE);
                                InputMethodUtil.hide(ZxhKcActivity.this, itemBinding.editSupply);
                            }
                        });
                        /*------------------------------ supply -----------------------------------*/


                        /*------------------------------ access -----------------------------------*/
                        itemBinding.editAccess.setFocusable(true);
                        // Uses the same steps as the supply section, applied to the access field,
                        // its status label and its buttons.
                        if (access != null && !TextUtils.isEmpty(access)) {
                            itemBinding.editAccess.setText(access);
                        }
                        itemBinding.editAccess.setTextColor(getResources().getColor(R.color.C1));
                        itemBinding.editAccess.setBackgroundResource(R.drawable.round_bg_white);

                        // accessStatus uses the same codes as supplyStatus (-1, 0, 1, 2) and also
                        // has to be non-null for the unboxing.
                        switch (accessStatus) {
                            case -1:
                                itemBinding.textStatusAccess.setText("");
                                break;
                            case 0:
                                itemBinding.editAccess.setFocusable(false);
                                itemBinding.editAccess.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.editAccess.setBackgroundResource(R.drawable.round_bg_eaeaea);
                                itemBinding.textStatusAccess.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.textStatusAccess.setText("待审核");
                                break;
                            case 1:
                                itemBinding.textStatusAccess.setTextColor(getResources().getColor(R.color.green_39b54a));
                                itemBinding.textStatusAccess.setText("审核通过");
                                break;
                            case 2:
                                itemBinding.textStatusAccess.setTextColor(getResources().getColor(R.color.C14));
                                itemBinding.textStatusAccess.setText("审核未通过");
                                break;
                            default:
                                break;
                        }
                        itemBinding.editAccess.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Uses the same rule as the supply watcher, compared against the
                                // stored access value.
                                if (!s.toString().equals(access) && !s.toString().trim().equals("")) {
                                    itemBinding.layoutBtnAccess.setVisibility(View.VISIBLE);
                                } else {
                                    itemBinding.layoutBtnAccess.setVisibility(View.GONE);
                                }
                            }
                        });
                        itemBinding.btnSubmitAccess.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String input = itemBinding.editAccess.getText().toString();
                                // Type 1 marks an access submission; the request otherwise carries
                                // the same question and answer ids as a supply submit.
                                TruthFastUploadRequest truthFastUploadRequest = new TruthFastUploadRequest(questionId, answerId, 1, input);
                                NetworkDataApi.fastUploadTruth(truthFastUploadRequest, ZxhKcActivity.this);
                                //待审核中
                                itemBinding.editAccess.setFocusable(false);
                                itemBinding.editAccess.setTextColor(getResources().getColor(R.color.C3));
                                itemBinding.editAccess.setBackgroundResource(R.drawable.round_bg_eaeaea);
                                itemBinding.textStatusAccess.setText("待审核");
                                itemBinding.textStatusAccess.setTextColor(getResources().getColor(R.color.C3));
                                InputMethodUtil.hide(ZxhKcActivity.this, itemBinding.editAccess);
                                itemBinding.layoutBtnAccess.setVisibility(View.GONE);
                            }
                        });
                        itemBinding.btnCancelAccess.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Restoring the stored access text makes the watcher hide the
                                // buttons, the same way the supply cancel does.
                                itemBinding.editAccess.setText(access);
                                itemBinding.layoutBtnAccess.setVisibility(View.GONE);
                                InputMethodUtil.hide(ZxhKcActivity.this, itemBinding.editAccess);
                            }
                        });
                        /*------------------------------ access -----------------------------------*/


                        binding.itemLayout.addView(itemView);
                    }
                }
            }
        }
    }
}
