/*
 * A TimerTask that moves CurrentPopularActivity's progress bar forward by a fixed step on each run
 * and cancels its Timer once the maximum is reached. The running value lives in the activity's
 * progressValue field, not in the task.
 */
package com.midenix.peanut.view.activityimpl;

import java.util.Timer;
import java.util.TimerTask;

   /**
    * 按步长推进进度，到达最大值后停止计时器
    */
   final class CurrentPopularProgressTask extends TimerTask
   {
       CurrentPopularProgressTask(CurrentPopularActivity activity, int step, int max, Timer timer) {
           this.activity = activity;
           this.step = step;
           this.max = max;
           this.timer = timer;
       }

       public void run() {
           // The value is added before the check. With step 10 and max 100 from 0, the tenth run
           // reaches 100, sets the bar to max and cancels the timer.
           activity.progressValue = activity.progressValue + step;
           if (activity.progressValue < max) {
               activity.progressBar.setProgress(activity.progressValue);
               return;
           } else {
               // The bar is clamped to max, while progressValue may go past it; for example 95
               // plus 10 leaves 105.
               activity.progressBar.setProgress(max);
               // Cancelling stops all further runs of this task on that Timer.
               timer.cancel();
               return;
           }
       }

       final CurrentPopularActivity activity;
       final int max;
       final Timer timer;
       final int step;




   }
