/*
 * Shows an income ranking screen: a two-page ViewPager holding the daily and total lists under
 * three tab headers, a sliding cursor image, and a "my rank" line. onCreateView builds the views,
 * wires click handlers, registers a draft observer and asks RankPresenter for rank data and
 * gift-red history. The presenter answers through loadResponse and loadGiftRedResponse, which pass
 * the lists to the child fragments and work out the current user's 1-based positions. A page
 * change, from a swipe or a tab click, moves the cursor and switches the rank line between the
 * daily and total positions. Two guide overlays appear only until their shared-preference flags
 * are saved. onDestroyView unregisters the observer and stops the scrolling timer.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.model.response.InComeRankResponse;
import com.midenix.peanut.model.response.IsCanSayHiResponse;
import com.midenix.peanut.presenter.RankPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SendTopicHelper;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.holder.SayHiHolder;
import com.midenix.peanut.view.widget.TimeTaskScroll;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RankFragmentToA extends BaseFragment implements View.OnClickListener, SayHiHolder.SayHiInterface {

    private ViewPager viewPager;// 页卡内容
    private ImageView cursorImage;// 动画图片
    private RelativeLayout tab1Layout, tab3Layout, tab2Layout;// 页卡头标
    private ImageView tab1Image, tab2Image, tab3Image;// 页卡头标的图片
    static TextView titleText;
    public TextView myRankText, getMoneyText;
    private RelativeLayout getMoneyLayout;

    private List<Fragment> fragments;
    /**
     * currentPage is the page the cursor animation starts from; onPageSelected reads it and then
     * overwrites it.
     */
    private int currentPage, screenWidth, cursorOffset, cursorMargin;// 动画图片偏移量
    private int colorSelected, colorNormal;
    ImageView addButton;
    Context context;
    UserView userView;
    int userSex;
    private RankDayFragment dayFragment;
    private RankAllFragment allFragment;
    private RankGiftFragment giftFragment;
    /**
     * Holds the id of the top daily user; loadResponse sets it and page 0 restores it.
     */
    private String currentUserId;
    private Handler handler = new Handler();
    List<String> pendingIds = new ArrayList<String>();
    /**
     * These are 1-based positions of the current user in each list; 0, the int default, means the
     * user was not found.
     */
    private int totalRank, dailyRank, giftRank;
    private String topDailyUserId;
    RelativeLayout guideLayout1;
    RelativeLayout guideLayout2;
    private ImageView guide1Click, guide2Click;
    /**
     * These ids stay null until a response arrives, so the guide targets ignore taps until then.
     */
    String maleUserId, topGiftUserId;
    private SayHiHolder sayHiHolder;

    private RankPresenter presenter;

    private int y = 0;

    private List<GiftRedHistoryResponse.MaleRecord> maleRecords;

    private ListView listView;

    /**
     * Drives TimeTaskScroll over listView; loadGiftRedResponse replaces it and onDestroyView
     * cancels it.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so the container's layout params are not applied to
        // the root.
        View view = inflater.inflate(R.layout.fragment_rank_to_a, null);
        context = getActivity();
        // The user view must already be loaded in MyApplication, because getSex is called on it
        // straight away.
        userView = MyApplication.getInstance().getUserView();
        userSex = userView.getSex();
        myRankText = (TextView) view.findViewById(R.id.my_rank);
        getMoneyText = (TextView) view.findViewById(R.id.get_money);
        getMoneyLayout = ((RelativeLayout) view.findViewById(R.id.get_money_layout));
        getMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showImageTextDialogNew(null, getActivity().getSupportFragmentManager(), getActivity());
            }
        });
        /** 获取可以移动的屏幕宽度 */
        screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        colorSelected = getResources().getColor(R.color.C1);
        colorNormal = getResources().getColor(R.color.C3);
        addButton = (ImageView) view.findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.homePublish();
                VideoSessionClientFactoryImpl qupaiService = new VideoSessionClientFactoryImpl();
                ReleaseActivity.Request request = new ReleaseActivity.Request(qupaiService, null);
                // Starts the release screen with request code 2, so the host activity gets the
                // result under that code.
                request.startForResult(getActivity(), 2);
            }
        });

        //自定义滚动头标

        cursorImage = (ImageView) view.findViewById(R.id.cursor);
        // The offset is one third of the screen less 64 px, e.g. a 1080 px screen gives 360 - 64 =
        // 296.
        cursorOffset = screenWidth / 3 - 64;// 计算偏移量

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // Converts 14 dp to pixels for the cursor margin.
        cursorMargin = UIUtils.dip2px(14);

        // An identity matrix puts the cursor image at its start position before any page animation
        // runs.
        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        cursorImage.setImageMatrix(matrix);// 设置动画初始位置
        tab1Layout = (RelativeLayout) view.findViewById(R.id.tab_1);// 页卡1
        tab2Layout = (RelativeLayout) view.findViewById(R.id.tab_2);
        tab3Layout = (RelativeLayout) view.findViewById(R.id.tab_3);
        tab1Image = (ImageView) view.findViewById(R.id.tab_1_img);
        tab2Image = (ImageView) view.findViewById(R.id.tab_2_img);
        tab3Image = (ImageView) view.findViewById(R.id.tab_3_img);
        // The indices follow page order rather than view names: tab 1 is page 0, tab 2 is page 1
        // and tab 3 is page 2.
        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab3Layout.setOnClickListener(new TabClickListener(2));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        viewPager = (ViewPager) view.findViewById(R.id.vPager);
        // A limit of 2 is more than the pager's two pages, so both lists stay built while the user
        // swipes.
        viewPager.setOffscreenPageLimit(2);// 预加载

        fragments = new ArrayList<Fragment>();//页卡容器
        //新建三个Fragment,只有前两个放进页卡容器
        dayFragment = new RankDayFragment();
        allFragment = new RankAllFragment();
        giftFragment = new RankGiftFragment();
        // giftFragment never goes into the pager, yet loadResponse and loadGiftRedResponse still
        // pass data to it.
        fragments.add(dayFragment);
        fragments.add(allFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);// 显示子页卡1
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Registered here and unregistered in onDestroyView, so the observer lives only as long as
        // the view.
        SendTopicHelper.regitst(true, draftObserver);

        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        guideLayout1 = (RelativeLayout) view.findViewById(R.id.income_guide_layout1_new);
        guide1Click = (ImageView) view.findViewById(R.id.guide1_click);
        guide1Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // maleUserId is set only when loadGiftRedResponse gets a non-empty male list.
                if (maleUserId != null && !maleUserId.equals("")) {
                    ToolsUtil.startSpaceActivity(maleUserId, 0, 0, getActivity());
                }
            }
        });
        // A tap anywhere on the overlay outside the target image hides guide 1.
        guideLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout1.setVisibility(View.GONE);
            }
        });
        guideLayout2 = (RelativeLayout) view.findViewById(R.id.income_guide_layout2_new);
        guide2Click = (ImageView) view.findViewById(R.id.guide2_click);
        guide2Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // topGiftUserId comes from the first entry of the daily gift list in loadResponse.
                if (topGiftUserId != null && !topGiftUserId.equals("")) {
                    ToolsUtil.startSpaceActivity(topGiftUserId, 0, 0, getActivity());
                }
            }
        });
        guideLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideLayout2.setVisibility(View.GONE);
            }
        });

        // Both requests are sent here; their results come back through loadResponse and
        // loadGiftRedResponse.
        presenter = new RankPresenter(this);
        presenter.getRank();
        presenter.getGiftRedHistory();

        listView = (ListView) view.findViewById(R.id.listView1);

        return view;
    }

    /**
     * Keeps the male list, takes its first user for guide 1 and restarts the scrolling task, then
     * passes the full response to all three fragments even when the list is empty.
     */
    public void loadGiftRedResponse(GiftRedHistoryResponse response) {
        maleRecords = response.getMaleList();
        if (maleRecords != null && maleRecords.size() > 0) {
            maleUserId = maleRecords.get(0).getUserId();
            // The old timer is cancelled first so that only one scroll task runs at a time.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // A 20 ms delay and a 20 ms period run the task about 50 times a second on the timer's
            // own thread.
            timer.schedule(new TimeTaskScroll(getActivity(), listView, maleRecords, presenter), 20, 20);
        }
        dayFragment.initGiftRed(response);
        giftFragment.initGiftRed(response);
        allFragment.initGiftRed(response);

    }

    /**
     * Formats the title with the index in brackets, e.g. ("Rank", 3) gives "Rank(3)".
     */
    public static void setTitle(String title, int index) {
        titleText.setText(title + "(" + index + ")");
    }

    /**
     * A null response is ignored. Each of the three lists must be non-null, because size() is
     * called on it without a check. Ids are compared as strings, and no loop breaks early, so if
     * an id appears twice the last match sets the rank.
     */
    public void loadResponse(InComeRankResponse response) {
        if (response != null) {
            dayFragment.setData(response.getDailyRedpacketRanking());//当日收入榜
            allFragment.setData(response.getTotalRanking());//总收入榜
            giftFragment.setData(response.getDailyGiftRanking());
            if (response.getDailyRedpacketRanking().size() > 0) {
                // Appending "" turns the id into a String whatever its type, so it can be compared
                // with the logged-in user's id.
                topDailyUserId = response.getDailyRedpacketRanking().get(0).getUserId() + "";
                currentUserId = topDailyUserId;
                List<InComeRankResponse.DailyRedpacketRanking> list = response.getDailyRedpacketRanking();

                for (int i = 0; i < list.size(); i++) {
                    String userId = list.get(i).getUserId() + "";
                    // E.g. if the user is at index 2 the loop sets dailyRank to 3, and the text
                    // reads position 3.
                    if (userId.equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        dailyRank = i + 1;
                    }
                }

                // Only the daily rank is written to the text here; the total rank is shown when
                // the user moves to page 1.
                if (dailyRank != 0) {
                    myRankText.setText("你目前位列第" + dailyRank + "名");
                } else {
                    myRankText.setText("你尚未入围收入榜");
                }
            }
            //根据总收入榜判断有没有入围
            if (response.getTotalRanking().size() > 0) {
                List<InComeRankResponse.TotalRankingBean> list = response.getTotalRanking();
                for (int i = 0; i < list.size(); i++) {
                    String userId = list.get(i).getUserId() + "";
                    if (userId.equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        totalRank = i + 1;
                    }
                }
            }
            if (response.getDailyGiftRanking().size() > 0) {
                List<InComeRankResponse.DailyRankingBean> list = response.getDailyGiftRanking();
                // The first gift entry becomes the target of guide 2.
                topGiftUserId = list.get(0).getUserId() + "";
                for (int i = 0; i < list.size(); i++) {
                    String userId = list.get(i).getUserId() + "";
                    if (userId.equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        giftRank = i + 1;
                    }
                }
            }
        }
    }

    /**
     * Serves the page fragments from the shared list; an empty list returns null items and a null
     * list counts as zero pages.
     */
    final class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The ViewPager asks only for positions below getCount, so get(position) stays within
            // the list.
            return fragments == null || fragments.size() == 0 ? null : fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are returned because the tab headers are custom layouts.
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Sets the focused image for the chosen tab and the normal image for the others, then moves
     * the pager to that index.
     */
    final class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            switch (tabIndex) {
                case 0:
                    tab1Image.setImageResource(R.drawable.tit_day_foc);
                    tab3Image.setImageResource(R.drawable.tit_total_nor);
                    tab2Image.setImageResource(R.drawable.tit_preday_nor);
                    break;
                case 1:
                    tab1Image.setImageResource(R.drawable.tit_day_nor);
                    tab3Image.setImageResource(R.drawable.tit_total_nor);
                    tab2Image.setImageResource(R.drawable.tit_preday_foc);
                    // Guide 2 shows on the first tap of this tab; the flag is saved at once, so
                    // later taps hide it.
                    boolean isRead2 = SharePreferenceUtil.getBoolean("hasReadIncomeGuide2", false);
                    if (isRead2) {
                        guideLayout2.setVisibility(View.GONE);
                    } else {
                        guideLayout2.setVisibility(View.VISIBLE);
                        SharePreferenceUtil.saveBoolean("hasReadIncomeGuide2", true);
                    }
                    break;
                case 2:
                    tab1Image.setImageResource(R.drawable.tit_day_nor);
                    tab3Image.setImageResource(R.drawable.tit_total_foc);
                    tab2Image.setImageResource(R.drawable.tit_preday_nor);
                    break;
            }
            // The pager has two pages, so index 2 is clamped to the last page, index 1; a real
            // page change then fires onPageSelected.
            viewPager.setCurrentItem(this.tabIndex);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * One cursor step is 128 dp in pixels; e.g. at density 3 a move from page 0 to page 1
         * slides from 0 to 384 px.
         */
        int cursorWidth = UIUtils.dip2px(128);


        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // currentPage is read before it is updated, so the animation starts at the old page
            // and ends at the new one.
            Animation animation = new TranslateAnimation(cursorWidth * currentPage, cursorWidth * position, 0, 0);
            currentPage = position;

            // fillAfter keeps the cursor drawn at the end point; the animation moves only the
            // drawing, not the view's layout.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);
            // There is no gift page here, so page index 1 is the total page and shows the total
            // rank like index 2.
            switch (position) {
                case 0:
                    if (dailyRank != 0) {
                        myRankText.setText("你目前位列第" + dailyRank + "名");
                    } else {
                        myRankText.setText("你尚未入围收入榜");
                    }
                    // Going back to page 0 makes the top daily user current again; page 1 leaves
                    // currentUserId as it was.
                    currentUserId = topDailyUserId;
                    tab1Image.setImageResource(R.drawable.tit_day_foc);
                    tab3Image.setImageResource(R.drawable.tit_total_nor);
                    tab2Image.setImageResource(R.drawable.tit_preday_nor);
                    break;

                case 1:
                case 2:
                    tab1Image.setImageResource(R.drawable.tit_day_nor);
                    tab3Image.setImageResource(R.drawable.tit_total_foc);
                    tab2Image.setImageResource(R.drawable.tit_preday_nor);
                    if (totalRank != 0) {
                        myRankText.setText("你目前位列第" + totalRank + "名");
                    } else {
                        myRankText.setText("你尚未入围收入榜");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The observer is a field, so it exists before onCreateView registers it; onChange runs on
     * UIUtils's handler, loads the saved draft and updates the add button from it.
     */
    ContentObserver draftObserver = new ContentObserver(UIUtils.getHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            Draft draft = DraftContacts.find(UIUtils.getContext());
            SendTopicHelper.onDrafLoaded(addButton, draft);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Guide 1 shows on the first resume only; the flag is saved as soon as it is shown, so
        // later resumes hide it.
        boolean isRead = SharePreferenceUtil.getBoolean("hasReadIncomeGuide", false);
        if (isRead) {
            guideLayout1.setVisibility(View.GONE);
        } else {
            guideLayout1.setVisibility(View.VISIBLE);
            SharePreferenceUtil.saveBoolean("hasReadIncomeGuide", true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering balances the registration in onCreateView.
        SendTopicHelper.regitst(false, draftObserver);
        // Cancelling the timer stops the scroll task from running against the list view once the
        // view is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    public void setContentAll() {
        // Moves to the total page; if the pager is on another page, onPageSelected updates the
        // cursor and rank text.
        viewPager.setCurrentItem(1);
    }



    /**
     * When greeting is allowed, a SayHiHolder is made on first use, which needs the host activity
     * to be a BaseActivity. If sayHiNew returns false the method returns without opening chat;
     * otherwise the holder is closed and the chat opens. When greeting is not allowed, the chat
     * opens at once with the pending id.
     */
    public void canSayHi(IsCanSayHiResponse response, String uid, String pendingId) {
        if (response.isIsCanSayHi()) {
            if (sayHiHolder == null)
                sayHiHolder = new SayHiHolder((BaseActivity) getActivity(), false);
            if (!sayHiHolder.sayHiNew(uid, 0
                    , this)) {
                return;
            }
            sayHiHolder.closeAll();
        }
        IntentUtils.toChat(getActivity(), uid, null, pendingId, null);
    }

    @Override
    public void onSayHiEndSuccess() {

    }

    @Override
    public void onSayHiEndFailure() {

    }

}
