/*
 * Converts density-independent and scale-independent sizes to pixels using the display metrics of
 * the given context's resources.
 */
package com.midenix.peanut.view.widget.tag;

import android.content.Context;

public class Utils {


  public static float dp2px(Context context, float dp) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return  dp * scale + 0.5f;
  }

  public static float sp2px(Context context, float sp){
    return context.getResources().getDisplayMetrics().scaledDensity * sp;
  }
}
