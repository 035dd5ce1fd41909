/*
 * Hosts a ViewPager of ranking pages under three tab headers with a sliding cursor. onCreateView
 * picks a layout by user category type, wires the listener classes (several read this fragment's
 * package-private fields), builds the page list and posts two presenter fetches that run after the
 * pager's first layout. Answers arrive through loadResponse and loadGiftRedResponse, which feed
 * every page and store the current user's 1-based positions; page changes then show the matching
 * position and tab highlight. Each guide overlay appears once, tracked in shared preferences, and
 * onDestroyView undoes the draft observer and the scroll timer.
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
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SendTopicHelper;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.holder.SayHiHolder;
import com.midenix.peanut.view.widget.TimeTaskScroll;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 收入排行Fragment
 *
 */
public class RankFragment extends BaseFragment implements View.OnClickListener, SayHiHolder.SayHiInterface {
    int screenWidth;

    Context context;
    UserView userView;
    // 性别
    int sex;
    // 发布按钮
    ImageView addButton;

    public TextView getMoneyText;
    private RelativeLayout getMoneyLayout;

    private ViewPager viewPager;
    private ImageView cursorImage;
    private RelativeLayout tab1Layout;
    private RelativeLayout tab3Layout;
    private RelativeLayout tab2Layout;
    private ImageView tab1Image;
    private ImageView tab3Image;
    private ImageView tab2Image;
    // 滑块offset
    private int cursorOffset = 0;
    // 当前页Index
    private int currentPage = 0;
    private int currentPageDefault = 0;
    private int tabWidth;

    /**
     * Pages in pager order: day, gift, total, or day, total when the user category type is 1, so
     * the same index means a different page per category.
     */
    private List<Fragment> fragments;
    private RankDayFragment dayFragment;
    private RankAllFragment totalFragment;
    /**
     * Created even when it is not in the pager, so loadResponse and loadGiftRedResponse still call
     * it in category type 1.
     */
    private RankGiftFragment giftFragment;
    private RankPresenter presenter;
    private int  selectedColor;
    private int unselectedColor;
    private Handler handler = new Handler();
    static TextView titleText;
    /**
     * 1-based position of the current user in the daily ranking, 0 while the user is not found;
     * totalRank and dailyGiftRank follow the same rule.
     */
    private int dailyRedpacketRank;
    public TextView myRankText;
    private ListView giftListView;
    private List<GiftRedHistoryResponse.MaleRecord> maleRecords;
    private int totalRank;
    private int dailyGiftRank;
    /**
     * String id of the first entry in the daily ranking; selecting page 0 copies it into
     * currentUserId.
     */
    private String topUserId;
    private String currentUserId;
    /**
     * Package-private so the guide listener classes can hide it.
     */
    RelativeLayout guideLayout1;
    private ImageView guide1Click;
    /**
     * User id of the first male record from the gift-red history, read by Guide1ClickListener;
     * null until a non-empty list arrives.
     */
    String maleUserId;
    RelativeLayout guideLayout2;
    private ImageView guide2Click;
    /**
     * String id of the first entry in the daily gift ranking, read by Guide2ClickListener.
     */
    String giftTopUserId;
    private SayHiHolder sayHiHolder;
    List<String> pendingNames = new ArrayList<>();
    /**
     * At most one scroll timer is live: each non-empty gift-red answer cancels the old one, and
     * onDestroyView cancels and clears it.
     */
    private Timer scrollTimer;

    /**
     * Moves the cursor by one slideWidth per page index and, for each page, sets the tab highlight
     * and the rank line.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Step in pixels between cursor positions: UIUtils.dip2px(128), replaced by dip2px(188) on
         * every selection in category type 1, where only two pages exist.
         */
        int slideWidth = UIUtils.dip2px(128);

        @Override
        public void onPageSelected(int position) {
            if (ToolsUtil.getUserCategoryType() == 1) {
                   slideWidth = UIUtils.dip2px(188);
            }

            // Reads currentPage before the next line overwrites it, so each slide starts where the
            // last one ended; with step w, page 1 to 2 runs from w to 2w, and setFillAfter keeps
            // the cursor at 2w.
            Animation animation = new TranslateAnimation(slideWidth * currentPage, slideWidth * position, 0, 0);
            currentPage = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);

