package com.midenix.peanut.view.widget.promt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a small prompt of actions (like "copy") above a view when it is long-pressed. The prompt's
 * look comes from a PromptViewManager; a tap on one of its actions is reported by position and
 * closes the prompt.
 */
public class PromptViewHelper {

    private Activity activity;
    private PromptViewManager promptViewManager;
    private OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public PromptViewHelper(Activity activity) {
        this.activity = activity;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setPromptViewManager(PromptViewManager promptViewManager) {
        this.promptViewManager = promptViewManager;
        promptViewManager.setHelper(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A long press on srcView shows the prompt above it.
     */
    public void addPrompt(View srcView) {
        srcView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                show(v);
                return true;
            }
        });
    }

    private void show(View srcView) {
        if (promptViewManager == null || activity.isFinishing()) {
            return;
        }
        View promptView = promptViewManager.getPromptView();
        if (popupWindow == null) {
            popupWindow = new PopupWindow(promptView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        promptView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        srcView.getLocationOnScreen(location);
        int x = location[0];
        if (promptViewManager.getLocation() == Location.TOP_RIGHT) {
            x = location[0] + srcView.getWidth() - promptView.getMeasuredWidth();
        }
        int y = location[1] - promptView.getMeasuredHeight();
        popupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, x, y);
    }

    void onPromptItemClick(int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    /**
     * Builds the prompt: its view, with one tappable item per action text, and where it goes.
     */
    public abstract static class PromptViewManager {

        protected Activity activity;
        private String[] dataArray;
        private Location location;
        private View promptView;
        private PromptViewHelper helper;

        public PromptViewManager(Activity activity, String[] dataArray, Location location) {
            this.activity = activity;
            this.dataArray = dataArray;
            this.location = location;
        }

        void setHelper(PromptViewHelper helper) {
            this.helper = helper;
        }

        Location getLocation() {
            return location;
        }

        View getPromptView() {
            if (promptView == null) {
                promptView = inflateView();
                bindData(promptView, dataArray);
            }
            return promptView;
        }

        /**
         * Reports a tap on the action at position; the subclass calls it from its item views.
         */
        protected void onItemClick(int position) {
            if (helper != null) {
                helper.onPromptItemClick(position);
            }
        }

        public abstract View inflateView();

        public abstract void bindData(View view, String[] dataArray);
    }
}
