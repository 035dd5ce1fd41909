/*
 * Shows a horizontal row of verification badges for a UserView. bindItems rebuilds the children
 * from the user's ID card and WeChat statuses, and createBadgeView builds each badge image with
 * centered gravity and 3dp side margins.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserView;

public class CertificateLayout extends LinearLayout {

    public CertificateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CertificateLayout(Context context) {
        super(context);
    }

    public void bindItems(UserView user) {
        // A null user returns before removeAllViews, leaving earlier badges and visibility
        // untouched.
        if (user == null) {
            return;
        }
        removeAllViews();
        setOrientation(HORIZONTAL);
        // A status of 1 adds a badge and makes the layout visible; nothing here hides it, so when
        // neither status is 1 the layout keeps its previous visibility with no children.
        if (user.getIdcardStatus() == 1) {
            //身份证已认证
            this.setVisibility(View.VISIBLE);
            addView(createBadgeView(100));
        }
        if (user.getWeixinStatus() == 1) {
            //微信已认证
            this.setVisibility(View.VISIBLE);
            addView(createBadgeView(200));
        }
    }

    /**
     * 100 and 200 are codes passed only from bindItems; any other value gives an ImageView with no
     * image but the same layout params.
     */
    private ImageView createBadgeView(int type) {
        ImageView imageView = new ImageView(getContext());
        if (type == 100)
            imageView.setImageResource(R.drawable.label_autonym_approve);
        else if (type == 200)
            imageView.setImageResource(R.drawable.label_weixin_approve);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.leftMargin = UIUtils.dip2px(3);
        params.rightMargin = UIUtils.dip2px(3);
        imageView.setLayoutParams(params);
        return imageView;
    }
}
