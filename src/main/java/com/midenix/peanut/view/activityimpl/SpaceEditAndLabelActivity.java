/*
 * Edits one profile field, picked by the integer "KEY_FLAG" extra, as free text with a length
 * counter, a single-choice chip grid, a radio list, or a multi-choice type set plus one time.
 * onCreate builds the widgets for that mode. Chips and radios store the choice in the shared
 * EditText, in selectedOption or in selectedTypes. buildResult turns that state into one string
 * and returns null when nothing changed. Saving, from the save button or the back dialog, sends
 * the string through the presenter, whose callbacks may chain into sharing with fans before the
 * screen finishes.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.event.AnswerEditorQaSuccess;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.request.UpdateILikeUserInfoRequest;
import com.midenix.peanut.model.request.UpdateNewInfoRequest;
import com.midenix.peanut.model.request.UpdateUserInfoRequest;
import com.midenix.peanut.model.response.GetMyAllFansReponse;
import com.midenix.peanut.presenter.SpaceEditAndLabelPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.SpaceEditAndLabelView;
import com.midenix.peanut.view.custome.LabelFlowLayout;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SpaceEditAndLabelView so the presenter can report each request through the
 * Success/Failure methods below. Every request opens a progress dialog first, and the matching
 * callback closes it. Failures close only the dialog and leave the screen open, so the user can
 * try again.
 */
public class SpaceEditAndLabelActivity extends BaseActivity implements SpaceEditAndLabelView {
    private NavigationBar navigationBar;
    private TextView saveButton;
    private TextView questionView;
    private TextView questionView2;
    /**
     * Shows "length/maxLength" and is refreshed by the text watchers.
     */
    TextView countView;
    private TextView notifyView;
    private TextView shareFansView;
    /**
     * Message text built in getMyAllFansSuccess and read again by the background thread that
     * stores one message per fan.
     */
    StringBuffer shareBuffer;
    /**
     * Holds the user's text and is also the target that SingleOptionChip.select writes into, even
     * when hidden. In modes 8209 and 8216 buildResult reads the chip choice back from this field
     * through its text branch.
     */
    EditText contentEdit;
    private LinearLayout partsLayout;
    private LinearLayout partsLayout2;

    RadioGroup requireGroup;

    private LabelFlowLayout labelLayout;


    /**
     * Value of the "KEY_FLAG" extra. Each handled value picks the layout, the buildResult branch
     * and the request sent on save. Other values match no branch, so saving sends nothing.
     */
    int mode;
    /**
     * When non-empty, the notification with this message id is deleted after an answer is saved.
     */
    private String notifyId = "";
    /**
     * Value shown at open. buildResult compares against it so unchanged input counts as nothing to
     * save. In mode 8213 it is cut down to the part after '#'.
     */
    private String initialText;
    TalkUserAnswer talkAnswer;

    /**
     * Text limit of 50, raised to 60 in mode 8212. The text watchers truncate input to this
     * length.
     */
    int maxLength = 50;
    /**
     * Reused for a different string array in each mode. In mode 8211 initRequireRadios replaces
     * it, and checkedIndex indexes into it.
     */
    String[] options;
    private String[] timeOptions;
    /**
     * Child position of the checked radio in requireGroup, or -1 when none is checked.
     */
    int checkedIndex = -1;
    /**
     * Set when a radio or chip writes text into contentEdit, so the next onTextChanged in mode
     * 8211 only updates the counter and does not undo that radio.
     */
    boolean selectionChanged = false;
    /**
     * Set before requireGroup.clearCheck so the check listener ignores the callback this causes.
     * The listener's else branch resets it.
     */
    boolean clearingCheck = false;
    /**
     * The one SingleOptionChip currently selected on the screen. select() unselects the previous
     * holder before taking its place.
     */
    private SingleOptionChip selectedOption = null;
    /**
     * Types parsed from initialText in mode 8213, used by buildResult to detect whether the set
     * changed.
     */
    private List<String> initialTypes;
    /**
     * Texts of the selected MultiOptionChips in click order, later joined with '&'.
     */
    private List<String> selectedTypes;
    /**
     * Content last submitted. Success callbacks hand it back to the caller and, in mode 8213,
     * parse it again.
     */
    String resultText;
    SpaceEditAndLabelPresenter presenter;
    String messageTypeId;
    /**
     * First type of the saved set. Only this one is sent to fans.
     */
    private String datingType;
    private String datingTime;

