/*
 * Hosts a five-page registration flow in an InterceptSwitchViewPager, one fragment per step, and
 * keeps the navigation bar title and buttons in line with the current step. The step reached is
 * saved through InterceptDataProvider when the right (skip) button is pressed and whenever the
 * activity pauses, and onCreate reads it back to resume on that page. Advancing goes through
 * onPageSelected, which moves to the page after the given one; the right button calls it directly.
 * Data passed in the intent goes only to the first page.
 */
package com.midenix.peanut.view.activityimpl;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.InterceptInfosFragmentAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.response.Step0Reponse;
import com.midenix.peanut.view.fragmentimpl.InterceptWomenFive;
import com.midenix.peanut.view.fragmentimpl.InterceptWomenFour;
import com.midenix.peanut.view.fragmentimpl.InterceptWomenOne;
import com.midenix.peanut.view.fragmentimpl.InterceptWomenThree;
import com.midenix.peanut.view.fragmentimpl.InterceptWomenTwo;
import com.midenix.peanut.view.widget.InterceptSwitchViewPager;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class InterceptWomanInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener  {
    /**
     * 是否显示dialog
     */
    public static final String SHOW_DIALOG_FLAG = "SHOW_DIALOG_FLAG";

    InterceptSwitchViewPager viewPager;
    private InterceptInfosFragmentAdapter adapter;

    private NavigationBar navigationBar;
    public int provinceId;
    public int cityId;

    public int sex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.a_intercept_womeninfo);
        User user = MyApplication.getInstance().getUser_2();
        // Only for a user with a non-empty id whose saved step is past the first page is
        // InterceptDataProvider.getVideoAndVoice() called.
        if (user != null && !TextUtils.isEmpty(user.getUserId()) && InterceptDataProvider.getLastStep() > 0) {
            InterceptDataProvider.getVideoAndVoice();
        }

        navigationBar = (NavigationBar)findViewById(R.id.navigation);
        navigationBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read before advancing, so the step saved is the page being skipped,
                // not the one moved to: skipping from page 1 moves to page 2 but stores 1.
                int currentStep = viewPager.getCurrentItem();
                InterceptWomanInfoActivity.this.onPageSelected(viewPager.getCurrentItem());
                InterceptDataProvider.saveLastStep(currentStep);
            }
        });

        viewPager = (InterceptSwitchViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> listFragment = new ArrayList<>();

        Step0Reponse lastStep0  =  null;
        if(getIntent() != null){
            lastStep0 = getIntent().getParcelableExtra("parcelable_key");
            // Defaults to 1 when the intent has no sex extra; the field keeps -1 only if there is
            // no intent at all.
            sex = getIntent().getIntExtra("sex_key",1);
        }
        Bundle bundle = new Bundle();
        // The parcelable is forwarded only when present, and only the first fragment receives this
        // bundle.
        if(lastStep0 != null){
            bundle.putParcelable("parcelable_key",lastStep0);
        }
        InterceptWomenOne one = new InterceptWomenOne();

        one.setArguments(bundle);

        InterceptWomenTwo two = new InterceptWomenTwo();
        InterceptWomenThree three = new InterceptWomenThree();
        InterceptWomenFour four = new InterceptWomenFour();
        InterceptWomenFive five = new InterceptWomenFive();
        listFragment.add(one);
        listFragment.add(two);
        listFragment.add(three);
        listFragment.add(four);
        listFragment.add(five);
        adapter = new InterceptInfosFragmentAdapter(fragmentManager, listFragment);
        viewPager.setAdapter(adapter);

        int lastStep = InterceptDataProvider.getLastStep();
        // A negative stored step is clamped to 0 so the flow starts on the first page.
        lastStep = lastStep < 0 ? 0 : lastStep;
        updateStep(lastStep);
        scrollToStep(lastStep);
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewPager != null) {
            // Saves the visible page so the next onCreate can reopen the flow there.
            InterceptDataProvider.saveLastStep(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Moves to the next page unless the given one is the last (index 4), where nothing
        // happens. Example: position 1 updates the bar for index 2, titled (3/5), and scrolls to
        // that page.
        if (position != adapter.getCount() - 1) {
            updateStep(position + 1);
            scrollToStep(position + 1);
        }
    }

    private void scrollToStep(int index) {
        // Ignores indices past the last page, so the pager is never asked for a page the adapter
        // does not have.
        if (index < adapter.getCount())
            viewPager.setCurrentItem(index, true);
    }

    //设置navigation
    private void updateStep(int index) {
        // Only the first step shows the back arrow; later steps hide it, and of those only steps 1
        // and 2 show the right button as a skip action, while steps 3 and 4 hide it.
        if(index == 0){
            navigationBar.setLeftArrowVis(View.VISIBLE);
            navigationBar.setLeft(R.drawable.space_back);
        }else {
            navigationBar.setLeftArrowVis(View.GONE);
            if(index == 1 || index == 2){
                navigationBar.setRightBtnVisiable(View.VISIBLE);
                navigationBar.setRightBtnText("跳过");
            }else {
                navigationBar.setRightBtnVisiable(View.GONE);
            }
        }
        StringBuilder builder = new StringBuilder();
        // The title counts from one: index 2 gives (3/5) followed by that step's name.
        builder.append("(").append(index + 1).append("/5)");

        if(index == 0){
            builder.append("创建个人资料");
        }
        if(index == 1){
            builder.append("语音介绍");
        }
        if(index == 2){
            builder.append("上传照片");
        }
        if(index == 3){
            builder.append("设置征友条件");
        }
        if(index == 4){
            builder.append("完成注册");
        }
        navigationBar.setmCenterTitle(builder.toString());
    }


    @Override
    public void onPageScrollStateChanged(int state) {  }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as not handled and is not passed to the superclass, so the default back
        // handling does not run on this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
