/*
 * Shows a three-column grid of recommended users with every shown user preselected, then sends the
 * user to HomeActivity, following the selected users first if there are any. onCreate wires the
 * views and the button and asks AttentRecommendPresenter for the list. The reply comes back
 * through loadListData, which builds the adapter and seeds selectedUserIds. Each UserViewHolder
 * toggles its highlight and adds or removes its id in that same list, and the button hands the
 * list to the presenter. attentSuccess handles the follow reply, recording the ids and inserting a
 * follow message per matched user on a new thread.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetNineResponse;
import com.midenix.peanut.presenter.AttentRecommendPresenter;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;

import java.util.ArrayList;
import java.util.List;

public class AttentRecommend extends BaseActivity {
    RecyclerView recyclerView;
    private RecommendAdapter adapter;
    AttentRecommendPresenter presenter;
    private UserView userView;
    /**
     * True only when the viewer's sex is 1; it chooses the male default avatar for every cell, and
     * otherwise the button label is changed in onCreate.
     */
    boolean isMaleUser;
    TextView purposeText;
    /**
     * Holds the full list from the last response, which can be longer than what is shown;
     * attentSuccess scans this whole list.
     */
    List<UserInfo> userList = new ArrayList<>();
    /**
     * Ids to follow, filled by loadListData with every shown user and then toggled by cell taps.
     */
    ArrayList<Long> selectedUserIds = new ArrayList<>();
    private Button attentButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attent_recommend);
        UmsAgentManager.recommendAttent();
        // The extra logging event fires only when the launching intent carries "KEY_THIRD_INFO"
        // under key_from.
        if ("KEY_THIRD_INFO".equals(getIntent().getStringExtra("key_from"))) {
            UmsAgentManager.enterCommendGrilsInRegistThird();
        }
        recyclerView = (RecyclerView) findViewById(R.id.id_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        purposeText = (TextView) findViewById(R.id.friends_purpose_tv);
        attentButton = (Button) findViewById(R.id.attent_them_btn);
        // With a selection, the follow request is sent and the success toast shows before any
        // reply arrives. presenter is assigned further down in onCreate, before any click can
        // arrive.
        attentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 发送关注，然后跳转到首页
                if (selectedUserIds.size() > 0) {
                    presenter.attentThem(selectedUserIds);
                    String s = ToolsUtil.followText() + "成功";
                    UIUtils.showToast(s);
                    startActivity(new Intent(AttentRecommend.this, HomeActivity.class));
                    finish();
                    UmsAgentManager.toHomeActivityInRegist();
                } else {
                    finish();
                    startActivity(new Intent(AttentRecommend.this, HomeActivity.class));
                    UmsAgentManager.toHomeActivityInRegist();
                }
            }
        });
        // getNine starts the load; its result arrives through loadListData.
        presenter = new AttentRecommendPresenter(this);
        presenter.getNine();
        // loadListData reads the purpose from this userView when it fills purposeText.
        userView = MyApplication.getInstance().getUserView();
        // Sex 1 keeps the layout's button text; any other value sets the label to the follow text
        // plus a suffix.
        if (userView.getSex() == 1) {
            isMaleUser = true;
        } else {
            String s = ToolsUtil.followText() + "她们";
            attentButton.setText(s);
        }
    }

    /**
     * The shown count is the smaller of showNum and the list size, e.g. 12 users with showNum 9
     * shows and preselects the first 9. With showNum 0 the grid is empty and nothing is
     * preselected. A null or empty list leaves for HomeActivity instead.
     */
    public void loadListData(GetNineResponse getNineResponse) {
        userList = getNineResponse.getList();
        if (null != userList && userList.size() > 0) {
            List<UserInfo> userInfoList = new ArrayList<>();
            for (int i = 0; i < getNineResponse.getShowNum() && i < userList.size(); i++) {
                userInfoList.add(userList.get(i));
            }
            adapter = new RecommendAdapter(recyclerView, userInfoList);
            recyclerView.setAdapter(adapter);
            purposeText.setText("这些人也想找人一起" + userView.getPurpose() + "哦");
            //默认选中状态
            if (userList.size() > 0) {
                for (UserInfo user : userInfoList) {
                    // The id is rebuilt through a string; a value that does not parse as a long
                    // makes parseLong throw NumberFormatException.
                    String id = user.getUserId() + "";
                    long userId = Long.parseLong(id);
                    selectedUserIds.add(userId);
                }
            }
        } else {
            // Nothing to recommend, so this takes the same exit to the home screen as the button,
            // including its logging event.
            finish();
            startActivity(new Intent(AttentRecommend.this, HomeActivity.class));
            UmsAgentManager.toHomeActivityInRegist();
        }
    }

    /**
     * No paging: hasMore is false and onLoadMore returns null. Item clicks do nothing here because
     * selection is handled by each holder's own listener.
     */
    final class RecommendAdapter extends BaseRecyclerViewAdapter<UserInfo> {

        public RecommendAdapter(RecyclerView recyclerView, List<UserInfo> dataList) {
            super(recyclerView, dataList);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new UserViewHolder(UIUtils.inflate(R.layout.item_attent_recommend, parent));
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<UserInfo> list) {
            return super.checkLoadMoreState(list);
        }

        @Override
        protected void onItemClicked(View v, int position) {

        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }
    }

    final class UserViewHolder extends BaseViewHolder {
        private ImageView avatarView;//用户头像
        private RelativeLayout mainLayout;
        RelativeLayout iconBackground;

        /**
         * The default avatar follows the viewer's sex, not the shown user's. A new click listener
         * is set on each bind, so a recycled cell acts for the user it currently shows.
         */
        @Override
        public void bindData2View(Object data, final int position) {
            final UserInfo userInfo = (UserInfo) data;
            if (isMaleUser) {
                ImageLoader.loadCircle(avatarView, userInfo.getUserIcon(), R.drawable.default_head_man_round, true);
            } else {
                ImageLoader.loadCircle(avatarView, userInfo.getUserIcon(), R.drawable.default_head_woman_round, true);
            }
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight's visibility is the selection state; bind does not set it, so
                    // its first value comes from the inflated layout.
                    if (iconBackground.getVisibility() == View.VISIBLE) {
                        iconBackground.setVisibility(View.INVISIBLE);
                        // Boxing to Long makes this remove(Object), which removes the matching id
                        // rather than treating the value as a list index.
                        selectedUserIds.remove(Long.valueOf(userInfo.getUserId()));
                    } else {
                        iconBackground.setVisibility(View.VISIBLE);
                        selectedUserIds.add(Long.valueOf(userInfo.getUserId()));
                    }
                }
            });

        }

        protected UserViewHolder(View v) {
            super(v);
            avatarView = (ImageView) v.findViewById(R.id.user_icon);
            mainLayout = (RelativeLayout) v.findViewById(R.id.main_layout);
            iconBackground = (RelativeLayout) v.findViewById(R.id.user_icon_bg);
        }
    }

    /**
     * Acts only when isSucceed is 1, and uses selectedUserIds as it stands when the reply arrives.
     */
    public void attentSuccess(BaseResponse baseResponse) {
        if (1 == baseResponse.getIsSucceed()) {
            for (Long l : selectedUserIds) {
                LogInPresenter.addFollowId(String.valueOf(l));
            }
            if (null != userList && null != selectedUserIds) {
                if (selectedUserIds.size() > 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The thread scans the full userList, so only users in it whose id is
                            // among the selected ones get a follow message.
                            for (UserInfo n : userList) {
                                if (selectedUserIds.contains(n.getUserId())) {
                                    ChatUtils.insertFollowMsg(n.getUserId() + "", n.getUserIcon(), n.getUserIcon());
                                }
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Super is not called, so the Activity default key handling does not run for any key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
