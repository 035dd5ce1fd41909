/*
 * Shows a dialog listing a red bag's history. Once the layout is inflated, onCreate asks a
 * RedBagHistoryPresenter built around this dialog for the records of redBagId, and the response
 * reaches setData through loadDateSuccess. setData keeps the packet list in the shared packets
 * field, which both HistoryAdapter and HistoryItemHolder read, and fills the header with the
 * avatar and nickname given to the constructor. The list is a single-column vertical
 * StaggeredGridLayoutManager with no paging.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.model.response.RedBagHistoryResponse;
import com.midenix.peanut.presenter.RedBagHistoryPresenter;

import java.util.List;

/**
 * 描述：红包历史记录
 */
public class RedBagHistoryDialog extends Dialog {
    ImageView userIcon;
    TextView userName;

    RecyclerView recyclerView;
    private RedBagHistoryPresenter presenter;
    private HistoryAdapter adapter;
    List<RedBagHistoryResponse.PacketListBean> packets;
    /**
     * Id passed to the presenter on every getData call; avatarUrl and nickname are only shown in
     * the header and are not taken from the response.
     */
    String redBagId;
    String avatarUrl;
    String nickname;

    public RedBagHistoryDialog(Context context, int theme, String redBagId, String avatarUrl, String nickname) {
        super(context, theme);
        this.redBagId = redBagId;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.red_bag_history_dialog, null);
        presenter = new RedBagHistoryPresenter(this);
        // user_icon and user_name are looked up through the dialog, so setContentView has to come
        // first; the list is found on the inflated view directly.
        setContentView(view);
        userIcon = (ImageView) findViewById(R.id.user_icon);
        userName = (TextView) findViewById(R.id.user_name);
        recyclerView = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The request is sent only after the views exist, because setData writes into
        // recyclerView, userIcon and userName.
        getData();
    }


    public void getData() {
        presenter.getRedBagHistory(redBagId);
    }

    protected void setData(RedBagHistoryResponse data) {

        // The first response creates the adapter over the new list; later ones hand the list to
        // the existing adapter and refresh it, so calling getData again reloads in place.
        if (adapter == null) {
            packets = data.getPacketList();
            adapter = new HistoryAdapter(recyclerView, packets);
            recyclerView.setAdapter(adapter);
        } else {
            packets = data.getPacketList();
            adapter.setData(packets);
            adapter.notifyDataSetChanged();
        }
        // The header is set again on every response, from the constructor values.
        ImageLoader.loadCircle(userIcon, avatarUrl);
        userName.setText(nickname);
    }


    public void loadDateSuccess(RedBagHistoryResponse data) {
        setData(data);
    }


    final class HistoryAdapter extends BaseRecyclerViewAdapter<RedBagHistoryResponse.PacketListBean> {

        public HistoryAdapter(RecyclerView recyclerView, List<RedBagHistoryResponse.PacketListBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected HistoryItemHolder onCreateViewHolder(int position, ViewGroup parent) {
            return new HistoryItemHolder(UIUtils.inflate(R.layout.item_red_bag_history, parent));
        }


        @Override
        protected void onItemClicked(View v, int position) {

        }

        /**
         * No further pages are offered; setData replaces the whole list with each response.
         */
        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<RedBagHistoryResponse.PacketListBean> result) {
            return super.checkLoadMoreState(result);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

    }

    final class HistoryItemHolder extends BaseViewHolder {

        private ImageView avatarView;
        private TextView nicknameView;
        private TextView pointView;

        protected HistoryItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.user_icon);
            nicknameView = (TextView) itemView.findViewById(R.id.user_name);
            pointView = (TextView) itemView.findViewById(R.id.money);
        }

        @Override
        public void bindData2View(Object data, final int position) {
            // Rows read from the dialog's packets field by position, not from the data argument,
            // so packets must hold the same list the adapter was given; setData keeps the two in
            // step.
            ImageLoader.loadCircle(avatarView, packets.get(position).getIcon());
            nicknameView.setText(packets.get(position).getNickname());
            try {
                // The point value is shown followed by the points suffix; the try keeps a failure
                // here from breaking the row after the avatar and nickname are already set.
                pointView.setText(packets.get(position).getPoint() + "积分");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
