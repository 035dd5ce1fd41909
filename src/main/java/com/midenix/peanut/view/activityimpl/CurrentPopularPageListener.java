/*
 * Moves the four page-indicator dots of CurrentPopularActivity to match the selected ViewPager
 * page. Only onPageSelected does any work; the scroll callbacks are empty.
 */
package com.midenix.peanut.view.activityimpl;

import android.support.v4.view.ViewPager;

import com.midenix.peanut.R;

   /**
    * 切换页面时更新对应的指示点
    */
   final class CurrentPopularPageListener implements ViewPager.OnPageChangeListener
   {
       CurrentPopularPageListener(CurrentPopularActivity activity) {
           this.activity = activity;
       }

       public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

       }

       /**
        * All four dots are reset first, so exactly one is highlighted for positions 0 to 3. A
        * position outside that range leaves all four unselected.
        */
       public void onPageSelected(int position) {
           activity.firstPageDot.setImageResource(R.drawable.button_tab_nor);
           activity.secondPageDot.setImageResource(R.drawable.button_tab_nor);
           activity.thirdPageDot.setImageResource(R.drawable.button_tab_nor);
           activity.fourthPageDot.setImageResource(R.drawable.button_tab_nor);
           switch (position) {
               case 0:
                   activity.firstPageDot.setImageResource(R.drawable.button_tab_foc);
                   return;

               case 1:
                   activity.secondPageDot.setImageResource(R.drawable.button_tab_foc);
                   return;

               case 2:
                   activity.thirdPageDot.setImageResource(R.drawable.button_tab_foc);
                   return;

               case 3:
                   activity.fourthPageDot.setImageResource(R.drawable.button_tab_foc);
                   return;
           }
       }

       public void onPageScrollStateChanged(int state) {

       }

       /**
        * The dot image views are read from this activity's fields on each page change.
        */
       final CurrentPopularActivity activity;


   }
