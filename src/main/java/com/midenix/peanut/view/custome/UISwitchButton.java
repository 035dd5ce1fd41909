/*
 * Draws an on/off switch from two scaled background bitmaps and a thumb bitmap, keeping its own
 * checked flag instead of the CheckBox state. Touch events either drag the thumb or count as a
 * tap, and both end in animateTo. animateTo steps the thumb about every 16 ms through the inner
 * handler until it reaches an end. The state itself is set by a delayed setChecked call, which
 * also notifies the two listeners.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class UISwitchButton extends CheckBox {
    /**
     * Integer division makes this 16 ms, not 16.67. It is both the frame delay and the time slice
     * used to turn animSpeed into a per-frame step.
     */
    public static final int ANIMATION_FRAME_DURATION = 1000 / 60;
    /**
     * Thumb speed in dp per second; the constructor converts it to pixels into animDistancePx.
     */
    private final float animDistanceDp = 350;
    private final int enabledAlpha = 255;
    private float animCurrentX;
    private int animDistancePx;
    private float animSpeed;                   //指定水平速度，当值为负数不断左移，值为正不断右移
    private Bitmap backgroundBitmap;
    private Bitmap closeBitmap;
    private ClickRunnable clickRunnable;
    /**
     * Starts true, so a new switch shows the open background with the thumb at maxThumbX.
     * isChecked reads this field, not the CheckBox state.
     */
    private boolean checked = true;
    /**
     * Layer alpha used in onDraw: 255 when enabled, 85 (255 / 3) when disabled.
     */
    private int currentAlpha = enabledAlpha;
    private Bitmap thumbBitmap;
    private Bitmap currentThumbBitmap;
    private float backgroundWidth;
    private float backgroundHeight;
    private float thumbWidth;
    private float downX;
    private float downY;
    private float startThumbX;                                    //图标其实横轴位置
    private float minThumbX;                                    //图标最小横坐标
    private float maxThumbX;                                    //图标最大横坐标
    private boolean dragToChecked;
    private boolean notifying;                                    //标记切换按钮切换状态
    private RectF bounds;
    private float switchWidth = UIUtils.dip2px(45);
    private float switchHeight = UIUtils.dip2px(24);
    private float thumbX;
    private Bitmap openBitmap;
    /**
     * Created on the constructing thread's looper; it runs the Runnable carried by each message
     * with what == 1000, which is how requestAnimationFrame schedules frames.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    if (msg.obj != null) {
                        ((Runnable) msg.obj).run();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private int pressedDuration;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * True only while AnimationRunnable should keep moving the thumb; cleared when the thumb
     * reaches either end.
     */
    private boolean animating;
    private Paint paint;
    private int touchSlop;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.expandable_toggle_attrs);
        // Styleable index 1 is read as width and index 0 as height, falling back to 45 dp by 24
        // dp.
        this.switchWidth = typedArray.getDimension(1, this.switchWidth);
        this.switchHeight = typedArray.getDimension(0, this.switchHeight);
        typedArray.recycle();
        Resources resources = context.getResources();
        int width = (int) this.switchWidth;
        int height = (int) this.switchHeight;
        // Longest press, in ms, that onTouchEvent still treats as a tap.
        this.pressedDuration = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.closeBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_close);
        this.openBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_open);
        this.thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.switch_ball);
        this.closeBitmap = Bitmap.createScaledBitmap(this.closeBitmap, width, height, true);
        this.openBitmap = Bitmap.createScaledBitmap(this.openBitmap, width, height, true);
        // The thumb is 2 dp shorter than the track, so drawing it at y = 1 dp leaves a 1 dp margin
        // above and below.
        int thumbSize = height - UIUtils.dip2px(2);
        this.thumbBitmap = Bitmap.createScaledBitmap(this.thumbBitmap, thumbSize, thumbSize, true);
        this.currentThumbBitmap = this.thumbBitmap;
        this.backgroundBitmap = this.checked ? this.openBitmap : this.closeBitmap;
        this.backgroundWidth = this.openBitmap.getWidth();
        this.backgroundHeight = this.openBitmap.getHeight();
        this.thumbWidth = this.thumbBitmap.getWidth();
        this.minThumbX = UIUtils.dip2px(1);
        // Example at density 2: track 90x48 px, thumb 46 px, so minThumbX = 2 and maxThumbX = 90 -
        // 46 - 2 = 42.
        this.maxThumbX = this.backgroundWidth - this.thumbWidth - UIUtils.dip2px(1);
        this.thumbX = this.checked ? this.maxThumbX : this.minThumbX;
        // Rounded to the nearest pixel: 350 dp at density 2 gives 700 px per second.
        this.animDistancePx = (int) (animDistanceDp * resources.getDisplayMetrics().density + 0.5f);
        // Layer rectangle for saveLayerAlpha, matching the measured size.
        this.bounds = new RectF(0.0f, 0.0f, backgroundWidth, backgroundHeight);
    }

    public void setEnabled(boolean enabled) {
        this.currentAlpha = (enabled ? enabledAlpha : enabledAlpha / 3);
        super.setEnabled(enabled);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void toggle() {
        setChecked(!this.checked);
    }

    /**
     * 延迟设置开关状态
     *
     * @param checked
     */
    private void setCheckedDelayed(final boolean checked) {
        // Runs setChecked about 10 ms later on the view's message queue, outside the animation
        // frame that reached the end.
        postDelayed(new Runnable() {
            public final void run() {
                UISwitchButton.this.setChecked(checked);
            }
        }, 10L);
    }

    /**
     * 设置开关按钮状态
     */
    public void setChecked(boolean checked) {
        // A call with the current state does nothing, so no listener fires for a repeat value.
        if (this.checked != checked) {
            this.checked = checked;
            // Snaps the thumb to the matching end, replacing any drag or animation position.
            this.thumbX = (checked ? this.maxThumbX : this.minThumbX);
            this.currentThumbBitmap = this.thumbBitmap;
            this.backgroundBitmap = (checked ? this.openBitmap : this.closeBitmap);
            invalidate();
            // While the listeners run, notifying is true, so a setChecked made from inside a
            // listener changes the state but sends no nested callbacks.
            if (!this.notifying) {
                this.notifying = true;
                if (this.onCheckedChangeListener != null)
                    this.onCheckedChangeListener.onCheckedChanged(this, this.checked);
                if (this.onCheckedChangeWidgetListener != null)
                    this.onCheckedChangeWidgetListener.onCheckedChanged(this, this.checked);
                notifying = false;
            }
        }
    }

    public void setOnCheckedChangeListener(
            OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    private OnCheckedChangeListener onCheckedChangeWidgetListener;

    void setOnCheckedChangeWidgetListener(
            OnCheckedChangeListener listener) {
        this.onCheckedChangeWidgetListener = listener;
    }

    /**
     * 触摸事件设置setCheckedDelayed
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // Measured from the last ACTION_DOWN point; only ACTION_UP uses these distances.
        float diffX = Math.abs(x - downX);
        float diffY = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                downX = x;
                downY = y;
                // Drags start from the end for the current state, not from a thumb position left
                // by a running animation.
                startThumbX = checked ? maxThumbX : minThumbX;
                dragToChecked = checked;
                break;
            case MotionEvent.ACTION_UP:
                currentThumbBitmap = thumbBitmap;
                float pressTime = event.getEventTime() - event.getDownTime();
                // A tap needs less than touchSlop of movement on both axes and a press shorter
                // than pressedDuration; anything else counts as the end of a drag.
                if (diffY < touchSlop && diffX < touchSlop && pressTime < pressedDuration) {
                    if (clickRunnable == null)
                        clickRunnable = new ClickRunnable();
                    if (!post(clickRunnable))
                        performClick();
                    break;
                }
                // A released drag animates to the side the thumb was last dragged toward.
                animateTo(dragToChecked);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with the sizes above: starting at 2 and moving 30 px right gives 32,
                // inside [2, 42], so it is kept.
                thumbX = startThumbX + event.getX() - downX;
                if (thumbX >= maxThumbX)
                    thumbX = maxThumbX;
                if (thumbX <= minThumbX)
                    thumbX = minThumbX;
                // The thumb is on the checked side once its center passes the track center: 32 >
                // 45 - 23 = 22, so this gives true.
                dragToChecked = thumbX > backgroundWidth / 2.0F - thumbWidth / 2.0F;
                break;
            default:
                break;
        }
        invalidate();
        // When disabled this returns false, so the view does not claim the gesture and later
        // events of that gesture are not delivered here.
        return isEnabled();
    }

    public boolean performClick() {
        // The state does not change here; it changes only when the animation reaches an end and
        // setCheckedDelayed runs.
        animateTo(!this.checked);
        return true;
    }

    protected void onDraw(Canvas canvas) {
        // Background and thumb are drawn into one layer so a single alpha fades both when
        // disabled.
        canvas.saveLayerAlpha(this.bounds, this.currentAlpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(this.backgroundBitmap, 0.0F, 0.0F, this.paint);
        canvas.drawBitmap(this.currentThumbBitmap, thumbX, UIUtils.dip2px(1), this.paint);
        canvas.restore();
    }

    //设置控件的宽高
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs; the size is always the scaled background bitmap.
        setMeasuredDimension((int) backgroundWidth, (int) backgroundHeight);
    }

    /**
     * 指定动画线程参数
     */
    private void animateTo(boolean toChecked) {
        this.animating = true;
        // The sign chooses the direction: positive moves toward maxThumbX (checked), negative
        // toward minThumbX.
        this.animSpeed = (toChecked ? animDistancePx : -animDistancePx);
        this.animCurrentX = this.thumbX;
        // The first step runs synchronously; each later step is queued by requestAnimationFrame.
        new UISwitchButton.AnimationRunnable().run();
    }

    public void requestAnimationFrame(Runnable runnable) {
        Message message = new Message();
        message.what = 1000;
        message.obj = runnable;
        // The message reaches the handler's handleMessage after 16 ms, and that method runs the
        // Runnable.
        this.handler.sendMessageDelayed(message, ANIMATION_FRAME_DURATION);
    }

    final class AnimationRunnable implements Runnable {

        public final void run() {
            if (UISwitchButton.this.animating) {
                // Example: 700 px/s * 16 / 1000 = 11.2 px per frame, so travel from 2 to 42 takes
                // four frames, with the last clamped to 42.
                UISwitchButton.this.animCurrentX += animSpeed
                        * ANIMATION_FRAME_DURATION / 1000;
                if (UISwitchButton.this.animCurrentX <= minThumbX) {
                    UISwitchButton.this.animating = false;
                    UISwitchButton.this.animCurrentX = minThumbX;
                    UISwitchButton.this.setCheckedDelayed(false);
                } else if (UISwitchButton.this.animCurrentX >= maxThumbX) {
                    UISwitchButton.this.animating = false;
                    UISwitchButton.this.animCurrentX = maxThumbX;
                    UISwitchButton.this.setCheckedDelayed(true);
                }
                UISwitchButton.this.thumbX = UISwitchButton.this.animCurrentX;
                UISwitchButton.this.invalidate();
                // A frame is requested even after the thumb stops; that frame finds animating
                // false and does nothing.
                UISwitchButton.this.requestAnimationFrame(this);
                return;
            }
        }
    }

    final class ClickRunnable implements Runnable {
        public final void run() {
            // Queued by onTouchEvent on a tap, so the click runs after the touch event has been
            // handled.
            UISwitchButton.this.performClick();
        }
    }
}
