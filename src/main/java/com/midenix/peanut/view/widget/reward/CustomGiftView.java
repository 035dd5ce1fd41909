package com.midenix.peanut.view.widget.reward;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Gift;

/**
 * One gift to pick: its picture, name and price in beibi, stacked and centred. The gift shown is
 * kept and handed back by getData.
 */
public class CustomGiftView extends LinearLayout {

    private ImageView imageView;
    private TextView nameView;
    private TextView priceView;
    private Gift gift;

    public CustomGiftView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(UIUtils.dip2px(60), UIUtils.dip2px(60)));
        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#4c4c4c"));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceView = new TextView(context);
        priceView.setTextColor(Color.parseColor("#8a949b"));
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        addView(priceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(Gift gift) {
        this.gift = gift;
        ImageLoader.load(imageView, gift.getGiftImg(), R.drawable.present_default);
        nameView.setText(gift.getGiftName());
        priceView.setText(gift.getPrice() + "诚意金");
    }

    public Gift getData() {
        return gift;
    }
}
