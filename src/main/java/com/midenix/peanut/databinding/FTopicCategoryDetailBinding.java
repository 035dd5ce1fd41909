/*
 * Binds the f_topic_category_detail layout, whose views include a NavigationBar, a right_button
 * ImageView, a CoordinatorLayout, a SwipeRefreshLayout, a RecyclerView, and fresh_layout with
 * fresh_text. Callers get an instance through inflate or bind, and both end in the constructor.
 * There, mapBindings walks the tree once and the eight slots are cast into fields. With no
 * variables declared, the binding keeps only a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

public class FTopicCategoryDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final LinearLayout freshLayout;
    public final TextView freshText;
    public final CoordinatorLayout mainContent;
    public final NavigationBar navigation;
    public final ImageView rightButton;
    /**
     * The root is private here; callers reach it through getRoot() from ViewDataBinding instead of
     * this field.
     */
    private final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView topicRecyclerview;

    static {
        // Ids are numbered from 1 in this order, and the constructor reads the same numbers. So
        // navigation is bindings[1] and fresh_text is bindings[7].
        viewIdIndexes.put(R.id.navigation, 1);
        viewIdIndexes.put(R.id.right_button, 2);
        viewIdIndexes.put(R.id.main_content, 3);
        viewIdIndexes.put(R.id.swipe_refresh_layout, 4);
        viewIdIndexes.put(R.id.topic_recyclerview, 5);
        viewIdIndexes.put(R.id.fresh_layout, 6);
        viewIdIndexes.put(R.id.fresh_text, 7);
    }

    public FTopicCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots cover the root plus seven ids. This size must stay one more than the largest
        // index in viewIdIndexes.
        Object[] bindings = mapBindings(bindingComponent, root, 8,
                includes, viewIdIndexes);
        this.freshLayout = ((LinearLayout) bindings[6]);
        this.freshText = ((TextView) bindings[7]);
        this.mainContent = ((CoordinatorLayout) bindings[3]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.navigation = ((NavigationBar) bindings[1]);
        this.rightButton = ((ImageView) bindings[2]);
        this.swipeRefreshLayout = ((SwipeRefreshLayout) bindings[4]);
        this.topicRecyclerview = ((RecyclerView) bindings[5]);
        // Records this binding on the root view after the fields are set, so
        // DataBindingUtil.getBinding on the root can return it.
        setRootTag(root);
        invalidateAll();
    }

    public static FTopicCategoryDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FTopicCategoryDetailBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        // The compiler writes this tag on the layout root. A view inflated from any other layout,
        // or one with no tag, fails here, and the message shows the tag it had.
        if (!"layout/f_topic_category_detail_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new FTopicCategoryDetailBinding(bindingComponent, view);
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root comes back detached and the caller adds it to
        // a container.
        return bind(inflater.inflate(R.layout.f_topic_category_detail,
                null, false), bindingComponent);
    }

    public static FTopicCategoryDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of DataBindingUtil, which returns the binding class generated for
     * R.layout.f_topic_category_detail.
     */
    public static FTopicCategoryDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        // As with LayoutInflater, the parent supplies layout params even when attachToRoot is
        // false. Only attaching depends on the flag.
        return (FTopicCategoryDetailBinding) DataBindingUtil.inflate(inflater,
                R.layout.f_topic_category_detail, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, since no view property here depends on data.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
