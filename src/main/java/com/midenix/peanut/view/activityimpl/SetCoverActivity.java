/*
 * Lets the user pick a cover image from a draft video's thumbnail frames and returns the saved
 * file path to the caller. onCreate decodes each thumbnail path into a bitmap and adds it as an
 * equal-width tile in a strip. On the next layout pass, a global-layout listener computes how far
 * the indicator can slide and the position where each frame's range ends. Touches on the strip
 * then move the indicator and show the frame under it. Tapping done writes the selected bitmap as
 * a JPEG on a pool thread and returns its path under "KEY_PATH" with RESULT_OK.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Draft;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.view.widget.SquareImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetCoverActivity extends BaseActivity implements View.OnClickListener {

    private ImageView indicateView, selectedView;
    private RelativeLayout.LayoutParams indicateLayoutParams;
    private static LinearLayout frameContainer;
    private GestureDetector gestureDetector;
    /**
     * Screen width minus the indicator width, so this is the largest left margin the indicator may
     * take; it stays 0 until the layout listener has run.
     */
    private int scrollRange;//iWidth是指可左右滑动的最大距离
    private RelativeLayout frameLayout;
    /**
     * Kept in the same order as thumbPaths and the strip's tiles, so one index refers to the same
     * frame in all three.
     */
    private List<Bitmap> bitmaps;
    private List<String> thumbPaths;
    /**
     * Uses integer division, e.g. a scrollRange of 905 gives a step of 90.
     */
    private int stepWidth;//步长

    /**
     * Holds the right-edge threshold of each step, positions[i] = stepWidth * (i + 1); with a step
     * of 90 the values are 90, 180, …, 900.
     */
    private int[] positions;
    /**
     * Fixed at 10, so positions always has ten entries.
     */
    private final int frameCount = 10;
    private int selectedIndex = 0;//当前选中的帧index， 默认第一帧

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setcovert);
        // init must run first, because addImgView adds tiles to frameContainer, which init sets.
        init();
        Draft draft = getIntent().getParcelableExtra("KEY_DRAFT");

        // A missing draft or an empty thumbnail list shows a toast and finishes the activity; the
        // return stops the frame loop from running.
        if (draft == null) {
            UIUtils.showToast("视频未找到");
            finish();
            return;
        }
        if (!CollectionUtils.hasData(draft.getThumbList())) {
            UIUtils.showToast("视频帧未找到");
            finish();
            return;
        }

        thumbPaths = Arrays.asList(draft.getThumbList());
        bitmaps = new ArrayList<>();
        Bitmap frame;
        // Each file is decoded on the UI thread in list order, so tile i, bitmaps[i] and
        // thumbPaths[i] all refer to the same frame.
        for (int i = 0; i < thumbPaths.size(); i++) {
            frame = BitmapFactory.decodeFile(thumbPaths.get(i));
            bitmaps.add(frame);
            addImgView(frame);
        }
        // This is set only after every tile has been added, so the layout listener computes the
        // positions once, for the full strip.
        framesLoaded = true;
    }

    /**
     * A one-shot flag: the layout listener clears it, so the positions are not computed again on
     * later layout passes.
     */
    boolean framesLoaded = false;

    /**
     * Centres the indicator on the touch point, clamps its left edge to the range 0 to
     * scrollRange, and selects the first frame whose threshold is at or past that edge. For
     * example, with an indicator width of 100, a scrollRange of 900 and a touch at 245, the left
     * edge is 195. The first threshold at or past 195 is 270, so frame 2 is selected and the
     * margin is set to 195.
     */
    private void seekTo(float touchX) {
        float indicatorLeft = touchX - indicateView.getWidth() / 2.0F;
        LogUtil.i(TAG, "seekTo: paramf=" + touchX + ", f=" + indicatorLeft + " indicatWidth=" + indicateView.getWidth() +
                " iWidth=" + scrollRange);
        touchX = indicatorLeft;
        if (indicatorLeft < 0.0F)
            touchX = 0.0F;
        indicatorLeft = touchX;
        if (touchX > this.scrollRange)
            indicatorLeft = this.scrollRange;

        // If no threshold is reached, e.g. a left edge of 905 against a largest threshold of 900,
        // the selection stays as it was, but the indicator still moves.
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] >= indicatorLeft) {
                selectedIndex = i;
                indicateView.setImageBitmap(bitmaps.get(i));
                selectedView.setImageBitmap(bitmaps.get(i));
                break;
            }
        }
        indicateLayoutParams.leftMargin = (int) indicatorLeft;
        indicateView.setLayoutParams(indicateLayoutParams);
    }

    protected void init() {
        frameContainer = (LinearLayout) findViewById(R.id.frame_container);
        findViewById(R.id.done_botton).setOnClickListener(this);

        frameLayout = (RelativeLayout) findViewById(R.id.frame_layout);
        indicateView = (ImageView) findViewById(R.id.indicate_view);
        selectedView = (ImageView) findViewById(R.id.selected_view);

        // The listener is attached before gestureDetector is created below, so the null check
        // covers any touch that arrives in between.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector != null && gestureDetector.onTouchEvent(event);
            }
        });

        indicateLayoutParams = (RelativeLayout.LayoutParams) indicateView.getLayoutParams();
        gestureDetector = new GestureDetector(this, new SeekGestureListener());

        //帧加载完成后，在布局时计算各帧对应的位置
        frameContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (framesLoaded) {
                    framesLoaded = false;
                    // The indicator's width is only known after layout, which is why this is
                    // computed here and not in init.
                    scrollRange = indicateView.getWidth();
                    scrollRange = UIUtils.getScreenWidth() - scrollRange;
                    stepWidth = scrollRange / frameCount;
                    positions = new int[frameCount];
                    for (int i = 0; i < frameCount; i++) {
                        positions[i] = stepWidth + stepWidth * i;
                    }
                    // Starts with frame 0 selected and the indicator at the left edge.
                    seekTo(0.0F);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_botton:
                try {
                    // The progress dialog is shown on the UI thread before the file write is
                    // handed to the background pool.
                    DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                    ThreadManager.getLongPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The file is named after the current time in milliseconds, inside
                                // the picture directory, and written at JPEG quality 100.
                                File file = new File(FileUtil.getPicDir(), System.currentTimeMillis() + ".jpg");
                                FileOutputStream fOut = new FileOutputStream(file);
                                Bitmap bitMap = bitmaps.get(selectedIndex);
                                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                final String path = file.getPath();
                                // Dismissing the dialog, setting the result and finishing must
                                // happen on the UI thread, so they are posted back there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.closeProgressFragment();
                                        Intent intent = new Intent();
                                        intent.putExtra("KEY_PATH", path);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                            } catch (FileNotFoundException e) {
                                // On this path only the stack trace is printed, and no result is
                                // set.
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    final class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
        private SeekGestureListener() {
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            seekTo(event.getX());
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            // Seeks using the absolute x of the current move event, not the distance scrolled.
            float x = moveEvent.getX();
            seekTo(x);
            return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }
    }

    /**
     * A width of 0 with weight 1 makes the tiles share the strip's width equally, and FIT_XY
     * stretches each bitmap to fill its tile.
     */
    public void addImgView(Bitmap frame) {
        SquareImageView imageView = new SquareImageView(this);
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.weight = 1;
        imageView.setLayoutParams(frameLayoutParams);
        imageView.setAlpha(0.8f);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(frame);
        frameContainer.addView(imageView);
    }
}