    /**
     * Whether a save also shares with fans. In mode 8212 it is loaded from a per-user preference;
     * in mode 8213 it starts true for non-men.
     */
    boolean shareToFans = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_edit_and_label);
        // The extras are read before any view setup because mode decides everything built below.
        notifyId = getIntent().getStringExtra("KEY_NOTIFY_ID");
        mode = getIntent().getIntExtra("KEY_FLAG", 0);
        // In mode 8212 the same extra key carries a parcelable TalkUserAnswer instead of the plain
        // string used by other modes. A missing answer shows a toast and finishes.
        if (mode == 8212) {
            talkAnswer = getIntent().getParcelableExtra("KEY_EDITE_TEXT");
            if (talkAnswer != null) {
                initialText = talkAnswer.getAnswer();
            } else {
                ToolsUtil.showLongToast("\u95ee\u9898\u4e3a\u7a7a");
                finish();
            }
        } else
            initialText = getIntent().getStringExtra("KEY_EDITE_TEXT");

        presenter = new SpaceEditAndLabelPresenter(this);

        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        saveButton = (TextView) findViewById(R.id.save_info);
        questionView = (TextView) findViewById(R.id.tv_question);
        questionView2 = (TextView) findViewById(R.id.tv_question2);
        countView = (TextView) findViewById(R.id.tv_edit_procress);
        notifyView = (TextView) findViewById(R.id.tv_notify_message);
        contentEdit = (EditText) findViewById(R.id.et_content);
        requireGroup = (RadioGroup) findViewById(R.id.rg_require);
        labelLayout = (LabelFlowLayout) findViewById(R.id.label);
        partsLayout = (LinearLayout) findViewById(R.id.ll_parts);
        partsLayout2 = (LinearLayout) findViewById(R.id.ll_parts2);
        shareFansView = (TextView) findViewById(R.id.tv_share_fans);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // autoFill is true here, so in mode 8213 partial choices return marker strings
                // instead of null and reach the checks below.
                String content = buildResult(true);
                if (StringUtils.isEmpty(content)) {
                    UIUtils.showToastSafe("\u5199\u70b9\u4ec0\u4e48\u5427");
                } else {
                    resultText = content;
                    KeyBoardUtil.closeKeybord(contentEdit, SpaceEditAndLabelActivity.this);
                    // Each branch opens the progress dialog before the request; the presenter's
                    // callback for that request closes it.
                    if (mode == 8212 && talkAnswer != null) {
                        // 提交专访回答
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        presenter.answerTalkQA(talkAnswer.getQuestionId(), content);
                    } else if (mode == 8210) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // 修改用户个性信息
                        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                        request.setSatisfied(content);
                        request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0));
                        presenter.updateUserInfo(request);
                    } else if (mode == 8217) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // 修改理想型用户个性标签
                        UpdateILikeUserInfoRequest request = new UpdateILikeUserInfoRequest();
                        request.setSatisfieds(content);
                        // KEY_FROM_PAGE 3 is sent as 1, and any other value, including the default
                        // 0, is sent as 0. Modes 8210 and 8209 pass the raw value.
                        request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0) == 3 ? 1 : 0);
                        presenter.updateILikeUserInfo(request);
                    } else if (mode == 8209) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // 修改对性的看法
                        UpdateNewInfoRequest request = new UpdateNewInfoRequest();
                        request.setSexView(content);
                        request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0));
                        presenter.updateNewInfo(request);
                    } else if (mode == 8216) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // 修改理想型用户个性标签
                        UpdateILikeUserInfoRequest request = new UpdateILikeUserInfoRequest();
                        request.setSexViews(content);
                        request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0) == 3 ? 1 : 0);
                        presenter.updateILikeUserInfo(request);
                    } else if (mode == 8211) {
                        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                        // 修改对方要求
                        UpdateNewInfoRequest request = new UpdateNewInfoRequest();
                        request.setWant(content);
                        presenter.updateNewInfo(request);
                    } else if (mode == 8213) {
                        // Reads the buildResult markers. Exactly "#" means unchanged and simply
                        // finishes. A leading '#', as in "#DATE_MID", means no type, and a
                        // trailing '#', as in "DATE_MID#", means no time. Both of these show a
                        // toast and stay open.
                        if ("#".equals(content)) {
                            // 空内容直接返回
                            finish();
                        } else if (content.indexOf("#") == 0) {
                            ToolsUtil.showLongToast("\u8bf7\u586b\u5199\u7ea6\u4f1a\u7c7b\u578b");
                        } else if (content.indexOf("#") == content.length() - 1) {
                            ToolsUtil.showLongToast("\u8bf7\u586b\u5199\u65b9\u4fbf\u7684\u65f6\u95f4");
                        } else {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改用户个性信息
                            UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                            // Splits at the first '#': "A&B#T" sends type "A&B" and time "T".
                            request.setDatingType(content.substring(0, content.indexOf("#")));
                            request.setDatingTime(content.substring(content.indexOf("#") + 1));
                            presenter.updateUserInfo(request);
                        }
                    }
                }
            }
        });

        switch (mode) {
            case 8209:
            case 8216:
                labelLayout.setVisibility(View.VISIBLE);
                questionView.setVisibility(View.VISIBLE);
                notifyView.setVisibility(View.GONE);
                contentEdit.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                notifyView.setText("\u8bf7\u8c08\u4f60\u5bf9\u6027\u7684\u770b\u6cd5");
                navigationBar.setmCenterTitle("\u5bf9\u6027\u7684\u770b\u6cd5");
                // One SingleOptionChip is made per non-empty entry and preselected when it equals
                // initialText. Preselecting writes that text into the hidden contentEdit, which
                // buildResult then sees as unchanged.
                options = getResources().getStringArray(R.array.for_sex);
                // Chips are 30dp tall with 15dp right and bottom margins inside the flow layout.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(30));
                params.setMargins(0, 0, UIUtils.dip2px(15), UIUtils.dip2px(15));
                for (String option : options) {
                    if (!StringUtils.isEmpty(option)) {
                        SingleOptionChip chip = new SingleOptionChip(option);
                        if (option.equals(initialText)) {
                            chip.select();
                        }
                        labelLayout.addView(chip.view, params);
                    }
                }
                break;
            case 8210:
            case 8217:
                partsLayout.setVisibility(View.VISIBLE);
                questionView.setVisibility(View.VISIBLE);
                notifyView.setVisibility(View.GONE);
                contentEdit.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                navigationBar.setmCenterTitle("\u6700\u6ee1\u610f\u7684\u90e8\u4f4d");
                questionView.setText("\u8bf7\u4ece\u4ee5\u4e0b\u4fbf\u7b7e\u4e2d\u9009\u62e9\u4e00\u9879");
                boolean isMale = ToolsUtil.isMan();
                // Mode 8217 flips the gender so the opposite list is shown.
                if (8217 == mode) {
                    if (isMale) {
                        isMale = false;
                    } else {
                        isMale = true;
                    }
                }
                if (isMale) {
                    options = getResources().getStringArray(R.array.male_parts);
                } else {
                    options = getResources().getStringArray(R.array.female_parts);
                }
                // Uses 90dp wide single-choice chips, three per row.
                addGridOptions(partsLayout, 90, 3, options);
                break;
            case 8211:
                LinearLayout.LayoutParams editParams;
                findViewById(R.id.sv_require).setVisibility(View.VISIBLE);
                requireGroup.setVisibility(View.VISIBLE);
                notifyView.setVisibility(View.VISIBLE);
                notifyView.setText("\u8bf7\u8c08\u4f60\u5bf9\u53e6\u4e00\u534a\u7684\u8981\u6c42");
                navigationBar.setmCenterTitle("\u5bf9\u53e6\u4e00\u534a\u7684\u8981\u6c42");
                // The cast requires contentEdit's parent to be a LinearLayout.
                editParams = (LinearLayout.LayoutParams) contentEdit.getLayoutParams();
                editParams.setMargins(0, UIUtils.dip2px(10), 0, 0);
                contentEdit.setLayoutParams(editParams);
                // The text is set before the watcher is added, so this initial value does not
                // clear any radio.
                if (!StringUtils.isEmpty(initialText)) {
                    contentEdit.setText(initialText);
                    contentEdit.setSelection(initialText.length());
                    countView.setText(String.valueOf(initialText.length()) + "/" + String.valueOf(maxLength));
                } else {
                    contentEdit.setHint("\u8bf7\u8f93\u5165\u8981\u6c42\uff0c\u6216\u70b9\u9009\u4e0b\u65b9\u5feb\u901f\u8f93\u5165");
                    // 显示一个0
                    countView.setText("0/" + String.valueOf(maxLength));
                }
                contentEdit.addTextChangedListener(new MyTextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Programmatic text from a radio only refreshes the counter and consumes
                        // the flag. A typed edit also enforces the limit and unchecks the radio.
                        if (selectionChanged) {
                            countView.setText(String.valueOf(s.length()) + "/" + String.valueOf(maxLength));
                            selectionChanged = false;
                        } else {
                            // The setText below calls this listener again with the cut text. That
                            // nested call takes the else branch and updates the counter.
                            if (s.length() > maxLength) {
                                contentEdit.setText(s.subSequence(0, maxLength));
                                contentEdit.setSelection(maxLength);
                                countView.setText(String.valueOf(maxLength) + "/" + String.valueOf(maxLength));
                                UIUtils.showToast("\u4e0d\u53ef\u8d85\u8fc7" + maxLength + "\u5b57\u54e6");
                            } else {
                                countView.setText(String.valueOf(s.length()) + "/" + String.valueOf(maxLength));
                            }
                            // Any user edit clears the radio choice and restyles the previously
                            // checked label as unchecked.
                            clearingCheck = true;
                            requireGroup.clearCheck();
                            if (checkedIndex != -1) {
                                ((RadioButton) requireGroup.getChildAt(checkedIndex))
                                        .setText(styleOption(options[checkedIndex], false));
                                checkedIndex = -1;
                            }
                        }
                    }
                });
                requireGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Handles only a real check of a button. A callback caused by clearCheck,
                        // or one with a negative id, falls through and resets clearingCheck.
                        if (options != null && !clearingCheck && checkedId >= 0) {
                            selectionChanged = true;
                            if (checkedIndex != -1) {
                                ((RadioButton) group.getChildAt(checkedIndex)).setText(styleOption(
                                        options[checkedIndex], false));
                            }
                            // Maps the checked button back to its child position. This assumes
                            // options has no empty entries, so child positions match the indexes
                            // into options.
                            checkedIndex = group.indexOfChild(group.findViewById(checkedId));
                            // This setText runs the text watcher with selectionChanged set, so the
                            // counter updates and the radio stays checked.
                            contentEdit.setText(options[checkedIndex]);
                            ((RadioButton) group.getChildAt(checkedIndex)).setText(styleOption(options[checkedIndex],
                                    true));
                        } else {
                            clearingCheck = false;
                        }
                    }
                });
                // Runs after both listeners are attached, so the initial requireGroup.check goes
                // through the check listener and fills contentEdit with the option text.
                initRequireRadios();
                break;
            case 8212:
                if (talkAnswer != null) {
                    if (!StringUtils.isEmpty(talkAnswer.getQuestion())) {
                        questionView.setVisibility(View.VISIBLE);
                        questionView.setText(talkAnswer.getQuestion());
                    }
                    maxLength = 60;
                    navigationBar.setmCenterTitle("\u56de\u7b54\u4e13\u8bbf");
                    contentEdit.setHint("\u8bf7\u8f93\u5165\u4f60\u7684\u89c2\u70b9");
                    if (!StringUtils.isEmpty(talkAnswer.getAnswer())) {
                        // The saved answer is set before the watcher is added, so it is not
                        // checked against the limit here.
                        contentEdit.setText(talkAnswer.getAnswer());
                        countView.setText(talkAnswer.getAnswer().length() + "/" + maxLength);
                    } else {
                        countView.setText("0/" + maxLength);
                    }
                    contentEdit.addTextChangedListener(new MyTextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length() > maxLength) {
                                contentEdit.setText(s.subSequence(0, maxLength));
                                contentEdit.setSelection(maxLength);
                                countView.setText(String.valueOf(maxLength) + "/" + String.valueOf(maxLength));
                                UIUtils.showToast("\u4e0d\u53ef\u8d85\u8fc7" + maxLength + "\u5b57\u54e6");
                            } else {
                                countView.setText(String.valueOf(s.length()) + "/" + String.valueOf(maxLength));
                            }
                        }
                    });
                    if (!ToolsUtil.isMan()) {
                        // The preference key is the user id plus a fixed suffix, defaulting to
                        // false. The share toggle is offered only to non-men.
                        shareToFans = SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId()+ "IS_SHARE_EDITOR", false);
                        shareFansView.setVisibility(View.VISIBLE);
                        refreshShareIcon();
                        shareFansView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareToFans = !shareToFans;
                                refreshShareIcon();
                            }
                        });
                    }
                }
                break;
            case 8213:
                questionView.setVisibility(View.VISIBLE);
                questionView2.setVisibility(View.VISIBLE);
                partsLayout.setVisibility(View.VISIBLE);
                partsLayout2.setVisibility(View.VISIBLE);
                contentEdit.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
                navigationBar.setmCenterTitle("\u7ea6\u4f1a\u610f\u613f");
                questionView.setText("\u7ea6\u4f1a\u7c7b\u578b");
                questionView2.setText("\u65b9\u4fbf\u7684\u65f6\u95f4");
                if(!ToolsUtil.isMan()) {
                    shareToFans = true;
                }
                initialTypes = new ArrayList<>();
                selectedTypes = new ArrayList<>();
                // initialText has the form "types#time": for "A&B#T", initialTypes becomes [A, B]
                // and initialText becomes "T". This must run before the option builders below,
                // which compare against both.
                if (!StringUtils.isEmpty(initialText)) {
                    String typeStr = initialText.substring(0, initialText.indexOf("#"));
                    if (!StringUtils.isEmpty(typeStr)) {
                        Collections.addAll(initialTypes, typeStr.split("&"));
                    }
                    initialText = initialText.substring(initialText.indexOf("#") + 1);
                }
                options = getResources().getStringArray(R.array.date_type);
                timeOptions = getResources().getStringArray(R.array.date_time);
                // Types are multi-choice, 90dp and three per row. Times are single-choice, 140dp
                // and two per row.
                addChipOptions(partsLayout, options);
                addGridOptions(partsLayout2, 140, 2, timeOptions);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the current shareToFans state as the left drawable of the share label.
     */
    void refreshShareIcon() {
        if (shareToFans) {
            shareFansView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fra_selected, 0, 0, 0);
        } else {
            shareFansView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fra_unselected, 0, 0, 0);
        }
    }

    /**
     * Builds one radio per non-empty option. The radio whose text equals initialText is styled as
     * checked and recorded in checkedIndex. i counts only the radios added, so it matches child
     * positions.
     */
    private void initRequireRadios() {
        RadioButton checkedButton = null;
        if (ToolsUtil.isMan()) {
            options = getResources().getStringArray(R.array.male_require);
        } else {
            options = getResources().getStringArray(R.array.female_require);
        }

        // Radios are full width and 53dp tall, with 15dp side margins and a 10dp bottom margin.
        // The default button is made transparent so the background selector shows the state.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(53));
        params.setMargins(UIUtils.dip2px(15), 0, UIUtils.dip2px(15), UIUtils.dip2px(10));
        int padding = UIUtils.dip2px(20);
        int i = 0;
        if (requireGroup != null) {
            for (String option : options) {
                if (!StringUtils.isEmpty(option)) {
                    RadioButton radio = new RadioButton(this);
                    radio.setGravity(Gravity.CENTER_VERTICAL);
                    radio.setPadding(padding, 0, padding, 0);
                    radio.setButtonDrawable(android.R.color.transparent);
                    radio.setBackgroundResource(R.drawable.selector_rb_require);
                    radio.setText(styleOption(option, false));
                    if (option.equals(initialText)) {
                        radio.setText(styleOption(option, true));
                        checkedButton = radio;
                        checkedIndex = i;
                    }
                    requireGroup.addView(radio, params);
                    i++;
                }
            }
            // The check runs only after every radio has been added to the group and so has an id.
            if (checkedButton != null) {
                requireGroup.check(checkedButton.getId());
            }
        }
    }

    /**
     * Each chip takes width plus 14dp, counting 7dp on each side, so a row spans (width + 14) ×
     * column dp. For 90 and 3 that is 312dp, and half the leftover screen width becomes the row's
     * left margin, which centers the rows.
     */
    private void addGridOptions(LinearLayout container, int width, int column, String[] options) {
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int gap = UIUtils.getScreenWidth() - UIUtils.dip2px((width + 14) * column);
        containerParams.setMargins(gap / 2, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(width),
                UIUtils.dip2px(30));
        params.setMargins(UIUtils.dip2px(7), 0, UIUtils.dip2px(7), 0);
        int n = options.length;
        LinearLayout line = null;
        if (container != null)
            for (int i = 0; i < n; i++) {
                String option = options[i];

                if (!StringUtils.isEmpty(option)) {
                    // A new row starts whenever the option index reaches a multiple of column.
                    if (i % column == 0) {
                        line = new LinearLayout(this);
                        line.setPadding(0, UIUtils.dip2px(15), 0, 0);
                        container.addView(line, containerParams);
                    }
                    SingleOptionChip chip = new SingleOptionChip(option);
                    if (option.equals(initialText)) {
                        chip.select();
                    }
                    // Appends the chip to the row opened at the most recent row start.
                    line.addView(chip.view, params);
                }
            }
    }

    /**
     * Uses the same centering as addGridOptions with 90dp chips in three columns (312dp = 3 × (90
     * + 14)). Chips here are multi-choice and preselected when their text is in initialTypes,
     * which also fills selectedTypes.
     */
    private void addChipOptions(LinearLayout container, String[] options) {
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int gap = UIUtils.getScreenWidth() - UIUtils.dip2px(312);
        containerParams.setMargins(gap / 2, 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(90),
                UIUtils.dip2px(30));
        params.setMargins(UIUtils.dip2px(7), 0, UIUtils.dip2px(7), 0);
        int n = options.length;
        LinearLayout line = null;
        if (container != null)
            for (int i = 0; i < n; i++) {
                String option = options[i];

                if (!StringUtils.isEmpty(option)) {
                    if (i % 3 == 0) {
                        line = new LinearLayout(this);
                        line.setPadding(0, UIUtils.dip2px(15), 0, 0);
                        container.addView(line, containerParams);
                    }
                    MultiOptionChip chip = new MultiOptionChip(option);
                    if (initialTypes.size() > 0) {
                        for (String tmpStr : initialTypes) {
                            if (option.equals(tmpStr)) {
                                chip.select();
                                break;
                            }
                        }
                    }
                    line.addView(chip.view, params);
                }
            }
    }

    /**
     * Toggle chip used for the type set. Selecting adds its text to selectedTypes, and clicking it
     * again removes that text and restores the unchecked look.
     */
    final class MultiOptionChip {
        TextView view;
        String text;
        boolean selected = false;

        public MultiOptionChip(String name) {
            this.text = name;
            view = new TextView(SpaceEditAndLabelActivity.this);
            view.setText(text);
            view.setTextColor(UIUtils.getColor(R.color.C1));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (8209 == mode || 8216 == mode) {
                view.setPadding(UIUtils.dip2px(20), 0, UIUtils.dip2px(20), 0);
            }
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!selected) {
                        select();
                    } else {
                        selectedTypes.remove(text);
                        selected = false;
                        view.setTextColor(UIUtils.getColor(R.color.C1));
                        view.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
                    }
                }
            });
        }

        /**
         * Records the selection and marks selectionChanged. The chip is recolored only in mode
         * 8213.
         */
        public final void select() {
            selectionChanged = true;
            selectedTypes.add(text);
            selected = true;
            if (8213 == mode) {
                view.setTextColor(UIUtils.getColor(R.color.C5));
                view.setBackgroundResource(R.drawable.shape_require_or_sex_red);
            }
        }
    }

    /**
     * Radio-like chip. Clicking the chip that is already selected does nothing, so a click can
     * only move the selection to another chip.
     */
    final class SingleOptionChip {
        TextView view;
        String text;
        boolean selected = false;

        public SingleOptionChip(String name) {
            this.text = name;
            view = new TextView(SpaceEditAndLabelActivity.this);
            view.setText(text);
            view.setTextColor(UIUtils.getColor(R.color.C1));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            if (8209 == mode || 8216 == mode) {
                view.setPadding(UIUtils.dip2px(20), 0, UIUtils.dip2px(20), 0);
            }
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!selected) {
                        select();
                    }
                }
            });
        }

        /**
         * Unselects the previous holder of selectedOption, then highlights this chip: a red
         * background in modes 8210, 8217 and 8213, a check background in modes 8209 and 8216. Its
         * text is written into contentEdit so the text branch of buildResult sees the choice.
         */
        public final void select() {
            if (selectedOption != null) {
                SingleOptionChip old = selectedOption;
                selectedOption = null;
                old.selected = false;
                old.view.setTextColor(UIUtils.getColor(R.color.C1));
                old.view.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
            }
            selectionChanged = true;
            selectedOption = this;
            selected = true;
            if (8210 == mode || 8217 == mode
                    || 8213 == mode) {
                view.setTextColor(UIUtils.getColor(R.color.C5));
                view.setBackgroundResource(R.drawable.shape_require_or_sex_red);
            } else if (8209 == mode || 8216 == mode) {
                view.setTextColor(UIUtils.getColor(R.color.C5));
                view.setBackgroundResource(R.drawable.shape_require_or_sex_check);
            }
            contentEdit.setText(text);
        }
    }

    /**
     * Returns the content to save, or null when it is empty or unchanged. autoFill is true from
     * the save button and false from back. In mode 8213, with autoFill true, partial choices
     * return the marker strings the save path checks.
     */
    private String buildResult(boolean autoFill) {
        String result;
        // A single choice counts only when it differs from initialText.
        if (8210 == mode || 8217 == mode) {
            if (selectedOption != null && !StringUtils.isEmpty(selectedOption.text)
                    && !selectedOption.text.equals(initialText)) {
                result = selectedOption.text;
            } else {
                result = null;
            }
        } else if (8213 == mode) {
            if (selectedTypes != null && selectedTypes.size() > 0) {
                // Equal sizes with every selected type found in initialTypes means the same set.
                // containNull becomes true when some selected type is new.
                if (selectedTypes.size() == initialTypes.size()) {
                    boolean containNull = false;
                    for (String tmp : selectedTypes) {
                        if (!initialTypes.contains(tmp)) {
                            containNull = true;
                            break;
                        }
                    }
                    if (selectedOption != null && !StringUtils.isEmpty(selectedOption.text)
                            && (containNull || !selectedOption.text.equals(initialText))) {
                        // Types [A, B] with time T produce "A&B#T".
                        result = joinWithAmp(selectedTypes) + "#" + selectedOption.text;
                    } else if (containNull) {
                        if (autoFill) {
                            // The types changed but no time is chosen, so the marker ends with
                            // '#'.
                            result = "DATE_MID#";
                        } else
                            result = null;
                    } else {
                        if (autoFill) {
                            // Neither the types nor the time changed, so the bare "#" tells the
                            // save path to just finish.
                            result = "#";
                        } else
                            result = null;
                    }
                } else {
                    if (selectedOption != null && !StringUtils.isEmpty(selectedOption.text)) {
                        result = joinWithAmp(selectedTypes) + "#" + selectedOption.text;
                    } else if (autoFill) {
                        result = "DATE_MID#";
                    } else
                        result = null;
                }
            } else {
                if (autoFill) {
                    // No type is selected, so the marker starts with '#'.
                    result = "#DATE_MID";
                } else
                    result = null;
            }
        } else {
            // Text modes trim the input, treat text equal to initialText as unchanged, and pass
            // the rest through the emoji filter.
            String content = contentEdit.getText().toString().trim();
            if (!StringUtils.isEmpty(content) && !content.equals(initialText)) {
                result = StringUtil.emojiFilte(content);
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * The caller guarantees a non-empty list. For [A, B, C], n is 2, so "A&" and "B&" are appended
     * and then "C", giving "A&B&C".
     */
    private static String joinWithAmp(List<String> types) {
        StringBuffer result = new StringBuffer();
        int n = types.size() - 1;
        for (int i = 0; i < n; i++) {
            String token = types.get(i);
            result.append(token + "&");
        }
        result.append(types.get(n));
        return result.toString();
    }

    /**
     * Expects a "\n" in text. The first line is sized 16 and the rest 13, where true makes the
     * sizes dip. Both branches color the first line C1 and the rest C2.
     */
    static SpannableString styleOption(String text, boolean isChecked) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(13, true), text.indexOf("\n") + 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isChecked) {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C1)), 0, text.indexOf("\n"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C2)), text.indexOf("\n") + 1,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C1)), 0, text.indexOf("\n"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C2)), text.indexOf("\n") + 1,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public void updateNewInfoSuccess() {
        // Returns resultText to the caller with the mode as the result code, then finishes.
        ToolsUtil.showLongToast("\u4fee\u6539\u6210\u529f");
        DialogUtils.closeProgressFragment();
        if (!StringUtils.isEmpty(resultText)) {
            // 将结果返回调用方
            Intent intent = new Intent();
            intent.putExtra("KEY_EDITE_TEXT", resultText);
            setResult(mode, intent);
        }
        finish();
    }

    @Override
    public void updateNewInfoFailure() {
        // Keeps the screen open with its current input so the user can try again.
        ToolsUtil.showLongToast("\u4fee\u6539\u5931\u8d25");
        DialogUtils.closeProgressFragment();

    }

    /**
     * Returns resultText with the mode as the result code. In mode 8213 the save may go on to
     * share with fans before finishing, with the progress dialog still open.
     */
    @Override
    public void updateUserInfoSuccess() {
        ToolsUtil.showLongToast("\u4fee\u6539\u6210\u529f");

        if (!StringUtils.isEmpty(resultText)) {
            // 将结果返回调用方
            Intent intent = new Intent();
            intent.putExtra("KEY_EDITE_TEXT", resultText);
            setResult(mode, intent);
        }

        // Modes other than 8213, or an empty result, end here.
        if (mode != 8213 || StringUtils.isEmpty(resultText)) {
            DialogUtils.closeProgressFragment();
            finish();
            return;
        }

        // "A&B#T" splits into savedTypes "A&B" and savedTime "T". The cached user view is updated
        // only when both parts are non-empty.
        String savedTypes = resultText.substring(0, resultText.indexOf("#"));
        String savedTime = resultText.substring(resultText.indexOf("#") + 1);

        if(!StringUtils.isEmpty(savedTypes) && !StringUtils.isEmpty(savedTime) && MyApplication.getInstance().getUserView() != null){
            MyApplication.getInstance().getUserView().setDatingType(savedTypes);
            MyApplication.getInstance().getUserView().setDatingTime(savedTime);
        }

        // Non-men with sharing on send the first type and the time. sendDatingToFansSuccess then
        // loads the fans, and getMyAllFansSuccess finishes the screen.
        if (!ToolsUtil.isMan() && shareToFans) {
            if (!StringUtils.isEmpty(savedTypes)) {
                String[] typeParts = savedTypes.split("&");
                if (typeParts.length > 0) {
                    datingType = typeParts[0];
                }
            }
            datingTime = savedTime;
            presenter.sendDatingToFans(datingType, datingTime);
        } else {
            DialogUtils.closeProgressFragment();
            finish();
        }
    }

    @Override
    public void updateUserInfoFailure() {
        ToolsUtil.showLongToast("\u4fee\u6539\u5931\u8d25");
        DialogUtils.closeProgressFragment();

    }

    @Override
    public void answerTalkQASuccess(TalkUserAnswer result) {
        EventBus.getDefault().post(new AnswerEditorQaSuccess());
        this.talkAnswer = result;
        if (!TextUtils.isEmpty(notifyId)) {
            NotifyContract.deleteNotifyByMsgId(this, notifyId);
        }
        if (talkAnswer != null) {
            // 将回答回传
            Intent intent = new Intent();
            intent.putExtra("KEY_EDITE_TEXT", result);
            setResult(8212, intent);
        }
        ToolsUtil.showLongToast("\u4fdd\u5b58\u6210\u529f");
        if (!ToolsUtil.isMan()) {
            // With sharing on, the progress dialog stays open through prepareTalkAnswerToFans and
            // getMyAllFans.
            if ( shareToFans && result != null) {
                // 分享回答给粉丝
                presenter.prepareTalkAnswerToFans(result.get_id());
            } else {
                DialogUtils.closeProgressFragment();
                finish();
            }
        } else {
            DialogUtils.closeProgressFragment();
            finish();
        }
    }

    @Override
    public void answerTalkQAFailure() {
        ToolsUtil.showLongToast("\u4fdd\u5b58\u5931\u8d25");
        DialogUtils.closeProgressFragment();
    }

    @Override
    public void prepareTalkAnswerToFansSuccess() {
        ToolsUtil.showLongToast("\u5206\u4eab\u6210\u529f");
        SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + "IS_SHARE_EDITOR", false);
        presenter.getMyAllFans();
    }

    @Override
    public void prepareTalkAnswerToFansFailure() {
        DialogUtils.closeProgressFragment();
        ToolsUtil.showLongToast("\u5206\u4eab\u5931\u8d25");
        finish();
    }

    @Override
    public void getMyAllFansSuccess(GetMyAllFansReponse result) {
        final List<Long> fans = result.getFans();
        if (fans.size() != 0) {
            shareBuffer = new StringBuffer();
            if (mode == 8212) {
                messageTypeId = "90102";
                if (talkAnswer != null && !StringUtils.isEmpty(talkAnswer.getQuestion()) && !StringUtils.isEmpty(talkAnswer.getAnswer())) {
                    shareBuffer.append(talkAnswer.getQuestion()).append("\n\u201c").append(talkAnswer.getAnswer()).append("\u201d\n\u8fd9\u4e2a\u95ee\u9898\u7684\u7b54\u6848\u66fe\u5206\u4eab\u7ed9\u8fc7\u4ed6");
                }
            } else if (mode == 8213) {
                messageTypeId = "90103";
                if (!StringUtils.isEmpty(datingType) && !StringUtils.isEmpty(datingTime)) {
                    shareBuffer.append("\u4f60\u7684\u7ea6\u4f1a\u610f\u613f\u201c").append(datingType).append("\uff0c").append(datingTime).append("\u201d\u66fe\u5206\u4eab\u7ed9\u8fc7\u4ed6");
                }
            }
            if (!StringUtils.isEmpty(shareBuffer.toString())) {
                final String userId = UserPreference.getUserId();
                // Stores one MessageBean per fan with a random UUID id, the current user as sender
                // and the current time. The activity finishes without waiting for this thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (Long toUserId : fans) {
                            MessageBean messageBean = new MessageBean();
                            messageBean.setMsgId(UUID.randomUUID() + "");
                            messageBean.setSendId(userId);
                            messageBean.setReceiveId(String.valueOf(toUserId));
                            messageBean.setContent(shareBuffer.toString());
                            messageBean.syncSendTime(System.currentTimeMillis());
                            messageBean.setTypeId(messageTypeId);
                            messageBean.setIsCreateByMyself(true);
                            MessageDao.insertMsg(messageBean, false, false);
                        }
                    }
                }).start();
            }
        }
        DialogUtils.closeProgressFragment();
        finish();
    }

    @Override
    public void getMyAllFansFailure() {
        DialogUtils.closeProgressFragment();
        finish();
    }

    @Override
    public void sendDatingToFansSuccess() {
        // Continues the 8213 sharing chain by loading the fans.
        presenter.getMyAllFans();
    }

    @Override
    public void sendDatingToFansFailure() {
        DialogUtils.closeProgressFragment();
        finish();
    }

    @Override
    public void updateILikeUserInfoSuccess() {
        ToolsUtil.showLongToast("\u4fee\u6539\u6210\u529f");
        // Result code 4465 is returned without data.
        setResult(4465);
        DialogUtils.closeProgressFragment();
        finish();
    }

    @Override
    public void updateILikeUserInfoFailure() {
        ToolsUtil.showLongToast("\u4fee\u6539\u5931\u8d25");
        DialogUtils.closeProgressFragment();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so handleBack can decide between asking to save and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In modes 8210 and 8217 the edit field is hidden, so the keyboard is not closed.
     * buildResult(false) returns null for unchanged or partial input, which finishes at once.
     * Otherwise a dialog asks whether to save: confirming runs the same branches as the save
     * button, and cancelling discards the edit.
     */
    void handleBack() {
        if (8210 != mode && 8217 != mode)
            KeyBoardUtil.closeKeybord(contentEdit, SpaceEditAndLabelActivity.this);
        final String content = buildResult(false);
        if (!StringUtils.isEmpty(content)) {
            // 弹出对话框
            DialogUtils.showDialogFragment("\u662f\u5426\u4fdd\u5b58", "\u5426", "\u662f", new MyDialogListener() {

                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                    if (StringUtils.isEmpty(content)) {
                        UIUtils.showToastSafe("\u5199\u70b9\u4ec0\u4e48\u5427");
                    } else {
                        resultText = content;
                        KeyBoardUtil.closeKeybord(contentEdit, SpaceEditAndLabelActivity.this);
                        if (mode == 8212 && talkAnswer != null) {
                            // 提交专访回答
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            presenter.answerTalkQA(talkAnswer.getQuestionId(), content);
                        } else if (mode == 8210) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改用户个性信息
                            UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                            request.setSatisfied(content);
                            request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0));
                            presenter.updateUserInfo(request);
                        } else if (mode == 8217) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改理想型用户个性标签
                            UpdateILikeUserInfoRequest request = new UpdateILikeUserInfoRequest();
                            request.setSatisfieds(content);
                            request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0) == 3 ? 1 : 0);
                            presenter.updateILikeUserInfo(request);
                        } else if (mode == 8209) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改对性的看法
                            UpdateNewInfoRequest request = new UpdateNewInfoRequest();
                            request.setSexView(content);
                            request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0));
                            presenter.updateNewInfo(request);
                        } else if (mode == 8216) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改理想型用户个性标签
                            UpdateILikeUserInfoRequest request = new UpdateILikeUserInfoRequest();
                            request.setSexViews(content);
                            request.setFromPage(getIntent().getIntExtra("KEY_FROM_PAGE", 0) == 3 ? 1 : 0);
                            presenter.updateILikeUserInfo(request);
                        } else if (mode == 8211) {
                            DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                            // 修改对方要求
                            UpdateNewInfoRequest request = new UpdateNewInfoRequest();
                            request.setWant(content);
                            presenter.updateNewInfo(request);
                        } else if (mode == 8213) {
                            if ("#".equals(content)) {
                                // 空内容直接返回
                                finish();
                            } else if (content.indexOf("#") == 0) {
                                ToolsUtil.showLongToast("\u8bf7\u586b\u5199\u7ea6\u4f1a\u7c7b\u578b");
                            } else if (content.indexOf("#") == content.length() - 1) {
                                ToolsUtil.showLongToast("\u8bf7\u586b\u5199\u65b9\u4fbf\u7684\u65f6\u95f4");
                            } else {
                                DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                                // 修改用户个性信息
                                UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                                request.setDatingType(content.substring(0, content.indexOf("#")));
                                request.setDatingTime(content.substring(content.indexOf("#") + 1));
                                presenter.updateUserInfo(request);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, getSupportFragmentManager());
        } else {
            finish();
        }
    }
}
