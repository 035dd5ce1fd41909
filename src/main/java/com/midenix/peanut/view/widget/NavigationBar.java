/*
 * Builds a white title bar in code from XML attributes, stacking its children in a FrameLayout in
 * this order: a clickable left group with a back arrow and a title, one right-hand control whose
 * form depends on rightButtonType, a center title, a right icon area and a bottom shadow strip.
 * The constructor copies every attribute first and creates children only outside the layout
 * editor, so in edit mode all child fields stay null. The public setters then show, hide, relabel
 * or wire listeners on those children. The setters that look up R.id.navi_right_btn work with
 * whichever right control was created.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class NavigationBar extends FrameLayout {

    /**
     * 标题内容
     */
    private String title;
    /**
     * 右边标题内容
     */
    private String rightButtonLabel;
    /**
     * 右边按键背景
     */
    private int rightButtonBackground;
    /**
     * 右边字体颜色
     */
    private int rightButtonTextColor;
    /**
     * 返回键图标
     */
    private int leftArrowRes;

    /**
     * Every visibility flag in this class maps true to VISIBLE and false to INVISIBLE, never GONE,
     * so hidden views still take up their space.
     */
    private boolean rightButtonVisible;

    private boolean leftArrowVisible;


    private boolean titleVisible;
    /**
     *右侧按键类型
     */
    private String rightButtonType;
    /**
     * 中间标题
     */
    private String centerTitle;
    /**
     * 中间标题显示或隐藏
     */
    private boolean centerTitleVisible;

    /**
     * 右边图标隐藏或显示
     */
    private boolean rightIconVisible;
    /**
     * 右边图标背景
     */
    private int rightIconRes;

    private ImageView leftArrow;
    private TextView titleView;
    private View shadowView;

    private TextView centerTitleView;
    private LinearLayout rightIconContainer;
    private LinearLayout leftContainer;
    private ImageView rightIcon;
    private TextView rightButton;
    private ImageView rightImage;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by their position in the navigationbar styleable array, not by
        // generated constant, so reordering the declared attributes changes which value lands in
        // which field. Defaults: left arrow and title shown; right button, center title and right
        // icon hidden; right button text white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.navigationbar);
        title = typedArray.getString(5);
        rightButtonLabel = typedArray.getString(1);
        rightButtonBackground = typedArray.getResourceId(2, R.drawable.top_bar_btn_bg_selector);
        rightButtonTextColor = typedArray.getColor(3,Color.WHITE);
        leftArrowRes = typedArray.getResourceId(7,R.drawable.navbar_icon_back);
        rightButtonVisible = typedArray.getBoolean(0, false);
        rightButtonType = typedArray.getString(8);
        leftArrowVisible = typedArray.getBoolean(6, true);
        titleVisible = typedArray.getBoolean(4, true);
        centerTitle = typedArray.getString(10);
        centerTitleVisible = typedArray.getBoolean(9,false);
        rightIconVisible = typedArray.getBoolean(12,false);
        rightIconRes = typedArray.getResourceId(11,R.drawable.pk_more_nor);
        // Recycled only after every value has been copied into fields, since the array must not be
        // read once recycled.
        typedArray.recycle();
        // In the layout editor neither the background nor any child is set up, so every view field
        // stays null there.
        if (!isInEditMode()) {
            setBackgroundColor(Color.WHITE);
            leftContainer = new LinearLayout(getContext());
            leftContainer.setOrientation(LinearLayout.HORIZONTAL);
            leftContainer.setBackgroundResource(R.drawable.selector_transparent_alpha);
            leftContainer.setFocusable(true);
            leftContainer.setClickable(true);
            // The fixed id lets screens find the left group by R.id.navi_left_btn.
            leftContainer.setId(R.id.navi_left_btn);

            leftArrow = new ImageView(getContext());
            leftArrow.setImageResource(leftArrowRes);

            leftArrow.setVisibility(leftArrowVisible ? VISIBLE : INVISIBLE);
            LinearLayout.LayoutParams leftArrowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
            leftArrowParams.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
            titleParams.gravity = Gravity.CENTER_VERTICAL;
            // Leaves a 12dp gap between arrow and title. With setMaxEms(10), single-line mode and
            // end ellipsis, a long title is cut with an ellipsis instead of wrapping.
            titleParams.setMargins(UIUtils.dip2px(12), 0, 0, 0);
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleView.setTextColor(Color.WHITE);
            titleView.setMaxEms(10);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setPadding(0,0,UIUtils.dip2px(18),0);
            // An empty or null title leaves the view's default empty text in place.
            if (!StringUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            titleView.setVisibility(titleVisible ? VISIBLE : INVISIBLE);
            leftContainer.addView(leftArrow,leftArrowParams);
            leftContainer.addView(titleView,titleParams);

            // Without a gravity, FrameLayout places the left group at the top-left, stretched to
            // the bar's height.
            LayoutParams leftBtnContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);

            addView(leftContainer, leftBtnContainerParams);
            // Chooses the right-hand control. sendTopic and topicRemind add image buttons, logo
            // adds a non-clickable image, any other non-empty type adds nothing, and an empty type
            // falls back to the text button. Each variant gets R.id.navi_right_btn, which is how
            // setRightBtnOnClickListener and setRightBtnVisiable reach it.
            if(!StringUtil.isEmpty(rightButtonType) ){
                if("sendTopic".equals(rightButtonType)) {
                    showSendTopicBtn();
                } else if("topicRemind".equals((rightButtonType))) {
                    rightImage = new ImageView(getContext());
                    rightImage.setBackgroundResource(R.drawable.selector_space_set);
                    rightImage.setImageResource(R.drawable.topic_detail_remind);
                    rightImage.setId(R.id.navi_right_btn);
                    rightImage.setPadding(UIUtils.dip2px(12),UIUtils.dip2px(5),UIUtils.dip2px(12),UIUtils.dip2px(5));
                    rightImage.setVisibility(rightButtonVisible ? VISIBLE : INVISIBLE);
                    LayoutParams rightBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    rightBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    addView(rightImage, rightBtnParams);
                } else if ("logo".equals(rightButtonType)) {
                    ImageView logo = new ImageView(getContext());
                    logo.setId(R.id.navi_right_btn);
                    logo.setVisibility(rightButtonVisible ? VISIBLE : INVISIBLE);
                    // Keeps the logo from taking clicks. A later setOnClickListener through
                    // setRightBtnOnClickListener makes it clickable again, because setting a
                    // listener turns clickability back on.
                    logo.setClickable(false);
                    LayoutParams logoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    logoParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    logoParams.rightMargin = UIUtils.dip2px(20);
                    addView(logo,logoParams);
                }
            } else {
              showDefaultRightBtn();
            }

            // Added after the right control, so it draws above it where they overlap. It is
            // centered in the bar and uses the C1 color resource rather than white.
            centerTitleView = new TextView(getContext());
            centerTitleView.setTextColor(getResources().getColor(R.color.C1));
            centerTitleView.setVisibility(centerTitleVisible ? VISIBLE : INVISIBLE);
            centerTitleView.setText(centerTitle);
            centerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

            LayoutParams titleContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            titleContainerParams.gravity = Gravity.CENTER;
            addView(centerTitleView,titleContainerParams);


            // An 80dp-wide strip at the right edge spanning the full height, so the touch area is
            // larger than the icon itself.
            rightIconContainer = new LinearLayout(getContext());
            rightIconContainer.setOrientation(LinearLayout.HORIZONTAL);
            rightIconContainer.setBackgroundResource(R.drawable.selector_transparent_alpha);
            rightIconContainer.setClickable(true);
            rightIconContainer.setFocusable(true);
            rightIconContainer.setId(R.id.navi_right_icon);
            rightIconContainer.setVisibility(rightIconVisible ? VISIBLE : INVISIBLE);
            rightIconContainer.setGravity(Gravity.RIGHT);
            LayoutParams rightIconContainerParams = new LayoutParams(UIUtils.dip2px(80), LayoutParams.MATCH_PARENT);
            rightIconContainerParams.gravity = Gravity.RIGHT;

            rightIcon = new ImageView(getContext());
            rightIcon.setBackgroundResource(rightIconRes);
            // Icon and container start from the same flag. Later, setmRightIconVisiable changes
            // only the icon and setRightIconBtnVisiable only the container.
            rightIcon.setVisibility(rightIconVisible ? VISIBLE : INVISIBLE);
            LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
            rightIconParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            rightIconParams.setMargins(0,0,UIUtils.dip2px(18),0);
            rightIconContainer.addView(rightIcon,rightIconParams);
            addView(rightIconContainer,rightIconContainerParams);

            // Added last, so the 2dp shadow draws over every other child along the bottom edge.
            shadowView = new View(getContext());
            shadowView.setBackgroundResource(R.drawable.navibar_shadow);
            LayoutParams shadowParams = new LayoutParams(LayoutParams.MATCH_PARENT,UIUtils.dip2px(2));
            shadowParams.gravity = Gravity.BOTTOM;
            addView(shadowView,shadowParams);


        }

    }


    public void setBackgroundResCustom(int resId) {
        this.setBackgroundResource(resId);
    }

    public void setCenterTitleTextColor(int color){
        centerTitleView.setTextColor(color);
    }

    public void setLeftLayoutVisiable(int visibility){
        leftContainer.setVisibility(visibility);
    }

    public void setLeftBtnOnClickListener(OnClickListener onClickListener) {
        leftContainer.setOnClickListener(onClickListener);
    }

    /**
     * Looks the control up by id at call time, so it works for whichever right variant exists. The
     * first view carrying that id in the subtree receives the listener.
     */
    public void setRightBtnOnClickListener(OnClickListener onClickListener) {
        findViewById(R.id.navi_right_btn).setOnClickListener(onClickListener);
    }

    /**
     * rightButton is assigned only in showDefaultRightBtn, so this setter and the other
     * rightButton setters rely on that variant having been built.
     */
    public void setRightBtnBackgroun(int background) {
        rightButton.setBackgroundResource(background);
    }

    /**
     * Also called from the constructor. Each call adds another text button with the same id rather
     * than replacing an earlier one. An empty label becomes the confirm string and is stored back
     * into rightButtonLabel. The white text color set first is then replaced by
     * rightButtonTextColor.
     */
    public void showDefaultRightBtn(){
        rightButton = new TextView(getContext());
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        rightButton.setTextColor(Color.WHITE);
        rightButton.setBackgroundResource(rightButtonBackground);
        if (StringUtil.isEmpty(rightButtonLabel)) {
            rightButtonLabel = getResources().getString(R.string.confirm);
        }
        rightButton.setText(rightButtonLabel);
        rightButton.setId(R.id.navi_right_btn);

        rightButton.setVisibility(rightButtonVisible ? VISIBLE : INVISIBLE);
        rightButton.setTextColor(rightButtonTextColor);
        LayoutParams rightBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rightBtnParams.rightMargin = UIUtils.dip2px(12);
        addView(rightButton, rightBtnParams);

    }

    /**
     * Built the same way as the topicRemind branch in the constructor, but with the send icon. The
     * 12dp horizontal and 5dp vertical padding enlarge the touch area, and unlike the text button
     * it has no right margin.
     */
    public void showSendTopicBtn() {
        rightImage = new ImageView(getContext());
        rightImage.setBackgroundResource(R.drawable.selector_space_set);
        rightImage.setImageResource(R.drawable.send_topic);
        rightImage.setId(R.id.navi_right_btn);
        rightImage.setPadding(UIUtils.dip2px(12),UIUtils.dip2px(5),UIUtils.dip2px(12),UIUtils.dip2px(5));
        rightImage.setVisibility(rightButtonVisible ? VISIBLE : INVISIBLE);
        LayoutParams rightBtnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        addView(rightImage, rightBtnParams);
    }

    public void setRightBtnClickable(boolean clickable){
        rightButton.setClickable(clickable);
    }

    public void setRightBtnVisiable(int visibility) {
        findViewById(R.id.navi_right_btn).setVisibility(visibility);
    }

    public void setRightBtnText(String txt) {
        rightButton.setText(txt);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }

    /**
     * Same effect as setLeftLayoutVisiable, but does nothing when the left group was never built.
     */
    public void setLeftArrowVis(int visibility) {
        if (leftContainer != null)
            leftContainer.setVisibility(visibility);
    }

    public void setmCenterTitle(String mCenterTitle){
        this.centerTitle = mCenterTitle;
        centerTitleView.setText(centerTitle);
    }

    public void setTitleOnclickListener(OnClickListener onclickListener){

        centerTitleView.setOnClickListener(onclickListener);
    }
    public TextView getmCenterTitle() {

        return centerTitleView;
    }

    public void setMcenterTitleVisiable(boolean visiable){
        centerTitleVisible = visiable;
        centerTitleView.setVisibility(centerTitleVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Changes only the icon. The icon can be seen only while rightIconContainer is VISIBLE too,
     * which setRightIconBtnVisiable controls.
     */
    public void setmRightIconVisiable(boolean visiable){
        rightIconVisible = visiable;
        rightIcon.setVisibility(rightIconVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * A null listener is ignored rather than clearing an existing one, and nothing happens if the
     * container was never built.
     */
    public void setRightIconOnClick(OnClickListener onClickListener) {
        if(onClickListener != null && rightIconContainer != null) {
            rightIconContainer.setClickable(true);
            rightIconContainer.setOnClickListener(onClickListener);
        }

    }

    public void setRightIconBtnVisiable(int visibility) {
        if(rightIconContainer != null)
        rightIconContainer.setVisibility(visibility);
    }

    /**
     * Hides the arrow with INVISIBLE, so the title keeps its position beside the arrow's space.
     */
    public void setLeftArrowVisiable(boolean leftArrowVisible){
        this.leftArrowVisible = leftArrowVisible;
        leftArrow.setVisibility(this.leftArrowVisible ? VISIBLE : INVISIBLE);
    }
}
