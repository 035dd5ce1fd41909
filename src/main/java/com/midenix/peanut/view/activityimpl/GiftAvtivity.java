/*
 * Shows a grid of gifts that can be sent to one user, whose id, nickname and icon arrive as intent
 * extras. initView shows a progress dialog and asks GiftPresenter for the list, which comes back
 * through refreshListView. Tapping a gift opens a confirmation popup. Confirming sends the gift as
 * a pair-stage gift when a "pair" extra was passed, and as a regular gift otherwise. Each result
 * callback closes the progress dialog, and a pair-stage success returns PAIR_GIFT_FINISH_RESULT to
 * the caller and finishes.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.gift.GiftGridAdapter;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserRoundPairView;
import com.midenix.peanut.presenter.GiftPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IGiftView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class GiftAvtivity extends BaseActivity implements View.OnClickListener, IGiftView {
    /**
     * Result code set by onSendPairGiftSuccess, so the launching screen can tell a finished
     * pair-stage gift from other results.
     */
    public static final int PAIR_GIFT_FINISH_RESULT = 4;
    private NavigationBar navigationBar;
    GridView giftGrid;
    /**
     * The target user's id, nickname and icon are read once in onCreate and passed to the
     * confirmation popup; the id is also passed to sendGift.
     */
    String lookUserId;
    String lookUserNickname;
    String lookUserIcon;
    GiftPresenter presenter;
    /**
     * clickedGift is the gift whose popup is open. selectedGift is copied from it only when the
     * popup's confirm button is pressed, and that copy is the gift that gets sent.
     */
    Gift clickedGift;
    Gift selectedGift;
    /**
     * Non-null only when the caller supplied a "pair" parcelable extra. It chooses between
     * pairStageSendGift and sendGift and supplies the values read in onSendPairGiftSuccess.
     */
    UserRoundPairView pairView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        Intent intent = getIntent();
        lookUserId = intent.getStringExtra("KEY_LOOKUSERID");
        lookUserNickname = intent.getStringExtra("KEY_LOOKUSER_NICKNAME");
        lookUserIcon = intent.getStringExtra("KEY_LOOKUSERICON");
        pairView = getIntent().getParcelableExtra("pair");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        navigationBar = (NavigationBar) findViewById(R.id.gift_top_bar);
        navigationBar.setRightBtnText("Ta的礼物");
        navigationBar.setRightBtnOnClickListener(this);
        navigationBar.setLeftBtnOnClickListener(this);
        giftGrid = (GridView) findViewById(R.id.gift_grid);
        giftGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedGift = (Gift) giftGrid.getItemAtPosition(position);
                PopupWindow popupwindow = DialogUtils.getPopubSendGift(lookUserIcon, lookUserId, lookUserNickname, clickedGift, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedGift = clickedGift;
                        // The progress dialog opened for the send is closed in the success,
                        // failure and no-money callbacks below.
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        if (pairView != null) {
                            presenter.pairStageSendGift(pairView, String.valueOf(selectedGift.getGuid()));
                        } else {
                            presenter.sendGift(String.valueOf(selectedGift.getGuid()), lookUserId, null, null, selectedGift.getGiftName());
                        }
                    }
                });
                popupwindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        // The progress dialog shown before the list request is closed in refreshListView, whether
        // or not any gifts came back.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        // The presenter is created only after the item listener is installed. The listener reads
        // it only when a gift is confirmed.
        presenter = new GiftPresenter(this);
        presenter.getGiftList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
            case R.id.navi_right_btn:
                // Opens SpaceLevel2Activity for the target user, with KEY_IS_USERSELF false so
                // that the space is not treated as the signed-in user's own.
                Intent intent = new Intent(getApplicationContext(), SpaceLevel2Activity.class);
                intent.putExtra("KEY_USERID", lookUserId);
                intent.putExtra("KEY_IS_USERSELF", false);
                intent.putExtra("KEY_FLAG", 8208);
                startActivityForResult(intent, 0x1119);
                break;
        }
    }

    @Override
    public void onSendGiftSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("赠送成功,继续吧!");
    }

    @Override
    public void onSendGiftFail() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("赠送失败:-(");
    }

    @Override
    public void onSendPairGiftSuccess() {
        DialogUtils.closeProgressFragment();
        Intent data = new Intent();
        // score1 is added only when pidCheck1, pidCheck2 and show are all 1. Otherwise the result
        // Intent carries no extras.
        if (pairView.getPidCheck1() == 1 && pairView.getPidCheck2() == 1 && pairView.getShow() == 1) {
            data.putExtra("score1", pairView.getScore1());
        }
        setResult(PAIR_GIFT_FINISH_RESULT, data);
        finish();
    }

    @Override
    public void onNoMoney() {
        DialogUtils.closeProgressFragment();
        // Confirming opens the payment page and records a store-open event for "gift". Cancelling
        // does nothing.
        DialogUtils.showDialogFragment(getResources().getString(R.string.pay_prompt_gift), getResources().getString(R.string.pay_prompt_btn_cancel), getResources().getString(R.string.pay_prompt_btn_text), new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialogFragment) {
                IntentUtils.startPayH5Activity(GiftAvtivity.this, 3, null, null);
                UmsAgentManager.openStore("gift");
            }

            @Override
            public void onCancel() {
            }
        }, getSupportFragmentManager());
        // The pay-dialog event is recorded each time the dialog is shown, whatever the user then
        // chooses.
        UmsAgentManager.showPayDialog("gift");
    }

    @Override
    public void refreshListView(List<Gift> gifts) {
        DialogUtils.closeProgressFragment();
        LogUtil.e(TAG, "refreshListView>>>>" + gifts);
        // A null or empty list only shows a toast and leaves any earlier adapter in place. A
        // non-empty list replaces the adapter with a new one.
        if (gifts != null && gifts.size() > 0) {
            GiftGridAdapter adapater = new GiftGridAdapter(gifts);
            giftGrid.setAdapter(adapater);
        } else {
            UIUtils.showToastSafe("暂无礼物");
        }
    }
}
