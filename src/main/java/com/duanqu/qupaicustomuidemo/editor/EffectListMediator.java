package com.duanqu.qupaicustomuidemo.editor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duanqu.qupai.asset.AssetInfo;
import com.duanqu.qupaicustomuidemo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材列表：第一项为"无"，其后每项一个素材，点击选中一项
 */
public class EffectListMediator {

    private static final int TYPE_NULL = 0;
    private static final int TYPE_ASSET = 1;

    private final List<AssetInfo> assets = new ArrayList<>();
    /** 0 is "none", i is assets[i - 1] */
    private int selected = 0;

    public EffectListMediator(RecyclerView listView) {
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
    }

    /**
     * The view of the "none" item.
     * @param itemID the item layout
     * @param index the item's place in the list
     */
    public static View getNullItemView(ViewGroup parent, int itemID, int index) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemID, parent, false);
        ((TextView) view.findViewById(R.id.qupai_effect_title)).setText("无");
        return view;
    }

    public void setData(List<? extends AssetInfo> list) {
        assets.clear();
        if (list != null) {
            assets.addAll(list);
        }
        if (selected > assets.size()) {
            selected = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /** null while "none" is chosen */
    public AssetInfo getSelected() {
        return selected == 0 ? null : assets.get(selected - 1);
    }

    private void select(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
    }

    private class AssetViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        AssetViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.qupai_item_effect, parent, false));
            title = (TextView) itemView.findViewById(R.id.qupai_effect_title);
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_NULL : TYPE_ASSET;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_NULL) {
                return new AssetNullViewHolder(parent, R.layout.qupai_item_effect, 0);
            }
            return new AssetViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AssetNullViewHolder) {
                ((AssetNullViewHolder) holder).onBind(selected == 0);
            } else {
                AssetViewHolder assetHolder = (AssetViewHolder) holder;
                assetHolder.title.setText(assets.get(position - 1).getTitle());
                assetHolder.itemView.setActivated(selected == position);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return assets.size() + 1;
        }
    };
}
