/*
 * An activity that dims its window to 0.2 and, while attached to a window, blurs its own content
 * view through Blurry with radius 25 and sampling 2. Subclasses override the hook methods to
 * change these values.
 */
package com.midenix.peanut.view.widget.blurdialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.midenix.peanut.view.widget.blurdialog.blur.Blurry;

public class BlurActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setDimAmount(getDimAmount());
    }

    protected float getDimAmount() {
        return .2f;
    }

    protected int radius() {
        return 25;
    }

    protected int sampling() {
        return 2;
    }

    protected ViewGroup onto() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    @Override
    public void onAttachedToWindow() {
        Blurry.with(this).radius(radius()).sampling(sampling()).onto(onto());
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the blur from the same view that onto() returned when the activity was attached.
        Blurry.delete(onto());
    }
}
