/*
 * Shows a screen of selectable phrase labels in a FlowLayout and returns the chosen ones to the
 * calling activity. onCreate picks one of two label sets by user gender, wraps each label in an
 * EmotionOption that owns a TextView and a selected flag, and adds the views in array order. A tap
 * only flips the flag and restyles the view. The selected texts are gathered from the options when
 * the send button is pressed, or when the user leaves through the back key or the navigation bar's
 * left button, which may first show a dialog.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.FlowLayout;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择心情
 */

public class SelectDynamicEmotionActivity extends BaseActivity implements View.OnClickListener{
    private NavigationBar navigationBar;
    String[] emotions=new String[]{"我们还是走了不同的路","蓝瘦，香菇","你心里住着谁","不介意孤独","没那么坚强","不止思念，还有错过","像个乞丐一样地爱","故作坚强，优雅伪装",
            "不敢生病","思绪还在倒带","努力变得没心没肺","心如孤独的海","渴望安稳","像个笑话","不奢望就不会失望",
            "何必执着","没有了爱的勇气","寂寞成海","松开却并未轻松","扮演过路者","仍然遥不可及","习惯一个人","不知所措","满心荒凉","伪装笑颜",
            "谁愿捧着我冰凉的小手","不甘心却要放手","盛大的流离失所","不再虚度一个人的时光","贪恋午后的日光","被淋湿的心情","不曾完美","竟满目斑斓",
            "被想象填满","如酒般思念","静谧而安详","不再牵挂，不负年华","云游四海，浪迹天涯","模糊的淡去","渴望黑夜的手","按时吃饭按时睡觉",
            "我的笑容像太阳","一切都会好起来","终会等到你","快乐的小二货","没什么比吃更开心","悠闲的时光","今天要开心", "也许转角就会遇见你","耶，我最棒"};

    /**
     * Filled by initPurposeData; each entry becomes one EmotionOption, and its array position is
     * that option's index.
     */
    String[] purposes;
    /**
     * Kept in the same order as the views added to the flow layout, so the gathered selections
     * follow screen order.
     */
    private List<EmotionOption> emotionOptions;
    private View sendButton;
    private FlowLayout flowLayout;
    /**
     * Not updated on each tap; it is cleared and rebuilt from the options' flags each time the
     * user sends or leaves.
     */
    private ArrayList<String> selectedEmotions;// 选择的标签

    int[] translucentColors=new int[]{Color.parseColor("#7feea142"),Color.parseColor("#7fed6751"),Color.parseColor("#7f3aa4fc"),
            Color.parseColor("#7f36c094"),Color.parseColor("#7f7a5cda"),Color.parseColor("#7fde455f")};

    /**
     * Six entries, matching the range 0 to 5 that index % 6 produces for colorIndex.
     */
    int[] selectedColors=new int[]{Color.parseColor("#f7c073"),Color.parseColor("#f5ada1"),Color.parseColor("#98cbf7"),
            Color.parseColor("#93d9b4"),Color.parseColor("#beadf6"),Color.parseColor("#f7a4b1")};