            // Case 1 is the total page in category type 1 and the gift page otherwise; case 2, the
            // total page, exists only with three pages.
            switch (position) {
                case 0:
                    if (dailyRedpacketRank != 0) {
                        myRankText.setText("你目前位列第" + dailyRedpacketRank + "名");
                    } else {
                        myRankText.setText("你尚未入围收入榜");
                    }
                    currentUserId = topUserId;
                    tab1Image.setImageResource(R.drawable.tit_day_foc);
                    tab3Image.setImageResource(R.drawable.tit_total_nor);
                    tab2Image.setImageResource(R.drawable.tit_preday_nor);
                    break;
                case 1:
                    if (ToolsUtil.getUserCategoryType() == 1) {
                        // Without the gift page, page 1 is the total page.
                        tab1Image.setImageResource(R.drawable.tit_day_nor);
                        tab3Image.setImageResource(R.drawable.tit_total_foc);
                        tab2Image.setImageResource(R.drawable.tit_preday_nor);
                        myRankText.setText(totalRank != 0 ? "你目前位列第" + totalRank + "名" : "你尚未入围收入榜");
                        break;
                    }
                    tab1Image.setImageResource(R.drawable.tit_day_nor);
                    tab3Image.setImageResource(R.drawable.tit_total_nor);
                    tab2Image.setImageResource(R.drawable.tit_preday_foc);
                    if(dailyGiftRank !=0){
                        myRankText.setText("你目前位列第" + dailyGiftRank + "名");
                    }else {
                        myRankText.setText("你尚未入围收入榜");
                    }
                    // The second guide shows only on the first visit to the gift page: the flag is
                    // saved as soon as it is shown, so later visits hide it.
                    if (SharePreferenceUtil.getBoolean("hasReadIncomeGuide2", false)) {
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

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Serves the fixed fragments list by index; getCount is 0 for a null or empty list, and no
     * page titles are given.
     */
    final class RankPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public RankPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            fragments = fragmentList;
        }

        @Override
        public final CharSequence getPageTitle(int index) {
            return null;
        }

        @Override
        public final Fragment getItem(int index) {
            if (fragments == null || fragments.size() == 0) {
                return null;
            }

            return fragments.get(index);
        }

        @Override
        public final int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

    }


