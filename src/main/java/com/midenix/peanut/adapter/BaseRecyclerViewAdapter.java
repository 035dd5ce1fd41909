package com.midenix.peanut.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with an optional header and a "more" footer for paging.
 * <p>
 * Positions: with a header holder set, position 0 is the header and position 1 an empty spacer,
 * so the data starts at position 2; without one the data starts at 0. The footer follows the
 * data. Rows get their item and its index in the data list; onItemClicked gets the adapter
 * position.
 * <p>
 * Paging: the footer asks loadMore on a pool thread, which calls onLoadMore, appends what it
 * returns and gives the footer its next state from checkLoadMoreState.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final String TAG = getClass().getSimpleName();

    private static final int TYPE_ITEM = 0;
    /**
     * Each header holder set gets its own type from here on, so a holder of an earlier header is
     * never bound in its place.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_HEADER_SPACE = 300001;
    private static final int TYPE_MORE = 300000;

    protected RecyclerView recyclerView;
    private List<T> data;
    private BaseViewHolder headerHolder;
    private int headerType = TYPE_HEADER;
    private MoreViewHolder moreHolder;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
    }

    protected abstract BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent);

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list. The footer state is worked out again on its next bind.
     */
    public void setData(List<T> data) {
        this.data = data;
        if (moreHolder != null) {
            moreHolder.setState(null);
        }
    }

    public void addItem(int index, T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(index, item);
        notifyDataSetChanged();
    }

    public void setHeaderHolder(BaseViewHolder headerHolder) {
        this.headerHolder = headerHolder;
        headerType = headerType + 1 < TYPE_MORE ? headerType + 1 : TYPE_HEADER;
        notifyDataSetChanged();
    }

    public BaseViewHolder getHeaViewHolder() {
        return headerHolder;
    }

    private int getHeaderCount() {
        return headerHolder == null ? 0 : 2;
    }

    private int getDataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Whether there is a page after the loaded ones. The base has none.
     */
    protected boolean hasMore() {
        return false;
    }

    /**
     * Loads the next page; runs on a pool thread. Null means the load failed.
     */
    protected List<T> onLoadMore() {
        return null;
    }

    /**
     * Footer state after a load: ERROR for a failed load, then HAS_MORE while hasMore() holds.
     */
    protected MoreViewHolder.State checkLoadMoreState(List<T> loaded) {
        if (loaded == null) {
            return hasMore() ? MoreViewHolder.State.ERROR : MoreViewHolder.State.NO_MORE;
        }
        return hasMore() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
    }

    /**
     * Called by the footer on a pool thread. The footer refreshes the list afterwards.
     */
    public MoreViewHolder.State loadMore() {
        List<T> loaded = onLoadMore();
        if (loaded != null) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(loaded);
        }
        return checkLoadMoreState(loaded);
    }

    protected void onItemClicked(View view, int position) {
    }

    @Override
    public int getItemCount() {
        int count = getHeaderCount() + getDataCount();
        // The footer only follows a non-empty list.
        if (getDataCount() > 0) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerHolder != null && position == 0) {
            return headerType;
        }
        if (headerHolder != null && position == 1) {
            return TYPE_HEADER_SPACE;
        }
        if (position >= getHeaderCount() + getDataCount()) {
            return TYPE_MORE;
        }
        return TYPE_ITEM;
    }

    private boolean isHeaderType(int viewType) {
        return viewType >= TYPE_HEADER && viewType < TYPE_MORE;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            if (headerHolder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerHolder.itemView.getParent()).removeView(headerHolder.itemView);
            }
            return headerHolder;
        }
        switch (viewType) {
            case TYPE_HEADER_SPACE:
                View space = new View(parent.getContext());
                space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new BaseViewHolder(space) {
                    @Override
                    public void bindData2View(Object data, int position) {
                    }
                };
            case TYPE_MORE:
                moreHolder = new MoreViewHolder(this, UIUtils.inflate(R.layout.list_more_loading, parent));
                return moreHolder;
            default:
                return onCreateViewHolder(viewType, parent);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (isHeaderType(viewType)) {
            holder.bindData2View(null, position);
            return;
        }
        switch (viewType) {
            case TYPE_HEADER_SPACE:
                holder.bindData2View(null, position);
                break;
            case TYPE_MORE:
                MoreViewHolder more = (MoreViewHolder) holder;
                // Before any load the footer follows hasMore(); checkLoadMoreState judges a load.
                if (more.getState() == null) {
                    more.setState(hasMore() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE);
                }
                more.itemView.setVisibility(View.VISIBLE);
                more.bindData2View(more.getState(), position);
                break;
            default:
                final int index = position - getHeaderCount();
                holder.bindData2View(data.get(index), index);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            onItemClicked(v, adapterPosition);
                        }
                    }
                });
                break;
        }
    }

    private boolean isFullSpan(int viewType) {
        return isHeaderType(viewType) || viewType == TYPE_HEADER_SPACE || viewType == TYPE_MORE;
    }

    /**
     * Header, spacer and footer take a whole row in a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFullSpan(getItemViewType(position))) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return lookup != null ? lookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isFullSpan(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
