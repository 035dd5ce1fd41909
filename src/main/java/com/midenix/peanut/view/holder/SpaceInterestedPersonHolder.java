/*
 * Shows recommended people in a horizontal scrolling list, with the recommendation reason above
 * it, from an InterestedPersonResponse. Each refreshView with a non-empty list installs a fresh
 * horizontal LinearLayoutManager and a new PersonAdapter. The adapter binds each row's nickname
 * and circular avatar through PersonViewHolder. Tapping a row opens that person's space page
 * through ToolsUtil, passing the fragment as launcher and the reason from the holder's data.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.HolderSpaceInterestedPersonBinding;
import com.midenix.peanut.model.bean.InterestedPersonBean;
import com.midenix.peanut.model.response.InterestedPersonResponse;
import com.midenix.peanut.util.ToolsUtil;

import java.util.List;

public class SpaceInterestedPersonHolder extends BaseHolder<InterestedPersonResponse> {
    HolderSpaceInterestedPersonBinding binding;
    BaseFragment fragment;//主要作用是启动其他页面

    public SpaceInterestedPersonHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceInterestedPersonBinding) inflate(R.layout.holder_space_interested_person);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        InterestedPersonResponse data = getData();
        if(data != null) {
            // An empty reason leaves tvReason with whatever text it already had.
            if (!StringUtils.isEmpty(data.getRecReason())) {
                binding.tvReason.setText(data.getRecReason());
            }
            List<InterestedPersonBean> list = data.getList();
            if (!CollectionUtils.isEmpty(list)) {
                // Uses the fragment's activity as context, so refreshView needs the fragment to be
                // attached.
                LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recycler.setLayoutManager(manager);
                binding.recycler.setAdapter(new PersonAdapter(list));
            }
        }
    }

    /**
     * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast each holder back to
     * PersonViewHolder.
     */
    final class PersonAdapter extends RecyclerView.Adapter {
        private List<InterestedPersonBean> persons;

        public PersonAdapter(List<InterestedPersonBean> persons) {
            this.persons = persons;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.item_space_interested_person, parent);
            return new PersonViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            // Declared final so the click listener below can capture this row's bean.
            final InterestedPersonBean bean = persons.get(position);
            personViewHolder.nickname.setText(bean.getNickName());
            ImageLoader.loadCircle(personViewHolder.avatar, bean.getUserIcon());
            personViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id becomes a String through concatenation with "". The reason is read
                    // from getData() when the tap happens, so it reflects the holder's data at
                    // click time rather than at bind time.
                    ToolsUtil.startSpaceActivity("" + bean.getUserId(), 4231, 7, fragment, getData().getRecReason());
                }
            });
        }

        @Override
        public final int getItemCount() {
            // A null list is treated as empty, giving zero rows.
            return persons == null ? 0 : persons.size();
        }
    }

    /**
     * Looks up the avatar, name and root views once per created row, so binding does not repeat
     * the findViewById calls.
     */
    final class PersonViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public LinearLayout rootView;

        public PersonViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nickname = (TextView) itemView.findViewById(R.id.tv_name);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
        }
    }

}
