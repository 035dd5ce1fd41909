/*
 * A footer row for a paged RecyclerView that shows a loading or error state and starts fetching
 * the next page. bindData2View applies the given state and calls loadMore for HAS_MORE, and
 * tapping the error view calls it again. loadMore runs the adapter's loadMore on a long-task pool,
 * then posts to the UI thread to store the returned state, refresh the adapter unless the result
 * is ERROR, and clear the loading flag. That flag is what stops a second request from starting
 * while one is in flight.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class MoreViewHolder extends BaseViewHolder<MoreViewHolder.State> implements  View.OnClickListener{

    /**
     * Written with the result of each load. bindData2View uses its state parameter, not this
     * field.
     */
    State state;

    public   MoreViewHolder(BaseRecyclerViewAdapter adapter,View itemView) {
        super(itemView);
        this.adapter=adapter;
        loadingView=(RelativeLayout) itemView.findViewById(R.id.rl_more_loading);
        errorView = (RelativeLayout) itemView.findViewById(R.id.rl_more_error);
        errorView.setOnClickListener(this);
    }

    @Override
    public void bindData2View(State state, int position) {
        LogUtil.i(TAG,"bindData2View  更多加载 状态:"+state+" position : "+position);
        loadingView.setVisibility(state ==State.HAS_MORE? View.VISIBLE:View.GONE);
        errorView.setVisibility(state ==State.ERROR? View.VISIBLE:View.GONE);

        // This overrides the toggle above, so the loading view is visible for every state. For
        // NO_MORE the whole row is hidden instead, and for ERROR only the error view is shown.
        loadingView.setVisibility(View.VISIBLE);
        switch (state){
            case HAS_MORE:
                // Does nothing while a request is running, so repeated binds during a load do not
                // start a second fetch.
                loadMore();
                break;
            case NO_MORE:
                itemView.setVisibility(View.GONE);
                break;
            case ERROR:
                loadingView.setVisibility(View.GONE);
                itemView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    /**
     * Set to true on the calling thread and back to false inside the UI post. volatile makes each
     * write visible to the other thread.
     */
    private volatile boolean loading;

    //还有更多 或 没有更多
    public  enum State{
        HAS_MORE,NO_MORE,ERROR
    }

    BaseRecyclerViewAdapter adapter;

    private RelativeLayout loadingView;
    private RelativeLayout errorView;
    @Override
    public void onClick(View v) {
        loadMore();
    }

    public void loadMore() {
       if(!loading){
           loading=true;
           ThreadManager.getLongPool().execute(new Runnable() {
               @Override
               public void run() {
                   // Runs off the main thread. The adapter's answer decides whether the footer
                   // shows more, hides itself, or shows the error.
                   final  State nextState=adapter.loadMore();
                   LogUtil.i(TAG,"计算 下次 loadMore ="+nextState);
                   // The result is applied on the UI thread because setState and
                   // notifyDataSetChanged touch views and the adapter.
                   UIUtils.post(new Runnable() {
                       @Override
                       public void run() {
                           setState(nextState);
                           // Only a non-error result triggers a refresh. After an error, the row
                           // keeps the views it was last bound with.
                           if(nextState!=State.ERROR)adapter.notifyDataSetChanged();
                           loading=false;
                       }
                   });
               }
           });
       }
    }
}
