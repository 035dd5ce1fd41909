/*
 * Plays one recommended user's video, given through intent extras, and lists priced answer choices
 * that RecommendVideoPresenter fetches for contentId. Choosing an answer the balance covers sends
 * it with its 1-based position. On success three local messages are stored, the contact is updated
 * and a chat with that user opens. An answer priced above the balance shows a toast, disables back
 * and close, and opens the pay page one second later; onResume turns both back on. Close logs an
 * analytics event and finishes.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.ConfigDayRecommend2;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.response.GetDailyRecommendB2QResponse;
import com.midenix.peanut.presenter.RecommendVideoPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.RecommendVideoView;
import com.midenix.peanut.view.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONStringer;

public class RecommendVideoAcivity extends BaseActivity implements View.OnClickListener, RecommendVideoView {
    private CustomVideoView videoView;
    /**
     * From the CONTENT_ID extra, -1 when missing; used for both presenter requests.
     */
    private int contentId;
    private TextView balanceText;
    private RecyclerView recyclerView;
    /**
     * Set from the response's getMyBill and compared with the bill of a tapped answer.
     */
    private int balance;
    private RecommendVideoPresenter presenter;
    private RecommendAnswerAdapter adapter;
    private TextView reasonText;
    private String firstFrame;
    private String videoPath;
    private String reason;
    /**
     * Set when an answer is chosen; used as the text of the second stored message on success.
     */
    private String question;
    private String userNickname;
    private String userIcon;
    private String userId;
    private DialogFragment progressDialog;
    /**
     * False only between an unaffordable tap and the next onResume.
     */
    private boolean backEnabled = true;
    private View closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_video);
        presenter = new RecommendVideoPresenter(this);
        Intent intent = getIntent();
        contentId = intent.getIntExtra("CONTENT_ID", -1);
        videoPath = intent.getStringExtra("VIDEO_PATH");
        firstFrame = intent.getStringExtra("FIRST_FRAME");
        reason = intent.getStringExtra("REASON");
        userNickname = intent.getStringExtra("USER_NICKNAME");
        userIcon = intent.getStringExtra("USER_ICON");
        userId = intent.getStringExtra("USER_ID");
        videoView = (CustomVideoView) findViewById(R.id.video);
        reasonText = (TextView) findViewById(R.id.tv_recommend_reason);
        balanceText = (TextView) findViewById(R.id.balance);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A missing REASON extra is shown as the text "null" by string concatenation.
        reasonText.setText("推荐理由：" + reason);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.video_layout);
        // Makes the video area square: full width, with height equal to the screen width.
        // LinearLayout params assume a LinearLayout parent.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth()));
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        videoView.setVideoPath(videoPath);
        videoView.setVideoFirstFrame(firstFrame);
        videoView.start(true);
        // Answers arrive through onGetDailyRecommendB2QSuccess or onGetDailyRecommendB2QFailure.
        presenter.getDailyRecommendB2Q(contentId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onActivityOnPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        videoView.onActivityOnRestart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Logs the close for this user before leaving.
                UmsAgentManager.closeRecommendVideo(userId);
                finish();
                break;
        }
    }

    @Override
    public void onGetDailyRecommendB2QSuccess(GetDailyRecommendB2QResponse response) {
        balance = response.getMyBill();
        balanceText.setText(balance + "");
        List<String> content = response.getContent();
        List<Integer> bill = response.getBill();
        List<ConfigDayRecommend2> list = new ArrayList<ConfigDayRecommend2>();
        // Pairs content and bill by index, and rows beyond the shorter list are dropped. Example:
        // 3 contents and 2 bills give 2 rows.
        for (int i = 0, length = Math.min(content.size(), bill.size()); i < length; i++) {
            ConfigDayRecommend2 recommend = new ConfigDayRecommend2();
            recommend.setContent(content.get(i));
            recommend.setBill(bill.get(i));
            list.add(recommend);
        }
        // A new adapter is built for every successful load.
        adapter = new RecommendAnswerAdapter(recyclerView, list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDailyRecommendB2QFailure() {
        ToolsUtil.showLongToast("获取问题失败");
        finish();
    }

    @Override
    public void sayHiDayRecommendSuccess() {
        UIUtils.showToast("发送成功");
        // progressDialog is set by onItemClicked before the request, so it exists when this
        // callback follows that request.
        progressDialog.dismiss();
        // Stores, in order, a video message with thumbnail JSON (type "16005"), the chosen
        // question (type "17001") and a fixed prompt (type "10114"). Only the first two are marked
        // as created by this user.
        MessageBean media = new MessageBean();
        media.setAvatar(userIcon);
        media.setMsgId(UUID.randomUUID() + "");
        media.setSendId(UserPreference.getUserId());
        media.setReceiveId(userId);
        media.setNickName(userNickname);
        media.setExt(buildThumbnailJson(firstFrame, videoPath));
        media.syncSendTime(System.currentTimeMillis());
        media.setTypeId("16005");
        media.setIsCreateByMyself(true);
        MessageDao.insertMsg(media);
        MessageBean noemoji = new MessageBean();
        noemoji.setMsgId(UUID.randomUUID() + "");
        noemoji.setAvatar(userIcon);
        noemoji.setContent(question);
        noemoji.setSendId(UserPreference.getUserId());
        noemoji.setReceiveId(userId);
        noemoji.setNickName(userNickname);
        noemoji.syncSendTime(System.currentTimeMillis());
        noemoji.setTypeId("17001");
        noemoji.setIsCreateByMyself(true);
        MessageDao.insertMsg(noemoji);
        MessageBean exp = new MessageBean();
        exp.setMsgId(UUID.randomUUID() + "");
        exp.setAvatar(userIcon);
        exp.setContent("发个表情互动一下吧");
        exp.setSendId(UserPreference.getUserId());
        exp.setReceiveId(userId);
        exp.setNickName(userNickname);
        exp.syncSendTime(System.currentTimeMillis());
        exp.setTypeId("10114");
        MessageDao.insertMsg(exp);
        ContactsDao.updateShow(userId, true, true);
        // Opens the chat and finishes, so this screen is not left under the chat.
        IntentUtils.toChat(this, userId, userIcon, userNickname, "");
        finish();
    }

    /**
     * Produces {"thumbnail": firstFrame, "url": videoPath}; returns "" if JSONStringer throws.
     */
    private static String buildThumbnailJson(String firstFrame, String videoPath) {
        String json = "";
        try {
            json = new JSONStringer().object().key("thumbnail").value(firstFrame).key("url").value(videoPath).endObject().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void sayHiDayRecommendFailure() {
        ToolsUtil.showLongToast("提问失败");
        // Unlike success, the screen stays open so another answer can be tried.
        progressDialog.dismiss();
    }

    final class RecommendAnswerViewHolder extends BaseViewHolder {
        private TextView answerText;
        private TextView balanceNumText;
        private TextView freeText;

        protected RecommendAnswerViewHolder(View itemView) {
            super(itemView);
            answerText = (TextView) itemView.findViewById(R.id.tv_recommend_answer);
            balanceNumText = (TextView) itemView.findViewById(R.id.tv_balance_num);
            freeText = (TextView) itemView.findViewById(R.id.is_free);
            // Strikes through the text of the free label.
            freeText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        public void bindData2View(Object data, int position) {
            ConfigDayRecommend2 recommend = (ConfigDayRecommend2) data;
            answerText.setText(recommend.getContent());
            // A bill of 0 shows the free label and keeps freeText visible; any other bill shows
            // the price with its unit and hides freeText.
            if (recommend.getBill() == 0) {
                balanceNumText.setText("免费");
            }else {
                balanceNumText.setText(recommend.getBill() + "贝币");
                freeText.setVisibility(View.GONE);
            }
        }
    }

    final class RecommendAnswerAdapter extends BaseRecyclerViewAdapter<ConfigDayRecommend2> {
        public RecommendAnswerAdapter(RecyclerView recyclerView, List<ConfigDayRecommend2> recomds) {
            super(recyclerView, recomds);
        }

        @Override
        protected void onItemClicked(View view, int position) {
            super.onItemClicked(view, position);
            // Example: with balance 10, a bill of 5 sends the answer and a bill of 20 takes the
            // insufficient-balance path.
            if (balance >= getData().get(position).getBill()) {
                UmsAgentManager.selectRecommendQuestionCount(userId);
                UmsAgentManager.selectRecommendQuestionBalance(userId,getData().get(position).getBill());
                progressDialog = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                question = getData().get(position).getContent();
                // Position is sent 1-based as a string, so the first row sends "1".
                presenter.sayHiDayRecommend(contentId, (position + 1) + "");
            } else {
                ToolsUtil.showLongToast("贝币余额不足");
                // Back and close are disabled during the one-second delay so the user cannot leave
                // before the pay page opens.
                backEnabled = false;
                closeButton.setEnabled(false);
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IntentUtils.startPayH5Activity(RecommendVideoAcivity.this,5,null,userId);
                    }
                },1000L);
            }
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int type, ViewGroup parent) {
            return new RecommendAnswerViewHolder(UIUtils.inflate(R.layout.item_recommend_answer, parent));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While disabled, BACK returns false without calling super, so it is ignored.
        if (!backEnabled) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the user returns, including from the pay page, and turns close and back on
        // again.
        if (closeButton != null) {
            closeButton.setEnabled(true);
        }
        backEnabled = true;
    }
}
