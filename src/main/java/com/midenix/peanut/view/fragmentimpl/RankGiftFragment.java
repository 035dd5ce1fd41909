/*
 * Shows a daily ranking of users with their income, plus a gift banner and a LimitScrollerView2
 * strip that cycle through recent gift entries. setData fills the RecyclerView through
 * GiftRankAdapter, and each GiftRankViewHolder binds one DailyRankingBean. Binding the current
 * user's row writes myRankDayP. initGiftRed starts a self-repeating animation chain on the banner,
 * and onDestroyView stops it through giftScrollDestroyed and giftAnimSet. The scroller strip gets
 * its views from GiftScrollAdapter, is started in onStart and is cancelled in onStop.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.AmountUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.RankActivity;
import com.midenix.peanut.view.widget.LimitScrollerView2;

import java.util.List;

/**
 * Implements OnRefreshListener so a pull-to-refresh runs the same getData call that onResume runs.
 */
public class RankGiftFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView giftRankList;
    private GiftRankAdapter rankAdapter;
    private RankActivity rankActivity;
    private Button sendAllButton;
    private LinearLayout newGiftLayout;
    private TextView newGiftText;
    private ImageView giftIcon;
    /**
     * Holds the current user's 1-based rank, written when that user's row is bound: a match at
     * position 4 stores 5. Rows bind only as they are laid out, so it keeps its old value until
     * that row has been bound.
     */
    public int myRankDayP;
    private UserDatas userDatas;
    public LimitScrollerView2 limitScroll;
    private GiftScrollAdapter scrollAdapter;
    /**
     * 滑动距离
     */
    int scrollDistance, giftIndex = 0;
    /**
     * Holds the most recent out-animation set so onDestroyView can cancel it.
     */
    private AnimatorSet giftAnimSet;
    /**
     * Set in onDestroyView and cleared in initGiftRed; the out-animation's end callback checks it
     * to decide whether the loop goes on.
     */
    private boolean giftScrollDestroyed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout's root is inflated without layout params from a
        // container.
        View rootView = inflater.inflate(R.layout.fragment_rank_day, null);

        sendAllButton = (Button) rootView.findViewById(R.id.btn_send_to_all_fans);
        sendAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntentUtils.toMyFansFolder(RankGiftFragment.this, 0, null);
            }
        });

        giftRankList = (RecyclerView) rootView.findViewById(R.id.topic_recyclerview);
        // A single-span vertical staggered grid lays rows out like a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        giftRankList.setLayoutManager(layoutManager);
        newGiftText = (TextView) rootView.findViewById(R.id.text_new);
        newGiftLayout = (LinearLayout) rootView.findViewById(R.id.text_new_layout);
        giftIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
        scrollDistance = UIUtils.dip2px(215);
        // Casting the host to RankActivity throws ClassCastException if the fragment is attached
        // to any other activity.
        rankActivity = (RankActivity) getActivity();
        userDatas = LogInPresenter.getUserDatas();
        limitScroll = (LimitScrollerView2) rootView.findViewById(R.id.limitScroll);
        scrollAdapter = new GiftScrollAdapter();
        // The adapter is attached here, before onStart calls startScroll.
        limitScroll.setDataAdapter(scrollAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        // Called on every resume, so the ranking is requested again each time the fragment returns
        // to the foreground.
        getData();
        super.onResume();
    }

    public void getData() {
    }

    /**
     * The first call creates the adapter; later calls reuse it and rebind every row, which also
     * sets myRankDayP again.
     */
    protected void setData(List<InComeRankResponse.DailyRankingBean> dailyRanking) {
        if (rankAdapter == null) {
            rankAdapter = new GiftRankAdapter(giftRankList, dailyRanking);
            giftRankList.setAdapter(rankAdapter);
        } else {
            rankAdapter.setData(dailyRanking);
            rankAdapter.notifyDataSetChanged();
        }
    }

    class GiftRankAdapter extends BaseRecyclerViewAdapter<InComeRankResponse.DailyRankingBean> {
        public GiftRankAdapter(RecyclerView recyclerView, List<InComeRankResponse.DailyRankingBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new GiftRankViewHolder(UIUtils.inflate(R.layout.item_rank, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        /**
         * Returning false means the list never pages in more rows.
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
        protected MoreViewHolder.State checkLoadMoreState(List<InComeRankResponse.DailyRankingBean> data) {
            return super.checkLoadMoreState(data);
        }

        /**
         * Row clicks are handled by the listener on firstBgLayout in the view holder.
         */
        @Override
        protected void onItemClicked(View view, int position) {
        }
    }

    class GiftRankViewHolder extends BaseViewHolder {

        private ImageView userIcon;
        private ImageView sexIcon;
        private ImageView statusIcon;
        private ImageView newTag;
        private TextView nameText;
        private TextView ageText;
        private TextView descText;
        private RelativeLayout attentLayout;
        private TextView attentText;
        private RelativeLayout firstBgLayout;

        @Override
        public void bindData2View(Object data, int position) {

            // The data must be a DailyRankingBean, or the cast throws.
            final InComeRankResponse.DailyRankingBean bean = (InComeRankResponse.DailyRankingBean) data;
            ImageLoader.loadCircle(userIcon, bean.getIcon());
            String nickName = bean.getNickName();
            // The concatenation turns a null message into the text "null", but the null check
            // below uses getActionMsg itself, so that text is never shown.
            final String desc = bean.getActionMsg() + "";
            // The first three rows get a ring drawable behind the avatar: position 0 gets
            // firstcircle, 1 gets secondcircle and 2 gets thirdcircle. Every other row is set to
            // white, so recycled holders lose a ring from an earlier position.
            switch (position) {
                case 0:
                    userIcon.setBackgroundResource(R.drawable.firstcircle);
                    break;
                case 1:
                    userIcon.setBackgroundResource(R.drawable.secondcircle);
                    break;
                case 2:
                    userIcon.setBackgroundResource(R.drawable.thirdcircle);
                    break;
                default:
                    userIcon.setBackgroundColor(Color.WHITE);
                    break;
            }

            // Tapping the row opens the space screen for that row's user, with the user id passed
            // as a string.
            firstBgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(bean.getUserId() + "", 0, 0, RankGiftFragment.this.getActivity());
                }
            });

            nameText.setText(nickName);

            ageText.setText(bean.getAge() + "");

            if (bean.getActionMsg() != null) {
                // Messages longer than 14 characters are cut to their first 14 plus "...", so a
                // 20-character message shows as 17 characters. A message of exactly 14 characters
                // is shown whole.
                String shortDesc = (desc.length() > 14 ? desc.substring(0, 14) + "..." : desc);
                descText.setText(shortDesc);
                descText.setBackgroundColor(Color.WHITE);
            } else {
                descText.setText("");
            }

            try {
                // Income is converted by AmountUtils.changeF2Y from its string form. If the
                // conversion throws, the stack trace is printed and the text keeps whatever it
                // held before.
                attentText.setText("￥" + AmountUtils.changeF2Y(bean.getIncome() + ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The user id is compared as a string with the logged-in user's id. A match highlights
            // the row and records its rank, and any other row gets a transparent background.
            if ((bean.getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
                myRankDayP = (position + 1);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }


        }

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        protected GiftRankViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            sexIcon = (ImageView) itemView.findViewById(R.id.user_sex);
            nameText = (TextView) itemView.findViewById(R.id.user_name);
            ageText = (TextView) itemView.findViewById(R.id.user_age);
            descText = (TextView) itemView.findViewById(R.id.user_desc);
            newTag = (ImageView) itemView.findViewById(R.id.user_new);
            statusIcon = (ImageView) itemView.findViewById(R.id.attent_stutes);
            attentText = (TextView) itemView.findViewById(R.id.add_attent);
            attentLayout = (RelativeLayout) itemView.findViewById(R.id.add_attent_layout);
            firstBgLayout = (RelativeLayout) itemView.findViewById(R.id.first_bg_layout);
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the scroller while the fragment is not visible; onStart starts it again.
        limitScroll.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        limitScroll.startScroll();
    }

    @Override
    public void onDestroyView() {
        // The flag must be set before cancel(), because cancelling an AnimatorSet also calls
        // onAnimationEnd. With the flag already true, that callback returns instead of starting
        // the return animation.
        giftScrollDestroyed = true;
        if (giftAnimSet != null) {
            giftAnimSet.cancel();
        }
        super.onDestroyView();
    }


    /**
     * 展示礼物列
     *
     * @param mGiftHistory
     */
    public void initGiftRed(final GiftRedHistoryResponse mGiftHistory) {
        // The gift list is passed straight to the scroll loop, so it must not be null.
        giftScrollDestroyed = false;
        // Clearing the flag first lets a loop stopped by onDestroyView run again.
        startGiftScroll(mGiftHistory.getGiftList());

    }

    /**
     * 开始循环滚动
     *
     * @param messageInfo
     */
    final void startGiftScroll(final List<GiftRedHistoryResponse.ListBean> messageInfo) {
        // An empty list returns at once and leaves the banner as it was.
        if (messageInfo.isEmpty()) {
            return;
        }
        // The background is set again on every cycle.
        newGiftLayout.setBackgroundResource(R.drawable.present_bg);
        // giftIndex is kept between calls, so a new list resumes at the old index. The list must
        // hold more than giftIndex entries.
        newGiftText.setText(messageInfo.get(giftIndex).getNickName() + " 刚收到了礼物");
        ImageLoader.load(giftIcon, messageInfo.get(giftIndex).getIcon());

        // Slides the banner from its place to scrollDistance, which is 215 dp in pixels (430
        // px at density 2), then fades it out.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(newGiftLayout, "translationX", 0f, scrollDistance);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(newGiftLayout, "alpha", 1f, 0f);
        // Each cycle builds a new set and overwrites giftAnimSet, so only the latest out-animation
        // can be cancelled.
        final AnimatorSet outSet = new AnimatorSet();
        giftAnimSet = outSet;
        // An AnimatorSet duration applies to each child, so the slide and the fade take 2000 ms
        // each, or 4 s in total.
        outSet.setDuration(2000);
        outSet.playSequentially(slideOut, fadeOut);
        outSet.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {

            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Ends the loop after onDestroyView; no return animation and no next entry follow.
                if (giftScrollDestroyed) {
                    return;
                }
                // With one value, translationX runs from its current value, scrollDistance after
                // the slide, back to 0. Alpha goes from 0 back to 1.
                ObjectAnimator slideBack = ObjectAnimator.ofFloat(newGiftLayout, "translationX", 0f);
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(newGiftLayout, "alpha", 0f, 1f);
                AnimatorSet backSet = new AnimatorSet();
                backSet.playSequentially(slideBack, fadeIn);
                backSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public final void onAnimationStart(Animator animation) {
                        // The next entry is shown as soon as the return animation starts, so the
                        // loop never waits for it to finish. The index wraps to 0 after the last
                        // entry: with 3 entries the order is 0, 1, 2, 0, 1, and so on. The loop
                        // keeps going until the fragment's view is destroyed.
                        giftIndex = giftIndex + 1;
                        if (giftIndex < messageInfo.size()) {
                            startGiftScroll(messageInfo);
                        } else {
                            giftIndex = 0;
                            startGiftScroll(messageInfo);
                        }

                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public final void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public final void onAnimationRepeat(Animator animation) {

                    }
                });
                // Each of the two return steps takes 100 ms.
                backSet.setDuration(100).start();
            }

            @Override
            public final void onAnimationCancel(Animator animation) {

            }

            @Override
            public final void onAnimationRepeat(Animator animation) {

            }
        });
        outSet.start();
    }

    /**
     * 循环滚动条Adpater
     */
    final class GiftScrollAdapter implements
            LimitScrollerView2.LimitScrollAdapter {

        /**
         * giftList is the data that getCount and getView read.
         */
        private List<GiftRedHistoryResponse.ListBean> giftList;

        @Override
        public final int getCount() {
            // A null list counts as empty, so the scroller asks for no views.
            return giftList == null ? 0 : giftList.size();
        }

        @Override
        public final View getView(int position) {
            View convertView = null;

            // getActivity is null once the fragment is detached. In that case no view is inflated
            // and null is returned.
            if (RankGiftFragment.this.getActivity() != null && LayoutInflater.from(RankGiftFragment.this.getActivity()) != null) {
                convertView = LayoutInflater.from(
                        RankGiftFragment.this.getActivity()).inflate(
                        R.layout.limit_scroller_item2, null, false);
                ImageView iv_icon = (ImageView) convertView
                        .findViewById(R.id.iv_icon);
                TextView tv_text = (TextView) convertView
                        .findViewById(R.id.tv_text);
                // Position is assumed to be below giftList.size().
                String name = giftList.get(position).getNickName();

                String content = "";
                // Type 1 is shown as a gift with present_bg. Every other type value takes the
                // red-packet text and red_bg.
                if (giftList.get(position).getType() == 1) {
                    content = name + " 刚收到了礼物";
                    convertView.setBackgroundResource(R.drawable.present_bg);
                } else {
                    content = name + " 刚收到了红包";
                    convertView.setBackgroundResource(R.drawable.red_bg);
                }
                // The tag holds the same text that is shown in tv_text.
                convertView.setTag(content);
                ImageLoader.load(iv_icon, giftList.get(position).getIcon());
                tv_text.setText(content);
            }

            return convertView;
        }

    }


}
