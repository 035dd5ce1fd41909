/*
 * Gives callers typed fields for the views of the a_dynamic_detail layout, so they can skip
 * repeated view lookups. A binding is made in one of two ways: an inflate overload builds the
 * tree, or bind wraps a root that is already inflated and rejects any root without the expected
 * tag. The constructor has the base class walk the tree once into a 29-slot array, using the slot
 * numbers in the static id table, then casts each slot into its field. The layout has no
 * variables, so the flag methods only track whether a rebind is pending, and executeBindings just
 * clears that.
 */
package com.midenix.peanut.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.heartanim.HeartLayout;
import com.midenix.peanut.view.widget.AutoScrollView;
import com.midenix.peanut.view.widget.NavigationBar;

public class ADynamicDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot mapBindings fills for it; slot 0 is kept for the root,
     * so numbering starts at 1. For example R.id.like maps to 14, and the constructor casts
     * bindings[14] to the like ImageView, so a number changed here must change with its read
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.sex_icon, 4);
        sViewsWithIds.put(R.id.nickname, 5);
        sViewsWithIds.put(R.id.age, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.purpose, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.views, 12);
        sViewsWithIds.put(R.id.like_action, 13);
        sViewsWithIds.put(R.id.like, 14);
        sViewsWithIds.put(R.id.like_number, 15);
        sViewsWithIds.put(R.id.like_anim, 16);
        sViewsWithIds.put(R.id.content_text, 17);
        sViewsWithIds.put(R.id.tv_dynamic, 18);
        sViewsWithIds.put(R.id.tv_space, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
        sViewsWithIds.put(R.id.navigation, 22);
        sViewsWithIds.put(R.id.shortcut, 23);
        sViewsWithIds.put(R.id.photo_guide, 24);
        sViewsWithIds.put(R.id.photo_guide_icon, 25);
        sViewsWithIds.put(R.id.heart_layout, 26);
        sViewsWithIds.put(R.id.rl_dynamic_msg_contanier, 27);
        sViewsWithIds.put(R.id.container2, 28);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView age;
    public final LinearLayout bottom;
    public final FrameLayout container;
    public final FrameLayout container2;
    public final TextView contentText;
    public final HeartLayout heartLayout;
    public final FrameLayout layout;
    public final ImageView like;
    public final FrameLayout likeAction;
    public final TextView likeAnim;
    public final TextView likeNumber;
    public final View line;
    public final TextView location;
    private final RelativeLayout mboundView0;
    public final NavigationBar navigation;
    public final TextView nickname;
    public final FrameLayout photoGuide;
    public final ImageView photoGuideIcon;
    public final TextView purpose;
    public final RelativeLayout rlDynamicMsgContanier;
    public final AutoScrollView scroll;
    public final ImageView sexIcon;
    public final ImageView shortcut;
    public final TextView time;
    public final TextView tvDynamic;
    public final TextView tvSpace;
    public final ImageView userIcon;
    public final ViewPager viewpager;
    public final TextView views;

    public ADynamicDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 29 is the 28 ids in the table plus slot 0 for the root; a slot whose id is
        // absent from the inflated tree stays null, and the casts below pass that null through.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.age = (TextView) bindings[6];
        this.bottom = (LinearLayout) bindings[11];
        this.container = (FrameLayout) bindings[10];
        this.container2 = (FrameLayout) bindings[28];
        this.contentText = (TextView) bindings[17];
        this.heartLayout = (HeartLayout) bindings[26];
        this.layout = (FrameLayout) bindings[1];
        this.like = (ImageView) bindings[14];
        this.likeAction = (FrameLayout) bindings[13];
        this.likeAnim = (TextView) bindings[16];
        this.likeNumber = (TextView) bindings[15];
        this.line = (View) bindings[20];
        this.location = (TextView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that the bind check looks for, so passing this same root to bind a second
        // time throws.
        this.mboundView0.setTag(null);
        this.navigation = (NavigationBar) bindings[22];
        this.nickname = (TextView) bindings[5];
        this.photoGuide = (FrameLayout) bindings[24];
        this.photoGuideIcon = (ImageView) bindings[25];
        this.purpose = (TextView) bindings[9];
        this.rlDynamicMsgContanier = (RelativeLayout) bindings[27];
        this.scroll = (AutoScrollView) bindings[2];
        this.sexIcon = (ImageView) bindings[4];
        this.shortcut = (ImageView) bindings[23];
        this.time = (TextView) bindings[8];
        this.tvDynamic = (TextView) bindings[18];
        this.tvSpace = (TextView) bindings[19];
        this.userIcon = (ImageView) bindings[3];
        this.viewpager = (ViewPager) bindings[21];
        this.views = (TextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; because executeBindings only clears
        // flags, this sets no view content.
        invalidateAll();
    }

    /**
     * The flag write holds the lock on this, as hasPendingBindings and executeBindings do, so a
     * call from another thread sees a consistent value; requestRebind runs outside the lock.
     */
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

    /**
     * No variables exist in this layout, so every id is refused and the object is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no expressions are evaluated, so views keep whatever callers set on
     * them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ADynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ADynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ADynamicDetailBinding>inflate(inflater, com.midenix.peanut.R.layout.a_dynamic_detail, root, attachToRoot, bindingComponent);
    }
    public static ADynamicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout
     * parameters until a caller adds it to a container.
     */
    public static ADynamicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.midenix.peanut.R.layout.a_dynamic_detail, null, false), bindingComponent);
    }
    public static ADynamicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ADynamicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly this string; any other view, including one
        // already bound here, throws a RuntimeException that names the tag it had.
        if (!"layout/a_dynamic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ADynamicDetailBinding(bindingComponent, view);
    }
}
