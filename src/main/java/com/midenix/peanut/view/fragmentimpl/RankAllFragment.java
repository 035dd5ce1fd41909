/*
 * Shows the overall income ranking in a one-column list, with a LimitScrollerView2 ticker and a
 * banner that cycles through gift and red-packet records. Callers pass data in through setData,
 * for the ranking, and initGiftRed, for the banner. onStart and onStop start and stop both the
 * ticker and the banner. giftAnimator holds the animator set that is running now. Each animation
 * listener compares itself with that field, so a cancelled or replaced cycle stops chaining. When
 * the logged-in user's row is bound, that row is highlighted and its 1-based position is saved in
 * myRankAllP.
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
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.util.AmountUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.LimitScrollerView2;

import java.util.List;

public class RankAllFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    RecyclerView recyclerView;

    private RankAllScrollAdapter scrollAdapter;
    public   LimitScrollerView2 limitScroll;
    /**
     * Index into giftList of the record the banner shows. It moves forward after each cycle and
     * wraps to 0 after the last record.
     */
    int giftIndex = 0;
    private List<GiftRedHistoryResponse.ListBean> giftList;
    /**
     * The set running now for the banner, or null when stopped. Listeners check it to tell whether
     * they are still current.
     */
    private Animator giftAnimator;
    /**
     * How far the banner slides, in pixels: 215 dp turned into pixels by UIUtils.dip2px in
     * onCreateView.
     */
    int  scrollDistance ;
    private RankAllAdapter rankAdapter;
    private TextView newText;
    private LinearLayout giftLayout;
    private ImageView iconView;
    /**
     * The logged-in user's 1-based rank, set only when that user's row is bound. For example, the
     * row at position 4 gives 5.
     */
    public int myRankAllP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_rank_all,null);
        recyclerView=(RecyclerView)view.findViewById(R.id.topic_recyclerview);
        StaggeredGridLayoutManager layoutManager =  new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        newText=(TextView)view.findViewById(R.id.text_new);
        giftLayout=(LinearLayout)view.findViewById(R.id.text_new_layout);
        iconView=(ImageView)view.findViewById(R.id.iv_icon);
        scrollDistance= UIUtils.dip2px(215);
        limitScroll=(LimitScrollerView2)view.findViewById(R.id.limitScroll);
        scrollAdapter=new RankAllScrollAdapter();
        limitScroll.setDataAdapter(scrollAdapter);
        return view;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first call builds the adapter and attaches it. Later calls give the new list to the same
     * adapter and refresh it. recyclerView must already be set by onCreateView.
     */
    protected void setData(List<InComeRankResponse.TotalRankingBean> rankList) {
        if(rankAdapter==null){
            rankAdapter=new RankAllAdapter(recyclerView,rankList);
            recyclerView.setAdapter(rankAdapter);
        }else{
            rankAdapter.setData(rankList);
            rankAdapter.notifyDataSetChanged();
        }

    }



    @Override
    public void onRefresh() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // The ticker and banner stop while the fragment is stopped, and onStart starts them again.
        limitScroll.cancel();
        stopGiftRedAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        limitScroll.startScroll();
        // Restarts the banner only if gift data has arrived and no set is running.
        // stopGiftRedAnimation leaves giftAnimator null, so the banner picks up again at the
        // current giftIndex.
        if (giftList != null && giftAnimator == null) {
            playGiftRedAnimation(giftList);
        }
    }

    final class RankAllAdapter extends BaseRecyclerViewAdapter<InComeRankResponse.TotalRankingBean> {

        public RankAllAdapter(RecyclerView recyclerView, List<InComeRankResponse.TotalRankingBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected boolean hasMore() {
            // The ranking is shown as a single list with no more pages to load.
            return false;
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected void onItemClicked(View view, int position) {

        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new RankAllViewHolder(UIUtils.inflate(R.layout.item_rank,parent));
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<InComeRankResponse.TotalRankingBean> data) {
            return super.checkLoadMoreState(data);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

    }

    final class RankAllViewHolder extends BaseViewHolder{

        private ImageView userIcon;
        private ImageView userSex;
        private TextView userName;
        private TextView userAge;
        private TextView userDesc;
        private ImageView attentStatus;
        private TextView addAttentText;
        private RelativeLayout addAttentLayout;
        private RelativeLayout firstBgLayout;


        protected RankAllViewHolder(View itemView) {
            super(itemView);
            userIcon=(ImageView)itemView.findViewById(R.id.user_icon);
            userSex=(ImageView)itemView.findViewById(R.id.user_sex);
            userName=(TextView)itemView.findViewById(R.id.user_name);
            userAge=(TextView)itemView.findViewById(R.id.user_age);
            userDesc=(TextView)itemView.findViewById(R.id.user_desc);
            attentStatus=(ImageView)itemView.findViewById(R.id.attent_stutes);
            addAttentText=(TextView)itemView.findViewById(R.id.add_attent);
            addAttentLayout=(RelativeLayout)itemView.findViewById(R.id.add_attent_layout);
            firstBgLayout=(RelativeLayout)itemView.findViewById(R.id.first_bg_layout);

        }

        @Override
        public void bindData2View(Object data, final int pos) {
           final InComeRankResponse.TotalRankingBean bean= (InComeRankResponse.TotalRankingBean) data;
            ImageLoader.loadCircle(userIcon,bean.getIcon());
            // The first three positions get the first, second and third ring drawables, and every
            // other row gets a white background. This is set on every bind because holders are
            // reused for other positions.
            switch (pos) {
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


            firstBgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row opens that user's space page, with the user id passed as a
                    // string.
                    ToolsUtil.startSpaceActivity(bean.getUserId() + "", 0, 0, getActivity());
                }
            });
            userName.setText(bean.getNickName());
            userAge.setText(bean.getAge() + "");
            // With no action message, the description is cleared.
            if(bean.getActionMsg()!=null){
                String msg=bean.getActionMsg()+"";
                // A message longer than 14 characters is cut to its first 14, followed by "...".
                // For example, a 20-character message shows 14 characters and then "...".
                if(msg.length()>14){
                    msg=msg.substring(0, 14)+"...";
                }
                userDesc.setText(msg);
                userDesc.setBackgroundColor(Color.WHITE);
            }else{
                userDesc.setText("");
            }


            try {
                // The income goes through AmountUtils.changeF2Y and gets a ￥ prefix. If the
                // conversion throws, the stack trace is printed and the text is left as it was.
                String income=AmountUtils.changeF2Y(bean.getIncome()+"")+"";
                addAttentText.setText("￥" + income);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Ids are compared as strings, since the bean's id is turned into a String first. Rows
            // that don't match are set to transparent explicitly, so a reused holder loses an
            // earlier highlight.
            if ((bean.getUserId()+"").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                myRankAllP=pos+1;
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }

        }
    }

    final class RankAllScrollAdapter implements LimitScrollerView2.LimitScrollAdapter {
        private List<GiftRedHistoryResponse.ListBean> data;


        @Override
        public int getCount() {
            // Zero items while data is null.
            return data == null ? 0 : data.size();
        }

        @Override
        public View getView(int position) {
            // Returns null when the fragment has no activity to inflate the item with.
            if (getActivity() == null || LayoutInflater.from(getActivity()) == null) {
                return null;
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.limit_scroller_item2, null, false);
            ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            String tag=data.get(position).getNickName();

            // Type 1 is labelled as a gift just received, and every other type as a red packet
            // just received.
            if (data.get(position).getType() == 1) {
                view.setBackgroundResource(R.drawable.present_bg);
                tag+= " 刚收到了礼物";
            } else {
                view.setBackgroundResource(R.drawable.red_bg);
                tag +=" 刚收到了红包";
            }
            view.setTag(tag);

            ImageLoader.load(iconView, data.get(position).getIcon());
            textView.setText(tag);
            return view;
        }
    }

    public void initGiftRed(GiftRedHistoryResponse suc){
        // The running cycle is cancelled before the list is replaced, so its listeners stop
        // chaining on the old list.
        stopGiftRedAnimation();
        giftList = suc.getList();
        playGiftRedAnimation(giftList);
    }

    private void stopGiftRedAnimation() {
        if (giftAnimator != null) {
            // The field is cleared before cancel(). cancel fires onAnimationEnd, and that listener
            // then sees the set is no longer current, so it does not start the return step.
            Animator running = giftAnimator;
            giftAnimator = null;
            running.cancel();
        }
    }

    final void playGiftRedAnimation(final List<GiftRedHistoryResponse.ListBean> list) {
        // An empty list shows nothing and leaves giftAnimator untouched. The list itself must not
        // be null.
        if (list.isEmpty()) {
            return;
        }
        String tag=list.get(giftIndex).getNickName();
        // Type 1 reads as a gift and type 2 as a red packet. Any other type reads as points added
        // to the wallet, using getPoint converted by changeF2Y. If that conversion throws, only
        // the nickname is shown.
        if (list.get(giftIndex).getType() == 1) {
            giftLayout.setBackgroundResource(R.drawable.present_bg);
            tag+= " 刚收到了礼物";
        } else if(list.get(giftIndex).getType() == 2){
            giftLayout.setBackgroundResource(R.drawable.red_bg);
            tag +=" 刚收到了红包";
        }else{
            giftLayout.setBackgroundResource(R.drawable.rank_all);
            try {
                tag +=" 钱包新增"+ AmountUtils.changeF2Y(list.get(giftIndex).getPoint())+"积分";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        giftLayout.setTag(tag);

        ImageLoader.loadCircle(iconView, list.get(giftIndex).getIcon());
        newText.setText(tag);

        // Slides right by scrollDistance and then fades out. setDuration on the set gives each of
        // the two parts 2000 ms, so the way out takes about 4000 ms.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(giftLayout, "translationX",0f, scrollDistance);
        ObjectAnimator fadeOut = ObjectAnimator
                .ofFloat(giftLayout, "alpha", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2000);
        set.playSequentially(slideOut, fadeOut);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This set was cancelled or replaced, because giftAnimator no longer points to it,
                // so nothing more is started.
                if (animation != giftAnimator) {
                    return;
                }
                // The return step slides back and fades in, 100 ms for each part.
                ObjectAnimator slideBack = ObjectAnimator.ofFloat(giftLayout, "translationX",scrollDistance, 0f);
                ObjectAnimator fadeIn = ObjectAnimator
                        .ofFloat(giftLayout, "alpha", 0.0f, 1.0f);
                AnimatorSet set = new AnimatorSet();
                set.playSequentially(slideBack, fadeIn);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (animation != giftAnimator) {
                            return;
                        }
                        // With 3 records, index 2 becomes 3, which is not below the size, so it
                        // resets to 0 and the first record plays again. The next cycle begins from
                        // this onAnimationStart, so it starts as soon as the return begins.
                        giftIndex++;
                        if(giftIndex<list.size()){
                            playGiftRedAnimation(list);
                        }else{
                            giftIndex=0;
                            playGiftRedAnimation(list);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Made current before start(), because onAnimationStart fires during start() and
                // checks this field.
                giftAnimator = set;
                set.setDuration(100).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Assigned before start() for the same reason: both listeners compare their set with
        // giftAnimator.
        giftAnimator = set;
        set.start();
    }
}
