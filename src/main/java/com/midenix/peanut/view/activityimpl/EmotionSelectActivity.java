/*
 * Lets the user pick mood labels from a preset list chosen by ToolsUtil.isMan(), add custom
 * labels, and send the selected ones to the server. onCreate builds one EmotionTag per preset into
 * the flow layout, and each tag toggles its own selected flag on tap. The hardware back key and
 * the navigation back button (NavigationBackListener) go through saveEmotions, which asks for
 * confirmation when something is selected. The save button (SaveClickListener) gathers the same
 * selection itself and uploads without asking. With nothing selected, every path just finishes.
 * After an upload, SaveEmotionCallback finishes the screen on success.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.LabelFlowLayout;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整心情标签
 *
 */
public class EmotionSelectActivity extends BaseActivity implements View.OnClickListener {
    String[] sampleEmotions = {"我们还是走了不同的路", "蓝瘦，香菇", "你心里住着谁", "不介意孤独", "没那么坚强", "不止思念，还有错过", "像个乞丐一样地爱",
            "故作坚强，优雅伪装", "不敢生病", "思绪还在倒带", "努力变得没心没肺", "心如孤独的海", "渴望安稳", "像个笑话", "不奢望就不会失望", "何必执着", "没有了爱的勇气",
            "寂寞成海", "松开却并未轻松", "扮演过路者", "仍然遥不可及", "习惯一个人", "不知所措", "满心荒凉", "伪装笑颜", "谁愿捧着我冰凉的小手", "不甘心却要放手", "盛大的流离失所",
            "不再虚度一个人的时光", "贪恋午后的日光", "被淋湿的心情", "不曾完美", "竟满目斑斓", "被想象填满", "如酒般思念", "静谧而安详", "不再牵挂，不负年华", "云游四海，浪迹天涯",
            "模糊的淡去", "渴望黑夜的手", "按时吃饭按时睡觉", "我的笑容像太阳", "一切都会好起来", "终会等到你", "快乐的小二货", "没什么比吃更开心", "悠闲的时光", "今天要开心",
            "也许转角就会遇见你", "耶，我最棒"};
    int[] translucentColors = {Color.parseColor("#7feea142"), Color.parseColor("#7fed6751"), Color.parseColor("#7f3aa4fc"),
            Color.parseColor("#7f36c094"), Color.parseColor("#7f7a5cda"), Color.parseColor("#7fde455f")};
    // 选中标签背景色
    int[] tagBackgroundColors = {Color.parseColor("#f7c073"), Color.parseColor("#f5ada1"), Color.parseColor("#98cbf7"),
            Color.parseColor("#93d9b4"), Color.parseColor("#beadf6"), Color.parseColor("#f7a4b1")};
    int[] tagTextColors = {Color.parseColor("#e0a04d"), Color.parseColor("#e76b57"), Color.parseColor("#61aae6"),
            Color.parseColor("#5acca7"), Color.parseColor("#917ade"), Color.parseColor("#e06379")};
    private LabelFlowLayout tagLayout;
    private TextView diyEmotionButton;
    private TextView addEmotionButton;
    private RelativeLayout addEmotionLayout;
    private NavigationBar navigationBar;
    EditText addEmotionInput;
    /**
     * Every tag on screen in display order, presets first and then custom ones; a tag's index here
     * is its position and drives its color. It is package-private so SaveClickListener can read
     * the selection.
     */
    List<EmotionTag> tags;
    /**
     * Rebuilt from tags on each save attempt and handed to putMoodLabel; it is cleared first so
     * labels from an earlier attempt are not repeated.
     */
    List<String> selectedLabels;
    /**
     * Preset labels filled by initPurposeData; they must be set before onCreate's tag loop reads
     * the array's length.
     */
    String[] purposeOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_select);
        tagLayout = (LabelFlowLayout) findViewById(R.id.fl_emotion);
        diyEmotionButton = (TextView) findViewById(R.id.tv_diy_emotion);
        addEmotionButton = (TextView) findViewById(R.id.tv_add_emotion);
        addEmotionLayout = (RelativeLayout) findViewById(R.id.rl_add_emotion);
        addEmotionInput = (EditText) findViewById(R.id.et_add_emotion);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new NavigationBackListener(this));

        diyEmotionButton.setOnClickListener(this);
        addEmotionButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.save_info)).setOnClickListener(new SaveClickListener(this));
        // Runs before the loop below, which reads purposeOptions.length and needs the array to
        // exist.
        initPurposeData();
        tags = new ArrayList<EmotionTag>();
        selectedLabels = new ArrayList<String>();
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins of 15dp space the tags within a row and between wrapped rows;
        // this one params object is passed for every preset tag.
        tagParams.setMargins(0, 0, UIUtils.dip2px(15), UIUtils.dip2px(15));
        if (tagLayout != null) {
            for (int i = 0; i < purposeOptions.length; i++) {
                // Index i becomes the tag's position, so colors cycle through the six palette
                // entries in list order.
                EmotionTag tag = new EmotionTag(this, purposeOptions[i], i);
                tags.add(tag);
                tagLayout.addView(tag.view, tagParams);
            }
        }
    }

    /**
     * Picks one of two fixed preset lists from ToolsUtil.isMan(); only the array is set here, and
     * the views are built in onCreate.
     */
    public void initPurposeData() {
        boolean isMan = ToolsUtil.isMan();
        if (isMan) {
            purposeOptions = new String[]{"千金易得，佳人难求", "开车兜风", "戒烟戒酒", "穷玩车富玩表",
                    "摄影败家子", "有了越野车，没了越野心", "开一瓶红酒，谁跟我举杯", "卧推累到吐", "航空里程爆表", "玩物不丧志",
                    "脱掉西装去运动", "出国过年，不想被逼婚", " 年终奖到手，准备换车",
                    "脱单是最大的孝顺"};
        } else {
            purposeOptions = new String[]{"闹心中", "孤独寂寞冷", "渴望有人懂", "睡不着", "想大吃一顿", "求礼物安慰",
                    "希望被宠爱", "等你来约我", "快来吧，爱情", "走开，坏情绪", "再见，旧感情",
                    "我的白马王子在哪里", "下班有人约吗",
                    "许个愿有人帮我实现吗", "魔镜魔镜，我是不是最美的人",
                    "累了，坚持不下去了", "抢不到票，求顺风车", "过年不回家",
                    "好冷，谁来给我温暖"};
        }
    }

    /**
     * Collects the selected labels. With none, it finishes at once. Otherwise it asks whether to
     * save: declining finishes without saving, and confirming shows a progress dialog and uploads,
     * leaving SaveEmotionCallback to dismiss the progress and finish on success.
     */
    final void saveEmotions() {
        selectedLabels.clear();
        // Hides the soft keyboard that may still be open from the custom-label input.
        KeyBoardUtil.closeKeybord(addEmotionInput, EmotionSelectActivity.this);
        for (EmotionTag tag : tags) {
            if (tag.selected) {
                selectedLabels.add(tag.label);
            }
        }
        if (selectedLabels.size() == 0) {
            finish();
        } else {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public final void onCancel() {
                    // Declining discards the selection and leaves the screen without sending any
                    // request.
                    finish();
                }

                @Override
                public final void onConfirm(DialogFragment dialog) {
                    dialog.dismiss();
                    DialogFragment fragment = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    KeyBoardUtil.closeKeybord(addEmotionInput, EmotionSelectActivity.this);
                    if (selectedLabels != null && selectedLabels.size() > 0) {
                        // The activity stays open until the callback finishes it; on failure the
                        // user remains here with the selection intact.
                        NetworkDataApi.getInstance().putMoodLabel(selectedLabels,
                                new SaveEmotionCallback(EmotionSelectActivity.this, fragment));
                    }
                }
            }, getSupportFragmentManager());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the system does not finish the activity;
        // saveEmotions decides whether and when to finish. Other keys keep the default handling.
        boolean returnValue = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                saveEmotions();
                returnValue = true;
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Swaps the custom-label button for the input row and focuses the input before opening
            // the keyboard, so typing goes straight into it.
            case R.id.tv_diy_emotion:
                diyEmotionButton.setVisibility(View.GONE);
                addEmotionLayout.setVisibility(View.VISIBLE);
                addEmotionInput.setFocusable(true);
                addEmotionInput.setFocusableInTouchMode(true);
                addEmotionInput.requestFocus();
                KeyBoardUtil.openKeybord(addEmotionInput, EmotionSelectActivity.this);
                break;
            case R.id.tv_add_emotion:
                // Input passes through emojiFilte first. The result is then checked for emptiness
                // and for the ^_^ sequence, and either case shows a toast without adding a tag.
                String emotion = StringUtils.emojiFilte(addEmotionInput.getText().toString());
                if (!StringUtils.isEmpty(emotion)) {
                    if (!emotion.contains("^_^")) {
                        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tagParams.setMargins(0, 0, UIUtils.dip2px(15), UIUtils.dip2px(15));
                        // position = tags.size() continues the color cycle: with the 14-entry
                        // preset list, the first custom tag gets position 14 and color index 14 %
                        // 6 = 2.
                        EmotionTag newTag = new EmotionTag(EmotionSelectActivity.this, emotion, tags.size());
                        // A newly added label starts selected, so it is saved without an extra
                        // tap.
                        newTag.select();
                        tags.add(newTag);
                        tagLayout.addView(newTag.view, tagParams);
                        // Clearing the field lets the next label be typed; the input row stays
                        // visible.
                        addEmotionInput.setText("");
                    } else {
                        ToolsUtil.showLongToast("心情标签不能含有表情");
                    }
                } else {
                    ToolsUtil.showLongToast("心情标签不能为空内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * One tappable label that holds its text, its position in tags and whether it is selected. Its
     * TextView shows the state: white background with C1 text when off, and its palette color with
     * white text when on.
     */
    final class EmotionTag {

        private int position;
        private int colorIndex;
        String label;
        boolean selected;
        TextView view;

        public EmotionTag(Context context, String label, int position) {
            this.label = label;
            this.position = position;
            // There are six palette entries, so position 8 gives index 2 and position 6 wraps to
            // 0.
            colorIndex = (position) % 6;
            selected = false;
            // The view is built only for a non-empty label; with an empty label, view stays null.
            if (!StringUtil.isEmpty(this.label)) {
                view = new TextView(context);
                ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(viewParams);
                view.setText(this.label);
                view.setSingleLine();
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                view.setBackgroundDrawable(DrawableUtils.createDrawable(UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.C20), 300));
                view.setTextColor(UIUtils.getColor(R.color.C1));
                view.setPadding(UIUtils.dip2px(18), UIUtils.dip2px(7), UIUtils.dip2px(18), UIUtils.dip2px(7));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // Toggles the tag. The off branch restores exactly the look set above, so
                        // the two must be kept in step.
                        if (!selected) {
                            select();
                        } else {
                            selected = false;
                            view.setBackgroundDrawable(DrawableUtils.createDrawable(UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.C20), 300));
                            view.setTextColor(UIUtils.getColor(R.color.C1));
                        }
                    }
                });
            }
        }

        /**
         * Marks the tag selected and fills it with its palette color, passing that color for both
         * drawable color arguments, with white text. It needs a non-null view.
         */
        public final void select() {
            selected = true;
            view.setBackgroundDrawable(DrawableUtils.createDrawable(tagBackgroundColors[colorIndex], tagBackgroundColors[colorIndex], 300));
            view.setTextColor(Color.WHITE);
        }
    }
}
