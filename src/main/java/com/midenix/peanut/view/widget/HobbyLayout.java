/*
 * A vertical list of hobby items, each built by ItemHolder from the item_hobby layout and tagged
 * onto its view. Callers bind topics through bindItems and later recover holders by child index to
 * read the chosen labels back. Clicks on an item or on one of its tags are reported through
 * OnItemClickListener.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.TopicTagAdapter;
import com.midenix.peanut.model.bean.LabelInfo;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.view.custome.FlowLayout;
import com.midenix.peanut.view.custome.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HobbyLayout extends LinearLayout {


    /**
     * Grows by one entry per bindItems call, in step with the item views it adds.
     */
    private List<LabelInfo> labelInfos = new ArrayList();
    public static final int[] labelResIds = new int[]{R.drawable.retange_grey_44afe0, R.drawable.retange_grey_79c395,
            R.drawable.retange_grey_f7b95d, R.drawable.retange_grey_f39fbc, R.drawable.retange_grey_f9977a};

    OnItemClickListener itemClickListener;

    public HobbyLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public HobbyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ItemHolder getItemHolderAtIndex(int index) {
        ItemHolder itemHolder = null;
        // getChildAt returns null for index == getChildCount(), and the null check below then
        // leaves the result null.
        if (index>=0 && index<=getChildCount()) {
            View itemView = getChildAt(index);
            if (itemView != null && itemView.getTag() != null && itemView.getTag() instanceof ItemHolder) {
                itemHolder = ((ItemHolder)itemView.getTag());
            }
        }
        return itemHolder;
    }

    /**
     * The list has one entry per child, and children that do not carry an ItemHolder tag add null
     * entries.
     */
    public List<HobbyLayout.ItemHolder> getItemHolders(){

        List<HobbyLayout.ItemHolder> itemHolders = new ArrayList<>();
        for (int index = 0, length = getChildCount(); index < length; index++) {
            itemHolders.add(getItemHolderAtIndex(index));
        }
        return itemHolders;
    }

    public void bindItems(List<Topic> labels) {
        // The loop body runs once, so each call appends one holder and one LabelInfo without
        // removing earlier items.
        for (int index = 0; index <= 0; index++) {
            LabelInfo labelInfo = new LabelInfo();
            labelInfo.setLabelColor(Color.WHITE);
            labelInfos.add(labelInfo);
            final ItemHolder holder = new ItemHolder(getContext());
            View view = holder.getView();
            holder.addLabels(labels);
            addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // Both the item click and the tag click report index 0.
                        itemClickListener.onItemClick(holder, 0);
                    }
                }
            });

            holder.getFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder, 0);
                    }
                    // Returning false reports that the tag click was not consumed.
                    return false;
                }
            });
        }
    }


    public LabelInfo getLabelInfo(int index) {
        // Throws IndexOutOfBoundsException when index is not below the number of bindItems calls
        // so far.
        return labelInfos.get(index);
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder holder, int index);
    }

    public static class ItemHolder {
        private View itemView;
        private TagFlowLayout flowLayout;
        private TextView descView;
        private ImageView editAction;
        private TextView emptyView;
        private TopicTagAdapter tagAdapter;

        public final String[] EMPTY_STRS = new String[]{
                "  我喜欢的运动...", "  我喜欢的音乐...", "  我喜欢的电影...", "  我喜欢的食物...","  我喜欢的书籍..."
        };


        private Context context;

        public ItemHolder(Context context) {
            this.context = context;
            itemView = View.inflate(this.context, R.layout.item_hobby, null);
            descView = (TextView) itemView.findViewById(R.id.item_desc);
            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flowLayout);
            editAction = (ImageView) itemView.findViewById(R.id.item_edit_action);
            emptyView = (TextView) itemView.findViewById(R.id.tv_empty);
            // Tagging the view with its holder lets getItemHolderAtIndex find the holder again
            // from the child view.
            itemView.setTag(this);
        }



        public View getView() {
            return itemView;
        }



        public TagFlowLayout getFlowLayout()
        {
            return flowLayout;
        }

        /**
         * 添加标签列表
         */
        public void addLabels(List<Topic> labels) {
            // A null list keeps any earlier adapter but still shows the empty view below; an empty
            // list installs an adapter and shows the empty view too.
            if (labels != null) {
                tagAdapter = new TopicTagAdapter(context, labels);
                flowLayout.setAdapter(tagAdapter);
            }
            if (labels != null && !labels.isEmpty()) {
                flowLayout.setVisibility(VISIBLE);
                emptyView.setVisibility(GONE);
            } else {
                flowLayout.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
            }
        }

        public void setEmptyText(int index) {
            // Valid indices are 0 to 4, matching the five placeholder strings.
            emptyView.setText(EMPTY_STRS[index]);
        }

        /**
         * 获取标签内容
         */
        public ArrayList<Topic> getLabels() {
            ArrayList<Topic> tags = new ArrayList<>();

            if (tagAdapter != null) {
                // With no adapter yet, a new empty list is returned instead of null.
                tags = (ArrayList<Topic>) tagAdapter.getDatas();
            }
            return tags;
        }

    }

}
