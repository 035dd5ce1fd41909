/*
 * Builds a popup menu whose cancel button dismisses it, and exposes the action view so the caller
 * can attach its own click handler. The popup is focusable and touchable outside, so a touch
 * outside it dismisses it.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.midenix.peanut.R;

public class MenuPopWindow extends PopupWindow {
    private View actionView;

    public MenuPopWindow(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.menu_pop_layout, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        actionView = view.findViewById(R.id.action);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setContentView(view);
    }

    public void show(View v) {
        // Drops below the anchor, shifted 70 px left and 20 px down.
        showAsDropDown(v, -70, 20);
    }

    public View getActionView() {
        return actionView;
    }
}
