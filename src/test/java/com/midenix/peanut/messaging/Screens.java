package com.midenix.peanut.messaging;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midenix.peanut.AppHost;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps what the screens of the messaging jobs show, dialogs included. */
final class Screens {

    private Screens() {
    }

    /** The texts of the shown views under root, one line each. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (View view : AppHost.views(root)) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    out.append(text.toString().trim()).append('\n');
                }
            }
        }
        return out.toString();
    }

    /** The windows on screen (activities, dialogs, popups), the newest first. */
    static List<View> windows() {
        List<View> roots = new ArrayList<>(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        java.util.Collections.reverse(roots);
        return roots;
    }

    /** What the activity and the dialogs and popups above it show. */
    static String all(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            out.append(texts(root));
            if (root == activity.getWindow().getDecorView()) {
                break;
            }
        }
        return out.toString();
    }

    /** Taps the shown view whose text is text, in the newest window that has one. */
    static void tap(Activity activity, String text) {
        for (View root : windows()) {
            for (View view : AppHost.views(root)) {
                if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
                    view.performClick();
                    AppHost.settle(300);
                    return;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" shown on " + all(activity));
    }

    /** The texts of every row the list holds, shown or scrolled away. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            row.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            for (View view : AppHost.views(row)) {
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE && visible(view, row)) {
                    CharSequence text = ((TextView) view).getText();
                    if (text != null && text.toString().trim().length() > 0) {
                        out.append(text.toString().trim()).append('\n');
                    }
                }
            }
        }
        return out.toString();
    }

    /** The texts of every row the recycler view's adapter holds. */
    static String rows(android.support.v7.widget.RecyclerView list) {
        StringBuilder out = new StringBuilder();
        android.support.v7.widget.RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder;
            try {
                holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            } catch (IllegalStateException attached) {
                // A header or footer view the adapter keeps in the list already.
                continue;
            }
            adapter.bindViewHolder(holder, i);
            for (View view : AppHost.views(holder.itemView)) {
                if (view instanceof TextView && visible(view, holder.itemView)) {
                    CharSequence text = ((TextView) view).getText();
                    if (text != null && text.toString().trim().length() > 0) {
                        out.append(text.toString().trim()).append('\n');
                    }
                }
            }
        }
        return out.toString();
    }

    private static boolean visible(View view, View root) {
        for (View v = view; v != root && v != null; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Taps the row of the list at position (header rows count). */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppHost.settle(300);
    }

    /** Lets app time pass until the condition holds, for up to 10 s of real time. */
    static boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            AppHost.settle(100);
        }
        AppHost.settle(100);
        return true;
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps, in the first row of the list that shows text, the innermost clickable view around that text. */
    static void tapInRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (View view : AppHost.views(row)) {
                if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
                    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.hasOnClickListeners()) {
                            v.performClick();
                            AppHost.settle(300);
                            return;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no row shows \"" + text + "\": " + rows(list));
    }
}
