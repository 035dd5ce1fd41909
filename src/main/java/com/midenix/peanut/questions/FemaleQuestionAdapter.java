/*
 * Binds question beans to cards in a vertical list. The constructor installs a LinearLayoutManager
 * and a spacing decoration on the given RecyclerView, so creating a second adapter for the same
 * view would add a second decoration. setDatas keeps the caller's list by reference, so the owner
 * changes rows by editing that list and calling notifyDataSetChanged. Binding may rewrite a bean's
 * description and type, and each card's chat button hands its bean to the listener set by
 * setListener.
 */
package com.midenix.peanut.questions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.util.TimeUtil;

import java.util.List;

public class FemaleQuestionAdapter extends RecyclerView.Adapter<FemaleQuestionAdapter.MyViewHolder> {

    private List<GroupMessageBean> datas;
    private LayoutInflater inflater;
    private OnClickListener listener;

    public FemaleQuestionAdapter(RecyclerView view, Context context) {
        this.inflater = LayoutInflater.from(context);
        view.addItemDecoration(new SpacingItemDecoration());
        view.setLayoutManager(new LinearLayoutManager(context));

    }

    public interface OnClickListener {
        void onGoChatListener(GroupMessageBean bean);
    }

    public void setDatas(List<GroupMessageBean> datas) {
        this.datas = datas;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.question_female_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        final GroupMessageBean bean = datas.get(position);
        // showTime must hold number text, because Long.valueOf throws NumberFormatException on
        // null or non-numeric input.
        holder.showTime.setText(TimeUtil.getRoughChinaDate(Long.valueOf(bean.getShowTime())));
        // A missing description is replaced by the nickname plus a fixed suffix and stored in the
        // bean, so later binds and other readers see the built text.
        if (bean.getDescription() == null || bean.getDescription().length() == 0) {
            bean.setDescription(bean.getNickName() + "发来的秘密问题");
        }
        // Types 4 and 8 are text only. The media area is INVISIBLE, so it still takes space. Every
        // other type shows media with a caption.
        if (bean.getType() == 4 || bean.getType() == 8) {
            holder.showLayout.setVisibility(View.INVISIBLE);
            holder.showOnlyContent.setVisibility(View.VISIBLE);
            holder.showContent.setVisibility(View.GONE);
            holder.showOnlyContent.setText(bean.getDescription());
        } else {
            holder.showLayout.setVisibility(View.VISIBLE);
            holder.showOnlyContent.setVisibility(View.GONE);
            holder.showContent.setVisibility(View.VISIBLE);
            holder.showContent.setText(bean.getDescription());
        }
        // Types above 4 lose 4 and the result is written back to the bean, so 6 becomes 2 (audio).
        // The layout choice above used the value before this step, so 8 gets the text-only layout
        // and becomes 4.
        if (bean.getType() > 4) {
            bean.setType(bean.getType() - 4);
        }
        // Type 4 matches no case, so text-only cards leave the media views as the recycled holder
        // had them, inside the invisible area. Because the reduced type is stored, a rebind of a
        // former 8 sees 4 and again gets the text-only layout, and a former 6 sees 2 and again
        // gets media.
        switch (bean.getType()) {
            case 1:
                holder.mediaFlag.setVisibility(View.GONE);
                ImageLoader.load(holder.mediaImage, bean.getFilePath());
                break;
            case 2:
                holder.mediaFlag.setVisibility(View.VISIBLE);
                holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.lover_listen_3));
                holder.mediaImage.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.mail_lover_audio_bg));
                break;
            case 3:
                holder.mediaFlag.setVisibility(View.VISIBLE);
                holder.mediaFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.user_play_big));
                ImageLoader.load(holder.mediaImage, bean.getFirstFramePath());
                break;
        }
        // A new listener is set on every bind because holders are reused for other positions; it
        // captures this row's bean.
        holder.btnGoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onGoChatListener(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up each card view once when the holder is created, so binds only set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout showLayout;
        public ImageView mediaImage;
        public ImageView mediaFlag;
        public TextView showTime;
        public TextView showContent;
        public TextView showOnlyContent;
        public Button btnGoChat;

        public MyViewHolder(View view) {
            super(view);
            showLayout = (RelativeLayout) view.findViewById(R.id.question_female_media_layout);
            mediaImage = (ImageView) view.findViewById(R.id.question_female_image);
            mediaFlag = (ImageView) view.findViewById(R.id.question_female_media_flag);
            showTime = (TextView) view.findViewById(R.id.question_female_time);
            showContent = (TextView) view.findViewById(R.id.question_female_content);
            showOnlyContent = (TextView) view.findViewById(R.id.question_female_only_content);
            btnGoChat = (Button) view.findViewById(R.id.question_female_gochat);
        }
    }

    /**
     * Gives the first row 20 px above and below it and every other row 20 px below, so the list
     * starts 20 px down and rows are 20 px apart.
     */
    final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        final int edgeSpacing = 20;
        final int itemSpacing = 20;

        @Override
        public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            // Fills with a fully transparent color, which under the default blend leaves the drawn
            // list unchanged.
            canvas.drawColor(0x00000000);
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int pos = parent.getChildLayoutPosition(view);
            if (pos == 0) {
                outRect.set(0, 20, 0, 20);
            } else {
                outRect.set(0, 0, 0, 20);
            }
        }
    }
}
