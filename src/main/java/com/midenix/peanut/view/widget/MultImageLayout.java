/*
 * Shows a horizontal black strip of circular avatars, one per WrapUserView. Each item's container
 * view carries its ItemHolder as the tag, which is how holders and data are recovered from the
 * children. The first child is marked as current. remove() drops it, marks the new first child and
 * reports both views to the remove listener. Item clicks forward the list position, holder and
 * item. A LayoutTransition animates adds and removes.
 */
package com.midenix.peanut.view.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.WrapUserView;

import java.util.List;

public class MultImageLayout extends LinearLayout {
    private OnItemRemoveListener itemRemoveListener;
    private OnItemClickListener<WrapUserView> itemClickListener;
    /**
     * This field is static and shared by all instances. init sets it to 45 dp, and ItemHolder
     * reads it when constructed, so holders built before any layout's init get 90 px.
     */
    private static int itemSize = 90;

    public MultImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultImageLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        setOrientation(HORIZONTAL);
        itemSize = UIUtils.dip2px(45);
        // If the transition cannot be set, the error is printed and the strip works without
        // animation.
        try {
            setLayoutTransition(new LayoutTransition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemRemoveListener(OnItemRemoveListener l) {
        itemRemoveListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener<WrapUserView> l) {
        itemClickListener = l;
    }

    /**
     * Appends to any children already present. Null entries are skipped, but positions keep their
     * index in the list.
     */
    public void bindItems(List<WrapUserView> items) {
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                final WrapUserView item = items.get(i);
                if (item == null || item.userView == null) {
                    continue;
                }
                String imgUrl = item.userView.getUserIcon();
                final ItemHolder holder = new ItemHolder(getContext());
                final View view = holder.getView();
                holder.bindImage(imgUrl);
                final int position = i;
                holder.setData(item);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, holder, item);
                        }
                    }
                });
                addView(view);
            }
            // Marks child 0 as current, which may be a child from an earlier bind.
            ItemHolder firstHolder = getItemHolder(0);
            if (firstHolder != null) {
                firstHolder.setCurrentState();
            }
        }
    }

    /**
     * An out-of-range index yields null.
     */
    public ItemHolder getItemHolder(int index) {
        if (index < 0 || index > getChildCount()) {
            return null;
        }
        View v = getChildAt(index);
        if (v != null) {
            return (ItemHolder) v.getTag();
        }
        return null;
    }

    public Object getItemData(View view) {
        return (view != null && holderOf(view) != null) ? holderOf(view).getData() : null;
    }

    /**
     * Returns null for any view whose tag is not an ItemHolder.
     */
    private static ItemHolder holderOf(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag();
        return (tag == null || !(tag instanceof ItemHolder)) ? null : (ItemHolder) tag;
    }

    /**
     * Builds a vertical container holding the avatar and a small tip icon. The tip stays hidden
     * until setCurrentState.
     */
    public static class ItemHolder {
        private CircleImageView avatar;
        private ImageView tipIcon;
        private Object data;
        private Context context;
        private LinearLayout container;

        public ItemHolder(Context context) {
            this.context = context;
            int verticalPadding = UIUtils.dip2px(5);
            int itemSpace = UIUtils.dip2px(5);
            container = new LinearLayout(this.context);
            container.setPadding(0, verticalPadding, 0, 0);
            container.setTag(this);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            container.setOrientation(LinearLayout.VERTICAL);
            avatar = new CircleImageView(this.context);
            avatar.setImageResource(R.drawable.default_icon);
            LinearLayout.LayoutParams avatarLp = new LayoutParams(itemSize, itemSize);
            avatarLp.leftMargin = itemSpace / 2;
            avatarLp.rightMargin = itemSpace / 2;
            avatar.setLayoutParams(avatarLp);
            avatar.setBorderColor(Color.BLACK);
            avatar.setBorderWidth(2);
            container.addView(avatar);
            tipIcon = new ImageView(this.context);
            LinearLayout.LayoutParams tipLp = new LayoutParams(UIUtils.dip2px(10), UIUtils.dip2px(4));
            tipLp.topMargin = UIUtils.dip2px(1);
            tipIcon.setLayoutParams(tipLp);
            tipIcon.setImageResource(R.drawable.tiop);
            tipIcon.setVisibility(View.GONE);
            container.addView(tipIcon);
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /**
         * Nothing here clears the mark, so a holder stays highlighted once set.
         */
        public void setCurrentState() {
            avatar.setBorderColor(Color.WHITE);
            tipIcon.setVisibility(VISIBLE);
        }

        public void bindImage(String imgUrl) {
            ImageLoader.loadCircle(avatar, imgUrl, R.drawable.default_icon, true);
        }

        public View getView() {
            return container;
        }
    }

    public interface OnItemRemoveListener {
        void onRemove(ViewGroup container, View first, View second);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, ItemHolder holder, T item);
    }

    /**
     * Handles three cases. With no children it reports (null, null). When the last child is
     * removed it reports (first, first). Otherwise it reports (first, new first). For example,
     * removing A from A, B, C marks B and reports (A, B).
     */
    public void remove() {
        if (getChildCount() <= 0) {
            if (itemRemoveListener != null) {
                itemRemoveListener.onRemove(this, null, null);
            }
            return;
        }
        View first = getChildAt(0);
        removeView(first);
        if (getChildCount() <= 0) {
            if (itemRemoveListener != null) {
                itemRemoveListener.onRemove(this, first, first);
            }
            return;
        }
        ItemHolder itemHolder = getItemHolder(0);
        View second = getChildAt(0);
        if (itemHolder != null) {
            itemHolder.setCurrentState();
        }
        if (itemRemoveListener != null) {
            itemRemoveListener.onRemove(this, first, second);
        }
    }
}