    /**
     * tabIndex is the pager index to show; the tab images are set at once, then setCurrentItem
     * lets onPageSelected move the cursor and set the rank line when the page changes.
     */
    final class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public final void onClick(View view) {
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
                    // Same one-time rule for the second guide as in onPageSelected.
                    if (SharePreferenceUtil.getBoolean("hasReadIncomeGuide2", false)) {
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
                default:
                    break;
            }

            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * Runs on UIUtils.getHandler(); on each change it reloads the draft and lets SendTopicHelper
     * update the publish button. Registered in onCreateView and removed in onDestroyView.
     */
    ContentObserver draftObserver = new ContentObserver(UIUtils.getHandler()) {
        @Override
        public final void onChange(boolean selfChange) {
            Draft draft = DraftContacts.find(UIUtils.getContext());
            SendTopicHelper.onDrafLoaded(addButton, draft);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Category type 1 uses fragment_rank_to_a in place of fragment_rank; every view below is
        // looked up in whichever layout is kept.
        View layout = inflater.inflate(R.layout.fragment_rank, null);
        if (ToolsUtil.getUserCategoryType() == 1) {
            layout = inflater.inflate(R.layout.fragment_rank_to_a, null);
        }
        context = getActivity();
        userView = MyApplication.getInstance().getUserView();
        sex = userView.getSex();

        myRankText = (TextView) layout.findViewById(R.id.my_rank);

        getMoneyText = (TextView) layout.findViewById(R.id.get_money);
        getMoneyLayout = (RelativeLayout) layout.findViewById(R.id.get_money_layout);

        getMoneyLayout.setOnClickListener(new MoneyLayoutClickListener(this));

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        selectedColor = getResources().getColor(R.color.C1);
        unselectedColor = getResources().getColor(R.color.C3);

        addButton = (ImageView) layout.findViewById(R.id.add);
        addButton.setOnClickListener(new AddClickListener(this));

        cursorImage = (ImageView) layout.findViewById(R.id.cursor);
        // One third of the screen width less 64 pixels, e.g. 1080 gives 360 - 64 = 296.
        tabWidth = screenWidth / 3;

        tabWidth = tabWidth - 64;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int len = dm.widthPixels;

        cursorOffset = UIUtils.dip2px(14);

        Matrix matrix = new Matrix();
        matrix.postTranslate(0, 0);
        cursorImage.setImageMatrix(matrix);

        tab1Layout = (RelativeLayout) layout.findViewById(R.id.tab_1);
        tab2Layout = (RelativeLayout) layout.findViewById(R.id.tab_2);
        tab3Layout = (RelativeLayout) layout.findViewById(R.id.tab_3);
        tab1Image = (ImageView) layout.findViewById(R.id.tab_1_img);
        tab2Image = (ImageView) layout.findViewById(R.id.tab_2_img);
        tab3Image = (ImageView) layout.findViewById(R.id.tab_3_img);
        // Each tab passes the pager index it shows: tab_1 is 0, tab_2 is 1, tab_3 is 2, matching
        // the images set in onPageSelected.
        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab3Layout.setOnClickListener(new TabClickListener(2));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        viewPager = (ViewPager) layout.findViewById(R.id.vPager);
        // With at most three pages, a limit of 2 on each side keeps every page fragment alive from
        // any position, so loadResponse can feed pages that are not on screen.
        viewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<Fragment>();
        dayFragment = new RankDayFragment();
        totalFragment = new RankAllFragment();
        giftFragment = new RankGiftFragment();

        // This order fixes the page indexes used by onPageSelected, TabClickListener and
        // setContentAll.
        fragments.add(dayFragment);
        if (ToolsUtil.getUserCategoryType() != 1) {// 隐藏礼物榜
            fragments.add(giftFragment);
        }
        fragments.add(totalFragment);

        viewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // Set after setCurrentItem(0), so that call does not reach the listener and page 0 starts
        // with the layout's own tab images and rank text.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        SendTopicHelper.regitst(true, draftObserver);
        layout.findViewById(R.id.back).setOnClickListener(new BackClickListener(this));


        guideLayout1 = (RelativeLayout) layout.findViewById(R.id.income_guide_layout1_new);
        guide1Click = (ImageView) layout.findViewById(R.id.guide1_click);
        guide1Click.setOnClickListener(new Guide1ClickListener(this));
        guideLayout1.setOnClickListener(new Guide1CloseListener(this));
        guideLayout2 = (RelativeLayout) layout.findViewById(R.id.income_guide_layout2_new);
        guide2Click = (ImageView) layout.findViewById(R.id.guide2_click);
        guide2Click.setOnClickListener(new Guide2ClickListener(this));
        guideLayout2.setOnClickListener(new Guide2CloseListener(this));

        // The result handlers below write into myRankText and the page fragments.
        presenter = new RankPresenter(this);
        // The pages are made at the pager's first layout; the answers are given to them.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                presenter.getRank();
                presenter.getGiftRedHistory();
            }
        });

        // Assigned before the posted fetches run, since the runnable runs only after onCreateView
        // returns; TimeTaskScroll in loadGiftRedResponse scrolls this list.
        giftListView = (ListView) layout.findViewById(R.id.listView1);


