/*
 * Draws an animated radar made of a centred disc, a scan sweep that rotates a little every frame,
 * and three balls fixed on a circle. The redraw loop starts on the first measure and runs every 50
 * ms through a Handler. A second Handler loop places avatar bubbles as child views at a cycling
 * table of preset offsets. It adds one avatar from the URL list every avatarDelay ms until ten are
 * shown, then removes the oldest until seven remain, then adds again. Every add or remove step
 * reports the avatar count to the MeetFragmentView, so setMeetFragmentView must be called before
 * that loop runs. Both loops stop on detach and resume on attach.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.view.MeetFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MeetRaderView extends FrameLayout {
    private Context context;
    private int viewWidth;
    private int viewHeight;
    private Bitmap discBitmap;
    private Bitmap scanBitmap;
    private float scanAngle;
    private float discAngle;
    private Paint paint;
    private Bitmap ball1Bitmap, ball2Bitmap, ball3Bitmap;
    private int urlIndex = 0;
    /**
     * Half the width of the scaled disc. It is the radius the balls orbit on, and the base for the
     * preset avatar offsets and the avatar size bands.
     */
    private int orbitRadius;
    private int padding = 20;
    private List<LinearLayout> avatarViews;
    private List<String> avatarUrls;
    private ImageView centerAvatar;
    private int centerAvatarSize = UIUtils.dip2px(60);
    private Random random;
    private int avatarDelay = 2000;
    private boolean urlsDirty = false;
    private MeetFragmentView fragmentView;
    /**
     * One of these three backgrounds is picked at random for each avatar bubble.
     */
    private int[] backgroundResIds = new int[]{R.drawable.meet_location_red, R.drawable.meet_location_blue, R.drawable.meet_location_yellow};
    /**
     * Each entry is {side 0-3 in left, top, right, bottom order, first margin, second margin}.
     * addAvatar takes the entries in turn through positionIndex and wraps back to the start.
     */
    private ArrayList<int[]> positions;
    private int positionIndex = 0;
    private int radarSize;
    private int pendingCount = 0;

    public MeetRaderView(Context context) {
        super(context);
        setWillNotDraw(false);
        this.context = context;
        init();
    }

    public MeetRaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.context = context;
        init();
    }

    public MeetRaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        this.context = context;
        init();
    }

    /**
     * Guards the one-time setup in onMeasure, so bitmaps and positions are built from the first
     * measure pass only.
     */
    private boolean measured = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measured) {
            measured = true;
            // Both fields start at zero, so the first pass takes its size from the measure specs.
            if (viewWidth == 0 || viewHeight == 0) {
                viewWidth = measureSize(widthMeasureSpec);
                viewHeight = measureSize(heightMeasureSpec);
            }
            radarSize = Math.min(viewWidth, viewHeight);
            // Both images are stretched to a square that is the smaller side minus the padding on
            // each side. For example, radarSize 600 with padding 20 gives 560×560, so orbitRadius
            // is 280.
            discBitmap = scaledBitmap(R.drawable.meet_disc, radarSize - padding * 2, radarSize - padding * 2);
            scanBitmap = scaledBitmap(R.drawable.meet_disc_scan, radarSize - padding * 2, radarSize - padding * 2);
            ball1Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.meet_ball1);
            ball2Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.meet_ball2);
            ball3Bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.meet_ball3);
            orbitRadius = discBitmap.getWidth() / 2;
            positions = new ArrayList<int[]>();
            // The fractions use integer division. For example, with orbitRadius 280 this entry is
            // {3, 93, 70}, which addAvatar turns into bottom 93 and left 70.
            positions.add(new int[]{3, orbitRadius / 3, orbitRadius / 4});
            positions.add(new int[]{1, orbitRadius / 4, orbitRadius / 3});
            positions.add(new int[]{0, orbitRadius / 3, orbitRadius / 3 * 2});

            positions.add(new int[]{3, orbitRadius / 3 * 2, orbitRadius / 2});
            positions.add(new int[]{2, orbitRadius / 4, orbitRadius / 3});

            positions.add(new int[]{1, orbitRadius / 4 * 3, orbitRadius / 5});
            positions.add(new int[]{3, orbitRadius / 4, orbitRadius / 7 * 5});
            positions.add(new int[]{0, orbitRadius / 5 * 3, orbitRadius / 5 * 3});


            positions.add(new int[]{2, orbitRadius / 5 * 3, orbitRadius / 5});
            positions.add(new int[]{2, orbitRadius / 5 * 4, orbitRadius / 2});
            // Starts the redraw loop only after the bitmaps exist, because onDraw uses them
            // without a null check.
            handler.sendEmptyMessageDelayed(100, 50);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Decodes the resource and scales it to exactly w×h, ignoring the aspect ratio.
     */
    private Bitmap scaledBitmap(int resId, int w, int h) {
        Bitmap src = BitmapFactory.decodeResource(context.getResources(), resId);
        int width = src.getWidth(); // 得到图片的宽，高
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / width, (float) h / height);
        Bitmap resizeBmp = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        // Bitmap.createBitmap may return the source object itself, so the source is recycled only
        // when a new bitmap came back.
        if (resizeBmp != src) {
            src.recycle();
        }
        return resizeBmp;
    }

    private int measureSize(int measureSpec) {
        // The suggested minimum width is the fallback for UNSPECIFIED. It is used for the height
        // spec too.
        int measuredSize = getSuggestedMinimumWidth();
        // Get the size according the measure spec
        final int mode = MeasureSpec.getMode(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                // Parent says we can be as big as we want
                break;

            case MeasureSpec.AT_MOST:
                // Parent says we can be as big as we want, up to specSize
                measuredSize = MeasureSpec.getSize(measureSpec);
                break;

            case MeasureSpec.EXACTLY:
                // Parent says we must be this size
                int specSize = MeasureSpec.getSize(measureSpec);

                measuredSize = specSize;
                break;

            default:
                break;
        }

        return measuredSize;
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        avatarViews = new ArrayList<>();
        avatarUrls = new ArrayList<>();
        random = new Random();
    }

    /**
     * 更新Ui
     */
    private Handler handler = new Handler() {
        // Message 100 is the redraw tick. 200 adds the next avatar and 300 removes the oldest one.
        // Each case schedules its own next message.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    invalidate();
                    // Rescheduling itself gives about 20 frames per second until
                    // onDetachedFromWindow clears the queue.
                    sendEmptyMessageDelayed(100, 50);
                    break;
                case 200:
                    // With no URLs nothing is rescheduled, so the add loop ends until
                    // setAvatarUrls or onAttachedToWindow starts it again.
                    if (avatarUrls.size() > 0) {
                        addAvatar(avatarUrls.get(urlIndex));
                        // urlIndex cycles through the list, so URLs repeat once all of them have
                        // been shown.
                        if (urlIndex >= avatarUrls.size() - 1) {
                            urlIndex = 0;
                        } else {
                            urlIndex++;
                        }
                        // Reaching ten avatars switches the loop to removal mode.
                        if (avatarViews.size() >= 10) {
                            handler.sendEmptyMessageDelayed(300, avatarDelay);
                        } else {
                            handler.sendEmptyMessageDelayed(200, avatarDelay);
                        }
                    }
                    fragmentView.avatarsSizeChange(avatarViews.size());
                    break;
                case 300:
                    // When the count is seven or fewer, no message is rescheduled here and the
                    // loop ends.
                    if (avatarViews.size() > 7) {
                        removeAvatar();
                        // Dropping to seven switches the loop back to adding. Removal runs from
                        // ten down to seven, then adding runs back up to ten.
                        if (avatarViews.size() <= 7) {
                            handler.sendEmptyMessageDelayed(200, avatarDelay);
                        } else {
                            handler.sendEmptyMessageDelayed(300, avatarDelay);
                        }
                    }
                    fragmentView.avatarsSizeChange(avatarViews.size());
                    break;
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc is centred using integer division on the view and bitmap sizes.
        canvas.drawBitmap(discBitmap, (viewWidth - discBitmap.getWidth()) / 2, (viewHeight - discBitmap.getHeight()) / 2, paint);

        // The save and restore pair keeps the rotation on the scan bitmap only.
        canvas.save();
        // At 1.8° per 50 ms frame, the sweep takes 200 frames, or 10 s, per turn.
        scanAngle += 1.8f;
        if (scanAngle == 360) {
            scanAngle = 0;
        }
        discAngle += 1.2f;
        if (discAngle == 360) {
            discAngle = 0;
        }
        canvas.rotate(scanAngle, viewWidth / 2, viewHeight / 2);//面扫
        canvas.drawBitmap(scanBitmap, (viewWidth - scanBitmap.getWidth()) / 2, (viewHeight - scanBitmap.getHeight()) / 2, paint);
        canvas.restore();

        // The three balls sit 120° apart on the orbit and do not move between frames.
        canvas.drawBitmap(ball1Bitmap, calcX(ball1Bitmap, 30), calcY(ball1Bitmap, 30), paint);
        canvas.drawBitmap(ball2Bitmap, calcX(ball2Bitmap, 150), calcY(ball2Bitmap, 150), paint);
        canvas.drawBitmap(ball3Bitmap, calcX(ball3Bitmap, 270), calcY(ball3Bitmap, 270), paint);
    }

    private float calcX(Bitmap bitmap, float angle) {
        // The centre plus r·cos(angle), minus half the bitmap width, centres the bitmap on the
        // orbit point.
        return (float) (viewWidth / 2 + orbitRadius * Math.cos(Math.PI * angle / 180) - bitmap.getWidth() / 2);
    }

    private float calcY(Bitmap bitmap, float angle) {
        // Screen y grows downward, so 90° is below the centre and 270° is above it.
        return (float) (viewHeight / 2 + orbitRadius * Math.sin(Math.PI * angle / 180) - bitmap.getHeight() / 2);
    }

    /**
     * 头像要用到的方法
     * ************************************************************************
     */

    public void addAvatar(String imgUrl) {
        // Before the first measure, positions is null and the call does nothing.
        if (context == null || StringUtils.isEmpty(imgUrl) || positions == null) {
            return;
        }
        // Takes the next preset and advances the cursor, wrapping after the last entry.
        int[] margins = positions.get(positionIndex);
        if (positionIndex < positions.size() - 1) {
            positionIndex++;
        } else {
            positionIndex = 0;
        }
        // The distance from the centre sets the size band. For example, {3, 93, 70} gives
        // √(93²+70²) ≈ 116. With orbitRadius 280, that is at least 93 and under 186, so the bubble
        // uses the middle band of 33 dp.
        double distance = Math.sqrt(margins[1] * margins[1] + margins[2] * margins[2]);
        int avatarSize;
        int avatarBorderSize;
        int avatarBorderHeightSize;
        // Three size bands by distance against thirds of the orbit radius. Each band sets avatar size,
        // border width and border height together.
        if (distance < orbitRadius / 3) {
            avatarSize = UIUtils.dip2px(28);
            avatarBorderSize = UIUtils.dip2px(40);
            avatarBorderHeightSize = UIUtils.dip2px(43);
        } else if (distance < orbitRadius / 3 * 2) {
            avatarSize = UIUtils.dip2px(33);
            avatarBorderSize = UIUtils.dip2px(48);
            avatarBorderHeightSize = UIUtils.dip2px(51);
        } else {
            avatarSize = UIUtils.dip2px(38);
            avatarBorderSize = UIUtils.dip2px(55);
            avatarBorderHeightSize = UIUtils.dip2px(59);
        }
        LinearLayout borderLayout = new LinearLayout(context);
        // nextInt(3) matches the three entries in backgroundResIds.
        int bgResId = backgroundResIds[random.nextInt(3)];
        borderLayout.setBackgroundResource(bgResId);

        ImageView avatar = new ImageView(context);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        // Insets the avatar 3 dp from the top-left of its background frame.
        avatarParams.setMargins(UIUtils.dip2px(3), UIUtils.dip2px(3), 0, 0);
        avatar.setLayoutParams(avatarParams);
        ImageLoader.loadCircle(avatar, imgUrl, R.drawable.default_icon, true);
        borderLayout.addView(avatar);

        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(avatarBorderSize, avatarBorderHeightSize);
        int[] marginArray = new int[4];
        // The first margin goes on the given side and the second on the next side in left, top,
        // right, bottom order, with 3 wrapping to 0. For example, side 1 sets top and right.
        marginArray[margins[0]] = margins[1];
        marginArray[margins[0] == 3 ? 0 : margins[0] + 1] = margins[2];
        borderParams.setMargins(marginArray[0], marginArray[1], marginArray[2], marginArray[3]);
        borderParams.gravity = Gravity.CENTER;
        // Avatars are kept in the order they were added, so removeAvatar takes the oldest first.
        avatarViews.add(borderLayout);

        addView(borderLayout, borderParams);
    }

    /**
     * Removes the oldest avatar. On an empty list it does nothing.
     */
    public void removeAvatar() {
        if (avatarViews.size() > 0) {
            LinearLayout layout = avatarViews.remove(0);
            removeView(layout);
        }
    }

    /**
     * Copies the URLs into the view's own list and pulls urlIndex back to 0 if it is past the new
     * end.
     */
    public void setAvatarUrls(List<String> urls) {
        avatarUrls.clear();
        avatarUrls.addAll(urls);
        if (urlIndex >= avatarUrls.size()) {
            urlIndex = 0;
        }
        urlsDirty = false;
        // The add loop is kicked off only when no avatars are shown. Otherwise the running loop
        // reads the new list on its next step.
        if (avatarViews.size() == 0) {
            handler.sendEmptyMessageDelayed(200, avatarDelay);
        }
    }

    public void setMeetFragmentView(MeetFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The redraw loop is resumed only after measuring has built the bitmaps, and only if it is
        // not already queued.
        if (measured && !handler.hasMessages(100)) {
            handler.sendEmptyMessageDelayed(100, 50);
        }
        if (avatarUrls.size() > 0 && !handler.hasMessages(200) && !handler.hasMessages(300)) {
            // Resumes the avatar loop in the mode that matches the current count, unless a step is
            // already pending.
            handler.sendEmptyMessageDelayed(avatarViews.size() >= 10 ? 300 : 200, avatarDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears all pending messages, which stops the redraw, add and remove loops together.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * The centre avatar view is created once on the first call. Later calls only reload its image.
     */
    public void setCenterAvatar(String imgUrl) {
        if (context == null || StringUtils.isEmpty(imgUrl)) {
            return;
        }
        if (centerAvatar == null) {
            centerAvatar = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(centerAvatarSize, centerAvatarSize);
            params.gravity = Gravity.CENTER;
            ImageLoader.loadCircle(centerAvatar, imgUrl, R.drawable.default_icon, true);
            addView(centerAvatar, params);
        } else {
            ImageLoader.loadCircle(centerAvatar, imgUrl, R.drawable.default_icon, true);
        }
    }

    private int[] getAvatarMargins() {
        if (random == null) {
            random = new Random();
        }
        int[] positions = new int[4];
        int pos = random.nextInt(4);
        int width = random.nextInt(viewWidth / 2);
        positions[pos] = width;
        if (pos == 3) {
            pos = 0;
        } else {
            pos++;
        }
        //以width为自变量,求height
        int deltaWH = Math.abs((int) Math.sqrt(orbitRadius * orbitRadius - width * width));
        if (deltaWH == 0) {
            positions[pos] = 0;
        } else {
            positions[pos] = random.nextInt(deltaWH);
        }
        Log.i("getAvatarMargins", "left = " + positions[0] + ",top = " + positions[1] + ",right = " + positions[2] + ",bottom = " + positions[3]);
        return positions;
    }
}
