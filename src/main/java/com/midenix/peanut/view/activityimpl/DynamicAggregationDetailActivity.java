/*
 * Shows the notifications that one followed user has sent, under a header with that user's avatar
 * and intimacy percentage. The user comes in the intent as a FollowUserInnerView. Notifications
 * are read from NotifyContract by sender id and handed back to it for an asynchronous update.
 * AggregationAdapter builds every row with AggregationItemHolder and shows the header through
 * AggregationHeaderHolder, whose views are already filled here in onCreate. Tapping the avatar
 * opens the user's space, and tapping a row opens that row's notification through IntentUtils.
 */
package com.midenix.peanut.view.activityimpl;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.databinding.ActivityDynamicAggregationDetailBinding;
import com.midenix.peanut.databinding.ItemNotifyAggregationLayoutBinding;
import com.midenix.peanut.model.bean.FollowUserInnerView;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.List;

public class DynamicAggregationDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Content type codes compared with NotifyCommonObj.getContentType() when a row is bound; they
     * are strings, so the comparison uses equals.
     */
    public static final String ITEM_TYPE_VIDEO = "1";
    public static final String ITEM_TYPE_IMAGE = "2";
    public static final String ITEM_TYPE_AUDIO = "3";
    public static final String ITEM_TYPE_QA = "4";


    ActivityDynamicAggregationDetailBinding binding;
    AggregationAdapter adapter;
    FollowUserInnerView followUser;
    List<NotifyCommonObj> notifyList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityDynamicAggregationDetailBinding) bindView(R.layout.activity_dynamic_aggregation_detail);
        binding.navigation.setLeftBtnOnClickListener(this);
        // Pull-to-refresh is switched off because the list is loaded once, in onCreate, and
        // nothing reloads it.
        binding.swipeRefreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DynamicAggregationDetailActivity.this);
        binding.rcvAggregationList.setLayoutManager(layoutManager);

        // The "followUserInnerView" extra is required: if it is missing, the cast yields null and
        // the next line throws a NullPointerException.
        followUser = (FollowUserInnerView) getIntent().getSerializableExtra("followUserInnerView");
        binding.navigation.setmCenterTitle(followUser.getNickName());

        // The numeric user id is turned into a string by concatenation. The result may be null or
        // empty, and it is still handed to the adapter unchanged.
        notifyList = NotifyContract.findIntimacyNotifiesBySendId(this, followUser.getUserId() + "", "100");
        // Only a non-empty list is passed on for the asynchronous update.
        if (notifyList != null && notifyList.size() > 0) {
            NotifyContract.asycUpdateNotifys(this, notifyList);
        }

        View headerView = UIUtils.inflate(R.layout.item_aggregation_header, binding.rcvAggregationList);
        ImageView imgIcon = (ImageView) headerView.findViewById(R.id.img_user_icon);
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ToolsUtil.startSpaceActivity(followUser.getUserId() + "", 0, 0, DynamicAggregationDetailActivity.this);
            }
        });
        TextView tvIntimacy = (TextView) headerView.findViewById(R.id.tv_intimacy);
        ImageLoader.loadCircle(imgIcon, followUser.getIcon());
        // For example, getClose() of 80 shows "亲密度 80%".
        tvIntimacy.setText("亲密度 " + followUser.getClose() + "%");

        // The header holder is attached before the adapter is given to the RecyclerView, so the
        // first layout pass already has it.
        if (adapter != null) {
            adapter.setHeaderHolder(new AggregationHeaderHolder(headerView));
            adapter.setData(notifyList);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new AggregationAdapter(binding.rcvAggregationList, notifyList);
            adapter.setHeaderHolder(new AggregationHeaderHolder(headerView));
            binding.rcvAggregationList.setAdapter(adapter);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Only the navigation bar's left button is registered with this listener, so it is the
            // only id handled.
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    /**
     * onCreateViewHolder ignores viewType and always inflates the notification item layout.
     */
    final class AggregationAdapter extends BaseRecyclerViewAdapter<NotifyCommonObj> {
        public AggregationAdapter(RecyclerView rvParent, List<NotifyCommonObj> data) {
            super(rvParent, data);
        }

        @Override protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new AggregationItemHolder(UIUtils.inflate(R.layout.item_notify_aggregation_layout, parent));
        }
    }

    final class AggregationItemHolder extends BaseViewHolder {
        ItemNotifyAggregationLayoutBinding itemBinding;

        protected AggregationItemHolder(View itemView) {
            super(itemView);
            // The item view is bound through DataBindingUtil, so every child view is reached
            // through itemBinding and not through findViewById.
            itemBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Group 1 notices show the dynamic container, with title2 and a preview chosen by content
         * type. Any other group hides that container and shows only the plain title. Video and
         * audio both show the overlay; audio uses a voice icon and a blurred image. Q&A shows the
         * text from contentUrl in place of an image.
         */
        @Override public final void bindData2View(Object data, int position) {
            final NotifyCommonObj notice = (NotifyCommonObj) data;
            if (notice.getGroup() == 1) {
                itemBinding.tvNoticeTitle.setVisibility(View.GONE);
                itemBinding.llWithDynamicContainer.setVisibility(View.VISIBLE);
                itemBinding.tvNoticeTitle2.setText(notice.getTitle());
                if (ITEM_TYPE_VIDEO.equals(notice.getContentType())) {
                    itemBinding.tvQaContent.setVisibility(View.GONE);
                    itemBinding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    itemBinding.imgTypeIcon.setImageResource(R.drawable.notice_list_camera);
                    itemBinding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(itemBinding.imgLookPic, notice.getContentUrl());
                } else if (ITEM_TYPE_IMAGE.equals(notice.getContentType())) {
                    itemBinding.tvQaContent.setVisibility(View.GONE);
                    itemBinding.llAudioVideoOverlay.setVisibility(View.GONE);
                    itemBinding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(itemBinding.imgLookPic, notice.getContentUrl());
                } else if (ITEM_TYPE_AUDIO.equals(notice.getContentType())) {
                    itemBinding.tvQaContent.setVisibility(View.GONE);
                    itemBinding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    itemBinding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                    itemBinding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(itemBinding.imgLookPic, notice.getContentUrl(), new BlurBitmapDisplayer());
                } else if (ITEM_TYPE_QA.equals(notice.getContentType())) {
                    itemBinding.tvQaContent.setVisibility(View.VISIBLE);
                    itemBinding.llAudioVideoOverlay.setVisibility(View.GONE);
                    itemBinding.imgLookPic.setVisibility(View.GONE);
                    itemBinding.tvQaContent.setText(notice.getContentUrl());
                }
            } else {
                itemBinding.llWithDynamicContainer.setVisibility(View.GONE);
                itemBinding.tvNoticeTitle.setVisibility(View.VISIBLE);
                itemBinding.tvNoticeTitle.setText(notice.getTitle());
            }

            // sendTime must be a decimal long string; anything else makes Long.parseLong throw a
            // NumberFormatException while the row is bound.
            itemBinding.tvNoticeTime.setText(TimeUtil.whatTime(Long.parseLong(notice.getSendTime())));

            // A new listener is set on each bind and captures this row's notice, so a recycled view
            // opens the notification it now shows.
            itemBinding.llItemContentContainer.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    IntentUtils.startActivityByNotify(DynamicAggregationDetailActivity.this, notice);
                }
            });
        }
    }

    /**
     * bindData2View is empty because the header's avatar, click listener and intimacy text are all
     * set once in onCreate.
     */
    final class AggregationHeaderHolder extends BaseViewHolder {
        protected AggregationHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override public final void bindData2View(Object data, int position) {

        }
    }
}
