/*
 * Shows reward themes as cards. Category 4 gets the gold background and the gold card image; every
 * other category gets the normal background with the gold image hidden. The icon follows the theme
 * type with the same mapping RewardListAdapter uses for orders: 1 and 2 have their own icons, and
 * any other value shares the third. Both branches set the background and the gold image, so a
 * recycled row never keeps the previous theme's look. An empty or null name is shown as an empty
 * string.
 */
package com.midenix.peanut.adapter.reward;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.RewardTheme;

import java.util.List;

public class RewardThemeAdapter extends BaseAdapter{

    private Context context;
    private List<RewardTheme> themes;

    public RewardThemeAdapter(final Context context, List<RewardTheme> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Swaps the backing list without notifying; the grid shows the new themes only after
     * notifyDataSetChanged is called.
     */
    public void setData(List<RewardTheme> themes) {
        this.themes = themes;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        final RewardThemeViewHolder holder;
        if (convertView == null) {
            holder = new RewardThemeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reward_theme, null);
            holder.cardBg = (RelativeLayout) convertView.findViewById(R.id.rl_card_bg);
            holder.content = (TextView) convertView.findViewById(R.id.txt_card_conent);
            holder.goldCard = (ImageView) convertView.findViewById(R.id.img_gold_card);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_card_icon);
            convertView.setTag(holder);
        } else {
            holder = (RewardThemeViewHolder) convertView.getTag();
        }
        RewardTheme theme = themes.get(position);
        if(theme.getCategory() == 4){
            holder.cardBg.setBackgroundResource(R.drawable.reward_theme_card_gold_bg);
            holder.goldCard.setVisibility(View.VISIBLE);
        }else {
            holder.cardBg.setBackgroundResource(R.drawable.reward_theme_card_normal_bg);
            holder.goldCard.setVisibility(View.GONE);
        }
        holder.content.setText(TextUtils.isEmpty(theme.getName())?"":theme.getName());
        // Type 1 maps to icon1 and type 2 to icon3, while every other type, including 0, falls
        // through to icon2.
        if (theme.getType() == 1) {
            holder.icon.setImageResource(R.drawable.reward_icon1);
        }else if (theme.getType() == 2) {
            holder.icon.setImageResource(R.drawable.reward_icon3);
        }else {
            holder.icon.setImageResource(R.drawable.reward_icon2);
        }
        return convertView;
    }

    final class RewardThemeViewHolder {
        RelativeLayout cardBg;
        TextView content;
        ImageView goldCard;
        ImageView icon;
    }
}
