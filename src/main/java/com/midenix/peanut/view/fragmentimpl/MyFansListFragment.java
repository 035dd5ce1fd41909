package com.midenix.peanut.view.fragmentimpl;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.presenter.MyAttentListPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.widget.blurdialog.IOptionBuilder;
import com.midenix.peanut.view.widget.blurdialog.PublishBlurDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表. Fans who are not followed back get a follow button; an empty list offers to publish a
 * dynamic. The argument KEY_FROM_PAGE is the page type that the space page is told about.
 */
public class MyFansListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, IOptionBuilder {

    /**
     * Holds the last page response. hasMore and checkLoadMoreState read hasNext from it.
     */
    FollowersResponse response;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    int type;

    private MyAttentListPresenter presenter;
    private FollowerAdapter adapter;
    private List<FollowersResponse.FollowersBean> followers;
    private View emptyPage;
    /**
     * The time of the last visit to the fans list when an AttentActivity hosts it; 0 on the home page.
     */
    private long score;
    private int page;
    /**
     * The fan being followed back, until follow.gg answers.
     */
    private FollowersResponse.FollowersBean attentBean;

    private PublishBlurDialog publishDialog;
    private List<DynamicTopic> topicList = new ArrayList<>();
    private DynamicTopic topic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_fans, null);
        if (getArguments() != null) {
            type = getArguments().getInt("KEY_FROM_PAGE", 0);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        emptyPage = view.findViewById(R.id.empty_page);
        TextView emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyText.setText("暂无粉丝");
        TextView sendDynamic = (TextView) view.findViewById(R.id.send_dynamic);
        sendDynamic.setText("发布动态 吸引粉丝");
        sendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishDialog();
            }
        });
        view.findViewById(R.id.fans_folder).setOnClickListener(new View.OnClickListener() {
            /**
             * Opens the fans folder for the owning fragment, passing 0 and no extra data.
             */
            @Override
            public final void onClick(View view) {
                IntentUtils.toMyFansFolder(MyFansListFragment.this, 0, null);
            }
        });

        publishDialog = new PublishBlurDialog();
        publishDialog.setOptionBuilder(this);
        presenter = new MyAttentListPresenter(this);
        if (getActivity() instanceof AttentActivity) {
            score = ((AttentActivity) getActivity()).score;
        }
        getData();
        presenter.getAllTopic();
        return view;
    }

    public void getData() {
        page = 1;
        startRefreshUI();
        presenter.getMyFansList(page, score);
    }

    /**
     * response is stored even when isSucceed is not 1, but the list is replaced only on success.
     */
    public void loadListData(FollowersResponse fansResponse) {
        this.response = fansResponse;
        if (fansResponse.getIsSucceed() == 1) {
            followers = fansResponse.getFollowers();
            setData();
            if (type == 2) {
                // Only AttentFragment's page has the title that counts the fans.
                AttentFragment.setTitle("粉丝", fansResponse.getFansCount());
            }
        } else {
            stopRefreshUI();
        }
    }

    protected void setData() {
        if (followers != null && followers.size() > 0) {
            emptyPage.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new FollowerAdapter(recyclerView, followers);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(followers);
                adapter.notifyDataSetChanged();
            }
        } else {
            emptyPage.setVisibility(View.VISIBLE);
        }
        stopRefreshUI();
    }

    /**
     * Answer to a follow back: the fan becomes a mutual follow, or the refusal is shown.
     */
    public void loadNewAdd(FollowResponse followResponse) {
        if (followResponse.isSuccessful()) {
            if (attentBean != null) {
                attentBean.setFriend(1);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            DialogUtils.showImageTwoButtonDialog("提示", followResponse.getErrorMsg(), "知道了", new CommonDialogListener() {
                @Override
                public final void onCancel(DialogFragment dialogfragment) {
                }

                /**
                 * Confirming only dismisses the dialog, and cancelling does nothing, so neither choice leads
                 * to any further action.
                 */
                @Override
                public final void onConfirm(DialogFragment dialogfragment) {
                    dialogfragment.dismiss();
                }
            }, getFragmentManager());
        }
        attentBean = null;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    public void startRefreshUI() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    public void stopRefreshUI() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    // ------------------发布动态-------------------

    /**
     * Toggles the publish dialog. While no topic is loaded a call only requests the topics.
     */
    private void showPublishDialog() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 2;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (publishDialog.isVisible()) {
            transaction.remove(publishDialog);
            transaction.commit();
        } else {
            if (topicList.size() == 0) {
                presenter.getAllTopic();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(PublishBlurDialog.TOPIC_LIST, (Serializable) topicList);
                publishDialog.setArguments(bundle);
                transaction.replace(R.id.fans_container_publish, publishDialog);
                transaction.commit();
            }
        }
    }

    private void publishWithTopic(DynamicTopic dynamicTopic, boolean fromTopicPage) {
        switch (dynamicTopic.getTopicType()) {
            case 1:
                IntentUtils.toTakeVedio(this, dynamicTopic, fromTopicPage);
                break;
            case 2:
                IntentUtils.toTakePhoto(this, dynamicTopic, fromTopicPage, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                break;
            case 3:
                IntentUtils.toTakeVoice(this, dynamicTopic, fromTopicPage);
                break;
        }
    }

    @Override
    public void onClose() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(publishDialog);
        transaction.commit();
    }

    @Override
    public void onPublishVedio() {
        presenter.getDefaultTopic(1);
    }

    @Override
    public void onPublishPic() {
        presenter.getDefaultTopic(2);
    }

    @Override
    public void onPublishVoice() {
        presenter.getDefaultTopic(3);
    }

    @Override
    public void onPublishGiftPhoto() {
        showPublishDialog();
        IntentUtils.toTakeGiftPhoto(this, topic);
    }

    @Override
    public void onPublishWithTopic(DynamicTopic dynamicTopic) {
        this.topic = dynamicTopic;
        showPublishDialog();
        publishWithTopic(dynamicTopic, true);
    }

    public void onLoadDynamicTopic(DynamicTopicListResponse topicResponse) {
        if (topicResponse != null && topicResponse.getStatus() == 1 && topicResponse.getList() != null) {
            topicList.clear();
            topicList.addAll(topicResponse.getList());
        }
    }

    public void onLoadDefaultTopic(DynamicTopicListResponse topicResponse) {
        if (topicResponse != null && topicResponse.getStatus() == 1) {
            if (topicResponse.getList() != null && topicResponse.getList().size() > 0) {
                topic = topicResponse.getList().get(0);
                showPublishDialog();
                publishWithTopic(topic, false);
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    public void onLoadAllTopic(GetTopicListNewResponse topicResponse) {
        if (topicResponse != null && topicResponse.getStatus() == 1) {
            if (topicResponse.getList() != null) {
                topicList.clear();
                topicList.addAll(topicResponse.getList());
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    final class FollowerAdapter extends BaseRecyclerViewAdapter<FollowersResponse.FollowersBean> {

        public FollowerAdapter(RecyclerView recyclerView, List<FollowersResponse.FollowersBean> list) {
            super(recyclerView, list);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int type, ViewGroup parent) {
            return new FollowerViewHolder(UIUtils.inflate(R.layout.item_attent, parent));
        }

        @Override
        protected boolean hasMore() {
            if (response != null) {
                LogUtil.d(TAG, "hasMore :: " + response.getHasNext());
                return response.getHasNext() == 1;
            }
            return false;
        }

        @Override
        protected List<FollowersResponse.FollowersBean> onLoadMore() {
            // Each load-more replaces response, so hasMore follows the latest page. A null result
            // leaves page where it was.
            response = presenter.getMyFansListImme(page + 1, score);
            List<FollowersResponse.FollowersBean> addList = null;
            if (response != null) {
                page++;
                addList = response.getFollowers();
            }
            return addList;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<FollowersResponse.FollowersBean> result) {
            if (response != null) {
                return response.getHasNext() == 1 ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            } else {
                return super.checkLoadMoreState(result);
            }
        }
    }

    final class FollowerViewHolder extends BaseViewHolder {

        private ImageView userIcon, sexIcon;
        private View nameAgeLayout;
        private TextView nameText, ageText, descText, addAttentText;
        private RelativeLayout addAttentLayout;
        private Drawable attentBackground;
        private ColorStateList attentTextColors;

        protected FollowerViewHolder(View convertView) {
            super(convertView);
            userIcon = (ImageView) convertView.findViewById(R.id.user_icon);
            sexIcon = (ImageView) convertView.findViewById(R.id.user_sex);
            nameAgeLayout = convertView.findViewById(R.id.user_name_age);
            nameText = (TextView) convertView.findViewById(R.id.user_name);
            ageText = (TextView) convertView.findViewById(R.id.user_age);
            descText = (TextView) convertView.findViewById(R.id.user_desc);
            addAttentText = (TextView) convertView.findViewById(R.id.add_attent);
            addAttentLayout = (RelativeLayout) convertView.findViewById(R.id.add_attent_layout);
            attentBackground = addAttentLayout.getBackground();
            attentTextColors = addAttentText.getTextColors();
        }

        @Override
        public void bindData2View(Object data, int position) {
            final FollowersResponse.FollowersBean bean = (FollowersResponse.FollowersBean) data;
            final FollowersResponse.FollowersBean.FollowUserViewBean user = bean.getFollowUserView();
            if (user.getSex() == 0) {
                sexIcon.setImageResource(R.drawable.encounter_male);
                ImageLoader.loadCircle(userIcon, user.getIcon(), R.drawable.default_usericon_boy, true);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_male);
            } else {
                sexIcon.setImageResource(R.drawable.encounter_female);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_female);
                ImageLoader.loadCircle(userIcon, user.getIcon(), R.drawable.default_usericon_girl, true);
            }
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The space-page source follows the fragment type: 1 gives 11, 2 gives 12, and anything
                    // else gives 0. The user id is passed as a string.
                    int from = 0;
                    if(type == 1)
                        from = 11;
                    else
                    if(type == 2)
                        from = 12;
                    ToolsUtil.startSpaceActivity((new StringBuilder()).append(bean.getFollowUserView().getUserId()).append("").toString(), 0, from, getActivity());
                }
            });

            nameText.setText(user.getNickName());
            ageText.setText(user.getAge() + "");
            if (user.getSign() != null) {
                String sign = user.getSign() + "";
                if (sign.length() > 14) {
                    sign = sign.substring(0, 14) + "...";
                }
                descText.setText(sign);
                descText.setBackgroundColor(Color.WHITE);
            } else if (user.getPurpose() != null && !user.getPurpose().equals("")) {
                descText.setText(user.getPurpose());
                descText.setBackgroundResource(R.drawable.shape_visitor_purpose_bg);
            } else {
                descText.setText("");
                descText.setBackgroundColor(Color.WHITE);
            }

            if (bean.getFriend() == 1) {
                // A mutual follow can't be followed again.
                addAttentText.setText("互相" + ToolsUtil.followText());
                addAttentLayout.setBackgroundResource(R.drawable.list_btn2_disable);
                addAttentText.setTextColor(getResources().getColor(R.color.C6));
                addAttentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced, 0, 0, 0);
                addAttentLayout.setOnClickListener(null);
            } else {
                addAttentText.setText(ToolsUtil.followText());
                addAttentLayout.setBackgroundDrawable(attentBackground);
                addAttentText.setTextColor(attentTextColors);
                addAttentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                addAttentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attentBean = bean;
                        presenter.attent(user.getUserId());
                    }
                });
            }
        }
    }
}
