/*
 * Lists a user's interview questions fetched from the network, with unanswered questions first. If
 * the viewer is that user, tapping a row opens the editor through IntentUtils.toEditAndLabel.
 * onActivityResult writes an edited answer into the list and moves that item to the end. Both the
 * back key and the navigation button go through saveAndFinish. If anything was edited, it returns
 * the last edited answer and the number of answered questions with result 4424, and posts
 * SendMutiResourceEnd.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.response.GetUserTalkQaResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorQuestionActivity extends BaseActivity {
    private ListView listView;
    boolean isOwner;
    QuestionAdapter adapter;
    List<TalkUserAnswer> answers;
    private TalkUserAnswer editedAnswer;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_question);
        // The KEY_TO_USERID extra is required, since equals is called on it before any empty
        // check.
        userId = getIntent().getStringExtra("KEY_TO_USERID");
        isOwner = userId.equals(UserPreference.getUserId());
        // The list and the adapter exist before the request starts; the callback appends into this
        // same list, and the adapter reads it.
        answers = new ArrayList<TalkUserAnswer>();
        adapter = new QuestionAdapter();

        if (!StringUtils.isEmpty(userId)) {
            // userId must be numeric, or Long.parseLong throws a NumberFormatException.
            NetworkDataApi.getInstance().getUserTalkQa(Long.parseLong(userId), new NetWorkCallBack() {
                @Override
                public boolean onStart(String request) {
                    return false;
                }

                @Override
                public boolean onSuccess(String message, Object response) {
                    if (response != null && response instanceof GetUserTalkQaResponse) {
                        GetUserTalkQaResponse qaResponse = (GetUserTalkQaResponse) response;
                        if (qaResponse.isSuccessful()) {
                            // unanswered questions first, answered ones after
                            List<TalkUserAnswer> sortedAnswers = new ArrayList<TalkUserAnswer>();
                            List<TalkUserAnswer> serverAnswers = qaResponse.getContent();
                            // An item counts as unanswered when its id or its answer is empty, and
                            // the second loop tests the exact opposite, so each item lands in the
                            // list exactly once. Each group keeps the server order: for example,
                            // [A answered, B unanswered, C answered] becomes [B, A, C].
                            for (TalkUserAnswer item : serverAnswers) {
                                if (StringUtils.isEmpty(item.get_id()) || StringUtils.isEmpty(item.getAnswer()))
                                    sortedAnswers.add(item);
                            }
                            for (TalkUserAnswer item : serverAnswers) {
                                if (!StringUtils.isEmpty(item.get_id()) && !StringUtils.isEmpty(item.getAnswer()))
                                    sortedAnswers.add(item);
                            }
                            // Results are appended to the existing list.
                            answers.addAll(sortedAnswers);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToolsUtil.showLongToast("获取小编专访问题失败");
                        }
                    } else {
                        ToolsUtil.showLongToast("获取小编专访问题失败");
                    }
                    return false;
                }

                @Override
                public boolean onFailure(String error, HttpException e) {
                    ToolsUtil.showLongToast("获取小编专访问题失败");
                    return false;
                }

                @Override
                public boolean onLoading(String url, long total, long current, boolean isUploading) {
                    return false;
                }
            });
        }
        listView = (ListView) findViewById(R.id.lv_editor_questions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps from anyone other than the owner do nothing.
                if (isOwner)
                    IntentUtils.toEditAndLabel(EditorQuestionActivity.this, answers.get(position), 8212);
            }
        });

        NavigationBar bar = (NavigationBar) findViewById(R.id.navigation);
        bar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4422 && resultCode == 8212) {
            TalkUserAnswer answer = data.getParcelableExtra("KEY_EDITE_TEXT");
            if (answer != null) {
                for (TalkUserAnswer item : answers) {
                    // Items are matched by question id, and the matched item is moved to the end
                    // of the list. The break straight after remove/add is needed: continuing the
                    // for-each over a modified ArrayList would throw a
                    // ConcurrentModificationException.
                    if (item.getQuestionId().equals(answer.getQuestionId())) {
                        item.setAnswer(answer.getAnswer());
                        answers.remove(item);
                        answers.add(item);
                        adapter.notifyDataSetChanged();
                        // Only the latest edited answer is kept; its presence is what makes
                        // saveAndFinish return a result.
                        editedAnswer = answer;
                        break;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If nothing was edited, the activity finishes without setting a result or posting the event.
     * Otherwise KEY_COUNT counts the non-empty answers: with 3 of 5 questions answered it is 3.
     */
    final void saveAndFinish() {
        if (editedAnswer != null) {
            int count = 0;
            for (TalkUserAnswer item : answers) {
                if (!StringUtils.isEmpty(item.getAnswer()))
                    count++;
            }
            Intent data = new Intent();
            data.putExtra("KEY_EDITE_TEXT", editedAnswer);
            data.putExtra("KEY_COUNT", count);
            setResult(4424, data);
            // Any registered DynamicPublishPhoto receives this event and closes itself with result
            // 4449.
            EventBus.getDefault().post(new SendMutiResourceEnd());
        }
        finish();
    }

    final class QuestionAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            // A null list is reported as an empty list.
            return answers == null ? 0 : answers.size();
        }

        @Override
        public final Object getItem(int position) {
            return answers.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder holder;
            if (convertView == null) {
                holder = new QuestionViewHolder();
                convertView = UIUtils.inflate(R.layout.item_editor_question, parent);
                holder.questionText = (TextView) convertView.findViewById(R.id.tv_question);
                holder.answerText = (TextView) convertView.findViewById(R.id.tv_answer);
                holder.answerButton = (TextView) convertView.findViewById(R.id.btn_answer);
                holder.editIcon = (ImageView) convertView.findViewById(R.id.iv_edit_action);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }
            TalkUserAnswer answer = answers.get(position);
            if (!StringUtils.isEmpty(answer.getQuestion())) {
                holder.questionText.setText(answer.getQuestion());
            }
            if (!StringUtils.isEmpty(answer.getAnswer())) {
                holder.answerText.setText(answer.getAnswer());
                holder.answerText.setVisibility(View.VISIBLE);
                holder.answerButton.setVisibility(View.GONE);
                if (isOwner) {
                    holder.editIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.answerText.setVisibility(View.GONE);
                holder.answerButton.setVisibility(View.VISIBLE);
                holder.editIcon.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    final class QuestionViewHolder {
        public TextView questionText;
        public TextView answerText;
        public TextView answerButton;
        public ImageView editIcon;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the result is set through saveAndFinish
        // before the default handling could finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
