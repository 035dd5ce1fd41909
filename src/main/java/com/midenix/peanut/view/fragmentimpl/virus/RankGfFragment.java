/*
 * Ranking screen with four pages in a ViewPager (count, active, charm and gold rankings), selected
 * by tab buttons or by swiping. Tab clicks set the tab icons and move the pager, and
 * `onPageSelected` sets the same icons, slides the cursor image and fills the summary row from the
 * rank fields and the values stored by `loadActive` and `loadCharm`. `onCreateView` builds all of
 * this and starts the active and charm requests on MyGfRankPresenter. The stored values appear
 * only the next time a page is selected. The fragment also has a publish button that starts
 * ReleaseActivity, a draft observer that updates that button, and a say-hi step that decides
 * whether to show a greeting before opening a chat.
 */
package com.midenix.peanut.view.fragmentimpl.virus;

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
import com.midenix.peanut.model.response.GfActiveResponse;
import com.midenix.peanut.model.response.GfCharmResponse;
import com.midenix.peanut.model.response.IsCanSayHiResponse;
import com.midenix.peanut.presenter.MyGfRankPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SendTopicHelper;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.fragmentimpl.RankCharmFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfActiveFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfCountFragment;
import com.midenix.peanut.view.fragmentimpl.RankGfGoldFragment;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class RankGfFragment extends BaseFragment implements View.OnClickListener, SayHiHolder.SayHiInterface {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with no parent, so root layout parameters from the XML are not
        // resolved against the container.
        View rootView = inflater.inflate(R.layout.fragment_rank_gf, null);

        context = getActivity();
        // Needs a logged-in user in MyApplication; `getSex` is called on it directly.
        userView = MyApplication.getInstance().getUserView();
        sex = userView.getSex();

        myRankText = (TextView) rootView.findViewById(R.id.my_rank);
        myRankCount = (TextView) rootView.findViewById(R.id.my_rank_count);
        myRankRight = (TextView) rootView.findViewById(R.id.my_rank_right);
        getMoneyText = (TextView) rootView.findViewById(R.id.get_money_count);
        getMoney = (TextView) rootView.findViewById(R.id.get_money);
        getMoneyLayout = (RelativeLayout) rootView.findViewById(R.id.get_money_layout);
        getMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showImageTextDialogNew(null, getActivity().getSupportFragmentManager(), getActivity());
            }
        });

        //获取屏幕宽度
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used only for cursorOffset.
        screenWidth = wm.getDefaultDisplay().getWidth();
        colorSelected = getResources().getColor(R.color.C1);
        colorNormal = getResources().getColor(R.color.C3);

        //发布按钮
        addButton = (ImageView) rootView.findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.homePublish();
                // Starts ReleaseActivity with request code 2 and no extra arguments beyond the
                // session factory.
                new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null).startForResult(getActivity(), 2);
            }
        });

        cursor = (ImageView) rootView.findViewById(R.id.cursor);
        // One third of the screen minus 64 pixels: a 1080-pixel screen gives 360 - 64 = 296.
        cursorOffset = screenWidth / 3 - 64;//计算偏移量
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // 14dp converted to pixels, stored for the cursor.
        cursorMargin = UIUtils.dip2px(14);

        Matrix matrix = new Matrix();
        // A zero translation puts the cursor image at its starting point before any page animation
        // runs.
        matrix.postTranslate(0, 0);
        cursor.setImageMatrix(matrix);

        tab1Layout = (RelativeLayout) rootView.findViewById(R.id.tab_1);
        tab2Layout = (RelativeLayout) rootView.findViewById(R.id.tab_2);
        tab3Layout = (RelativeLayout) rootView.findViewById(R.id.tab_3);
        tab4Layout = (RelativeLayout) rootView.findViewById(R.id.tab_4);
        tab1Img = (ImageView) rootView.findViewById(R.id.tab_1_img);
        tab2Img = (ImageView) rootView.findViewById(R.id.tab_2_img);
        tab3Img = (ImageView) rootView.findViewById(R.id.tab_3_img);
        tab4Img = (ImageView) rootView.findViewById(R.id.tab_4_img);
        // Each listener's index is the pager position it selects: 0 count, 1 active, 2 charm, 3
        // gold.
        tab1Layout.setOnClickListener(new TabClickListener(0));
        tab3Layout.setOnClickListener(new TabClickListener(2));
        tab2Layout.setOnClickListener(new TabClickListener(1));
        tab4Layout.setOnClickListener(new TabClickListener(3));

        viewPager = (ViewPager) rootView.findViewById(R.id.vPager);
        // With four pages, keeping three off-screen pages on each side keeps every ranking
        // fragment alive while switching.
        viewPager.setOffscreenPageLimit(3);
        fragments = new ArrayList<>();
        countFragment = new RankGfCountFragment();
        activeFragment = new RankGfActiveFragment();
        charmFragment = new RankCharmFragment();
        goldFragment = new RankGfGoldFragment();
        // The order of these adds fixes the page positions used by TabClickListener and
        // `onPageSelected`.
        fragments.add(countFragment);
        fragments.add(activeFragment);
        fragments.add(charmFragment);
        fragments.add(goldFragment);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // The listener is attached after `setCurrentItem(0)`, so the summary row keeps its layout
        // defaults until the first page change.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (ListView) rootView.findViewById(R.id.listView1);

        presenter = new MyGfRankPresenter(this);
        // Only the active and charm figures are requested here; `loadActive` and `loadCharm` store
        // the responses.
        presenter.getActive();
        presenter.getCharm();


        return rootView;
    }

    /**
     * 标题文本
     */
    static TextView titleText;

    /**
     * Writes to a static field shared by all instances, in the form title(count): ("Rank", 5)
     * shows "Rank(5)".
     */
    public static void setTitle(String title, int count) {
        titleText.setText(title + "(" + count + ")");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes false and `draftObserver` to SendTopicHelper when the view is destroyed.
        SendTopicHelper.regitst(false, draftObserver);
    }

    private SayHiHolder sayHiHolder;

    /**
     * If greeting is allowed, one SayHiHolder is created once and reused. The chat opens only when
     * `sayHiNew` returns true, and the holder is closed first. If greeting is not allowed, the
     * chat opens at once.
     */
    public void canSayHi(IsCanSayHiResponse response, String guid, String path) {
        if (response.isIsCanSayHi()) {
            if (sayHiHolder == null) {
                sayHiHolder = new SayHiHolder((BaseActivity) getActivity(), false);
            }
            if (sayHiHolder.sayHiNew(guid, 0, this)) {
                sayHiHolder.closeAll();
                IntentUtils.toChat(getActivity(), guid, null, path, null);
            }
        } else {
            IntentUtils.toChat(getActivity(), guid, null, path, null);
        }

    }

    @Override
    public void onSayHiEndSuccess() {

    }

    @Override
    public void onSayHiEndFailure() {

    }

    public void loadActive(GfActiveResponse response) {
        // Only status 1 updates the values; any other status keeps the earlier ones, which start
        // at 0.
        if (response.getStatus() == 1) {
            myActiveCount = response.getMyActiveCount();
            myOnlineCount = response.getMyCount();
        }
    }

    public void loadCharm(GfCharmResponse response) {
        if (response.getStatus() == 1) {
            // Same rule as `loadActive`: the charm value changes only on status 1 and is shown on
            // the charm page.
            myCharmValue = response.getMyCharmValue();
        }
    }

    int screenWidth;
    Context context;
    UserView userView;
    int sex;
    private int colorSelected;
    private int colorNormal;
    private RelativeLayout tab4Layout;
    private RelativeLayout tab1Layout;
    private RelativeLayout tab3Layout;
    private RelativeLayout tab2Layout;
    private ImageView tab1Img;
    private ImageView tab2Img;
    private ImageView tab3Img;
    private ImageView tab4Img;

    private ImageView cursor;
    private int cursorOffset;
    private int cursorMargin = 0;
    private int currentPage = 0;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private Handler handler = new Handler();
    /**
     * Rank positions per page; `onPageSelected` treats 0 as not ranked and otherwise shows the
     * number after the rank label.
     */
    public int activeRankCount;
    public int charmRankCount;
    public int countRankCount;
    public int goldRankCount;
    public TextView myRankText;
    private TextView myRankCount;
    private TextView myRankRight;
    private int myActiveCount;
    private int myOnlineCount;
    private int myCharmValue;
    public TextView getMoneyText;
    public TextView getMoney;
    private MyGfRankPresenter presenter;

    private RelativeLayout getMoneyLayout;

    private ListView listView;

    private RankGfCountFragment countFragment;
    private RankGfActiveFragment activeFragment;
    private RankCharmFragment charmFragment;
    private RankGfGoldFragment goldFragment;

    ImageView addButton;

    /**
     * tab导航点击事件
     */
    final class TabClickListener implements View.OnClickListener {

        /**
         * Pager position this tab selects, fixed at construction.
         */
        private int tabIndex = 0;

        public TabClickListener(int index) {
            tabIndex = index;

        }

        @Override
        public void onClick(View v) {
            // Sets the focused icon for the chosen tab and the normal icon for the other three,
            // then moves the pager.
            switch (tabIndex) {
                case 0:
                    tab1Img.setImageResource(R.drawable.tit_fir_foc);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);
                    break;
                case 1:
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_foc);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);
                    break;
                case 2:
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab3Img.setImageResource(R.drawable.tit_charm_foc);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);

                    break;
                case 3:
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_foc);

                    break;
            }
            // A page change from here also runs `onPageSelected`, which sets the same icons again
            // and updates the summary row.
            viewPager.setCurrentItem(tabIndex);
        }


    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Horizontal step in pixels (100dp converted) that the cursor moves per page.
         */
        int itemWidth = UIUtils.dip2px(100);

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Slides from the old page's x to the new one's. From page 1 to page 3 with itemWidth
            // 300 pixels, it runs from 300 to 900. currentPage is read before it is updated so the
            // start point is the old page.
            Animation animation = new TranslateAnimation(
                    itemWidth * currentPage,
                    itemWidth * position,
                    0, 0);
            currentPage = position;
            // Fill-after keeps the cursor at the end point, which matches the next animation's
            // start of itemWidth times currentPage.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
            switch (position) {
                case 0:
                    tab1Img.setImageResource(R.drawable.tit_fir_foc);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);

                    // Same pattern on each page: a rank of 0 shows the not-ranked text and hides
                    // the number, and any other rank shows the rank label with the number.
                    if (countRankCount == 0) {
                        getMoney.setText("你尚未入围榜单");
                        getMoneyText.setVisibility(View.GONE);
                    } else {
                        getMoney.setText("你当前位列第");
                        getMoneyText.setVisibility(View.VISIBLE);
                        getMoneyText.setText("" + countRankCount);
                    }
                    myRankText.setVisibility(View.GONE);
                    myRankCount.setVisibility(View.GONE);
                    myRankRight.setVisibility(View.GONE);
                    break;
                case 1:
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_foc);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);

                    if (activeRankCount == 0) {
                        getMoney.setText("你尚未入围榜单");
                        getMoneyText.setVisibility(View.GONE);
                    } else {
                        getMoney.setText("你当前位列第");
                        getMoneyText.setVisibility(View.VISIBLE);
                        getMoneyText.setText("" + activeRankCount);
                    }
                    myRankText.setText("你的闺蜜团活跃度");
                    myRankText.setVisibility(View.VISIBLE);
                    myRankCount.setVisibility(View.VISIBLE);
                    // Shows the active count and the online count as a fraction: myActiveCount 12
                    // and myOnlineCount 30 show "12" then "/30在线".
                    myRankCount.setText(myActiveCount + "");
                    myRankRight.setVisibility(View.VISIBLE);
                    myRankRight.setText("/" + myOnlineCount + "在线");
                    break;
                case 2: {
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab3Img.setImageResource(R.drawable.tit_charm_foc);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);

                    if (charmRankCount == 0) {
                        getMoney.setText("你尚未入围榜单");
                        getMoneyText.setVisibility(View.GONE);
                    } else {
                        getMoney.setText("你当前位列第");
                        getMoneyText.setVisibility(View.VISIBLE);
                        getMoneyText.setText("" + charmRankCount);
                    }
                    // The charm page shows only the value, with no right-hand text, so myRankRight
                    // is hidden.
                    myRankText.setVisibility(View.VISIBLE);
                    myRankText.setText("你的闺蜜团魅力值");
                    myRankCount.setVisibility(View.VISIBLE);
                    myRankCount.setText(myCharmValue + "");
                    myRankRight.setVisibility(View.GONE);
                }
                break;
                case 3: {
                    tab1Img.setImageResource(R.drawable.tit_fir_nor);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_foc);

                    if (goldRankCount == 0) {
                        getMoney.setText("你尚未入围榜单");
                        getMoneyText.setVisibility(View.GONE);
                    } else {
                        getMoney.setText("你当前位列第");
                        getMoneyText.setVisibility(View.VISIBLE);
                        getMoneyText.setText("" + goldRankCount);
                    }
                    myRankText.setVisibility(View.GONE);
                    myRankCount.setVisibility(View.GONE);
                    myRankRight.setVisibility(View.GONE);
                }
                break;
                // Reached only for a position other than 0–3, and sets the same state as page 0.
                default:
                    myRankText.setVisibility(View.GONE);
                    myRankCount.setVisibility(View.GONE);
                    myRankRight.setVisibility(View.GONE);
                    tab1Img.setImageResource(R.drawable.tit_fir_foc);
                    tab3Img.setImageResource(R.drawable.tit_charm_nor);
                    tab2Img.setImageResource(R.drawable.tit_act_nor);
                    tab4Img.setImageResource(R.drawable.tit_wealth_nor);

                    if (countRankCount == 0) {
                        getMoney.setText("你尚未入围榜单");
                        getMoneyText.setVisibility(View.GONE);
                    } else {
                        getMoney.setText("你当前位列第");
                        getMoneyText.setVisibility(View.VISIBLE);
                        getMoneyText.setText("" + countRankCount);
                    }
                    break;
            }
        }


    }

    /**
     * 页卡适配器
     */
    final class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The same list object built in `onCreateView`, not a copy.
         */
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns null for an empty or missing list, and `getCount` reports 0 in that case.
            if (fragments == null || fragments.size() == 0) {
                return null;
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles; the tab row above the pager provides the labels.
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }
    }

    List<String> titles = new ArrayList<>();

    private int pageIndex = 0;

    @Override
    public void onClick(View v) {
    }

    /**
     * Runs `onChange` through the UIUtils handler, reloads the stored draft and passes it to
     * SendTopicHelper with the publish button.
     */
    ContentObserver draftObserver = new ContentObserver(UIUtils.getHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            Draft draft = DraftContacts.find(UIUtils.getContext());
            SendTopicHelper.onDrafLoaded(addButton, draft);
        }
    };

    public void setContentAll() {
        // Switches to position 1, the active ranking page, which triggers the same
        // `onPageSelected` updates as a tab click.
        viewPager.setCurrentItem(1);
    }

}
