/*
 * Screen that lists reward tool entries and, for each entry, the viewer's own uploaded materials,
 * with a filter panel that narrows the list. onCreate wires the views and the filter checkboxes,
 * registers for refresh events and asks RewardToolsPresenter for page 1. The presenter answers
 * through onTopicListResponse, which hands the content list to GiftToolAdapter. Each row shows up
 * to five material slots with preview, review status, playback and delete, plus an upload button
 * whose target screen depends on the entry type. Deletes and refresh events send new requests to
 * the presenter, and the presenter's responses redraw the list.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.event.RefreshGirlRewardListTool;
import com.midenix.peanut.model.response.RewardGrilListToolResponse;
import com.midenix.peanut.presenter.reward.RewardToolsPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own refresh listener for pull-to-refresh, its own click listener for the
 * navigation bar's left button, and its own checked-change listener for all eight filter
 * checkboxes; the handlers tell sources apart by view id.
 */
public class RewardGetGiftToolsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Reset button inside the filter panel; it only clears selections and does not send a request.
     */
    private TextView reloadView;
    RewardToolsPresenter presenter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    /**
     * Content from the latest non-null response; setData passes it to the adapter, and each delete
     * handler changes the material lists inside it directly.
     */
    private List<RewardGrilListToolResponse.ContentBean> contentList;
    /**
     * Created on the first response that has content, then reused so later responses only swap its
     * data.
     */
    GiftToolAdapter adapter;

    /**
     * pageNo is set to 1 before every request in this class; clickedPosition records the adapter
     * position of the row whose upload button was last pressed.
     */
    int pageNo, clickedPosition;
    RelativeLayout myChoiceLayout;
    private NavigationBar navigationBar;
    CheckBox levelChoice1Box;
    private ImageView levelChoice1Select;
    CheckBox levelChoice2Box;
    private ImageView levelChoice2Select;
    CheckBox typeChoice1Box;
    private ImageView typeChoice1Select;
    CheckBox typeChoice2Box;
    private ImageView typeChoice2Select;
    CheckBox typeChoice3Box;
    private ImageView typeChoice3Select;
    CheckBox statusChoice1Box;
    private ImageView statusChoice1Select;
    CheckBox statusChoice2Box;
    private ImageView statusChoice2Select;
    CheckBox statusChoice3Box;
    private ImageView statusChoice3Select;
    /**
     * Filter ids as last applied by the finish button. requestData sends these same lists, so
     * pull-to-refresh and event-driven refreshes keep the applied filter even if the checkboxes
     * were changed afterwards without pressing finish.
     */
    List<Integer> levelIds = new ArrayList<>();
    List<Integer> typeIds = new ArrayList<>();
    List<Integer> statusIds = new ArrayList<>();
    int filterMode = 0;


    /**
     * Sets up the screen in a fixed order: layout, presenter, event registration, view lookups and
     * listeners, then the first request, so every view the response handler touches already exists
     * when data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_tool);
        // The presenter gets this activity so it can call back into onTopicListResponse and the
        // refresh helpers.
        this.presenter = new RewardToolsPresenter(this);
        // Registration is paired with the unregister in onDestroy; without it the @Subscribe
        // handler below would never receive refresh events.
        EventBus.getDefault().register(this);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        recyclerView = (RecyclerView) findViewById(R.id.topic_recyclerview);
        // A grid with a span count of 1 lays rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.nowafi_layout);

        // The filter panel starts in whatever visibility the layout gives it and is toggled by the
        // filter button below.
        myChoiceLayout = (RelativeLayout) findViewById(R.id.my_choice_layout);
        levelChoice1Box = (CheckBox) findViewById(R.id.level_choice1);
        levelChoice1Select = (ImageView) findViewById(R.id.level_choice1_select);
        // Every checkbox shares this activity as its listener, so onCheckedChanged keeps the
        // matching tick image in step with the box.
        levelChoice1Box.setOnCheckedChangeListener(this);
        levelChoice2Box = (CheckBox) findViewById(R.id.level_choice2);
        levelChoice2Select = (ImageView) findViewById(R.id.level_choice2_select);
        levelChoice2Box.setOnCheckedChangeListener(this);

        typeChoice1Box = (CheckBox) findViewById(R.id.type_choice1);
        typeChoice1Select = (ImageView) findViewById(R.id.type_choice1_select);
        typeChoice1Box.setOnCheckedChangeListener(this);
        typeChoice2Box = (CheckBox) findViewById(R.id.type_choice2);
        typeChoice2Select = (ImageView) findViewById(R.id.type_choice2_select);
        typeChoice2Box.setOnCheckedChangeListener(this);
        typeChoice3Box = (CheckBox) findViewById(R.id.type_choice3);
        typeChoice3Select = (ImageView) findViewById(R.id.type_choice3_select);
        typeChoice3Box.setOnCheckedChangeListener(this);

        statusChoice1Box = (CheckBox) findViewById(R.id.status_choice1);
        statusChoice1Select = (ImageView) findViewById(R.id.status_choice1_select);
        statusChoice1Box.setOnCheckedChangeListener(this);
        statusChoice2Box = (CheckBox) findViewById(R.id.status_choice2);
        statusChoice2Select = (ImageView) findViewById(R.id.status_choice2_select);
        statusChoice2Box.setOnCheckedChangeListener(this);
        statusChoice3Box = (CheckBox) findViewById(R.id.status_choice3);
        statusChoice3Select = (ImageView) findViewById(R.id.status_choice3_select);
        statusChoice3Box.setOnCheckedChangeListener(this);

        // The filter button toggles the panel: GONE becomes VISIBLE, and any other state,
        // including INVISIBLE, becomes GONE.
        findViewById(R.id.my_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myChoiceLayout.getVisibility() == View.GONE) {
                    myChoiceLayout.setVisibility(View.VISIBLE);
                } else {
                    myChoiceLayout.setVisibility(View.GONE);
                }
            }
        });
        navigationBar.setLeftBtnOnClickListener(this);
        // The finish button rebuilds the three filter lists from the current checkbox state and
        // requests page 1 with them; the panel is hidden later, when a non-null response arrives.
        findViewById(R.id.choice_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are cleared first so repeated presses do not pile up duplicate ids;
                // with nothing checked, all three lists go to the presenter empty.
                levelIds.clear();
                typeIds.clear();
                statusIds.clear();
                // The level boxes map to ids in reverse order: box 1 adds 4 and box 2 adds 3. With
                // both checked, levelIds becomes [4, 3].
                if (levelChoice1Box.isChecked()) {
                    levelIds.add(4);
                }
                if (levelChoice2Box.isChecked()) {
                    levelIds.add(3);
                }
                if (typeChoice1Box.isChecked()) {
                    typeIds.add(1);
                }
                if (typeChoice2Box.isChecked()) {
                    typeIds.add(2);
                }
                if (typeChoice3Box.isChecked()) {
                    typeIds.add(3);
                }
                // Status ids -1, 0 and 1 are the same codes bindData2View reads from each
                // material: 1 shows the approved text, 0 the in-review text, and any other value
                // the rejected text.
                if (statusChoice1Box.isChecked()) {
                    statusIds.add(-1);
                }
                if (statusChoice2Box.isChecked()) {
                    statusIds.add(0);
                }
                if (statusChoice3Box.isChecked()) {
                    statusIds.add(1);
                }

                // Resetting to page 1 matters because the response replaces the whole list rather
                // than appending to it.
                pageNo = 1;
                presenter.getMySeduceMaterialList(pageNo, levelIds, typeIds, statusIds);
            }
        });
        reloadView = (TextView) findViewById(R.id.choice_reload);
        // Reset clears both the applied id lists and the checkboxes, but the list on screen keeps
        // the old filter until finish is pressed or a refresh runs; a refresh in between would
        // request with the now-empty lists.
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelIds.clear();
                typeIds.clear();
                statusIds.clear();
                // Each setChecked(false) on a checked box fires onCheckedChanged, which hides that
                // box's tick image, so the indicators are reset too.
                levelChoice1Box.setChecked(false);
                levelChoice2Box.setChecked(false);
                typeChoice1Box.setChecked(false);
                typeChoice2Box.setChecked(false);
                typeChoice3Box.setChecked(false);
                statusChoice1Box.setChecked(false);
                statusChoice2Box.setChecked(false);
                statusChoice3Box.setChecked(false);
            }
        });
        // This listener is on the panel's own root view, so a tap on the panel background closes
        // it. Taps on the checkboxes and buttons inside go to their own listeners.
        findViewById(R.id.my_choice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myChoiceLayout.setVisibility(View.GONE);
            }
        });
        // The first load uses the empty filter lists declared on the fields, so the initial
        // request carries no filter.
        requestData();
    }

    /**
     * Any RefreshGirlRewardListTool posted on the default EventBus reloads page 1 with the applied
     * filters; this is how the list picks up changes made on other screens while this one stays
     * alive.
     */
    @Subscribe
    public void onEventMainThread(RefreshGirlRewardListTool refreshGirlRewardList) {
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared by first load, pull-to-refresh and refresh events; it always asks for page 1 with
     * whatever ids the finish button last stored.
     */
    private void requestData() {
        pageNo = 1;
        presenter.getMySeduceMaterialList(pageNo, levelIds, typeIds, statusIds);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Presenter callback for a list request. The spinner is stopped before the null check, so a
     * null response still ends the refresh animation but leaves the list, empty view and filter
     * panel unchanged.
     */
    public void onTopicListResponse(RewardGrilListToolResponse response) {
        stopRefreshUI();
        if (response != null) {
            // The empty view is hidden whenever a response arrives, even if its content list is
            // empty.
            emptyLayout.setVisibility(View.INVISIBLE);
            contentList = response.getContent();
            setData();
            // The filter panel is closed only after data arrives, so after pressing finish it
            // stays open until the filtered result is shown.
            myChoiceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * A null content list leaves the adapter and the rows untouched, so the previous list stays on
     * screen.
     */
    protected void setData() {
        if (contentList != null) {
            // The first batch creates the adapter and attaches it. Later batches reuse it and call
            // notifyDataSetChanged, which redraws every row because the whole list may have been
            // replaced.
            if (adapter == null) {
                adapter = new GiftToolAdapter(recyclerView, contentList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(contentList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pull-to-refresh goes through requestData, so it keeps the applied filter and always starts
     * at page 1.
     */
    @Override
    public void onRefresh() {
        requestData();
    }


    /**
     * The isRefreshing check avoids posting a second start while the spinner is already on.
     * Posting defers setRefreshing(true) to the view's message queue, so it runs after pending
     * layout work.
     */
    public void startRefreshUI() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Called at the start of every list response. The guard makes repeated calls harmless when no
     * refresh is showing.
     */
    public void stopRefreshUI() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only the navigation bar's left button is registered with this listener, and it closes the
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                this.finish();
                break;
        }
    }

    /**
     * Each case shows the tick image when its box becomes checked and hides it with GONE when it
     * is unchecked. This handler only updates visuals; the filter ids are read from the boxes
     * later, in the finish handler.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.level_choice1:
                if (isChecked) {
                    levelChoice1Select.setVisibility(View.VISIBLE);
                } else {
                    levelChoice1Select.setVisibility(View.GONE);
                }
                break;
            case R.id.level_choice2:
                if (isChecked) {
                    levelChoice2Select.setVisibility(View.VISIBLE);
                } else {
                    levelChoice2Select.setVisibility(View.GONE);
                }
                break;
            case R.id.type_choice1:
                if (isChecked) {
                    typeChoice1Select.setVisibility(View.VISIBLE);
                } else {
                    typeChoice1Select.setVisibility(View.GONE);
                }
                break;
            case R.id.type_choice2:
                if (isChecked) {
                    typeChoice2Select.setVisibility(View.VISIBLE);
                } else {
                    typeChoice2Select.setVisibility(View.GONE);
                }
                break;
            case R.id.type_choice3:
                if (isChecked) {
                    typeChoice3Select.setVisibility(View.VISIBLE);
                } else {
                    typeChoice3Select.setVisibility(View.GONE);
                }
                break;
            case R.id.status_choice1:
                if (isChecked) {
                    statusChoice1Select.setVisibility(View.VISIBLE);
                } else {
                    statusChoice1Select.setVisibility(View.GONE);
                }
                break;
            case R.id.status_choice2:
                if (isChecked) {
                    statusChoice2Select.setVisibility(View.VISIBLE);
                } else {
                    statusChoice2Select.setVisibility(View.GONE);
                }
                break;
            case R.id.status_choice3:
                if (isChecked) {
                    statusChoice3Select.setVisibility(View.VISIBLE);
                } else {
                    statusChoice3Select.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Adapter over the content beans. Each row is a GiftToolViewHolder whose listeners read and
     * change the bean's material list in place.
     */
    final class GiftToolAdapter extends BaseRecyclerViewAdapter<RewardGrilListToolResponse.ContentBean> {
        long lastTime = 0;

        /**
         * These three overrides give the base adapter fixed answers: hasMore is false, onLoadMore
         * supplies no items, and checkLoadMoreState reports HAS_MORE whatever list it is given.
         * Every load in this class is for page 1 and replaces the data through setData.
         */
        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<RewardGrilListToolResponse.ContentBean> items) {
            return MoreViewHolder.State.HAS_MORE;
        }

        /**
         * Every view type inflates the same row layout, so this adapter builds one kind of holder.
         */
        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new GiftToolViewHolder(UIUtils.inflate(R.layout.item_reward_tool, parent));
        }

        /**
         * The list passed here is the activity's contentList at first creation; later lists arrive
         * through setData.
         */
        public GiftToolAdapter(RecyclerView recyclerView, List<RewardGrilListToolResponse.ContentBean> data) {
            super(recyclerView, data);
        }

        /**
         * Binding is wrapped in a try block so an exception while binding one row is printed
         * rather than propagated.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            try {
                if (baseViewHolder instanceof GiftToolViewHolder) {
                    // The layout params are read and set back unchanged before the base class
                    // binds the row.
                    ViewGroup.LayoutParams params = baseViewHolder.itemView.getLayoutParams();
                    baseViewHolder.itemView.setLayoutParams(params);
                }
                super.onBindViewHolder(baseViewHolder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Row taps do nothing; the upload, preview and delete controls inside the row carry their
         * own listeners.
         */
        @Override
        protected void onItemClicked(View v, int position) {

        }

        /**
         * Holder for one reward row with five fixed material slots. The slot arrays keep slot
         * views in index order so material i of the bean is drawn into slot i.
         */
        final class GiftToolViewHolder extends BaseViewHolder {
            private final ImageView typeIcon;
            private final TextView nameView;
            private final LinearLayout contentLayout;
            private final TextView sc1Money;
            private final TextView sc2Money;
            private final TextView sc3Money;
            private final TextView sc4Money;
            private final TextView sc5Money;
            final ImageView sc1Image;
            final ImageView sc2Image;
            final ImageView sc3Image;
            final ImageView sc4Image;
            final ImageView sc5Image;
            private final TextView sc1Status;
            private final TextView sc2Status;
            private final TextView sc3Status;
            private final TextView sc4Status;
            private final TextView sc5Status;
            private final TextView sc1Count;
            private final TextView sc2Count;
            private final TextView sc3Count;
            private final TextView sc4Count;
            private final TextView sc5Count;
            private final TextView answerRewardView;
            /**
             * sceneImages, statusViews and countViews are filled in the constructor. Index 0 to 4
             * matches material 0 to 4 of the bean's material list.
             */
            private final ImageView[] sceneImages;
            private final TextView[] statusViews;
            private final TextView[] countViews;
            private final RelativeLayout sc1Layout;
            private final RelativeLayout sc2Layout;
            private final RelativeLayout sc3Layout;
            private final RelativeLayout sc4Layout;
            private final RelativeLayout sc5Layout;
            private final ImageView moneyTypeIcon;
            private final ImageView del1Button;
            private final ImageView del2Button;
            private final ImageView del3Button;
            private final ImageView del4Button;
            private final ImageView del5Button;


            /**
             * Redraws the whole row from the bean each time, including every listener, because a
             * recycled holder may still carry views and listeners from another bean. The closures
             * capture this bean and list position, so later clicks act on the bean's live material
             * list.
             */
            @Override
            public void bindData2View(Object data, final int position) {
                final RewardGrilListToolResponse.ContentBean bean = (RewardGrilListToolResponse.ContentBean) data;
                nameView.setText(bean.getName());
                // Category 4 gets the high label; any other category value gets the normal label.
                if (bean.getCategory() == 4) {
                    moneyTypeIcon.setImageResource(R.drawable.reward_label_high);
                } else {
                    moneyTypeIcon.setImageResource(R.drawable.reward_label_normal);
                }

                // Branches on whether the user has uploaded anything for this entry. When they
                // have, the upload button switches to the upload-more text and style, and the slot
                // views are filled below.
                if (bean.getUserSeduceMaterialViewList().size() > 0) {
                    answerRewardView.setVisibility(View.VISIBLE);
                    answerRewardView.setText("上传更多参与素材");
                    answerRewardView.setBackgroundResource(R.drawable.selector_dynamic_sayhi);
                    // Shows the first N slots and hides the rest. For 3 materials, slots 1 to 3
                    // are visible and slots 4 and 5 are GONE. Only sizes 1 to 5 have a case.
                    switch (bean.getUserSeduceMaterialViewList().size()) {
                        case 1:
                            sc1Layout.setVisibility(View.VISIBLE);
                            sc2Layout.setVisibility(View.GONE);
                            sc3Layout.setVisibility(View.GONE);
                            sc4Layout.setVisibility(View.GONE);
                            sc5Layout.setVisibility(View.GONE);
                            break;
                        case 2:
                            sc1Layout.setVisibility(View.VISIBLE);
                            sc2Layout.setVisibility(View.VISIBLE);
                            sc3Layout.setVisibility(View.GONE);
                            sc4Layout.setVisibility(View.GONE);
                            sc5Layout.setVisibility(View.GONE);
                            break;
                        case 3:
                            sc1Layout.setVisibility(View.VISIBLE);
                            sc2Layout.setVisibility(View.VISIBLE);
                            sc3Layout.setVisibility(View.VISIBLE);
                            sc4Layout.setVisibility(View.GONE);
                            sc5Layout.setVisibility(View.GONE);
                            break;
                        case 4:
                            sc1Layout.setVisibility(View.VISIBLE);
                            sc2Layout.setVisibility(View.VISIBLE);
                            sc3Layout.setVisibility(View.VISIBLE);
                            sc4Layout.setVisibility(View.VISIBLE);
                            sc5Layout.setVisibility(View.GONE);
                            break;
                        case 5:
                            sc1Layout.setVisibility(View.VISIBLE);
                            sc2Layout.setVisibility(View.VISIBLE);
                            sc3Layout.setVisibility(View.VISIBLE);
                            sc4Layout.setVisibility(View.VISIBLE);
                            sc5Layout.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Fills each visible slot's preview and review status. The list index is used
                    // directly as the slot index.
                    for (int i = 0; i < bean.getUserSeduceMaterialViewList().size(); i++) {
                        // Material types are 1 video, 2 image and 3 audio, the same codes used for
                        // the entry type further down.
                        switch (bean.getUserSeduceMaterialViewList().get(i).getType()) {
                            case 1: //video
                                // For video, a placeholder icon is set first so the slot shows
                                // something until ImageLoader delivers the first frame.
                                sceneImages[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                sceneImages[i].setImageResource(R.drawable.state_icon_vedio);
                                ImageLoader.load(sceneImages[i], bean.getUserSeduceMaterialViewList().get(i).getVideo().getFirstFramePath());
                                break;
                            case 2: //pic
                                // Images are cropped to fill the slot. Video and audio slots use
                                // CENTER_INSIDE so their icons keep their proportions.
                                sceneImages[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                                ImageLoader.load(sceneImages[i], bean.getUserSeduceMaterialViewList().get(i).getImage());
                                break;
                            case 3: //audio
                                sceneImages[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                // Audio has no picture, so the slot shows an audio icon on a
                                // background drawable; tapping the slot plays the sound instead of
                                // opening a viewer.
                                sceneImages[i].setImageResource(R.drawable.state_icon_audio);
                                sceneImages[i].setBackgroundResource(R.drawable.dynamic_detail_audio_bg);
                                break;
                        }

                        // Status 1 shows the approved text, 0 the in-review text, and every other
                        // value the rejected text; the count view is hidden in all three cases.
                        if (bean.getUserSeduceMaterialViewList().get(i).getStatus() == 1) {
                            statusViews[i].setText("审核通过");
                            countViews[i].setVisibility(View.GONE);
                        } else if (bean.getUserSeduceMaterialViewList().get(i).getStatus() == 0) {
                            statusViews[i].setText("审核中...");
                            countViews[i].setVisibility(View.GONE);
                        } else {
                            statusViews[i].setText("审核未通过");
                            countViews[i].setVisibility(View.GONE);
                        }
                    }
                    // Preview handler for slot 1. The listener object holds its own
                    // MediaPlayUtils, created when the listener is attached during bind, and its
                    // state callbacks change only sc1Image.
                    sc1Image.setOnClickListener(new View.OnClickListener() {
                        MediaPlayUtils mediaPlayer = new MediaPlayUtils();

                        @Override
                        public void onClick(View v) {
                            // The size is checked again at click time because a delete can shrink
                            // the list after binding, and get(0) on an empty list would throw.
                            if (bean.getUserSeduceMaterialViewList().size() > 0) {
                                switch (bean.getUserSeduceMaterialViewList().get(0).getType()) {
                                    case 1: //video
                                        // Video opens full screen with its first-frame path and
                                        // stream URL. Images open in the large image viewer. Audio
                                        // plays in place.
                                        IntentUtils.playVideoFullScreen(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(0).getVideo().getFirstFramePath(), bean.getUserSeduceMaterialViewList().get(0).getVideo().getUrl(), true);
                                        break;
                                    case 2: //pic
                                        IntentUtils.toBigImageActivity(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(0).getImage());
                                        break;
                                    case 3: //audio
                                        mediaPlayer.startPlay(bean.getUserSeduceMaterialViewList().get(0).getAudio().getAudioUrl(), new MediaPlayUtils.OnStateChangedListener() {
                                            @Override
                                            public void onStateChanged(MediaPlayUtils.State state) {
                                                // Playing shows the pause icon. Idle and paused both
                                                // restore the audio icon, so the slot image reflects
                                                // whether this slot's sound is playing.
                                                switch (state) {
                                                    case IDLE_STATE:
                                                        sc1Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                    case PLAYING_STATE:
                                                        sc1Image.setImageResource(R.drawable.dynamic_detail_audio_pause);
                                                        break;
                                                    case PLAYING_PAUSED_STATE:
                                                        sc1Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onPlayingProgress(int position, int duration, float percent) {

                                            }

                                            @Override
                                            public void onError(MediaPlayUtils.State state) {

                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });
                    // Slot 2 repeats slot 1's handling for material index 1, guarded by size
                    // greater than 1; slots 3 to 5 below follow the same pattern with their own
                    // index.
                    sc2Image.setOnClickListener(new View.OnClickListener() {
                        MediaPlayUtils mediaPlayer = new MediaPlayUtils();

                        @Override
                        public void onClick(View v) {
                            if (bean.getUserSeduceMaterialViewList().size() > 1) {
                                switch (bean.getUserSeduceMaterialViewList().get(1).getType()) {
                                    case 1: //video
                                        IntentUtils.playVideoFullScreen(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(1).getVideo().getFirstFramePath(), bean.getUserSeduceMaterialViewList().get(1).getVideo().getUrl(), true);
                                        break;
                                    case 2: //pic
                                        IntentUtils.toBigImageActivity(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(1).getImage());
                                        break;
                                    case 3: //audio
                                        mediaPlayer.startPlay(bean.getUserSeduceMaterialViewList().get(1).getAudio().getAudioUrl(), new MediaPlayUtils.OnStateChangedListener() {
                                            @Override
                                            public void onStateChanged(MediaPlayUtils.State state) {
                                                switch (state) {
                                                    case IDLE_STATE:
                                                        sc2Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                    case PLAYING_STATE:
                                                        sc2Image.setImageResource(R.drawable.dynamic_detail_audio_pause);
                                                        break;
                                                    case PLAYING_PAUSED_STATE:
                                                        sc2Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onPlayingProgress(int position, int duration, float percent) {

                                            }

                                            @Override
                                            public void onError(MediaPlayUtils.State state) {

                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });
                    // Slot 3 handler for material index 2; the size check guards against the list
                    // having shrunk since bind.
                    sc3Image.setOnClickListener(new View.OnClickListener() {
                        MediaPlayUtils mediaPlayer = new MediaPlayUtils();

                        @Override
                        public void onClick(View v) {
                            if (bean.getUserSeduceMaterialViewList().size() > 2) {
                                switch (bean.getUserSeduceMaterialViewList().get(2).getType()) {
                                    case 1: //video
                                        IntentUtils.playVideoFullScreen(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(2).getVideo().getFirstFramePath(), bean.getUserSeduceMaterialViewList().get(2).getVideo().getUrl(), true);
                                        break;
                                    case 2: //pic
                                        IntentUtils.toBigImageActivity(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(2).getImage());
                                        break;
                                    case 3: //audio
                                        mediaPlayer.startPlay(bean.getUserSeduceMaterialViewList().get(2).getAudio().getAudioUrl(), new MediaPlayUtils.OnStateChangedListener() {
                                            @Override
                                            public void onStateChanged(MediaPlayUtils.State state) {
                                                switch (state) {
                                                    case IDLE_STATE:
                                                        sc3Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                    case PLAYING_STATE:
                                                        sc3Image.setImageResource(R.drawable.dynamic_detail_audio_pause);
                                                        break;
                                                    case PLAYING_PAUSED_STATE:
                                                        sc3Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onPlayingProgress(int position, int duration, float percent) {

                                            }

                                            @Override
                                            public void onError(MediaPlayUtils.State state) {

                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });
                    // Slot 4 handler for material index 3, with its own player and icon updates on
                    // sc4Image.
                    sc4Image.setOnClickListener(new View.OnClickListener() {
                        MediaPlayUtils mediaPlayer = new MediaPlayUtils();

                        @Override
                        public void onClick(View v) {
                            if (bean.getUserSeduceMaterialViewList().size() > 3) {
                                switch (bean.getUserSeduceMaterialViewList().get(3).getType()) {
                                    case 1: //video
                                        IntentUtils.playVideoFullScreen(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(3).getVideo().getFirstFramePath(), bean.getUserSeduceMaterialViewList().get(3).getVideo().getUrl(), true);
                                        break;
                                    case 2: //pic
                                        IntentUtils.toBigImageActivity(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(3).getImage());
                                        break;
                                    case 3: //audio
                                        mediaPlayer.startPlay(bean.getUserSeduceMaterialViewList().get(3).getAudio().getAudioUrl(), new MediaPlayUtils.OnStateChangedListener() {
                                            @Override
                                            public void onStateChanged(MediaPlayUtils.State state) {
                                                switch (state) {
                                                    case IDLE_STATE:
                                                        sc4Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                    case PLAYING_STATE:
                                                        sc4Image.setImageResource(R.drawable.dynamic_detail_audio_pause);
                                                        break;
                                                    case PLAYING_PAUSED_STATE:
                                                        sc4Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onPlayingProgress(int position, int duration, float percent) {

                                            }

                                            @Override
                                            public void onError(MediaPlayUtils.State state) {

                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });
                    // Slot 5 handler for material index 4, the last slot; five is also the cap the
                    // upload button enforces.
                    sc5Image.setOnClickListener(new View.OnClickListener() {
                        MediaPlayUtils mediaPlayer = new MediaPlayUtils();

                        @Override
                        public void onClick(View v) {
                            if (bean.getUserSeduceMaterialViewList().size() > 4) {
                                switch (bean.getUserSeduceMaterialViewList().get(4).getType()) {
                                    case 1: //video
                                        IntentUtils.playVideoFullScreen(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(4).getVideo().getFirstFramePath(), bean.getUserSeduceMaterialViewList().get(4).getVideo().getUrl(), true);
                                        break;
                                    case 2: //pic
                                        IntentUtils.toBigImageActivity(RewardGetGiftToolsActivity.this, bean.getUserSeduceMaterialViewList().get(4).getImage());
                                        break;
                                    case 3: //audio
                                        mediaPlayer.startPlay(bean.getUserSeduceMaterialViewList().get(4).getAudio().getAudioUrl(), new MediaPlayUtils.OnStateChangedListener() {
                                            @Override
                                            public void onStateChanged(MediaPlayUtils.State state) {
                                                switch (state) {
                                                    case IDLE_STATE:
                                                        sc5Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                    case PLAYING_STATE:
                                                        sc5Image.setImageResource(R.drawable.dynamic_detail_audio_pause);
                                                        break;
                                                    case PLAYING_PAUSED_STATE:
                                                        sc5Image.setImageResource(R.drawable.state_icon_audio);
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void onPlayingProgress(int position, int duration, float percent) {

                                            }

                                            @Override
                                            public void onError(MediaPlayUtils.State state) {

                                            }
                                        });
                                        break;
                                }
                            }
                        }
                    });

                } else {
                    // With no materials, the button gets the primary style and all five slots are
                    // hidden, so a recycled row shows no leftover previews.
                    answerRewardView.setBackgroundResource(R.drawable.selector_primary_retange);
                    sc1Layout.setVisibility(View.GONE);
                    sc2Layout.setVisibility(View.GONE);
                    sc3Layout.setVisibility(View.GONE);
                    sc4Layout.setVisibility(View.GONE);
                    sc5Layout.setVisibility(View.GONE);

                    // In both branches the button ends up visible; only its text and background
                    // differ, marking first upload versus adding more.
                    answerRewardView.setVisibility(View.VISIBLE);
                    answerRewardView.setText("上传订制素材");
                }


                // The type icon follows the entry type: video uses reward_icon1, image uses
                // reward_icon3 and audio uses reward_icon2. Any other type leaves the icon as it
                // was.
                switch (bean.getType()) {
                    case 1: //视频
                        typeIcon.setImageResource(R.drawable.reward_icon1);
                        break;
                    case 2: //图片
                        typeIcon.setImageResource(R.drawable.reward_icon3);
                        break;
                    case 3: //音频
                        typeIcon.setImageResource(R.drawable.reward_icon2);
                        break;
                }

                // Upload handler. It reads the material count at click time, so deletes made since
                // binding are taken into account.
                answerRewardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Five or more materials fill all five slots, so upload is refused with a
                        // toast.
                        if (bean.getUserSeduceMaterialViewList().size() >= 5) {
                            UIUtils.showToast("素材位已满，请删除后再上传。");
                        } else {
                            // The row position is stored on the activity before the upload screen
                            // opens, so code running after the upload can tell which row started
                            // it.
                            clickedPosition = position;
                            switch (bean.getType()) {
                                case 1:
                                    // The video path passes its context through two static flags
                                    // on Constant before opening the recorder. The image and audio
                                    // paths pass theirs as Intent extras instead.
                                    Constant.isFromRewardToPublish = 1;
                                    Constant.isTool = 1;
                                    // The category id is turned into a String by concatenation
                                    // with an empty string, the same form the image and audio
                                    // paths send as rewardId.
                                    IntentUtils.startRecordVideoRewardToolActivity(RewardGetGiftToolsActivity.this, "user_video_reward_tool", "" + bean.getDicCategoryId());
                                    break;
                                case 2: //图片
                                    // The image upload screen gets the reward-publish flag, the
                                    // tool flag and the category id as extras.
                                    Intent photoIntent = new Intent(RewardGetGiftToolsActivity.this, DynamicPublishPhoto.class);
                                    photoIntent.putExtra("rewardPublishPhoto", 1);
                                    photoIntent.putExtra("isTool", 1);
                                    photoIntent.putExtra("rewardId", "" + bean.getDicCategoryId());
                                    startActivity(photoIntent);
                                    break;
                                case 3:
                                    // The sound recorder gets a KEY_FLAG value of 1140 along with
                                    // the category id and the tool flag.
                                    Intent soundIntent = new Intent(RewardGetGiftToolsActivity.this, SoundRecordActivity.class);
                                    soundIntent.putExtra("KEY_FLAG", 1140);
                                    soundIntent.putExtra("rewardId", "" + bean.getDicCategoryId());
                                    soundIntent.putExtra("isTool", 1);
                                    startActivity(soundIntent);
                                    break;
                            }
                        }
                    }
                });

                // Delete for slot 1 asks for confirmation first; cancel does nothing. The other
                // four delete buttons repeat this for indexes 1 to 4.
                del1Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTwoBtnDialogFragment("提示", "确认删除该条吗？", new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                // The size is checked again on confirm because the list may have
                                // changed while the dialog was open, for example through another
                                // delete.
                                if (bean.getUserSeduceMaterialViewList().size() > 0) {
                                    // The server delete is requested with the material's content
                                    // id before the item is removed locally; the id has to be read
                                    // while the item is still in the list.
                                    presenter.deleteSeduceMaterial(bean.getUserSeduceMaterialViewList().get(0).getContentId());
                                    // Removing from the bean's own list shifts later items down.
                                    // Deleting slot 2 of 4 moves the old third and fourth
                                    // materials into slots 2 and 3.
                                    bean.getUserSeduceMaterialViewList().remove(0);
                                    // notifyDataSetChanged rebinds every visible row, so slot
                                    // visibility, previews and listeners are rebuilt from the
                                    // shortened list.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, getSupportFragmentManager());
                    }
                });
                // Slot 2 delete targets material index 1 and runs only while the list still has
                // more than one item.
                del2Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTwoBtnDialogFragment("提示", "确认删除该条吗？", new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                if (bean.getUserSeduceMaterialViewList().size() > 1) {
                                    presenter.deleteSeduceMaterial(bean.getUserSeduceMaterialViewList().get(1).getContentId());
                                    bean.getUserSeduceMaterialViewList().remove(1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, getSupportFragmentManager());
                    }
                });
                // Slot 3 delete targets material index 2 under the same confirm, re-check,
                // request, remove and redraw sequence.
                del3Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTwoBtnDialogFragment("提示", "确认删除该条吗？", new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                if (bean.getUserSeduceMaterialViewList().size() > 2) {
                                    presenter.deleteSeduceMaterial(bean.getUserSeduceMaterialViewList().get(2).getContentId());
                                    bean.getUserSeduceMaterialViewList().remove(2);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, getSupportFragmentManager());
                    }
                });
                // Slot 4 delete targets material index 3.
                del4Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTwoBtnDialogFragment("提示", "确认删除该条吗？", new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                if (bean.getUserSeduceMaterialViewList().size() > 3) {
                                    presenter.deleteSeduceMaterial(bean.getUserSeduceMaterialViewList().get(3).getContentId());
                                    bean.getUserSeduceMaterialViewList().remove(3);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, getSupportFragmentManager());
                    }
                });
                // Slot 5 delete targets material index 4, the highest index a row can show.
                del5Button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.showTwoBtnDialogFragment("提示", "确认删除该条吗？", new MyDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                if (bean.getUserSeduceMaterialViewList().size() > 4) {
                                    presenter.deleteSeduceMaterial(bean.getUserSeduceMaterialViewList().get(4).getContentId());
                                    bean.getUserSeduceMaterialViewList().remove(4);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, getSupportFragmentManager());
                    }
                });
            }


            /**
             * Looks up every row view once so binding does not search the view tree again. The
             * arrays are built only after the slot fields are assigned; built earlier, they would
             * hold nulls.
             */
            protected GiftToolViewHolder(View itemView) {
                super(itemView);
                this.typeIcon = (ImageView) itemView.findViewById(R.id.type_pic);
                this.nameView = (TextView) itemView.findViewById(R.id.reward_name);
                this.contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
                this.sc1Money = (TextView) itemView.findViewById(R.id.reward_sc1_getmonty_count);
                this.sc2Money = (TextView) itemView.findViewById(R.id.reward_sc2_getmonty_count);
                this.sc3Money = (TextView) itemView.findViewById(R.id.reward_sc3_getmonty_count);
                this.sc4Money = (TextView) itemView.findViewById(R.id.reward_sc4_getmonty_count);
                this.sc5Money = (TextView) itemView.findViewById(R.id.reward_sc5_getmonty_count);
                this.sc1Layout = (RelativeLayout) itemView.findViewById(R.id.reward_sc1_layout);
                this.sc2Layout = (RelativeLayout) itemView.findViewById(R.id.reward_sc2_layout);
                this.sc3Layout = (RelativeLayout) itemView.findViewById(R.id.reward_sc3_layout);
                this.sc4Layout = (RelativeLayout) itemView.findViewById(R.id.reward_sc4_layout);
                this.sc5Layout = (RelativeLayout) itemView.findViewById(R.id.reward_sc5_layout);
                this.sc1Image = (ImageView) itemView.findViewById(R.id.reward_sc1_iv);
                this.sc2Image = (ImageView) itemView.findViewById(R.id.reward_sc2_iv);
                this.sc3Image = (ImageView) itemView.findViewById(R.id.reward_sc3_iv);
                this.sc4Image = (ImageView) itemView.findViewById(R.id.reward_sc4_iv);
                this.sc5Image = (ImageView) itemView.findViewById(R.id.reward_sc5_iv);
                this.sc1Status = (TextView) itemView.findViewById(R.id.reward_sc1_status);
                this.sc2Status = (TextView) itemView.findViewById(R.id.reward_sc2_status);
                this.sc3Status = (TextView) itemView.findViewById(R.id.reward_sc3_status);
                this.sc4Status = (TextView) itemView.findViewById(R.id.reward_sc4_status);
                this.sc5Status = (TextView) itemView.findViewById(R.id.reward_sc5_status);
                // The count views come from the same view ids as the money views, so sc1Count and
                // sc1Money refer to one view, and so on for each slot.
                this.sc1Count = (TextView) itemView.findViewById(R.id.reward_sc1_getmonty_count);
                this.sc2Count = (TextView) itemView.findViewById(R.id.reward_sc2_getmonty_count);
                this.sc3Count = (TextView) itemView.findViewById(R.id.reward_sc3_getmonty_count);
                this.sc4Count = (TextView) itemView.findViewById(R.id.reward_sc4_getmonty_count);
                this.sc5Count = (TextView) itemView.findViewById(R.id.reward_sc5_getmonty_count);
                this.answerRewardView = (TextView) itemView.findViewById(R.id.answer_reward);
                // The array order fixes the slot mapping: element 0 is slot 1's view, up to
                // element 4 for slot 5.
                this.sceneImages = new ImageView[]{sc1Image, sc2Image, sc3Image, sc4Image, sc5Image};
                this.statusViews = new TextView[]{sc1Status, sc2Status, sc3Status, sc4Status, sc5Status};
                this.countViews = new TextView[]{sc1Count, sc2Count, sc3Count, sc4Count, sc5Count};
                this.moneyTypeIcon = (ImageView) itemView.findViewById(R.id.reward_money_type);
                this.del1Button = (ImageView) itemView.findViewById(R.id.del1);
                this.del2Button = (ImageView) itemView.findViewById(R.id.del2);
                this.del3Button = (ImageView) itemView.findViewById(R.id.del3);
                this.del4Button = (ImageView) itemView.findViewById(R.id.del4);
                this.del5Button = (ImageView) itemView.findViewById(R.id.del5);
            }

        }
    }
}
