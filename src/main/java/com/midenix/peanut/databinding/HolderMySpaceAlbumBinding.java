package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.ScrollGridView;

/**
 * Holder for the holder_my_space_album layout, giving direct access to its id-tagged views. It
 * carries no data variables.
 */
public class HolderMySpaceAlbumBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more, 1);
        sViewsWithIds.put(R.id.photo_gridview, 2);
        sViewsWithIds.put(R.id.photo_num, 3);
        sViewsWithIds.put(R.id.tv_no_photo, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    public final ImageView more;
    public final ScrollGridView photoGridview;
    public final TextView photoNum;
    public final TextView tvNoPhoto;

    public HolderMySpaceAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more = (ImageView) bindings[1];
        this.photoGridview = (ScrollGridView) bindings[2];
        this.photoNum = (TextView) bindings[3];
        this.tvNoPhoto = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static HolderMySpaceAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMySpaceAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HolderMySpaceAlbumBinding>inflate(inflater, com.midenix.peanut.R.layout.holder_my_space_album, root, attachToRoot, bindingComponent);
    }
    public static HolderMySpaceAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMySpaceAlbumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.holder_my_space_album, null, false), bindingComponent);
    }
    public static HolderMySpaceAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HolderMySpaceAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/holder_my_space_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderMySpaceAlbumBinding(bindingComponent, view);
    }
}
