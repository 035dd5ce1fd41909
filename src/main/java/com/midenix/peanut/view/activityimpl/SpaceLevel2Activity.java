/*
 * Shows one second-level profile page picked by the KEY_FLAG extra, setting the navigation title
 * and placing the matching fragment in the container. The pages are social verification (8200),
 * another user's gifts (8208), medals (8197), Q&A (8196) and the user's own gifts (8201); for
 * medals and Q&A, KEY_IS_USERSELF changes the title and, for medals, the fragment. Flag 8195 and
 * unknown flags add no fragment.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.view.fragmentimpl.HerSpaceMedalFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceGiftFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceHerGiftFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceMarkFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceMedalFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceQAFragment;
import com.midenix.peanut.view.widget.NavigationBar;

public class SpaceLevel2Activity extends BaseActivity implements View.OnClickListener {

    private NavigationBar navigationBar;
    /**
     * Stays null when the flag has no page, which skips the transaction.
     */
    BaseFragment contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_spacelevle2);
        // 导航栏
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        navigationBar.setRightBtnOnClickListener(this);
        boolean isUserSelf = getIntent().getBooleanExtra("KEY_IS_USERSELF", false);
        int flag = getIntent().getIntExtra("KEY_FLAG", 0);
        String userId = getIntent().getStringExtra("KEY_USERID");
        // Passed on only to the Q&A page; null when the extra is absent.
        UserView userView = (UserView) getIntent().getParcelableExtra("KEY_PARCELABLE_USERVIEW");
        getIntent().getBooleanExtra("KEY_IS_ADDHEADVIEW", false);
        switch (flag) {
            case 8200:
                setMyTitle("社交认证");
                contentFragment = new SpaceMarkFragment();
                // Forwards KEY_FROM_PAGE as a string argument, and the head view is set up on the
                // fragment before it is attached.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_FROM_PAGE", getIntent().getStringExtra("KEY_FROM_PAGE"));
                contentFragment.setArguments(bundle);
                ((SpaceMarkFragment) contentFragment).setAddHeadView(true);
                ((SpaceMarkFragment) contentFragment).addHeadView();
                break;
            case 8208:
                setMyTitle("Ta的礼物");
                contentFragment = new SpaceHerGiftFragment(userId);
                break;
            case 8197:
                if (isUserSelf) {
                    setMyTitle("我的勋章");
                    contentFragment = new SpaceMedalFragment();
                } else {
                    setMyTitle("Ta的勋章");
                    HerSpaceMedalFragment herSpaceMedalFragment = new HerSpaceMedalFragment();
                    // Another user's medals need the viewed user's id, set through a setter rather
                    // than through arguments.
                    herSpaceMedalFragment.setSeeUserId(userId);
                    contentFragment = herSpaceMedalFragment;
                }
                break;
            case 8196:
                if (isUserSelf) {
                    setMyTitle("我的QA");
                } else {
                    setMyTitle("Ta的QA");
                }
                contentFragment = new SpaceQAFragment(userView, userId, isUserSelf);
                break;
            // Sets only the title; no fragment is created, so onCreate returns before the
            // transaction.
            case 8195:
                setMyTitle("关注");
                break;
            case 8201:
                setMyTitle("我的礼物");
                contentFragment = new SpaceGiftFragment();
                break;
            default:
                break;
        }

        if (contentFragment == null) {
            return;
        }
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.replace(R.id.a_herspace_f, contentFragment);
        // commitAllowingStateLoss lets the commit run even after the activity's state has been
        // saved, in which case the change can be lost on restore.
        manager.commitAllowingStateLoss();
    }


    public void setMyTitle(String name) {
        navigationBar.setTitle(name);
    }

    @Override
    public void onClick(View v) {
        // The right button is registered in onCreate but falls to default here, so only the left
        // button closes the screen.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                this.finish();
                break;
            default:
                break;
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }


}
