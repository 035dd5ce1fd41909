/*
 * Shows a paged list of points orders. PointOrderPresenter fetches each page and passes it to
 * refreshListView. The first non-empty page builds the list and adapter, and later pages are
 * appended to the same list. Paging state is kept in the presenter's orerPage and orerSize. The
 * hasMore flag, which the adapter's onLoadMore checks, stops requests once a short page arrives.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GetPointsOrderResponse;
import com.midenix.peanut.model.response.GetPointsOrderResponse.PointsOrderView;
import com.midenix.peanut.presenter.PointOrderPresenter;
import com.midenix.peanut.view.PointOrderView;
import com.midenix.peanut.view.holder.PointOrderHolder;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class PointOrderActivity extends BaseActivity implements PointOrderView{
    private NavigationBar navigationBar;
    private List<PointsOrderView> orders;
    private PointOrderPresenter presenter;
    private ListView listView;
    private TextView noDataView;
    private PointOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_order);
        presenter = new PointOrderPresenter(this);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noDataView = (TextView) findViewById(R.id.tv_no_data);
        // Requests the first page; nothing is shown until refreshListView or noData is called.
        presenter.getPointOrder();
    }

    @Override
    public void refreshListView(List<PointsOrderView> response) {
        // A full page (size at least orerSize) advances the page counter, and a shorter one marks
        // the end; with orerSize 10, for example, a page of 7 sets hasMore false. An empty first
        // page shows the no-data view instead. Later pages depend on the orders list and adapter
        // created in this branch.
        if (presenter.orerPage == 1) {
            if (response.size() > 0) {
                if(response.size() >= presenter.orerSize) {
                    presenter.orerPage++;
                }else {
                    hasMore = false;
                }
                listView = (ListView) findViewById(R.id.lv_point_order);
                orders = new ArrayList<PointsOrderView>();
                orders.addAll(response);
                adapter = new PointOrderAdapter(listView,orders);
                listView.setAdapter(adapter);
            } else {
                noData();
            }
        } else {
            if(response.size() >= presenter.orerSize) {
                presenter.orerPage++;
            }else {
                hasMore = false;
            }
            orders.addAll(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noData() {
        // listView is assigned only when a first page arrives, so it may still be null here.
        if(listView != null) {
            listView.setVisibility(View.GONE);
        }
        noDataView.setVisibility(View.VISIBLE);
    }
    /**
     * Checked by the adapter on each load-more callback; once false, no further page is requested.
     */
    private boolean hasMore = true;
    final class PointOrderAdapter extends DefaultAdapter<GetPointsOrderResponse.PointsOrderView> {

        public PointOrderAdapter(AbsListView absListView, List<PointsOrderView> datas) {
            super(absListView, datas);
        }

        @Override
        public void onLoadMore() {
            if (hasMore) {
                presenter.getPointOrder();
            }
        }

        @Override
        protected BaseHolder getHolder() {
            return new PointOrderHolder(PointOrderActivity.this);
        }
    }
}
