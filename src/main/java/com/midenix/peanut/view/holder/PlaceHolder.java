/*
 * Footer holder backed by a blank transparent view that spans the list width at a fixed pixel
 * height, reserving empty space in a RecyclerView.
 */
package com.midenix.peanut.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlaceHolder extends BaseFooterHolder{

    public PlaceHolder(Context context, int height) {
        super(new View(context));
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        itemView.setBackgroundColor(Color.TRANSPARENT);
        itemView.setLayoutParams(layoutParams);
    }
}
