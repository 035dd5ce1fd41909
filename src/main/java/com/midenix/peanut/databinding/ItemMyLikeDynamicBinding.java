/*
 * Gives typed access to the views of the item_my_like_dynamic layout. These are the like
 * container, the user icon, the centre container and four text views, including tvSayHi. The
 * inflate and bind factories both reach the constructor. The constructor maps the view tree once
 * through viewIdIndexes and assigns each field from its slot. The binding carries no variables and
 * watches no fields, so a rebind only clears mDirtyFlags and leaves the views as the caller last
 * set them.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class ItemMyLikeDynamicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here decide which array entry each field is cast from in the constructor;
     * changing one requires changing the matching cast.
     */
    private static final android.util.SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.rl_like_container, 1);
        viewIdIndexes.put(R.id.img_like_user_icon, 2);
        viewIdIndexes.put(R.id.ll_center_contanier, 3);
        viewIdIndexes.put(R.id.tv_userName, 4);
        viewIdIndexes.put(R.id.tv_like_type_content, 5);
        viewIdIndexes.put(R.id.tv_like_item_time, 6);
        viewIdIndexes.put(R.id.tv_say_hi, 7);
    }
    // views
    public final ImageView imgLikeUserIcon;
    public final LinearLayout llCenterContanier;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlLikeContainer;
    public final TextView tvLikeItemTime;
    public final TextView tvLikeTypeContent;
    public final TextView tvSayHi;
    public final TextView tvUserName;

    /**
     * Starts at -1L as a pending marker; the constructor's invalidateAll replaces it with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMyLikeDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus seven ids; an id absent from the inflated tree leaves
        // its field null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexes);
        this.imgLikeUserIcon = (ImageView) bindings[2];
        this.llCenterContanier = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared as soon as the root is read, and other fields follow; the order
        // does not matter because the array is already filled.
        this.rootLayout.setTag(null);
        this.rlLikeContainer = (RelativeLayout) bindings[1];
        this.tvLikeItemTime = (TextView) bindings[6];
        this.tvLikeTypeContent = (TextView) bindings[5];
        this.tvSayHi = (TextView) bindings[7];
        this.tvUserName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemMyLikeDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLikeDynamicBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil resolves item_my_like_dynamic to this class.
        return (ItemMyLikeDynamicBinding) DataBindingUtil.inflate(inflater, com.midenix.peanut.R.layout.item_my_like_dynamic, root, attachToRoot, bindingComponent);
    }
    public static ItemMyLikeDynamicBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLikeDynamicBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.item_my_like_dynamic, null, false), bindingComponent);
    }
    public static ItemMyLikeDynamicBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLikeDynamicBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root whose tag was cleared by an earlier binding, or that came from another layout,
        // fails this check and throws.
        if (!"layout/item_my_like_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyLikeDynamicBinding(bindingComponent, view);
    }
    
}