    int[] darkColors=new int[]{Color.parseColor("#e0a04d"),Color.parseColor("#e76b57"),Color.parseColor("#61aae6"),
            Color.parseColor("#5acca7"),Color.parseColor("#917ade"),Color.parseColor("#e06379")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_dynamic_select);
        flowLayout = (FlowLayout) findViewById(R.id.fl_emotion);
        flowLayout.setHorizontalSpacing(UIUtils.dip2px(15));
        flowLayout.setVerticalSpacing(UIUtils.dip2px(15));
        sendButton=findViewById(R.id.action_send);
        sendButton.setOnClickListener(this);
        navigationBar= (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithPrompt();
            }
        });
        // Must run before the loop below, which reads purposes.length.
        initPurposeData();

        emotionOptions=new ArrayList<>();
        selectedEmotions=new ArrayList<>();

        // One MarginLayoutParams instance is passed to every addView call, so all labels share the
        // same wrap-content sizing.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (flowLayout != null) {
            for (int i=0;i<purposes.length;i++) {
                LogUtil.e("index=========", String.valueOf(i));
                EmotionOption emotionOption =new EmotionOption(SelectDynamicEmotionActivity.this,purposes[i],i);
                emotionOptions.add(emotionOption);
                flowLayout.addView(emotionOption.view, layoutParams);
            }
        }
    }

    public void initPurposeData(){
        // The man set has 14 labels and the other set has 19, so the screen shows a different
        // number of options depending on this check.
        if (ToolsUtil.isMan()) {
            purposes=new String[]{"千金易得，佳人难求","开车兜风","戒烟戒酒","穷玩车富玩表","摄影败家子","有了越野车，没了越野心","开一瓶红酒，谁跟我举杯",
                    "卧推累到吐","航空里程爆表","玩物不丧志","脱掉西装去运动","出国过年，不想被逼婚",
                    " 年终奖到手，准备换车","脱单是最大的孝顺"};
        } else {
            purposes=new String[]{"闹心中","孤独寂寞冷","渴望有人懂","睡不着","想大吃一顿","求礼物安慰","希望被宠爱","等你来约我","快来吧，爱情","走开，坏情绪",
                    "再见，旧感情","我的白马王子在哪里","下班有人约吗","许个愿有人帮我实现吗","魔镜魔镜，我是不是最美的人","累了，坚持不下去了","抢不到票，求顺风车","过年不回家",
                    "好冷，谁来给我温暖"};
        }


    }




    /**
     * Ties one label to its TextView and selection state. Colour choice depends only on the
     * label's position, not on its text.
     */
    final class EmotionOption{
        TextView view;
        String text;
        int colorIndex;
        boolean selected;

        private int index;

        public EmotionOption(Context context, String text,int index) {
            this.text = text;
            this.index = index;
            // Cycles through the six selectedColors by position. For example, index 8 gives 8 % 6
            // = 2, which is the third colour, the same as index 2.
            this.colorIndex=index%6;
            this.selected=false;
            // Only non-empty text gets a TextView; for empty text, view is left null.
            if (!StringUtil.isEmpty(this.text)){
                view = new TextView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                view.setText(this.text);
                view.setSingleLine();
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);
                view.setBackgroundDrawable(DrawableUtils.createDrawable(UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.C20),300));
                view.setTextColor(UIUtils.getColor(R.color.C1));
                view.setPadding(UIUtils.dip2px(18),UIUtils.dip2px(7),UIUtils.dip2px(18),UIUtils.dip2px(7));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!selected){
                            selected=true;
                            // The same selected colour is passed as both colour arguments, giving
                            // a solid fill with white text.
                            EmotionOption.this.view.setBackgroundDrawable(DrawableUtils.createDrawable(selectedColors[colorIndex], selectedColors[colorIndex], 300));
                            EmotionOption.this.view.setTextColor(Color.WHITE);
                        }else {
                            selected=false;
                            // Deselecting uses the grey and dark-grey resources, not the C20 and
                            // C1 colours applied when the view was built, so a deselected label
                            // can look different from one never tapped.
                            EmotionOption.this.view.setBackgroundDrawable(DrawableUtils.createDrawable(UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.color_b2b2b2), 300));
                            EmotionOption.this.view.setTextColor(UIUtils.getColor(R.color.color_4c4c4c));
                        }
                    }
                });
                }
            }
        }

    /**
     * Gathers the current selections first. With nothing selected it closes at once; otherwise it
     * asks through a dialog.
     */
    final void exitWithPrompt() {
        selectedEmotions.clear();
        for (EmotionOption option : emotionOptions) {
            if (option.selected) {
                selectedEmotions.add(option.text);
            }
        }

        if (selectedEmotions.size()==0){
            finish();
        }else {
            DialogUtils.showDialogFragment("是否保存", "否", "是", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialog) {
                    // Only closes the dialog, so the user stays on this screen with the selections
                    // unchanged.
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    // Closes the activity without calling setResult, so no selections are returned
                    // on this path.
                    finish();
                }
            }, getSupportFragmentManager());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithPrompt();
            // Returning true consumes the back key, so the default handling does not close the
            // activity; exitWithPrompt decides whether to close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action_send:
                // Rebuilds the list from the option flags, the same way exitWithPrompt does.
                selectedEmotions.clear();
                for (EmotionOption option : emotionOptions) {
                    if (option.selected) {
                        selectedEmotions.add(option.text);
                    }
                }
                Intent intent=new Intent();
                // The caller reads the list under this key together with the result code below.
                // With no option selected, an empty list is still sent.
                intent.putStringArrayListExtra("Selected_emotions",selectedEmotions);
                setResult(4436,intent);
                finish();
                finish();
                break;
        }

    }
}
