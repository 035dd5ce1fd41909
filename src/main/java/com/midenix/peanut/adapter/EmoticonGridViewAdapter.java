/*
 * Supplies one page of emoticon cells to a grid. Each map in the list supplies an image resource
 * under "emo_id", and one extra cell at the end acts as a delete button. Taps go to an
 * EmoticonItemListener: the delete cell calls onDeleteEmoticon, and any other cell passes its map
 * to onClickEmoticonItem.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonGridViewAdapter extends BaseAdapter {

    private EmoticonItemListener itemListener;
    private ArrayList<HashMap<String,Object>> emoticons;
    private Context context;
    
    public EmoticonGridViewAdapter(Context context, ArrayList<HashMap<String, Object>> emoticonItems) {
        this.emoticons = emoticonItems;
        this.context = context;
    }

    public void setEmoticonItemListener(EmoticonItemListener listener){
        this.itemListener = listener;
    }
    
    /**
     * A null list gives zero cells, not a lone delete cell.
     */
    @Override
    public int getCount() {
        // 最后一项为删除按钮
        return emoticons!=null?emoticons.size()+1:0;
    }

    /**
     * Returns no item and id 0; getView reads the list by position directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        // This new holder is kept only when a view is inflated; a recycled view brings its own
        // holder from the tag.
        EmoticonViewHolder holder = new EmoticonViewHolder();
        if(convertView==null){
            convertView = View.inflate(context, R.layout.emoticon_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.emoticon_item_image);
            convertView.setTag(holder);
        }else{
            holder = (EmoticonViewHolder)convertView.getTag();
        }
        // A position equal to the list size is the trailing delete cell; with 20 emoticons,
        // position 20 shows delete_emoticon.
        if(position==emoticons.size()){
            holder.icon.setBackgroundResource(R.drawable.delete_emoticon);
        }else{
            // The map value must be an Integer drawable id; any other type throws
            // ClassCastException, and a missing key fails when unboxing.
            holder.icon.setBackgroundResource((Integer)emoticons.get(position).get("emo_id"));
        }
        // A fresh listener is set on every bind so that a recycled cell reports its current
        // position. itemListener is read at tap time, so it can be set after the grid is shown.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemListener!=null){
                    if(position==emoticons.size()){
                        itemListener.onDeleteEmoticon();
                    }else{
                        itemListener.onClickEmoticonItem(emoticons.get(position));
                    }
                }
            }
        });
        return convertView;
    }
    
    static final class EmoticonViewHolder{
        ImageView icon;
    }
    
    public interface EmoticonItemListener{
        void onClickEmoticonItem(HashMap<String, Object> emoticon);
        void onDeleteEmoticon();
    }

}
