/*
 * Hosts a three-page pager for fans, followed users and mutual follows, with a tab row, a sliding
 * cursor under the tabs, a title and a publish button. onCreateView computes the tab geometry,
 * builds the three child fragments and the pager, and then attaches the page listener. The
 * listener moves the cursor, recolours the tabs and calls getData on the page that became current.
 * Child pages report their counts through the static setTitle, which writes to the titleView set
 * here. A draft observer is registered in onCreateView and removed in onDestroyView; when it
 * fires, it updates the publish button.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.SendTopicHelper;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AttentFragment extends BaseFragment implements View.OnClickListener {


    private ImageView cursor;

    private List<Fragment> fragments;

    private int cursorOffset = 0;
    private int currentIndex = 0;




    int screenWidth;
    Context context;

    UserView userView;
    int sex;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private int tabWidth ;
    private int selectedColor;
    private int unselectedColor;
    private MyFansListFragment fansFragment;
    private MyAttentListFragment attentListFragment;


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_attent, null);

        context = getActivity();
        userView = MyApplication.getInstance().getUserView();
        sex = userView.getSex();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();

        selectedColor = getResources().getColor(R.color.C1);
        unselectedColor = getResources().getColor(R.color.C3);

        addButton = (ImageView) inflate.findViewById(R.id.add);
        // Records a publish event, then starts ReleaseActivity for a result with request code 2.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.homePublish();
                ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null);
                request.startForResult(getActivity(), 2);
            }
        });

        titleView = (TextView) inflate.findViewById(R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);

        cursor = (ImageView)inflate.findViewById(R.id.cursor);

        // Each tab slot is a third of the screen, and the cursor is 50 pixels narrower: 1080 / 3 -
        // 50 = 310.
        tabWidth = screenWidth/3-50;

        // Shifts the cursor by half the slack in the first slot. With a 1080-pixel width,
        // ((1080/3) - 310) / 2 = 25, which centres a 310-pixel cursor in a 360-pixel slot.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取分辨率宽度
        cursorOffset = ((dm.widthPixels/3)-tabWidth)/2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(cursorOffset, 0);
        cursor.setImageMatrix(matrix);

        tabOne = (TextView)inflate.findViewById(R.id.tab_1) ;
        tabTwo = (TextView)inflate.findViewById(R.id.tab_2) ;
        tabThree = (TextView)inflate.findViewById(R.id.tab_3) ;

        //颜色设置
        tabOne.setTextColor(selectedColor);
        tabTwo.setTextColor(unselectedColor);
        tabThree.setTextColor(unselectedColor);


        tabOne.setText("粉丝");
        tabTwo.setText(ToolsUtil.followText());
        tabThree.setText("互相"+ToolsUtil.followText());

        tabOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tabTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tabThree.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);


        // Each listener carries its tab index, which matches the fragment's position in the pager
        // list below.
        tabOne.setOnClickListener(new TabClickListener(0));
        tabTwo.setOnClickListener(new TabClickListener(1));
        tabThree.setOnClickListener(new TabClickListener(2));

        viewPager = (ViewPager)inflate.findViewById(R.id.vPager);
        // A limit of 3 keeps all three pages alive, so the fragments held in fields keep their
        // views when onPageSelected calls their getData.
        viewPager.setOffscreenPageLimit(3);
        fragments = new ArrayList<Fragment>();

        fansFragment = new MyFansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FROM_PAGE",2);
        fansFragment.setArguments(bundle);
        attentListFragment = new MyAttentListFragment();
        threeFragment = new AttentEachOtherListFragment();


        // This order fixes the page indices: 0 fans, 1 followed, 2 mutual. Both listeners'
        // switches and the mutual list's button, which jumps to page 0, depend on it.
        fragments.add(fansFragment);
        fragments.add(attentListFragment);
        fragments.add(threeFragment);

        viewPager.setAdapter(new PagerAdapter2(getChildFragmentManager(),fragments));
        // Set before the listener is attached, so the first page's data is not loaded through
        // onPageSelected.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Paired with the unregister in onDestroyView, so each created view registers
        // draftObserver once.
        SendTopicHelper.regitst(true, draftObserver);

        View backView = inflate.findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return inflate;
    }

    public ViewPager viewPager;

    /**
     * Static, so it points at the view of the most recently created instance; setTitle must not
     * run before onCreateView has set it.
     */
    static TextView titleView;

    /**
     * Appends the count in brackets; for example, ("A", 12) gives "A(12)".
     */
    public  static void setTitle(String title, long size){
        titleView.setText(title+"("+size+")");
    }
    final class PagerAdapter2 extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;

        public PagerAdapter2(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        /**
         * Returns the prebuilt fragments instead of new ones, so the pager shows the same
         * instances the fields point to.
         */
        @Override
        public final Fragment getItem(int position) {

            if (fragmentList == null || fragmentList.size() == 0){
                return null;
            }
            return fragmentList.get(position);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public final int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Evaluated when the listener is constructed, so cursorOffset and tabWidth must already be
         * set. step is one tab slot: 25 * 2 + 310 = 360 on a 1080-pixel screen.
         */
        int step = cursorOffset*2+tabWidth;
        int distance = step * 2 ;
        //该方法在滑动的时候接连执行
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        //该方法在一个新的页面被选择的时候执行
        @Override
        public void onPageSelected(int position) {
            //指示条的viewpager联动移动
            //参数1：起始位置，2：结束位置
            Animation animation = new TranslateAnimation(step*currentIndex,step*position,0,0);
            // Saved after the animation is built, so the next selection starts from this page.
            // Going from page 0 to page 2 on a 1080-pixel screen animates from 0 to 720 pixels.
            currentIndex = position;

            //让指示条停留在滑动的位置
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);

            // Each case recolours the tabs and asks that page's fragment to reload through
            // getData.
            switch (position) {
                case 0:
                    tabOne.setTextColor(selectedColor);
                    tabTwo.setTextColor(unselectedColor);
                    tabThree.setTextColor(unselectedColor);
                    fansFragment.getData();
                    break;
                case 1:
                    tabTwo.setTextColor(selectedColor);
                    tabOne.setTextColor(unselectedColor);
                    tabThree.setTextColor(unselectedColor);
                    attentListFragment.getData();
                    break;

                case 2:
                    tabThree.setTextColor(selectedColor);
                    tabOne.setTextColor(unselectedColor);
                    tabTwo.setTextColor(unselectedColor);
                    threeFragment.getData();
                    break;
            }

        }

        //该方法在滑动状态改变时执行
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }



    /**
     * Only recolours the tabs and switches the page; moving the cursor and loading data happen in
     * onPageSelected when the page changes.
     */
    final class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int tabIndex) {
            index = tabIndex;
        }


        @Override
        public final void onClick(View view) {
            switch (index) {
                case 0:
                    tabOne.setTextColor(selectedColor);
                    tabTwo.setTextColor(unselectedColor);
                    tabThree.setTextColor(unselectedColor);
                    break;
                case 1:
                    tabTwo.setTextColor(selectedColor);
                    tabOne.setTextColor(unselectedColor);
                    tabThree.setTextColor(unselectedColor);
                    break;

                case 2:
                    tabThree.setTextColor(selectedColor);
                    tabOne.setTextColor(unselectedColor);
                    tabTwo.setTextColor(unselectedColor);
                    break;
            }
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onClick(View v) {

    }

    ImageView addButton;

    public AttentEachOtherListFragment threeFragment;

    /**
     * Runs on the UIUtils handler when notified, re-reads the stored draft and passes it, with the
     * publish button, to SendTopicHelper.
     */
    ContentObserver draftObserver = new ContentObserver(UIUtils.getHandler()) {
        @Override
        public void onChange(boolean selfChange) {
            Draft draft = DraftContacts.find(UIUtils.getContext());
            SendTopicHelper.onDrafLoaded(addButton, draft);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SendTopicHelper.regitst(false, draftObserver);
    }
}
