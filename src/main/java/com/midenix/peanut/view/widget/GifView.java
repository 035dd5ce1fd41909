/*
 * Displays an animated GIF, decoded as a Movie from a raw resource or set directly, scaled down to
 * fit its measure spec and centred in its bounds. onMeasure computes the scale and scaled size,
 * onLayout derives the centring offsets, and onDraw picks the frame from the elapsed uptime. Each
 * drawn frame schedules the next redraw only while the view counts as visible, so the visibility
 * callbacks stop and restart the animation loop. Pausing freezes movieTime, and unpausing rebases
 * movieStart so playback resumes from the same frame.
 */
package com.midenix.peanut.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.midenix.peanut.R;

public class GifView extends ImageView {
    private int movieResource;
    private Movie movie;
    /**
     * Uptime in milliseconds at which frame 0 played; 0 means not started yet, and onDraw sets it
     * on its first unpaused draw.
     */
    private long movieStart;
    /**
     * Playback position in milliseconds within one loop of the movie, passed to Movie.setTime
     * before each draw.
     */
    private int movieTime = 0;

    private float scale;
    private int scaledWidth;
    private int scaledHeight;
    private float offsetX;
    private float offsetY;
    /**
     * Volatile so a pause flag written from another thread is seen by the next onDraw.
     */
    private volatile boolean paused = false;
    /**
     * Gates invalidateIfVisible; while false, no further redraws are posted and the animation
     * stops advancing.
     */
    private boolean visible = true;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Forces a software layer on API 11 and above, so the movie draws onto a software canvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle, R.style.Widget_GifView);
        // Attribute index 0 holds the movie resource id, and -1 marks it as absent; index 1 holds
        // the initial paused flag.
        movieResource = styledAttrs.getResourceId(0, -1);
        paused = styledAttrs.getBoolean(1, false);
        styledAttrs.recycle();

        if (movieResource != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(movieResource));
        }
    }

    public void setMovieResource(int movieResource) {
        this.movieResource = movieResource;
        movie = Movie.decodeStream(getResources().openRawResource(this.movieResource));
        requestLayout();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return movie;
    }

    /**
     * Only shows the chosen position while paused, because an unpaused onDraw recomputes movieTime
     * from the clock.
     */
    public void setMovieTime(int time) {
        movieTime = time;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;

        if (!paused) {
            // Rebases the start time so the current position carries over: paused at movieTime 400
            // and resumed at uptime 10000 gives movieStart 9600, so a draw at 10016 shows 416.
            movieStart = SystemClock.uptimeMillis() - movieTime;
        }

        invalidate();
    }

    public boolean isPaused() {
        return this.paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            /*
             * Calculate horizontal scaling
             */
            float scaleH = 1f;
            // Each factor is how far the movie exceeds the allowed size and stays at 1 when it
            // fits, so the view only shrinks the movie and never enlarges it.
            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);

            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);

                if (movieWidth > maximumWidth) {
                    scaleH = (float) movieWidth / (float) maximumWidth;
                }
            }

            /*
             * calculate vertical scaling
             */
            float scaleW = 1f;
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);

            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);

                if (movieHeight > maximumHeight) {
                    scaleW = (float) movieHeight / (float) maximumHeight;
                }
            }

            /*
             * calculate overall scale
             */
            scale = 1f / Math.max(scaleH, scaleW);

            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);

            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            // Without a movie the view falls back to the suggested minimum size from its
            // background and minimum attributes.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Centres the scaled movie within the size the parent actually granted, which can exceed
        // the measured size.
        offsetX = (getWidth() - scaledWidth) / 2f;
        offsetY = (getHeight() - scaledHeight) / 2f;

        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                long currentTime = SystemClock.uptimeMillis();

                if (movieStart == 0) {
                    movieStart = currentTime;
                }

                int duration = movie.duration();

                // A zero duration (for example a single-frame image) is replaced with 1000 ms so
                // the modulo below never divides by zero.
                if (duration == 0) {
                    duration = 1000;
                }

                // The modulo loops playback endlessly: 2500 ms elapsed on a 1000 ms movie draws
                // the frame at 500.
                movieTime = (int) ((currentTime - movieStart) % duration);

                drawFrame(canvas);

                // Requests the next frame, keeping the animation loop running.
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // On API 16 and above the redraw is aligned with the next display frame rather
                // than requested at once.
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(movieTime);

        // Saves the matrix so the scale below applies only to this movie draw.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        // Offsets are in screen pixels, but the canvas is already scaled, so they are divided by
        // scale: offsetX 20 at scale 0.5 becomes 40 in movie coordinates, which lands at 20 on
        // screen.
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

        // Turning the screen on counts as visible and restarts the loop; any other state stops it.
        visible = screenState == SCREEN_STATE_ON;

        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Any visibility other than VISIBLE stops the loop, and returning to VISIBLE posts a
        // redraw that resumes it.
        visible = visibility == VISIBLE;

        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Window visibility drives the same flag, so hiding the window also halts frame updates.
        visible = visibility == VISIBLE;

        invalidateIfVisible();
    }
}