        return layout;
    }

    /**
     * When the male list is non-empty, stores the first record's id and starts a scroll task over
     * giftListView; every page fragment gets the response either way.
     */
    public void loadGiftRedResponse(GiftRedHistoryResponse response) {
        maleRecords = response.getMaleList();
        if (maleRecords != null && maleRecords.size() > 0) {
            maleUserId = maleRecords.get(0).getUserId();
            if (scrollTimer != null) {
                scrollTimer.cancel();
            }
            scrollTimer = new Timer();
            // First run after 20 ms, then every 20 ms, on the timer's own background thread.
            scrollTimer.schedule(new TimeTaskScroll(getActivity(), giftListView, maleRecords,presenter), 20, 20);
        }
        dayFragment.initGiftRed(response);
        giftFragment.initGiftRed(response);
        totalFragment.initGiftRed(response);
    }

    /**
     * Writes the static titleText as title plus size in brackets, e.g. title "A" and size 5 give
     * "A(5)".
     */
    public static void setTitle(String title, int size) {
        titleText.setText(title + "(" + size + ")");
    }

    /**
     * A null response is ignored. Each list goes to its page, then each list is scanned for the
     * current user's id to find a 1-based position.
     */
    public void loadResponse(InComeRankResponse response) {
        if (response != null) {
            dayFragment.setData(response.getDailyRedpacketRanking());
            totalFragment.setData(response.getTotalRanking());
            giftFragment.setData(response.getDailyGiftRanking());


            // Only the daily position is written to myRankText here, matching page 0, the first
            // page shown; the other positions appear when their page is selected.
            if (response.getDailyRedpacketRanking().size() > 0) {
                // Appending "" turns the id into a String so equals can compare it with the
                // current user's id.
                topUserId = response.getDailyRedpacketRanking().get(0).getUserId() + "";
                currentUserId = topUserId;
                for (int i = 0; i < response.getDailyRedpacketRanking().size(); i++) {
                    if ((response.getDailyRedpacketRanking().get(i).getUserId() + "")
                            .equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        // i is 0-based, so a match at index 2 gives position 3 and the text
                        // 你目前位列第3名; the loop does not break, so a repeated id keeps the last
                        // match.
                        dailyRedpacketRank = i + 1;
                    }
                }
                if (dailyRedpacketRank != 0) {
                    myRankText.setText("你目前位列第" + dailyRedpacketRank + "名");
                } else {
                    myRankText.setText("你尚未入围收入榜");
                }
            }
            if (response.getTotalRanking().size() > 0) {
                for (int i = 0; i < response.getTotalRanking().size(); i++) {
                    if ((response.getTotalRanking().get(i).getUserId() + "")
                            .equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        totalRank = i + 1;
                    }
                }
            }
            if (response.getDailyGiftRanking().size() > 0) {
                giftTopUserId = response.getDailyGiftRanking().get(0).getUserId() + "";
                for (int i = 0; i < response.getDailyGiftRanking().size(); i++) {
                    if ((response.getDailyGiftRanking().get(i).getUserId() + "")
                            .equals(MyApplication.getInstance().getUser_2().getUserId())) {
                        dailyGiftRank = i + 1;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first guide shows on the first resume only: the flag is saved when it is shown, so
        // later resumes hide it.
        if (SharePreferenceUtil.getBoolean("hasReadIncomeGuide", false)) {
            guideLayout1.setVisibility(View.GONE);
        } else {
            guideLayout1.setVisibility(View.VISIBLE);
            SharePreferenceUtil.saveBoolean("hasReadIncomeGuide", true);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Removes the draft observer so it no longer updates this view's publish button, and stops the
     * scroll task; clearing scrollTimer lets a later answer start a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        SendTopicHelper.regitst(false, draftObserver);
        if (scrollTimer != null) {
            scrollTimer.cancel();
            scrollTimer = null;
        }
    }

    /**
     * Page 1 is the gift page with three pages and the total page in category type 1.
     */
    public void setContentAll() {
        viewPager.setCurrentItem(1);
    }

    /**
     * When the response allows a greeting, sayHiNew runs first and a false result returns without
     * opening the chat; otherwise, or after a true result and closeAll, the chat with userId and
     * nickName opens.
     */
    public void canSayHi(IsCanSayHiResponse response, String userId, String nickName) {
        if (response.isIsCanSayHi()) {
            if (sayHiHolder == null) {
                sayHiHolder = new SayHiHolder((BaseActivity) getActivity(), false);
            }
            if (!sayHiHolder.sayHiNew(userId, 0, RankFragment.this)) {
                return;
            }
            sayHiHolder.closeAll();
        }
        IntentUtils.toChat(getActivity(), userId, null, nickName, null);
    }


    @Override
    public void onSayHiEndSuccess() {
    }

    @Override
    public void onSayHiEndFailure() {

    }
}
