/*
 * Wraps another RecyclerView adapter and places stored header holders before its items and stored
 * footer holders after them. Each position falls into one of three ranges. Indices below the
 * header count are headers. Indices at or past the header count plus the inner count are footers.
 * All other indices are shifted down by the header count and passed to the inner adapter. Each
 * header or footer view type is the key its holder was stored under, so onCreateViewHolder returns
 * that stored instance instead of creating a new one. On attach, grid span sizes and staggered
 * layout params are adjusted so header and footer rows take the full width.
 */
package com.midenix.peanut.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.midenix.peanut.view.holder.BaseFooterHolder;
import com.midenix.peanut.view.holder.BaseHeaderHolder;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inner adapter that supplies every item between the headers and footers, plus their view
     * types and count.
     */
    private RecyclerView.Adapter adapter;

    //添加头部holder
    private SparseArrayCompat<BaseHeaderHolder> headerHolders = new SparseArrayCompat<>();

    //添加尾部holder
    private SparseArrayCompat<BaseFooterHolder> footerHolders = new SparseArrayCompat<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header keys start at 100000 and footer keys at 200000. Any other type goes to the inner
        // adapter, so the inner adapter's own view types must stay clear of those keys.
        if (headerHolders.get(viewType) != null) {
            return headerHolders.get(viewType);
        } else if (footerHolders.get(viewType) != null) {
            return footerHolders.get(viewType);
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt works by index because keys are added in increasing order. With two headers,
            // keys are 100000 and 100001, so position 1 gives 100001.
            return headerHolders.keyAt(position);
        } else if (isFooterPosition(position)) {
            // The footer index is the position minus the headers and the inner items. With 2
            // headers and 5 items, position 7 gives footer index 0, which is key 200000.
            return footerHolders.keyAt(position - getHeadersCount() - adapter.getItemCount());
        } else {
            return adapter.getItemViewType(position - getHeadersCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (isHeaderPosition(position)) {
            if (holder instanceof BaseHeaderHolder) {
                ((BaseHeaderHolder) holder).onBindViewHolder(adapter, holder, position);
                adapter.onBindViewHolder(holder, position);
            }
        } else if (isFooterPosition(position)) {
            if (holder instanceof BaseFooterHolder) {
                ((BaseFooterHolder) holder).onBindViewHolder(adapter, holder, position);
                adapter.onBindViewHolder(holder, position);
            }
        } else {
            // The inner adapter gets positions starting at 0, with the headers removed.
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + adapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        WrapperHelper.onAttachedToRecyclerView(adapter, recyclerView, new WrapperHelper.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                // Header and footer rows span every column. Other rows use the lookup the grid had
                // before, or 1 if there was none.
                int viewType = getItemViewType(position);
                if (headerHolders.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (footerHolders.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        adapter.onViewAttachedToWindow(holder);

        // A staggered grid has no span lookup, so full span is set on each holder as it attaches,
        // based on its layout position.
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            WrapperHelper.setFullSpan(holder);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterPosition(int position) {
        // No upper bound is checked, because getItemCount already caps positions at the last
        // footer.
        return (position >= getHeadersCount() + adapter.getItemCount());
    }

    public void addHeaderHolder(BaseHeaderHolder holder) {
        // The key is the current size plus 100000, so the first header gets 100000 and the second
        // 100001. Keys do not repeat because nothing here removes entries.
        headerHolders.put(headerHolders.size() + 100000, holder);
    }

    public void addFooterHolder(BaseFooterHolder holder) {
        // Same scheme as headers, starting at 200000.
        footerHolders.put(footerHolders.size() + 200000, holder);
    }

    public int getHeadersCount() {
        return headerHolders.size();
    }

    public int getFootersCount() {
        return footerHolders.size();
    }


    /**
     * Static helpers that take the inner adapter and a span callback, so the span setup is not
     * tied to this wrapper's fields.
     */
    public static class WrapperHelper {

        public interface SpanSizeCallback {
            int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
        }

        public static void onAttachedToRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeCallback callback) {

            adapter.onAttachedToRecyclerView(recyclerView);

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                // The existing lookup is captured before it is replaced, so the callback can still
                // delegate ordinary rows to it.
                final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                    }
                });
                gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
            }
        }

        public static void setFullSpan(RecyclerView.ViewHolder holder) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Only staggered-grid params carry a full-span flag. Null params and other layout
            // managers are left unchanged.
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) params;
                p.setFullSpan(true);
            }
        }
    }

}
