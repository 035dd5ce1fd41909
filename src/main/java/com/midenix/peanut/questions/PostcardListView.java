/*
 * ListView that shows a block of text split into equal-length lines, one per row. setAdapter waits
 * briefly, then takes the size recorded in onLayout. Two integer dp resources divide that height
 * into rows and the width into characters per row. The text is cut into that many pieces, and a
 * BaseAdapter renders them, leaving any surplus rows blank.
 */
package com.midenix.peanut.questions;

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

public class PostcardListView extends ListView {

    public PostcardListView(Context context) {
        this(context, null);
    }

    public PostcardListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostcardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Stored on every layout pass; both stay 0 until the first layout has happened.
        viewWidth = r - l;
        viewHeight = b - t;
    }

    /**
     * Overloads, not overrides, ListView.setAdapter. The Handler binds to the calling thread's
     * Looper, so this must be called from a thread that has one, such as the main thread.
     */
    public void setAdapter(final Context context, final String text) {

        Handler handler = new Handler();
        // Work is posted 200 ms later instead of done now, so viewWidth and viewHeight reflect a
        // layout pass if one has run by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> strs = new ArrayList<String>();

                // Integer division gives the rows that fit in the height and, below, the
                // characters that fit across; for example 600 px over a 50 px row gives 12 rows.
                int listH = viewHeight / SystemUtils.dp2px(context, context.getResources().getInteger(R.integer.postcard_layout_value));

                int textW = viewWidth / SystemUtils.dp2px(context, context.getResources().getInteger(R.integer.postcard_text_value));

                int firstIndex = 0;
                int lastIndex = 0;
                // Always produces exactly listH entries. With text of length 10, textW 4 and listH
                // 4 the rows are characters 0–4, 4–8, 8–10 and then null. Text longer than listH
                // times textW is cut off.
                for (int i = 0; i < listH; i++) {
                    lastIndex = firstIndex + textW;
                    if (lastIndex < text.length()) {
                        strs.add(text.substring(firstIndex, lastIndex));
                    } else if (firstIndex < text.length()) {
                        strs.add(text.substring(firstIndex, text.length()));
                    } else {
                        strs.add(null);
                    }
                    firstIndex = lastIndex;
                }

                MyAdapter adapter = new MyAdapter(context, strs);
                // The argument is a ListAdapter, so this resolves to ListView.setAdapter rather
                // than the two-argument method above.
                PostcardListView.this.setAdapter(adapter);
            }
        }, 200);

    }

    final class MyAdapter extends BaseAdapter {

        List<String> texts;

        public MyAdapter(Context context, List<String> texts) {
            this.texts = texts;
            inflater = LayoutInflater.from(context);
        }

        public final int getCount() {
            return texts.size();
        }

        public final Object getItem(int p) {
            return texts.get(p);
        }

        public final long getItemId(int p) {
            return p;
        }


        public class MyViewHolder {
            TextView textView;
        }

        private LayoutInflater inflater;

        /**
         * Reuses the convertView and its tagged holder when one is given; null rows get empty text
         * so a recycled view does not keep an earlier line.
         */
        public final View getView(int p, View view, ViewGroup parent) {
            MyViewHolder holder;
            if (view == null) {
                holder = new MyViewHolder();
                view = inflater.inflate(R.layout.postcard_text_list, parent, false);
                holder.textView = (TextView) view.findViewById(R.id.postcard_text_list);
                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }
            if (texts.get(p) == null) {
                holder.textView.setText("");
            } else {
                holder.textView.setText(texts.get(p));
            }
            return view;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
