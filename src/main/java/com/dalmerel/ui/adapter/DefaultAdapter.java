package com.dalmerel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.ui.holder.MoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of BaseHolder rows. While hasMore() is true a MoreHolder row ends the list, and
 * showing it asks the subclass for the next page through onLoadMore(); the subclass hands the
 * page back with onLoadMoreFinish(). Item clicks go to onItemClickInner().
 */
public abstract class DefaultAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {

    /** Type of the "more" row. */
    protected static final int MORE_VIEW_TYPE = 0;
    /** Type of the data rows, unless getItemViewTypeInner says otherwise. */
    protected static final int ITEM_VIEW_TYPE = 1;

    protected AbsListView mListView;
    private List<T> mDatas;
    /**
     * The position getView is building; getHolder() and getItemViewTypeInner() may read it.
     */
    protected int mCurrentPostion;
    private MoreHolder mMoreHolder;
    private boolean mHasMore = true;
    private boolean mLoading;

    public DefaultAdapter(AbsListView listView, List<T> datas) {
        mListView = listView;
        mDatas = datas;
        if (mListView != null) {
            mListView.setOnItemClickListener(this);
        }
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        mHasMore = true;
        if (mMoreHolder != null) {
            mMoreHolder.setData(MoreHolder.HAS_MORE);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    public int getCurrentPostion() {
        return mCurrentPostion;
    }

    /**
     * Whether a "more" row ends the list. True until a page comes back shorter than asked for.
     */
    public boolean hasMore() {
        return mHasMore;
    }

    @Override
    public int getCount() {
        int size = mDatas == null ? 0 : mDatas.size();
        return hasMore() ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasMore() && position == getCount() - 1) {
            return MORE_VIEW_TYPE;
        }
        return getItemViewTypeInner(position);
    }

    /**
     * Type of a data row; it must be above 0 and below getViewTypeCount().
     */
    public int getItemViewTypeInner(int position) {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mCurrentPostion = position;
        BaseHolder holder;
        if (getItemViewType(position) == MORE_VIEW_TYPE) {
            MoreHolder moreHolder = getMoreHolder();
            if (moreHolder.getData() != null && moreHolder.getData() == MoreHolder.HAS_MORE) {
                loadMore();
            }
            holder = moreHolder;
        } else {
            if (convertView != null && convertView.getTag() instanceof BaseHolder
                    && !(convertView.getTag() instanceof MoreHolder)) {
                holder = (BaseHolder) convertView.getTag();
            } else {
                holder = getHolder();
                holder.setAdapter(this);
            }
            holder.setPosition(position);
            holder.setData(mDatas.get(position));
        }
        return holder.getRootView();
    }

    protected MoreHolder getMoreHolder() {
        if (mMoreHolder == null) {
            mMoreHolder = new MoreHolder(this, hasMore());
        }
        return mMoreHolder;
    }

    /**
     * Starts loading the next page unless a load is running.
     */
    public void loadMore() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        getMoreHolder().setData(MoreHolder.HAS_MORE);
        onLoadMore();
    }

    /**
     * The page that onLoadMore() asked for: null when it failed, fewer than pageSize items when
     * it was the last one.
     */
    public void onLoadMoreFinish(List<T> list, int pageSize) {
        if (list == null) {
            mLoading = false;
            getMoreHolder().setData(MoreHolder.LOAD_ERROR);
            return;
        }
        if (mDatas != null) {
            mDatas.addAll(list);
        } else {
            mDatas = new ArrayList<T>(list);
        }
        if (list.size() < pageSize) {
            mHasMore = false;
            getMoreHolder().setData(MoreHolder.NO_MORE);
        }
        notifyDataSetChanged();
    }

    /**
     * New data also ends the running load, for subclasses that append pages themselves.
     */
    @Override
    public void notifyDataSetChanged() {
        mLoading = false;
        super.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListView instanceof ListView) {
            position -= ((ListView) mListView).getHeaderViewsCount();
        }
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            onItemClickInner(position);
        }
    }

    /**
     * A click on the data row at position.
     */
    public void onItemClickInner(int position) {
    }

    /**
     * Loads the next page and hands it to onLoadMoreFinish().
     */
    public void onLoadMore() {
    }

    /**
     * A new holder for the row at getCurrentPostion().
     */
    protected abstract BaseHolder getHolder();
}
