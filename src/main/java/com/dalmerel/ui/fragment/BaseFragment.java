/*
 * Base fragment supplying data binding inflation helpers, a default back-press answer and a helper
 * that finishes the host activity.
 */
package com.dalmerel.ui.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.dalmerel.common.utils.UIUtils;

public abstract class BaseFragment extends Fragment implements IBackPressListener {

    public final String TAG = getClass().getSimpleName();

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root view itself.
     */
    protected static <T extends ViewDataBinding> T inflate(final LayoutInflater inflater, @LayoutRes final int layoutResID) {
        return DataBindingUtil.inflate(inflater, layoutResID, null, false);
    }

    /**
     * Same as the overload above, but builds the inflater from the context UIUtils returns instead
     * of taking one from the caller.
     */
    protected static <T extends ViewDataBinding> T inflate(@LayoutRes final int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(UIUtils.getContext());
        return DataBindingUtil.inflate(inflater, layoutResID, null, false);
    }

    @Override
    public boolean onBackPress() {
        // The base answer is false; subclasses override this to return something else.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void finish() {
        // getActivity() is null once the fragment is detached; the resulting exception is caught
        // and printed, so the call then does nothing.
        try {
            Activity act = getActivity();
            act.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
