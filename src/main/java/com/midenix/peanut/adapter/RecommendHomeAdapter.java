package com.midenix.peanut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.util.ToolsUtil;

import java.util.List;

/**
 * Cards of the daily recommendation gallery: the video's first frame with the user and the
 * reason. A card's click is left to the gallery; the avatar opens the user's space.
 */
public class RecommendHomeAdapter extends BaseAdapter {

    private Context context;
    private List<GetDailyRecommendResponse.ContentEntity.DataEntity> datas;

    public RecommendHomeAdapter(Context context, List<GetDailyRecommendResponse.ContentEntity.DataEntity> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null || position < 0 || position >= datas.size() ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendHomeHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_home, parent, false);
            holder = new RecommendHomeHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecommendHomeHolder) convertView.getTag();
        }
        holder.bind(datas.get(position));
        return convertView;
    }

    private void toSpace(GetDailyRecommendResponse.ContentEntity.DataEntity entity) {
        ToolsUtil.startSpaceActivity(entity.getUid() + "", 0, 0, context, entity.getReason());
    }

    static final class RecommendHomeHolder {
        final RecommendHomeAdapter adapter;
        final ImageView frameView;
        final ImageView iconView;
        final TextView nameView;
        final TextView reasonView;

        RecommendHomeHolder(RecommendHomeAdapter adapter, View view) {
            this.adapter = adapter;
            frameView = (ImageView) view.findViewById(R.id.recommend_home_frame);
            iconView = (ImageView) view.findViewById(R.id.recommend_home_icon);
            nameView = (TextView) view.findViewById(R.id.recommend_home_name);
            reasonView = (TextView) view.findViewById(R.id.recommend_home_reason);
        }

        void bind(final GetDailyRecommendResponse.ContentEntity.DataEntity entity) {
            ImageLoader.load(frameView, entity.getFirstFramePath());
            ImageLoader.loadCircle(iconView, entity.getIcon());
            nameView.setText(entity.getUserName());
            reasonView.setText(entity.getReason());
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Passes the click to the holder's adapter with that entity, so it acts on the item bound
                    // at creation time.
                    adapter.toSpace(entity);
                }
            });
        }
    }
}
