/*
 * Base activity that sets its layout through data binding and keeps the currently resumed instance
 * in a static field, so other code can reach the foreground activity.
 */
package com.dalmerel.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;

public class LibraryActivity extends FragmentActivity {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Returns the generated binding for the layout; T is inferred from the caller's assignment.
     */
    public <T extends ViewDataBinding> T bindView(@LayoutRes final int layoutResID) {
        // 指定 Binding 之后，此行代码会完成初始化 ViewDataBinding 及 inflate(LayoutInflater) 方法.
        return DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void onResume() {

        foregroundActivity = this;
        super.onResume();
    }

    @Override
    protected void onPause() {
        foregroundActivity = null;
        super.onPause();
    }

    /**
     * Null between onPause and the next onResume, so callers must check for null; subclasses
     * overriding onResume or onPause must call super to keep it current.
     */
    private static LibraryActivity foregroundActivity = null;
    public static LibraryActivity getForegroundActivity(){
        return foregroundActivity;
    }
}
