/*
 * Shows each postcard's review status as coloured text in a RecyclerView. The constructor also
 * configures the RecyclerView with a vertical LinearLayoutManager and a spacing decoration, but
 * only when both the view and the list are non-null. The list is kept only in that case. Each
 * status code selects a message and a colour from two arrays aligned by index.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.response.PostcardResponse;

import java.util.List;

public class MyPostcardAdapter extends RecyclerView.Adapter<MyPostcardAdapter.MyViewHolder>{
	private List<PostcardResponse> responses;
	private LayoutInflater inflater;
	/**
	 * titles and colors share indices: index 0 is pending, 1 is rejected and 2 is approved.
	 */
	private String[] titles = new String[]{"审核中，请等待...", "未通过审核，点击从新发送！", "审核通过，已寄出，等待有缘人回复吧！"};
	private String[] colors = new String[]{"#918977", "#e2373d", "#5480c2"};
	
	public MyPostcardAdapter(RecyclerView recyclerView, List<PostcardResponse> responses, Context context) {
		if( null != recyclerView && responses != null){
			recyclerView.addItemDecoration(new SpacingDecoration());
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			this.responses = responses;
		}
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(inflater.inflate(R.layout.mypostcart_recycler_content, parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// Status -1 maps to index 1, 0 to index 0, and 1 to index 2. Any other value leaves the
		// text and colour as they were, which on a recycled holder are those of the item it showed
		// before.
		switch (responses.get(position).getMyLetterView().getCheckStatus()) {
		case -1:
			holder.content.setText(titles[1]);
			holder.content.setTextColor(Color.parseColor(colors[1]));
			break;
		case 0:
			holder.content.setText(titles[0]);
			holder.content.setTextColor(Color.parseColor(colors[0]));
			break;
		case 1:
			holder.content.setText(titles[2]);
			holder.content.setTextColor(Color.parseColor(colors[2]));
			break;
		default:
			break;
		}
	}
	
	@Override
	public int getItemCount() {
		return responses.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder{
		public TextView content;
		public MyViewHolder(View itemView) {
			super(itemView);
			content = (TextView) itemView.findViewById(R.id.pistcard_content_text);
		}
		
	}
	
	/**
	 * Offsets are raw pixels. The first item gets 30 above and 10 below; every other item gets 10
	 * below only.
	 */
	final class SpacingDecoration extends  RecyclerView.ItemDecoration{  
	      final int topSpace = 30;
	      final int bottomSpace = 10;
	      @Override  
          public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {  
	    	  c.drawColor(Color.TRANSPARENT);
          }  
          @Override  
          public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {  
               // A view without a layout position is reported as -1, so it falls into the else
               // branch and gets only the bottom space.
               int itemPosition = parent.getChildLayoutPosition(view);  
               if( itemPosition == 0){
            	   outRect.set(0, topSpace, 0, bottomSpace);
               }
            else outRect.set(0, 0, 0, bottomSpace);  
          }  
    } 
	
}
