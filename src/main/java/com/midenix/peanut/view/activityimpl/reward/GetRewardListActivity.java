/*
 * Shows the rewards pushed for one hiGirlId as swipeable pages, one RewardContentFragment per
 * reward. When replyId is empty, the rewards are read from RewardDao and a countdown runs.
 * Otherwise a single replay entry is fetched with NetworkDataApi.wonderfulReview. Each page
 * selection goes through showReward, which refreshes the header and persists the read state of the
 * previously shown reward. The reward button calls NetworkDataApi.reward, and a successful answer
 * plays a gift, stores the returned chat messages and closes the screen. When the countdown ends,
 * avatarCycler rotates reward icons on the shared handler until it finishes the activity.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.databinding.ActivityGetRewardListBinding;
import com.midenix.peanut.event.RewardCommitEvent;
import com.midenix.peanut.model.bean.HiBoyPush;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.response.reward.RewardGiftResponse;
import com.midenix.peanut.model.response.reward.WonderfulReviewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.GiftMapUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.fragmentimpl.reward.RewardContentFragment;
import com.midenix.peanut.view.widget.countdown.CountdownView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetRewardListActivity extends BaseActivity implements View.OnClickListener, NetWorkCallBack, RewardContentFragment.OnFragmentInteractionListener
{
    public static boolean debug = false;
    ActivityGetRewardListBinding binding;
    List<Fragment> fragments = new ArrayList<>();
    List<HiBoyPush> rewards = new ArrayList<>();
    /**
     * Reward on the currently selected page; it stays null until showReward runs, and onClick
     * ignores the reward button while it is null.
     */
    HiBoyPush currentReward;
    String hiGirlId = "";
    long remainTime = 0;
    /**
     * An empty replyId (per StringUtil.isEmpty) selects live mode with local rewards and
     * countdown; a non-empty one selects replay mode loaded from the network.
     */
    String replyId = "";
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (ActivityGetRewardListBinding) bindView(R.layout.activity_get_reward_list);
        hiGirlId = getIntent().getStringExtra("hiGirlId");
        remainTime = getIntent().getLongExtra("remainTime", 0);
        replyId = getIntent().getStringExtra("replyId");
        title = getIntent().getStringExtra("name");
        // Any touch hides the guide overlay; returning false leaves the event unconsumed so it
        // still reaches the views underneath.
        binding.rlScrollGuide.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                binding.rlScrollGuide.setVisibility(View.GONE);
                return false;
            }
        });
        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)

            {
                finish();
            }
        });
        binding.llLikeToReward.setOnClickListener(this);
        // Live mode shows the respond, new-badge, countdown and reward-button views; replay mode
        // hides them all.
        if (StringUtil.isEmpty(replyId))
        {
            binding.tvRespond.setVisibility(View.VISIBLE);
            binding.ivRespondLeft.setVisibility(View.VISIBLE);
            binding.imgNew.setVisibility(View.VISIBLE);
            binding.tvSurplusTime.setVisibility(View.VISIBLE);
            binding.tvSurplus.setVisibility(View.VISIBLE);
            binding.llLikeToReward.setVisibility(View.VISIBLE);
        } else
        {
            binding.tvRespond.setVisibility(View.GONE);
            binding.ivRespondLeft.setVisibility(View.GONE);
            binding.imgNew.setVisibility(View.GONE);
            binding.tvSurplusTime.setVisibility(View.GONE);
            binding.tvSurplus.setVisibility(View.GONE);
            binding.llLikeToReward.setVisibility(View.GONE);
        }
        // tvSurplus ends up hidden in both modes because this line runs after the branch above.
        binding.tvSurplus.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title))
        {
            binding.navigation.setmCenterTitle(title);
        }
        if (StringUtil.isEmpty(replyId))
        {
            // When the countdown reaches zero, the waiting overlay appears and avatarCycler is
            // posted with no delay.
            binding.tvSurplusTime.start(remainTime);
            binding.tvSurplusTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener()
            {
                @Override
                public void onEnd(CountdownView cv)
                {
                    binding.rlRewardEndWait.setVisibility(View.VISIBLE);
                    handler.postDelayed(avatarCycler, 0);
                }
            });
            // In live mode the rewards are loaded before setupPager, so the pager and rewardCount
            // see the full list.
            rewards = RewardDao.findRewardsByHiGirlId(this, hiGirlId);
            setupPager();
        } else
        {
            // In replay mode the pager is built later, in onSuccess, once the wonderfulReview
            // response arrives.
            NetworkDataApi.wonderfulReview(replyId, this);
        }

        binding.rlScrollGuide.setVisibility(View.GONE);
        // The scroll guide appears only the first time: the flag is saved right away, and the
        // guide hides itself after 2000 ms.
        if (!SharePreferenceUtil.getBoolean("Reward_Scroll_Guide", false))
        {
            binding.rlScrollGuide.setVisibility(View.VISIBLE);
            UIUtils.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    binding.rlScrollGuide.setVisibility(View.GONE);
                }
            }, 2000);
            SharePreferenceUtil.saveBoolean("Reward_Scroll_Guide", true);
        }

        binding.rlRewardEndWait.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // rewardCount is a snapshot of the list size that avatarCycler uses as its modulus; in
        // live mode the list is already loaded at this point.
        rewardCount = rewards.size();
    }

    /**
     * show Reward
     *
     * @param position the reward's position
     */
    private void showReward(final int position)
    {
        // Before moving to the new page, the previously shown reward is marked read and persisted,
        // but only if it was still unread; currentPosition advances only inside the DAO success
        // callback.
        if (currentPosition != -1 && rewards.get(currentPosition).getIsRead() != 1)
        {
            rewards.get(currentPosition).setIsRead(1);
            RewardDao.updateReadStateForReward(this, rewards.get(currentPosition), new RewardDao.RewardCommonCallBack()
            {
                @Override
                public void onOperateSuccess()
                {
                    currentPosition = position;
                }
            });
        }
        // On the first call for page 0 there is no previous reward, so currentPosition is set
        // directly without touching the DAO.
        if (currentPosition == -1 && position == 0)
        {
            currentPosition = 0;
        }
        // Refreshes the pager so pages that depend on read state can redraw.
        if (binding.vpResponse.getAdapter() != null)
        {
            binding.vpResponse.getAdapter().notifyDataSetChanged();
        }
        currentReward = rewards.get(position);
        binding.navigation.setmCenterTitle(currentReward.getNickName());
        //设置帖子标题
        if (!TextUtils.isEmpty(title))
        {
            // A title passed through the intent overrides the nickname just set.
            binding.navigation.setmCenterTitle(title);
        }
        if (StringUtil.isEmpty(replyId))
        {
            // The new badge is INVISIBLE rather than GONE for read rewards, so the layout keeps
            // its space in live mode.
            binding.imgNew.setVisibility(currentReward.getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
        } else
        {
            binding.imgNew.setVisibility(View.GONE);
        }
        binding.tvCategoryName.setText(currentReward.getName());
        ImageLoader.loadCircle(binding.imgUserIcon, currentReward.getIcon(), R.drawable.default_usericon, false);
    }

    private void setupPager()
    {
        // Fragments are built in the same order as rewards, so a pager position indexes both
        // lists.
        for (HiBoyPush reward : rewards)
        {
            fragments.add(RewardContentFragment.newInstance(reward, ""));
        }
        // The first reward is shown before the adapter is attached, so the header is filled even
        // if no page-selected event fires for page 0.
        if (rewards.size() > 0)
        {
            currentReward = rewards.get(0);
            showReward(0);
        }
        binding.vpResponse.setAdapter(new RewardPagerAdapter(getSupportFragmentManager()));
        binding.vpResponse.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            // Remembers the previous scroll state so that an overscroll at the end can be told
            // apart from settling after a page change.
            int lastScrollState = -1;

            @Override
            public void onPageSelected(int position)
            {
                showReward(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                switch (state)
                {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // For example, with 3 fragments the user is on item 2 and drags further;
                        // the state goes DRAGGING then IDLE without a page change, so the
                        // end-of-list toast appears (live mode only).
                        if (binding.vpResponse.getCurrentItem() == fragments.size() - 1 && lastScrollState == ViewPager.SCROLL_STATE_DRAGGING)
                        {
                            if (StringUtil.isEmpty(replyId))
                            {
                                UIUtils.showToast("该主题暂无更多参与内容");
                            }
                        }
                        break;
                }
                lastScrollState = state;
            }
        });
        binding.vpResponse.setCurrentItem(0);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_like_to_reward:
                if (currentReward == null)
                {
                    break;
                }
                // Sends the reward request for the reward on the current page; the response
                // arrives in onSuccess under the reward URL.
                NetworkDataApi.reward(currentReward.getHiBoyId(), currentReward.getHiGirlId(), currentReward.getUserId()
                        , this);

                break;
            default:
                break;
        }

    }

    @Override
    public boolean onStart(String url)
    {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object response)
    {

        // Responses are told apart by request URL; both branches also check the response type
        // before casting.
        if ("/plugin/hiGirl/reward.gg".equals(url))
        {
            if (response instanceof RewardGiftResponse)
            {
                final RewardGiftResponse rewardGiftResponse = (RewardGiftResponse) response;
                if (((RewardGiftResponse) response).getStatus() == 1)
                {
                    // Status 1 means the reward succeeded; the gift animation starts right away,
                    // and the follow-up steps wait 2000 ms.
                    GiftMapUtil.playGiftById(rewardGiftResponse.getGiftId(), GetRewardListActivity.this);
                    UIUtils.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // After the delay it navigates, posts a RewardCommitEvent for this
                            // hiGirlId and saves the returned chat messages locally before
                            // closing.
                            UIUtils.showToast("打赏成功 可以联系她了");
                            IntentUtils.startMySendGiftRewardActivity(GetRewardListActivity.this);
                            EventBus.getDefault().post(new RewardCommitEvent(currentReward.getHiGirlId()));
                            MessageBean messageBean = new MessageBean();
                            // giftChat is copied field by field into a MessageBean; it is
                            // dereferenced without a null check, unlike msgChat below.
                            messageBean.setMsgId(rewardGiftResponse.getGiftChat().getMsgId());
                            messageBean.setSendId(rewardGiftResponse.getGiftChat().getFrom());
                            messageBean.setReceiveId(rewardGiftResponse.getGiftChat().getToUser());
                            messageBean.setNickName(rewardGiftResponse.getGiftChat().getNickname());
                            messageBean.setAvatar(rewardGiftResponse.getGiftChat().getIcon());
                            messageBean.setContent(rewardGiftResponse.getGiftChat().getMsg());
                            messageBean.setSendTime(rewardGiftResponse.getGiftChat().getCTime());
                            messageBean.setTypeId(rewardGiftResponse.getGiftChat().getType());
                            messageBean.setExt(rewardGiftResponse.getGiftChat().getExt());
                            messageBean.setPic(rewardGiftResponse.getGiftChat().getPic());
                            MessageDao.insertMsg(messageBean);
                            if (rewardGiftResponse.getMsgChat() != null)
                            {
                                MessageBean bean = new MessageBean();
                                bean.setMsgId(rewardGiftResponse.getMsgChat().getMsgId());
                                bean.setSendId(rewardGiftResponse
                                        .getMsgChat().getFrom());
                                bean.setReceiveId(rewardGiftResponse
                                        .getMsgChat().getToUser());
                                bean.setNickName(rewardGiftResponse
                                        .getMsgChat().getNickname());
                                bean.setAvatar(rewardGiftResponse
                                        .getMsgChat().getIcon());
                                bean.setContent(rewardGiftResponse
                                        .getMsgChat().getMsg());
                                bean.setTypeId(rewardGiftResponse.getMsgChat
                                        ().getType());
                                bean.setExt(rewardGiftResponse.getMsgChat().getExt());
                                // The send time for the optional msgChat message comes from
                                // giftChat.
                                bean.setSendTime(rewardGiftResponse.getGiftChat().getCTime());
                                bean.setPic(rewardGiftResponse.getMsgChat()
                                        .getPic());
                                MessageDao.insertMsg(bean);
                            }

                            finish();
                        }
                    }, 2000);
                } else
                {
                    UIUtils.showToast(rewardGiftResponse.getMsg());
                }
            }

        } else if ("/plugin/hiGirl/wonderfulReview.gg".equals(url))
        {
            if (response instanceof WonderfulReviewResponse)
            {
                WonderfulReviewResponse reviewResponse = (WonderfulReviewResponse) response;
                if (reviewResponse.getStatus() == 1)
                {
                    // In replay mode the list is replaced by the single returned entry, and then
                    // the pager is built with one page.
                    rewards.clear();
                    rewards.add(0, reviewResponse.getHiBoyPush());
                    setupPager();
                } else
                {
                    UIUtils.showToast("获取精彩回放数据失败，稍后重试...");
                }
            }
        }
        // Returns false in every case, as the other NetWorkCallBack methods here do.
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e)
    {
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading)
    {
        return false;
    }

    @Override
    public void onFragmentInteraction(Uri uri)
    {

    }

    /**
     * Serves the prebuilt fragments list; the page count always follows that list's size.
     */
    final class RewardPagerAdapter extends FragmentPagerAdapter
    {

        public RewardPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }
    }

    int rewardCount = 0;
    /**
     * Each tick shows icon tickCount % rewardCount and reposts itself every 500 ms. For example,
     * with 3 rewards ticks 0,1,2,3 show icons 0,1,2,0. On the 20th run (about 9.5 s after the
     * countdown ends) it hides the overlay and finishes.
     */
    Runnable avatarCycler = new Runnable()
    {
        @Override
        public void run()
        {
            // When there are no rewards, no icon is loaded, but the ticks still count toward
            // closing the screen.
            if (rewardCount > 0)
            {
                ImageLoader.loadCircle(binding.imgRewardRandomGirls, rewards.get(tickCount % rewardCount).getIcon(), R.drawable
                        .default_usericon, false);
            }
            tickCount++;
            if (tickCount == 20)
            {
                binding.rlRewardEndWait.setVisibility(View.GONE);
                finish();
            } else
            {
                handler.postDelayed(this, 500);
            }
        }
    };
    int tickCount = 0;
    final Handler handler = new Handler();
    /**
     * -1 means no reward has been shown yet; showReward uses this value to skip the read update on
     * its first call.
     */
    int currentPosition = -1;

    @Override
    protected void onDestroy()
    {
        // On exit, the first reward is marked read and persisted, whichever pages were viewed; the
        // callback result is ignored.
        if (rewards != null && rewards.size() != 0)
        {
            rewards.get(0).setIsRead(1);
            RewardDao.updateReadStateForReward(this, rewards.get(0), new RewardDao.RewardCommonCallBack()
            {
                @Override
                public void onOperateSuccess()
                {

                }
            });

        }
        // Removes pending ticks so the cycler cannot touch the views or call finish after the
        // activity is destroyed.
        handler.removeCallbacks(avatarCycler);
        avatarCycler = null;
        super.onDestroy();
    }
}
