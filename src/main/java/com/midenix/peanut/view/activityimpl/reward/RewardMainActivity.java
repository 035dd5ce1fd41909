/*
 * Hosts one fragment in the container, chosen by the reward list. On create it asks the presenter
 * for the list, then shows a guide fragment when the list is null or empty and a list fragment
 * otherwise. A later EventBus RewardMainChangeEvent swaps in the guide fragment, and the
 * right-hand navigation button opens the sent-gift rewards screen.
 */
package com.midenix.peanut.view.activityimpl.reward;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.event.RewardMainChangeEvent;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.presenter.reward.RewardListPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.fragmentimpl.reward.RewardMainGuideFragment;
import com.midenix.peanut.view.fragmentimpl.reward.RewardMainListFragment;
import com.midenix.peanut.view.reward.IRewardListView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RewardMainActivity extends BaseActivity implements View.OnClickListener, IRewardListView {
    private RewardListPresenter presenter;
    private RewardMainGuideFragment guideFragment;
    private RewardMainListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_main);
        // Registered here and unregistered in onDestroy, so ChangeTab receives events only while
        // this activity is alive.
        EventBus.getDefault().register(this);
        NavigationBar navigation = (NavigationBar) findViewById(R.id.navigation);
        findViewById(R.id.btn_right).setOnClickListener(this);
        navigation.setLeftBtnOnClickListener(this);
        presenter = new RewardListPresenter(this);
        // Progress is shown while the presenter loads, and the result arrives in loadList.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        presenter.getRewardList();
    }

    @Override
    public void loadList(List<ManOrderView> list) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (list == null || list.size() == 0) {
            guideFragment = new RewardMainGuideFragment();
            transaction.replace(R.id.container, guideFragment).commit();
        } else {
            listFragment = new RewardMainListFragment();
            Bundle bundle = new Bundle();
            // The list goes into the arguments under "reward_list". The cast needs the presenter's
            // list to be Serializable, as ArrayList is, or it throws ClassCastException.
            bundle.putSerializable("reward_list", (Serializable) list);
            listFragment.setArguments(bundle);
            transaction.replace(R.id.container, listFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.btn_right:
                IntentUtils.startMySendGiftRewardActivity(this);
                break;
        }
    }

    @Subscribe
    public void ChangeTab(RewardMainChangeEvent event) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        guideFragment = new RewardMainGuideFragment();
        transaction.replace(R.id.container, guideFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // this activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
