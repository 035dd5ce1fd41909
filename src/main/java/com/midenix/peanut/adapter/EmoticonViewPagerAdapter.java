/*
 * Pages the emoticon panel. Each page is a GridView backed by its own EmoticonGridViewAdapter over
 * one inner list, and every page shares the single item listener given at construction.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.HashMap;

public class EmoticonViewPagerAdapter extends PagerAdapter {
    
    private Context context;
    private ArrayList<ArrayList<HashMap<String, Object>>> pages;
    private EmoticonGridViewAdapter.EmoticonItemListener itemListener;
    
    public EmoticonViewPagerAdapter(Context context, ArrayList<ArrayList<HashMap<String, Object>>> pages, EmoticonGridViewAdapter.EmoticonItemListener listener){
        this.context = context;
        this.pages = pages;
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        return pages!=null?pages.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches a view to its page.
        return view==object;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then attached to the container by hand below.
        View convertView = LayoutInflater.from(context).inflate(R.layout.emoticon_gridview_layout, null);
        GridView gridView = (GridView)convertView.findViewById(R.id.emoticon_gridview);
        EmoticonGridViewAdapter adapter = new EmoticonGridViewAdapter(context,pages.get(position));
        adapter.setEmoticonItemListener(itemListener);
        // A ColorDrawable of 0 is fully transparent, so pressed cells show no grid highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setAdapter(adapter);
        container.addView(convertView);
        return convertView;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
