/*
 * Shows a stack of user cards that the user swipes left to pass or right to follow, fed from a
 * list handed in through setData and driven by SwipeFlingAdapterView callbacks. Button taps and
 * finger drags both end in the same exit callbacks: onScroll highlights a button while dragging,
 * and onActionUp pulses it when a drag finishes unless a button tap already did. A right exit
 * sends a follow request and locks input until the reply; a fast-match reply opens a dialog
 * offering chat or a game. When both the list and the swipe view run out, the parent
 * PairHomeFragment is asked to reload. setParentViewPager must be called before onCreateView,
 * because the pager is handed to the swipe view there and is used whenever input is locked.
 */
package com.midenix.peanut.pair.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.PairConditionEvent;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.pair.dialog.PairFollowedDialog;
import com.midenix.peanut.pair.dialog.PairGameDialog;
import com.midenix.peanut.pair.swipe.SwipeFlingAdapterView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Project:Peanut
 * Description: 卡片视图
 */
public class PairUserFragment extends BaseFragment implements View.OnClickListener, SwipeFlingAdapterView.OnItemClickListener, SwipeFlingAdapterView.onFlingListener {
    private SwipeFlingAdapterView swipeView;
    private CardAdapter adapter;
    /**
     * setData stores the caller's list itself, so removeFirstObjectInAdapter removes entries from
     * that same list.
     */
    private List<UserView> users;
    private Button swipeLeftButton,swipeRightButton;
    private ViewPager parentViewPager;
    /**
     * Set by a button tap so that onActionUp does not pulse the button a second time for the same
     * swipe.
     */
    private boolean skipNextActionUp;
    /**
     * Set by the event-driven right swipe so that onRightCardExit drops that card without sending
     * a follow request.
     */
    private boolean skipFollow=false;
    /**
     * Latest scrollProgress from onScroll, read by onActionUp; a value of 1 or more (or -1 or
     * less) counts as a full exit.
     */
    private float scrollOffset;
    /**
     * -1 while the left button is highlighted, 1 while the right one is, and 0 when both show
     * their normal selectors.
     */
    private int swipeDirection = 0;
    /**
     * True while the first-use guide overlay is visible; the swipe buttons read it to dismiss the
     * overlay.
     */
    boolean guideShown = false;
    private FrameLayout notifyLayout;
    /**
     * Computed once in onCreateView and read by CardAdapter when it inflates a card.
     */
    private int cardWidth, cardHeight,iconSize;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pair_user, container, false);
        // Registration is guarded because onCreateView can run again for the same fragment, while
        // unregistering only happens in onDestroy; EventBus throws if an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Example at 3 px per dp on a 1080 px wide screen: the card is 1080 - 150 = 930 px wide
        // and the icon 930 - 78 = 852 px square. The height leaves 242 dp of the screen for other
        // views.
        cardWidth = UIUtils.getScreenWidth() - UIUtils.dip2px(50);
        cardHeight = UIUtils.getScreenHeight() - UIUtils.dip2px(50+44+110+38);
        iconSize = cardWidth - UIUtils.dip2px(26);
        swipeView = (SwipeFlingAdapterView) view.findViewById(R.id.swipe_view);
        if (swipeView != null) {
            swipeView.setNeedInAnim(true);
            swipeView.setIsNeedSwipe(true);
            swipeView.setFlingListener(this);
            swipeView.setOnItemClickListener(this);
            adapter = new CardAdapter();
            swipeView.setAdapter(adapter);
            // Passes whatever setParentViewPager stored; if it has not been called yet, null is
            // passed.
            swipeView.setParentViewPager(parentViewPager);
        }
        swipeLeftButton = (Button) view.findViewById(R.id.swipeLeft);
        swipeRightButton = (Button) view.findViewById(R.id.swipeRight);
        swipeLeftButton.setOnClickListener(this);
        swipeRightButton.setOnClickListener(this);

        // The counter key includes the user id, so each account sees the guide on its first three
        // view creations.
        String userId = MyApplication.getInstance().getUserView().getUserId();
        int count = SharePreferenceUtil.getNum(userId+"PAIR_CARD_COUNT", 0);
        // Counts 0, 1 and 2 show the guide; the count is only saved inside this branch, so it
        // stops at 3.
        if (count < 3) {
            guideShown = true;
            notifyLayout = (FrameLayout) view.findViewById(R.id.fl_notify);
            notifyLayout.setVisibility(View.VISIBLE);
            // Tapping the overlay hides it and clears guideShown; onClick reuses this listener
            // through performClick.
            notifyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    guideShown = false;
                    v.setVisibility(View.GONE);
                }
            });
            if(ToolsUtil.isMan()){
                ((ImageView) view.findViewById(R.id.iv_pair_guide_left)).setImageResource(R.drawable.pic_leftarrow);
                ((ImageView) view.findViewById(R.id.iv_pair_guide_right)).setImageResource(R.drawable.pic_rightarrow);
            }else{
                ((ImageView) view.findViewById(R.id.iv_pair_guide_left)).setImageResource(R.drawable.pic_male_leftarrow);
                ((ImageView) view.findViewById(R.id.iv_pair_guide_right)).setImageResource(R.drawable.pic_male_rightarrow);
            }
            SharePreferenceUtil.saveNum(userId+"PAIR_CARD_COUNT", count+1);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swipeLeft:
                if (guideShown && notifyLayout != null) {
                    notifyLayout.performClick();
                }
                // The swipe view then reports the exit through onLeftCardExit or onRightCardExit,
                // just as a drag does.
                swipeView.swipeLeft();
                skipNextActionUp = true;
                animateButton(swipeLeftButton, R.drawable.button_unlike_foc, R.drawable.selector_pair_unlike);
                break;
            case R.id.swipeRight:
                if (guideShown && notifyLayout != null) {
                    notifyLayout.performClick();
                }
                swipeView.swipeRight();
                skipNextActionUp = true;
                animateButton(swipeRightButton, R.drawable.button_like_foc, R.drawable.selector_pair_like);
                break;
        }
    }

    /**
     * Swaps in the pressed background, scales the view to 1.3x over 200 ms and back over another
     * 200 ms. endResid is restored when the zoom-in ends, halfway through the 400 ms.
     */
    private void animateButton(final View view, final int beginResid, final int endResid) {
        view.setBackgroundResource(beginResid);
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet zoomInSet = new AnimatorSet();
        zoomInSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 1.3f), ObjectAnimator.ofFloat(view, "scaleY", 1, 1.3f));
        zoomInSet.setDuration(200);
        zoomInSet.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                view.setBackgroundResource(endResid);
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }
        });

        AnimatorSet zoomOutSet = new AnimatorSet();
        zoomOutSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f), ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f));
        zoomOutSet.setDuration(200);

        animatorSet.playSequentially(zoomInSet, zoomOutSet);
        animatorSet.start();
    }

    /**
     * Called when the top card leaves. Dropping index 0 makes the next user the top card; an empty
     * list is left alone.
     */
    @Override
    public void removeFirstObjectInAdapter() {
        CardAdapter adapter = this.adapter;
        if (users.size() > 0) {
            users.remove(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Card last swiped right; the asynchronous follow callback and the dialog listeners read this
     * field rather than a captured copy.
     */
    UserView currentUser;

    /**
     * A left exit only resets the highlight state and logs an analytics event; no request is sent.
     */
    @Override
    public void onLeftCardExit(Object dataObject) {
        swipeDirection=0;
        if (dataObject instanceof UserView) {
            UserView user = (UserView) dataObject;
            UmsAgentManager.SpeeddatingLeft(user.getUserId());
        }
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        // Consumes the flag set by the PairConditionEvent handler, so exactly one programmatic
        // right swipe skips the follow.
        if(skipFollow){
            skipFollow=false;
            return;
        }
        // Only a UserView replaces currentUser.
        if (dataObject instanceof UserView) {
            currentUser = (UserView) dataObject;
        }
        if (currentUser != null) {
            // Input stays locked until onSuccess or onFailure re-enables it, so no other card can
            // exit while the request is pending.
            setInteractionEnabled(false);
            swipeView.setUseAble(false);
            Constants.SOURCE_TO_ATTENT =6;
            NetworkDataApi.follow("" + currentUser.getUserId(), 0, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object o) {
                    // Input is unlocked and the follow is recorded before any dialog is shown.
                    setInteractionEnabled(true);
                    onFollowSuccess(currentUser.getUserId());
                    if (o instanceof FollowResponse) {
                        FollowResponse response = (FollowResponse) o;
                        // A status of 1 opens the matched dialog: the current account's icon goes
                        // into setFemaleIcon and the card user's into setMaleIcon, whatever their
                        // sex.
                        if (response.fastMatchStatus == 1) {
                            PairFollowedDialog pairFollowedDialog = PairFollowedDialog.newInstance();
                            pairFollowedDialog.setFemaleIcon(MyApplication.getInstance().getUserView().getUserIcon());
                            pairFollowedDialog.setMaleIcon(currentUser.getUserIcon());
                            pairFollowedDialog.setListener(new PairFollowedDialog.PairFollowListener() {
                                @Override
                                public final void chat() {
                                    UmsAgentManager.SpeeddatingChat();
                                    // Each path into chat passes its own flag string to
                                    // IntentUtils.toChat: plain chat here, and one per game choice
                                    // below.
                                    IntentUtils.toChat(getActivity(), currentUser.getUserId(), currentUser.getUserIcon(), currentUser.getNickName(),"FLAG_PAIR_CHAT");
                                }

                                @Override
                                public final void play() {
                                    UmsAgentManager.SpeeddatingTaPlay();
                                    PairGameDialog gameDialog = PairGameDialog.newInstance();
                                    gameDialog.setListener(new PairGameDialog.PairGameListener() {
                                        @Override
                                        public final void trueGame() {
                                            IntentUtils.toChat(getActivity(),currentUser.getUserId(), currentUser.getUserIcon(), currentUser.getNickName(),"FLAG_PAIR_TRUE");
                                        }

                                        @Override
                                        public final void bigGame() {
                                            IntentUtils.toChat(getActivity(),currentUser.getUserId(), currentUser.getUserIcon(), currentUser.getNickName(),"FLAG_PAIR_BIG");
                                        }
                                    });
                                    // The game dialog uses the child fragment manager, while the
                                    // matched dialog uses getFragmentManager.
                                    gameDialog.show(getChildFragmentManager());
                                }

                                // Continuing does nothing extra, because input was already
                                // re-enabled in onSuccess.
                                @Override
                                public final void continuePair() {
                                }
                            });
                            pairFollowedDialog.show(getFragmentManager(), null);
                        }
                    }
                    return super.onSuccess(url, o);
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    setInteractionEnabled(true);
                    // Input is unlocked first, so the user can swipe again after the failure
                    // toast.
                    onFollowFailure();
                    return super.onFailure(url, e);
                }
            });
            // Runs once the request is sent. The skipFollow path returns earlier, so it does not
            // reset swipeDirection.
            swipeDirection = 0;
        }
    }

    /**
     * Locks or unlocks the swipe view and both buttons together. When locking, it also calls
     * requestDisallowInterceptTouchEvent(true) on the ViewPager, which needs parentViewPager to be
     * non-null.
     */
    private void setInteractionEnabled(boolean enabled) {
        swipeView.setUseAble(enabled);
        swipeLeftButton.setEnabled(enabled);
        swipeRightButton.setEnabled(enabled);
        parentViewPager.requestDisallowInterceptTouchEvent(!enabled);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Reloads only when the list is empty and the swipe view also reports no items left; the
        // refresh goes through only if the parent is a PairHomeFragment.
        if (users.size() == 0 && itemsInAdapter == 0) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof PairHomeFragment) {
                ((PairHomeFragment) fragment).refreshUserList(true);
            }
        }
    }

    /**
     * Each branch fires only when the state changes, so backgrounds are set once per transition.
     * Example: a drag to -0.5 sets -1 (left highlighted); moving to 0.6 switches straight to 1;
     * returning to 0.2 restores both selectors and sets 0.
     */
    @Override
    public void onScroll(float scrollProgressPercent, float scrollProgress) {
        scrollOffset = scrollProgress;
        if (swipeDirection >= 0 && scrollProgress < -0.4f) {
            swipeDirection = -1;
            swipeLeftButton.setBackgroundResource(R.drawable.button_unlike_foc);
            swipeRightButton.setBackgroundResource(R.drawable.button_like_nor);
        } else if (swipeDirection <= 0 && scrollProgress > 0.4f) {
            swipeDirection = 1;
            swipeLeftButton.setBackgroundResource(R.drawable.button_unlike_nor);
            swipeRightButton.setBackgroundResource(R.drawable.button_like_foc);
        } else if (swipeDirection != 0 && scrollProgress <= 0.4f && scrollProgress >= -0.4f) {
            swipeDirection = 0;
            swipeLeftButton.setBackgroundResource(R.drawable.selector_pair_unlike);
            swipeRightButton.setBackgroundResource(R.drawable.selector_pair_like);
        }
    }

    /**
     * Only drags that reach a full exit (offset 1 or more, or -1 or less) pulse the matching
     * button, and a pending button tap consumes its flag instead. Smaller offsets do nothing.
     */
    @Override
    public void onActionUp(Object dataObject) {
        if (scrollOffset >= 1f) {
            if (skipNextActionUp) {
                skipNextActionUp = false;
            } else {
                animateButton(swipeRightButton, R.drawable.button_like_foc, R.drawable.selector_pair_like);
            }
        } else if (scrollOffset <= -1f) {
            if (skipNextActionUp) {
                skipNextActionUp = false;
            } else {
                animateButton(swipeLeftButton, R.drawable.button_unlike_foc, R.drawable.selector_pair_unlike);
            }
        }
    }

    /**
     * Tapping a card opens that user's space page; the two numbers are passed through to
     * ToolsUtil.startSpaceActivity unchanged.
     */
    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
        if (dataObject instanceof UserView) {
            UserView userView = (UserView) dataObject;
            ToolsUtil.startSpaceActivity("" + userView.getUserId(), 4231, 8,this);
        }
    }

    /**
     * Before onCreateView has created the adapter, the list is only stored, and the adapter reads
     * it when it is set on the swipe view.
     */
    public void setData(List<UserView> list) {
        users = list;
        if (swipeView != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the fragment's users field directly, so any change to that list shows after
     * notifyDataSetChanged; a null list counts as 0 items.
     */
    private class CardAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return users == null ? 0 : users.size();
        }

        @Override
        public final Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are positions, so they shift each time the first user is removed.
            return position;
        }

        /**
         * Sizes are applied only when a card is inflated, because a recycled view keeps its layout
         * params; the holder in the tag saves repeated findViewById calls.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = LayoutInflater.from(getActivity()).inflate(com.midenix.peanut.R.layout.item_pair_user, parent, false);
                // The params are non-null because inflating with a parent but without attaching
                // builds them from the parent.
                ViewGroup.LayoutParams params = convertView.getLayoutParams();
                params.height = cardHeight;
                params.width = cardWidth;
                convertView.setLayoutParams(params);
                holder.icon = (ImageView) convertView.findViewById(com.midenix.peanut.R.id.iv_icon);
                ViewGroup.LayoutParams iconParams = holder.icon.getLayoutParams();
                iconParams.width = iconSize;
                iconParams.height = iconSize;
                holder.icon.setLayoutParams(iconParams);
                holder.nameView = (TextView) convertView.findViewById(com.midenix.peanut.R.id.tv_name);
                holder.ageView = (TextView) convertView.findViewById(com.midenix.peanut.R.id.tv_age);
                holder.reasonView = (TextView) convertView.findViewById(com.midenix.peanut.R.id.tv_recreason);
                holder.notifyView = (TextView) convertView.findViewById(com.midenix.peanut.R.id.tv_notify);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            UserView user = users.get(position);
            ImageLoader.load(holder.icon, user.getUserIcon());
            holder.nameView.setText(user.getNickName());
            // Sex 0 shows the male icon; any other value shows the female icon.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, user.getSex() == 0 ? R.drawable.icon_male : R.drawable.icon_female, 0);
            holder.ageView.setText(user.getAge() + "岁   " + user.getConstellation() + "座");
            // Shared interests are matched by id between the current account and the card user, in
            // the current account's order, each name followed by "、". Example: mine [1 A, 2 B],
            // theirs [2 B, 3 C] gives "B、", and the last separator is cut off, leaving "B".
            String reason = "";
            List<GetPersonalDataOptionsBean> myInterests = MyApplication.getInstance().getUserView().getInterests();
            List<GetPersonalDataOptionsBean> userInterests = user.getInterests();
            if (!CollectionUtils.isEmpty(userInterests) && !CollectionUtils.isEmpty(myInterests)) {
                StringBuffer util = new StringBuffer();
                for (GetPersonalDataOptionsBean myInterest : myInterests) {
                    for (GetPersonalDataOptionsBean userInterest : userInterests) {
                        if (myInterest.getId().equals(userInterest.getId())) {
                            util.append(userInterest.getName()).append("、");
                        }
                    }
                }
                if (!StringUtils.isEmpty(util.toString())) {
                    reason = "你们两个都喜欢" + util.substring(0, util.length() - 1);
                }
            }
            // With no shared interest, both the reason text and the notify view are hidden.
            if (StringUtils.isEmpty(reason)) {
                holder.reasonView.setVisibility(View.GONE);
                holder.notifyView.setVisibility(View.GONE);
            } else {
                holder.reasonView.setVisibility(View.VISIBLE);
                holder.notifyView.setVisibility(View.VISIBLE);
                holder.reasonView.setText(reason);
            }
            return convertView;
        }
    }

    /**
     * Holds the card's child views; stored as the view tag so recycled cards skip the lookups.
     */
    final class ViewHolder2 {
        public ImageView icon;
        public TextView nameView;
        public TextView ageView;
        public TextView reasonView, notifyView;
    }


    /**
     * Records the followed id through LogInPresenter.addFollowId.
     */
    public void onFollowSuccess(String targetUserId) {
        LogInPresenter.addFollowId(targetUserId);
    }

    public void onFollowFailure() {
        UIUtils.showToast(ToolsUtil.followText() + "失败");
    }

    public void setParentViewPager(ViewPager viewPager) {
        parentViewPager = viewPager;
    }
    /**
     * Type 3 swipes the top card right without following it, because skipFollow is set first;
     * every other type is ignored.
     */
    @Subscribe
    public void onEventMainThread(PairConditionEvent pairConditionEvent) {
        switch (pairConditionEvent.getType()) {
            case 3:
                skipFollow=true;
                swipeView.swipeRight();
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters in onDestroy, which pairs with the guarded register in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
