/*
 * Backs a RecyclerView of notifications with an optional header row, an optional footer row after
 * one page of items, and two kinds of item row. Fragments call setData or addData, which also
 * record the send time of the newest-appended item in the static lastRecordTime. getItemViewType
 * and onBindViewHolder turn adapter positions into list indexes around the header and footer
 * slots. Normal rows are bound by bindItem; rows whose id is "220206" go to DynamicViewHolder.
 * Clicks mark an item read and persist it through NotifyContract, and long presses offer deletion.
 * Some click paths cast context to FragmentActivity or Activity, so the context must be one.
 */
package com.midenix.peanut.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.databinding.NotifyItemDynamicNoPassHolderBinding;
import com.midenix.peanut.model.bean.DynamicFeedBean;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.fragmentimpl.NotifyFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_DYNAMIC_NO_PASS = 3;
    /**
     * Used only as a log tag.
     */
    private String TAG = "Notify_adapter";
    private Context context;
    /**
     * Starts as an empty list, so addData works before setData has been called.
     */
    private List<NotifyCommonObj> items = new ArrayList<>();
    private View headerView;
    private View footerView;
    //footer position
    private static final int footerPosition = NotifyFragment.pageSize + 1;
    /**
     * Static, so every instance shares it; it holds the send time of the last element of the most
     * recent non-empty list passed to setData or addData.
     */
    public static String lastRecordTime = "";

    /**
     * Ids whose rows show the avatar row from the "map" extra instead of the time label.
     */
    String[] specialIds = {"2206051", "2206052", "2206053", "2206054", "2206055", "2206056", "2206067",
            "2206068", "2206069", "2206070", "2206071", "2206072", "2206073", "2206074", "2206075", "2206076"
    };

    /**
     * Only this constructor sets context, which the click and long-press handlers need.
     */
    public  NotifyAdapter(Context context){
        this.context = context;
    }
    /**
     * Leaves context null, so handlers that start activities or show dialogs need the other
     * constructor.
     */
    public NotifyAdapter(List<NotifyCommonObj> items){
        this.items = items;
    }
    /**
     * Null or empty input is ignored and the old list stays. The caller's list is kept by
     * reference, not copied, and no change notification is sent, so the caller must refresh the
     * view.
     */
    public void setData(List<NotifyCommonObj> items){
        if(items != null && items.size() >0) {
            lastRecordTime = items.get(items.size() - 1).getSendTime();
            this.items = items;
        }
    }

    /**
     * Appends to the current list and redraws everything; null or empty input changes nothing,
     * including lastRecordTime.
     */
    public void addData(List<NotifyCommonObj> list){
        if(list != null && list.size() >0){
            lastRecordTime = list.get(list.size()-1).getSendTime();
            items.addAll(list);
            notifyDataSetChanged();
        }

    }
    public View getHeaderView() {
        return headerView;
    }

    /**
     * Signals an insert at position 0, matching the header slot that getItemViewType always
     * reserves.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The footer is only accepted when exactly one page is loaded (items.size() equals
     * footerPosition - 1); otherwise the call is ignored and footerView stays as it was.
     */
    public void setFooterView(View footerView) {
        if (items.size() == footerPosition-1) {
            this.footerView = footerView;
            notifyItemInserted(footerPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("notify_position:",String.valueOf(position));
        // Position 0 is reported as header whether or not a header view is set.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == footerPosition) {
            return TYPE_FOOTER;
        }

        //根据是否加头部布局以及加载更多重新定位具体的数据
                int index;
                // Before the footer, subtract the header slot; after it, subtract header and
                // footer. With footerPosition = P, position P + 3 maps to index P + 1.
                if (position < footerPosition) {
                    index = position - 1;
                } else {
                    index = position - 2;
                }
                // Clamps an index past the end to the last item, so the type lookup cannot go out
                // of bounds.
                if (index >= items.size()) {
                    index = items.size() - 1;
                }

                // Rows are split on the item id; this id alone selects the dynamic row layout.
                if ("220206".equals(items.get(index).getId())) {
                    return TYPE_DYNAMIC_NO_PASS;
                }


        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;


        // Header and footer reuse the single views passed in, wrapped in an ItemViewHolder. If the
        // view is not set, the type falls through to the normal-row layout below.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new ItemViewHolder(headerView);
        }
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new ItemViewHolder(footerView);
        }


         if (viewType == TYPE_DYNAMIC_NO_PASS) {
            // Dynamic rows are inflated through UIUtils so DynamicViewHolder can attach its data
            // binding to the root.
            holder = new DynamicViewHolder(UIUtils.inflate(R.layout.notify_item_dynamic_no_pass_holder, parent));
        } else {
             View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_item, parent, false);
             holder = new ItemViewHolder(itemView);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Same position-to-index mapping as getItemViewType, but without the clamp, so the index
        // must be inside items.
        int index = position;
        if(position < footerPosition){
            index = position - 1;
        }else{
            index = position - 2;
        }
        LogUtil.e("onBindViewHolder","===========type:"+getItemViewType(position)+"=pos:"+position);

        // Header and footer rows bind nothing; their content is whatever the supplied views
        // already show.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof ItemViewHolder){
                // The instanceof checks guard against a holder whose class does not match the
                // reported type.
                bindItem((ItemViewHolder) holder, items.get(index));
            }
        } else if (getItemViewType(position) == TYPE_DYNAMIC_NO_PASS) {
            if (holder instanceof DynamicViewHolder) {
                ((DynamicViewHolder) holder).bindDynamicItem(items.get(index));
            }
        }

        else if(getItemViewType(position) == TYPE_HEADER){
        }
    }

    /**
     * Every listener and visibility is set again on each bind because holders are recycled between
     * items.
     */
    private void bindItem(final ItemViewHolder holder, final NotifyCommonObj item) {

        holder.titleView.setText(item.getTitle());

        // sendTime must be a numeric string; Long.parseLong throws NumberFormatException on
        // anything else, including null.
        holder.timeView.setText(TimeUtil.whatTime(Long.parseLong(item.getSendTime())));
        holder.unreadView.setVisibility(item.getIsRead()==0?View.VISIBLE:View.GONE);

        // A hasContent of 0 hides the detail link; any other value shows it.
        if(item.getHasContent() == 0){
            holder.detailView.setVisibility(View.GONE);
        }else{
            holder.detailView.setVisibility(View.VISIBLE);
        }
        //查看详情点击事件
        holder.detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the unread dot at once; the database write runs only the first time, while
                // isRead is still 0.
                holder.unreadView.setVisibility(View.GONE);
                if(item.getIsRead() == 0) {
                    item.setIsRead(1);
                    NotifyContract.update(MyApplication.getInstance().getApplicationContext(), item);
                }
                IntentUtils.startActivityByNotify(context,item);
            }
        });

        holder.likeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.unreadView.setVisibility(View.GONE);
                if(item.getIsRead() == 0){
                    item.setIsRead(1);
                    NotifyContract.update(MyApplication.getInstance().getApplicationContext(),item);
                }
                // For this id the notification is deleted as it is opened.
                if ("21011".equals(item.getId())) {
                    NotifyContract.deleteNotify(context, item);
                }
                if ("220608".equals(item.getId())) {
                    // Sets a shared flag read elsewhere before navigating for this id.
                    Constants.FROM_PAGE_TO_SEND_DYNAMIC = 5;
                }
                IntentUtils.startActivityByNotify(context, item);
            }
        });
        holder.likeContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Deletion runs only on confirm; the adapter list itself is not changed here. The
                // cast requires a FragmentActivity context.
                DialogUtils.showDialogFragment("通知删除后，将无法恢复",
                        "取消", "确定", new MyDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(DialogFragment fragment) {
                                NotifyContract.deleteNotify(context, item);
                            }
                        }, ((FragmentActivity) context).getSupportFragmentManager());


                // Returning true consumes the long press, so the plain click does not also fire.
                return true;
            }
        });

        ImageLoader.loadCircle(holder.picView,item.getSendUserIcon(),
                R.drawable.default_usericon,true);

        try {
            // For special ids the ImageView at child index i shows b.get(i), or the default icon
            // when b has no entry at that index. Any TextView child shows a.
            if (Arrays.asList(specialIds).contains(item.getId())) {
                // Both visibilities are set in each branch so a recycled row never keeps the other
                // mode.
                holder.timeView.setVisibility(View.GONE);
                holder.iconsContainer.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String mapJson = item.getExtra("map").toString();
                ExtraMapBean extraMapBean = gson.fromJson(mapJson, ExtraMapBean.class);
                if (extraMapBean != null) {
                    // If b is null or empty, the children keep what a previous bind left in them.
                    if (extraMapBean.b != null && extraMapBean.b.size() > 0) {
                        for (int i = 0; i < holder.iconsContainer.getChildCount(); i++) {
                            View childView = holder.iconsContainer.getChildAt(i);

                            if (childView instanceof ImageView && i < extraMapBean.b.size()) {
                                ImageLoader.loadCircle((ImageView) childView, extraMapBean.b.get(i),
                                        R.drawable.default_usericon, true);
                            } else if (childView instanceof ImageView) {
                                ((ImageView) childView).setImageResource(R.drawable.default_usericon);
                            }
                            if (childView instanceof TextView) {
                                ((TextView) childView).setText(extraMapBean.a);
                            }
                        }
                    }
                }
            } else {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.iconsContainer.setVisibility(View.GONE);
            }
        }catch (JsonSyntaxException e){
            holder.timeView.setVisibility(View.VISIBLE);
            holder.iconsContainer.setVisibility(View.GONE);
        }

    }

    class ExtraMapBean{

        // Field names are the JSON keys read by Gson: b holds the icon urls, a the text
        public List<String> b;
        public String a;
    }

    /**
     * Loads a 150dp square with corner radius 21. A string that is not a URL but is non-empty is
     * taken as a local file path; an empty one shows default_pic.
     */
    protected void setImage(ImageView iv,String url){
        if(StringUtil.isUrl(url)){
            PicassoUtil.loadRoundCornerImg(url,iv, UIUtils.dip2px(150),UIUtils.dip2px(150), 21,R.drawable.default_pic,R.drawable.default_pic);
        }else{
            if(!StringUtil.isEmpty(url)){
                PicassoUtil.loadRoundCornerImg(new File(url),iv, UIUtils.dip2px(150),UIUtils.dip2px(150), 21,R.drawable.default_pic,R.drawable.default_pic);
            }else {
                iv.setImageResource(R.drawable.default_pic);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for each of header and footer that is set: no extras gives items.size(),
        // one gives +1, both give +2.
        return headerView == null && footerView == null ? items.size() :
                headerView == null && footerView != null ? items.size()+1 :
                        headerView != null && footerView == null ? items.size()+1 : items.size() + 2;
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        ImageView picView;
        ImageView unreadView;
        TextView detailView;

        TextView timeView;
        RelativeLayout likeContainer;
        RelativeLayout iconsContainer;

        public ItemViewHolder(View itemView){
            super(itemView);
            // Header and footer views lack these child ids, so their fields stay null; only normal
            // rows may be bound through bindItem.
            if (itemView == headerView || itemView == footerView) return;
            picView = (ImageView) itemView.findViewById(R.id.img_sys_notice_pic);
            unreadView = (ImageView)itemView.findViewById(R.id.img_unread);
            titleView = (TextView) itemView.findViewById(R.id.tv_sys_notice_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_notice_time);
            likeContainer = (RelativeLayout) itemView.findViewById(R.id.rl_like_container);
            detailView = (TextView) itemView.findViewById(R.id.tv_to_detalil);
            iconsContainer = (RelativeLayout) itemView.findViewById(R.id.rl_users_icons_container);
        }

    }

    final class DynamicViewHolder extends BaseViewHolder {
        NotifyItemDynamicNoPassHolderBinding binding;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            // Binds to the inflated root; the generated binding exposes the layout's views used
            // below.
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bindData2View(Object data, final int position) {
            // The data must be a NotifyCommonObj, or the cast throws ClassCastException.
            NotifyCommonObj item = (NotifyCommonObj) data;

            bindDynamicItem(item);
        }

        private void bindDynamicItem(final NotifyCommonObj item) {
            ImageLoader.loadCircle(binding.imgSysNoticePic, item.getSendUserIcon(),
                    R.drawable.default_usericon, true);
            // Same numeric sendTime requirement as in bindItem.
            binding.tvNoticeTime.setText(TimeUtil.whatTime(Long.parseLong(item.getSendTime())));
            binding.imgUnread.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);

            binding.rootContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.showDialogFragment("通知删除后，将无法恢复",
                            "取消", "确定", new MyDialogListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm(DialogFragment fragment) {
                                    NotifyContract.deleteNotify(context, item);
                                }
                            }, ((FragmentActivity) context).getSupportFragmentManager());

                    return true;
                }
            });

            Gson gson = new Gson();
            // Shown before parsing so a row hidden by an earlier failed bind becomes visible
            // again.
            binding.dynamicContainer.setVisibility(View.VISIBLE);
            try {
                // Any failure from here on, whether parsing, a missing extra or missing media,
                // lands in the catch below.
                final DynamicFeedBean bean = gson.fromJson(item.getExtra("dynamicBean").toString(), DynamicFeedBean.class);

                binding.rootContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击跳转到动态详情页面
                        binding.imgUnread.setVisibility(View.GONE);
                        if (item.getIsRead() == 0) {
                            item.setIsRead(1);
                            NotifyContract.update(MyApplication.getInstance().getApplicationContext(), item);
                        }

                        // Opens the dynamic by its guid; the cast requires an Activity context.
                        IntentUtils.startMyDynamicsAct((Activity) context, bean.getGuid() + "");
                    }
                });

                binding.tvDynamicTxt.setText(bean.getContentDesc());

                // Comparing the string form works whether getType returns a number or a string.
                // Type 1 is video with a first-frame preview, type 2 shows the first image, type 3
                // voice shows the current user's icon blurred. Other types leave the preview as a
                // previous bind set it.
                if ("1".equals(bean.getType() + "")) {
                    binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgLookPic, bean.getVideo().getFirstFramePath());
                } else if ("2".equals(bean.getType() + "")) {
                    binding.llAudioVideoOverlay.setVisibility(View.GONE);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    // An empty image list throws here and falls back through the catch.
                    ImageLoader.load(binding.imgLookPic, bean.getImages().get(0));
                } else if ("3".equals(bean.getType() + "")) {
                    binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
                    binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                    binding.imgLookPic.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgLookPic, MyApplication.getInstance().getUserView().getUserIcon(), new BlurBitmapDisplayer());
                }
            } catch (Exception e) {
                // The fallback hides the preview and replaces any navigation listener already set
                // above, so a click only marks the item read.
                binding.dynamicContainer.setVisibility(View.GONE);

                binding.rootContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.imgUnread.setVisibility(View.GONE);
                        if (item.getIsRead() == 0) {
                            item.setIsRead(1);
                            NotifyContract.update(MyApplication.getInstance().getApplicationContext(), item);
                        }
                    }
                });
            }
        }
    }
}
