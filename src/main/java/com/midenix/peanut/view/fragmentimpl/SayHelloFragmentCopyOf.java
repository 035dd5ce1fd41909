/*
 * Shows a dialog that cannot be cancelled, where the user picks one prepared question from two
 * pages and sends it as a greeting to another user. Builder.show fetches the question data first
 * and stores it in the static mContentBean. Only then does it create the dialog with a ShowInfo
 * argument. onViewCreated reads that argument and builds both pages from mContentBean. Picking a
 * question calls refresh, which arms the send button. A successful send updates the cached base
 * info, dismisses the dialog, writes local message rows chosen by fromTag and posts a
 * SayHelloEvent.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.ViewPagerAdapter;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.event.SayHelloEvent;
import com.midenix.peanut.model.bean.BaseInfo;
import com.midenix.peanut.model.bean.BeforeMsg;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.TopicQuestion;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.SendTopicMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.widget.IndicatorTab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONStringer;

public class SayHelloFragmentCopyOf extends DialogFragment {
    /**
     * Values for ShowInfo.fromTag that decide which local messages are written after a successful
     * send; any other value writes no local rows.
     */
    public interface FromTag {
        int FROM_HER_SPACE = 24;
        int FROM_VIDEO_DETAIL = 23;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private ViewPager viewPager;
    private IndicatorTab indicatorTab;
    private ViewPagerAdapter pagerAdapter;
    private AnswerFragmentNew firstFragment;
    private AnswerFragmentNew secondFragment;
    private View sendButton;
    private TextView beibiCountView;
    private TextView beibiGetView;
    private TextView payView;
    /**
     * Deserialized from the arguments in onViewCreated and null before that, so refresh and the
     * send callbacks depend on the view having been created.
     */
    ShowInfo showInfo;
    /**
     * Text of the question last passed to refresh; insertSentMessage stores it as the content of
     * the question message.
     */
    private String content = "";
    /**
     * Static, so it carries the server response from Builder.show to the next dialog's setupPages;
     * each successful fetch replaces it for every later dialog.
     */
    public static BeforeMsg.ContentBean mContentBean;


    /**
     * One map entry of the fetched data: the key becomes a tab title and the value becomes a
     * copied question list.
     */
    static final class QuestionGroup {
        String title;
        ArrayList<TopicQuestion> questions;
    }

    /**
     * Builds the two answer pages from the first and second entries in the map's iteration order
     * and drops any later entries. For example, a map with keys 5 and 10 gives tabs titled 5 and
     * 10, each with the currency suffix. A map with one key leaves the second page empty under the
     * zero title. Must run after viewPager and indicatorTab have been found.
     */
    private void setupPages() {
        ArrayList<TopicQuestion> firstGroup = new ArrayList<>();
        ArrayList<TopicQuestion> secondGroup = new ArrayList<>();
        List<QuestionGroup> list = new ArrayList<>();

        // Reads mContentBean. If it or its map is null, both pages open empty and both
        // titles fall back to the zero label.
        Map<String, List<TopicQuestion>> data = mContentBean != null ? mContentBean.getData() : null;
        if (data != null) {
            Set<Map.Entry<String, List<TopicQuestion>>> entries = data.entrySet();
            for (Map.Entry<String, List<TopicQuestion>> entry : entries) {
                QuestionGroup questionGroup = new QuestionGroup();
                String key = entry.getKey();
                List<TopicQuestion> value = entry.getValue();
                // The copy gives each page its own list; addAll throws if a map value is null.
                ArrayList<TopicQuestion> topicQuestions = new ArrayList<>();
                topicQuestions.addAll(value);
                questionGroup.title = key;
                questionGroup.questions = topicQuestions;
                list.add(questionGroup);
            }
        }
        String firstTitle;
        if (list.size() > 0) {
            QuestionGroup questionGroup = list.get(0);
            firstGroup = questionGroup.questions;
            firstTitle = questionGroup.title + "贝币";
        } else {
            firstTitle = "0贝币";
        }

        String secondTitle;
        if (list.size() > 1) {
            QuestionGroup questionGroup = list.get(1);
            secondGroup = questionGroup.questions;
            secondTitle = questionGroup.title + "贝币";
        } else {
            secondTitle = "0贝币";
        }
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Each page gets its own question list and a distinct second argument, 0 for the first
        // page and -1 for the second.
        firstFragment = AnswerFragmentNew.newInstance(firstGroup, 0);
        secondFragment = AnswerFragmentNew.newInstance(secondGroup, -1);

        // Setting this dialog as each page's target gives the page a reference back to it, and the
        // two request codes keep the pages apart.
        final int firstRequestCode = 124;
        final int secondRequestCode = 234;
        firstFragment.setTargetFragment(this, firstRequestCode);
        secondFragment.setTargetFragment(this, secondRequestCode);

        pagerAdapter.addFrag(firstFragment, firstTitle);
        pagerAdapter.addFrag(secondFragment, secondTitle);

        viewPager.setAdapter(pagerAdapter);
        indicatorTab.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the chosen question, clears the selection on the page that is not showing, and turns
     * the send button red with a listener that sends this question. A later choice replaces the
     * listener, so only the latest question is sent. If the view pager does not exist yet, only
     * the content is stored.
     */
    public void refresh(final TopicQuestion question) {
        content = question.getContent();
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            //把前一个选中的 的选项置成false
            if (currentItem == 0) {
                if (secondFragment != null) {
                    secondFragment.resetState();
                }
            } else if (currentItem == 1) {
                if (firstFragment != null) {
                    firstFragment.resetState();
                }
            }
            sendButton.setBackgroundResource(R.drawable.corners_bg_red);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long contentId = showInfo.contentId;
                    DialogUtils.showProgressFragment("发送", getFragmentManager());
                    // The receiver uid is sent as a decimal string only for FROM_HER_SPACE (24),
                    // so uid 42 becomes "42"; for any other origin null is sent. The two trailing
                    // zeros are fixed.
                    NetworkDataApi.sendTopicMsg(question.getQid(), contentId, showInfo.fromTag == 24 ? "" + showInfo.uid : null, 0, 0, new DefaultCallBack() {
                        @Override
                        public boolean onSuccess(String tag, Object result) {
                            DialogUtils.closeProgressFragment();
                            // A null, unexpected or unsuccessful response is reported with the
                            // not-enough-coins toast; only transport failures reach onFailure.
                            if (null != result && result instanceof SendTopicMsgResponse && ((SendTopicMsgResponse) result).isSuccessful()) {
                                UserDatas userDatas = LogInPresenter.getUserDatas();
                                BaseInfo baseInfo = ((SendTopicMsgResponse) result).getBaseInfo();
                                // Replacing the cached base info with the server's copy means the
                                // coin count shown by onViewCreated next time reflects this send.
                                if (null != userDatas && null != baseInfo) {
                                    userDatas.setBaseInfo(baseInfo);
                                }

                                UIUtils.showToast("发送成功");
                                // The dialog is dismissed before the inserts; showInfo and content
                                // stay readable as fields of this instance.
                                dismiss();
                                if (showInfo.fromTag == FromTag.FROM_VIDEO_DETAIL) {
                                    //从视频详情发送：先插入视频消息，再插入所选问题
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setAvatar(showInfo.userIcon);
                                    messageBean.setMsgId(UUID.randomUUID() + "");
                                    messageBean.setSendId(UserPreference.getUserId());
                                    messageBean.setReceiveId(showInfo.uid + "");
                                    messageBean.setNickName(showInfo.nickName);
                                    // The ext field holds a JSON object with the video thumbnail
                                    // and URL from buildExtJson, or an empty string if building it
                                    // failed.
                                    messageBean.setExt(buildExtJson());
                                    messageBean.setContent(showInfo.content);
                                    messageBean.syncSendTime(System.currentTimeMillis());
                                    messageBean.setTypeId("10102");
                                    messageBean.setIsCreateByMyself(true);
                                    MessageDao.insertMsg(messageBean);
                                    // The question row is inserted second, with a send time taken
                                    // at or after the first row's.
                                    insertSentMessage();
                                } else if (showInfo.fromTag == FromTag.FROM_HER_SPACE) {
                                    //从她的空间发送：先插入固定文本，再插入所选问题
                                    MessageBean messageBean = new MessageBean();
                                    messageBean.setMsgId(UUID.randomUUID() + "");
                                    messageBean.setAvatar(showInfo.userIcon);
                                    messageBean.setContent("我很喜欢你的风格");
                                    messageBean.setSendId(UserPreference.getUserId());
                                    messageBean.setReceiveId(showInfo.uid + "");
                                    messageBean.setNickName(showInfo.nickName);
                                    messageBean.syncSendTime(System.currentTimeMillis());
                                    messageBean.setTypeId("10101");
                                    messageBean.setIsCreateByMyself(true);
                                    MessageDao.insertMsg(messageBean);
                                    insertSentMessage();
                                }
                                // Posted after any local rows are written, whatever the fromTag,
                                // as long as the send succeeded.
                                EventBus.getDefault().post(new SayHelloEvent());
                            } else {
                                UIUtils.showToast("你的贝币不足哦，明天登录还可获得10贝币");
                            }
                            return super.onSuccess(tag, result);
                        }

                        @Override
                        public boolean onFailure(String tag, HttpException e) {
                            DialogUtils.closeProgressFragment();
                            UIUtils.showToast("发送失败");
                            return super.onFailure(tag, e);
                        }
                    });
                }
            });
        }
    }

    /**
     * Writes the chosen question text as a message from the current user to showInfo.uid, with a
     * new random id and the current time. It is used after a successful send from either origin,
     * always after that origin's own row.
     */
    final void insertSentMessage() {

        MessageBean sendMsg = new MessageBean();
        sendMsg.setMsgId(UUID.randomUUID() + "");
        sendMsg.setAvatar(showInfo.userIcon);
        sendMsg.setSendId(UserPreference.getUserId());
        sendMsg.setReceiveId(showInfo.uid + "");
        sendMsg.setNickName(showInfo.nickName);
        sendMsg.setContent(content);
        sendMsg.syncSendTime(System.currentTimeMillis());
        sendMsg.setTypeId("10103");
        sendMsg.setIsCreateByMyself(true);
        MessageDao.insertMsg(sendMsg);
    }

    /**
     * Fills a ShowInfo fluently with no validation, so numbers left unset stay 0 and strings stay
     * null.
     */
    public static class Builder {
        private ShowInfo info = new ShowInfo();


        public Builder uid(long uid) {
            info.uid = uid;
            return this;
        }

        public Builder contentId(long contentId) {
            info.contentId = contentId;
            return this;
        }

        public Builder topicId(int topicId) {
            info.topicId = topicId;
            return this;
        }

        public Builder content(String content) {
            info.content = content;
            return this;
        }

        public Builder firstFramePath(String firstFramePath) {
            info.firstFramePath = firstFramePath;
            return this;
        }

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public Builder videoPath(String videoPath) {
            info.videoPath = videoPath;
            return this;
        }

        public Builder userIcon(String userIcon) {
            info.userIcon = userIcon;
            return this;
        }

        public Builder fromTag(int fromTag) {
            info.fromTag = fromTag;
            return this;
        }

        /**
         * Shows a progress dialog while fetching question data for uid and topicId. Only when the
         * response is a BeforeMsg with non-null content does it store that content in mContentBean
         * and show a new dialog carrying info under EXTRA_SHOW_INFO. A failure or empty content
         * shows the failure toast instead.
         */
        public void show(final FragmentActivity activity) {
            DialogUtils.showProgressFragment("打招呼", activity.getSupportFragmentManager());
            NetworkDataApi.beforeMsg(info.uid, info.topicId, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String tag, Object result) {
                    DialogUtils.closeProgressFragment();
                    if (null != result && result instanceof BeforeMsg && ((BeforeMsg) result).getContent() != null) {
                        mContentBean = ((BeforeMsg) result).getContent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("EXTRA_SHOW_INFO", info);
                        SayHelloFragmentCopyOf fragment = new SayHelloFragmentCopyOf();
                        fragment.setArguments(bundle);
                        fragment.show(activity.getSupportFragmentManager(), "");
                    } else {
                        UIUtils.showToast("打招呼失败");
                    }
                    return super.onSuccess(tag, result);
                }

                @Override
                public boolean onFailure(String tag, HttpException e) {
                    DialogUtils.closeProgressFragment();
                    UIUtils.showToast("打招呼失败");
                    return super.onFailure(tag, e);
                }

            });
        }

    }

    /**
     * Produces a JSON object with thumbnail and url keys from the video fields; if any exception
     * occurs it returns the empty string instead of throwing.
     */
    final String buildExtJson() {
        String jsonStr = "";
        try {
            JSONStringer stringer = new JSONStringer().object().key("thumbnail").value(showInfo.firstFramePath)
                    .key("url").value(showInfo.videoPath).endObject();
            jsonStr = stringer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonStr;
    }

    /**
     * Serializable so it can travel in the fragment arguments; the builder fills it and
     * onViewCreated reads it back.
     */
    static final class ShowInfo implements Serializable {
        public long uid;
        public long contentId;
        public int topicId;
        public String content;
        public String firstFramePath;
        public String nickName;
        public String videoPath;
        public String userIcon;
        public int fromTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background and the missing title let the layout draw its own frame; with
        // setCancelable(false), only the cancel button or a successful send closes the dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return View.inflate(getActivity(), R.layout.say_hello_dialog, null);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        showInfo = (ShowInfo) arguments.getSerializable("EXTRA_SHOW_INFO");
        viewPager = (ViewPager) root.findViewById(R.id.viewpager);
        indicatorTab = (IndicatorTab) root.findViewById(R.id.tabanim_tabs);
        // If dip2px returned 300 and 60, the padding would be (150 - 60) / 2 = 45, which centres
        // the indicator within half of a 300-dip width.
        indicatorTab.setIndicatorPadding((UIUtils.dip2px(300) / 2 - UIUtils.dip2px(60)) / 2);
        sendButton = root.findViewById(R.id.send);
        beibiCountView = (TextView) root.findViewById(R.id.beibi_count);
        payView = (TextView) root.findViewById(R.id.pay);
        beibiGetView = (TextView) root.findViewById(R.id.beibi_get);
        // Shows the cached coin count when user data with base info exists; otherwise the label
        // keeps its layout text.
        UserDatas userDatas = LogInPresenter.getUserDatas();
        if (null != userDatas && null != userDatas.getBaseInfo()) {
            beibiCountView.setText("" + userDatas.getBaseInfo().getBeibi());
        }
        View cancel = root.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setupPages needs viewPager and indicatorTab, so it runs after the lookups above.
        setupPages();
        super.onViewCreated(root, savedInstanceState);
    }

}
