/*
 * Lays out a block of postcard text as a ListView of fixed-length rows, one slice of characters
 * per list item. The slices are sized from the width and height of the view's last layout.
 * onLayout records those sizes, and setAdapter(Context, String) reads them in a delayed runnable.
 * The split therefore uses whatever size the view had 200 ms after the call. The nested adapter
 * binds each slice, or an empty string for padding rows, to a row with one text view.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class PostcardListView extends ListView{    
    /**
     * Pixel sizes from the most recent onLayout, both 0 until the first layout.
     */
    private int width; 
	private int height;
  
    public PostcardListView(Context context) {    
        this(context,null);    
    }    
  
    public PostcardListView(Context context, AttributeSet attrs) {    
        this(context, attrs,0);    
    }    
  
    public PostcardListView(Context context, AttributeSet attrs, int defStyle) {    
        super(context, attrs, defStyle);    
    }    
  
    @Override    
    protected void onLayout(boolean changed, int l, int t, int r, int b) {             
        super.onLayout(changed, l, t, r, b);    
        width = r-l;    
        height = b-t;    
    }    
  
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);    
    }    
      
 
    final class MyAdapter extends BaseAdapter {    
      
        List<String> items = null;    
        private LayoutInflater inflater;    
      
        public MyAdapter(Context context, List<String> items) {    
            this.items = items;    
            this.inflater = LayoutInflater.from(context);    
        }    
      
        @Override    
        public int getCount() {    
            return items.size();    
        }    
      
        @Override    
        public Object getItem(int pos) {    
            return items.get(pos);    
        }    
      
        @Override    
        public long getItemId(int pos) {    
            return pos;    
        }    
      
        @Override    
        public View getView(int pos, View convertView, ViewGroup parent) {    
            MyViewHolder holder = null;    
              
            // New rows inflate the layout and cache the TextView in a holder tag, and recycled
            // rows reuse that holder.
            if(convertView == null) {    
                holder = new MyViewHolder();    
                convertView = inflater.inflate(R.layout.postcard_text_list, parent,false);    
                holder.textView = (TextView) convertView.findViewById(R.id.postcard_text_list);  
                convertView.setTag(holder);    
            } else {    
                holder = (MyViewHolder) convertView.getTag();    
            }    
            // Null items are the padding rows built by setAdapter. They get empty text so a
            // recycled row does not keep its old text.
            if(items.get(pos) == null ){
            	holder.textView.setText("");  
            }else{
            	 holder.textView.setText(items.get(pos));
            }
          
            return convertView;    
        }    
      
        public class MyViewHolder {    
            TextView textView;  
        }    
    }

	/**
	 * Overloads ListView.setAdapter with a context and the full text. The unqualified setAdapter
	 * call inside the runnable resolves to the ListAdapter overload, not this one.
	 */
	public void setAdapter(final Context context, final String postcardText) {
		// The runnable runs about 200 ms later on this thread's Handler, so the calling thread
		// needs a Looper. Width and height are read at that time, and a height of 0 yields zero
		// rows.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				//计算textview的行数，一个textview加一个间距为一行
				int size = height / 
						SystemUtils.dp2px(
								context, 
								context.getResources().getInteger(R.integer.postcard_layout_value));
				//计算每行填充的文字数量
				int textMaxSize = width / 
						SystemUtils.dp2px(
								context, 
								context.getResources().getInteger(R.integer.postcard_text_value));
				List<String> posetcardTextItems = new ArrayList<String>();
				int rowStart = 0;
				// Each row takes textMaxSize characters from rowStart, the last partial row takes the
				// remainder, and later rows are null. 25 characters at 10 per row over 10 rows
				// gives 10, 10, 5, then 7 nulls. Text past rows × textMaxSize is not shown.
				for(int i=0;i<size;i++){
					int rowEnd = rowStart + textMaxSize;
					if(rowEnd <postcardText.length() ){
						posetcardTextItems.add(postcardText.substring(rowStart,rowEnd));
					}else if(rowStart < postcardText.length()){
						posetcardTextItems.add(postcardText.substring(rowStart,postcardText.length()));
					}else{
						posetcardTextItems.add(null);
					}
					// rowStart keeps advancing past the end of the text, which keeps every later
					// row in the null branch.
					rowStart=rowEnd;
				}
				MyAdapter adapter = new MyAdapter(context, posetcardTextItems);
				// Replaces any adapter set before, so calling this again re-splits the text with
				// the current size.
				setAdapter(adapter);
			}
		}, 200);
		
	}

    
	
	
}
