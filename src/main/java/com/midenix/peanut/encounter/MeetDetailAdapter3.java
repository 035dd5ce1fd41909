/*
 * Feeds MeetDetail records to a PagerGallery as cards, building and binding each card once per
 * position and caching it by position. The gallery reports selection back to this adapter. The
 * adapter then scales every cached card to 0.9 and the selected one to full size, stores the
 * chosen record in Constants.selectMeetDetail and passes it to each registered java.util.Observer.
 * DetailItemHolder inflates a card, stores itself in the view tag so the adapter can find it
 * again, applies the size after the first layout pass and fills the fields from one record.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MeetDetail;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.PagerGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

public class MeetDetailAdapter3 extends BaseAdapter implements AdapterView.OnItemSelectedListener {
    private List<MeetDetail> meetDetails;
    /**
     * Views are bound once per position. setDatas clears this map so positions are bound again.
     */
    private Map<Integer, View> holderViews = new HashMap<Integer, View>();
    private List<Observer> observers;
    /**
     * -1 means nothing is selected yet, so the first onItemSelected call always counts as a change
     * and every card from getView starts shrunk.
     */
    private int selectedPosition = -1;
    private Context context;
    /**
     * The gallery this adapter is attached to.
     */
    private PagerGallery gallery = null;

    public MeetDetailAdapter3(Context context, PagerGallery gallery) {
        observers = new ArrayList<Observer>();
        meetDetails = new ArrayList<MeetDetail>();
        this.context = context;
        // Selection callbacks wait until a fling settles, so observers hear about the card the
        // gallery stops on.
        gallery.setCallbackDuringFling(false);
        gallery.setOnItemSelectedListener(this);
        this.gallery = gallery;
    }


    /**
     * This swaps the reference and drops the cached views. getCount calls size, so datas must
     * not be null, and the adapter does not refresh itself.
     */
    public void setDatas(List<MeetDetail> datas) {
        this.meetDetails = datas;
        holderViews.clear();
    }

    /**
     * A null observer is rejected with NullPointerException, and one already in the list is not
     * added twice, so each observer gets one update per selection.
     */
    public void addObserver(Observer observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        synchronized (this) {
            if (!observers.contains(observer))
                observers.add(observer);
        }
    }

    public synchronized void deleteObservers() {
        observers.clear();
    }

    /**
     * Passes null as the Observable argument, so observers can rely only on data, which is the
     * selected MeetDetail.
     */
    public void notifyObservers(Object data) {
        if (observers != null && !observers.isEmpty()) {
            for (Observer observer : observers) {
                observer.update(null, data);
            }
        }
    }


    /**
     * @see BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        return meetDetails.size();
    }


    /**
     * @see BaseAdapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return meetDetails.get(position);
    }


    /**
     * @see BaseAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change meaning when the data list is replaced.
        return position;
    }


    /**
     * @see BaseAdapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored. Each position keeps its own view in holderViews, so a card is
        // inflated and bound only the first time its position is asked for.
        View currentView = null;
        if (holderViews.containsKey(position)) {
            // Scans the entries for the key equal to position. The Integer key is unboxed for the
            // comparison, so the match is by value.
            for (Map.Entry<Integer, View> entry : holderViews.entrySet()) {
                if(entry.getKey() == position) {
                    currentView = entry.getValue();
                }
            }
        } else {
            DetailItemHolder holder = new DetailItemHolder(context);
            currentView = holder.getView();
             // The size is applied to the card's content root after its first layout. bindItem
             // then fills the card from the record at this position, which must be inside the
             // list.
             holder.setLayoutParams();
            holder.bindItem(meetDetails.get(position));
            holderViews.put(position, currentView);
        }
        // Cards other than the selected one are shrunk to 0.9. The selected card keeps whatever
        // scale onSelected or unSelected last gave it.
        if (position != selectedPosition) {
            ViewCompat.setScaleX(currentView,0.9f);
            ViewCompat.setScaleY(currentView,0.9f);
        }
        return currentView;
    }


    /**
     * @see AdapterView.OnItemSelectedListener#onItemSelected(AdapterView, View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-selecting the same position does nothing, so observers are not notified twice.
        if (selectedPosition != position) {
            selectedPosition = position;
            // Shrinks every cached card first, then restores the passed view to full size. When
            // that view carries a holder tag, the selected card is the only one left at 1.0.
            for (Map.Entry<Integer, View> entry : holderViews.entrySet()) {
                DetailItemHolder holder = getHolder(entry.getValue());
                if (holder != null)
                    holder.unSelected();
            }
            DetailItemHolder holder = getHolder(view);
            if (holder != null) {
                holder.onSelected();
            }
            // The bound check keeps a stale position from throwing after a smaller list is set. In
            // that case neither the shared selection nor the observers change.
            if (position<meetDetails.size()){
                Constants.selectMeetDetail = meetDetails.get(position);
                notifyObservers(meetDetails.get(position));
            }
        }
    }


    /**
     * Returns null for a null view or one whose tag is not a holder, and callers skip those.
     */
    private static DetailItemHolder getHolder(View view) {
        if (view != null && view.getTag() instanceof DetailItemHolder) {
            return (DetailItemHolder) view.getTag();
        } else {
            return null;
        }
    }

    /**
     * @see AdapterView.OnItemSelectedListener#onNothingSelected(AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public static class DetailItemHolder {

        private ImageView portrait;
        private TextView nick;
        private View contentRoot;
        private TextView age;
        private ImageView sexIcon;
        private TextView purpose;
        private TextView sign;
        private LinearLayout sexSelect;

        private View view;

        public DetailItemHolder(Context context) {
            this.view = View.inflate(context, R.layout.item_meet3, null);
            // Tagging the view with its holder lets getHolder reach the scale methods from the
            // plain View the gallery passes.
            view.setTag(this);
            portrait = (ImageView) view.findViewById(R.id.encounter_item_portrait);
            nick = (TextView) view.findViewById(R.id.encounter_item_nick);
            contentRoot = view.findViewById(R.id.encounter_item_root);
            age = (TextView) view.findViewById(R.id.encounter_item_age);
            sexIcon = (ImageView) view.findViewById(R.id.encounter_item_sex);
            purpose = (TextView) view.findViewById(R.id.encounter_item_purpose);
            sign = (TextView) view.findViewById(R.id.encounter_item_sign);
            sexSelect = (LinearLayout) view.findViewById(R.id.encounter_sex_select);
        }



        /**
         * Default card size of 192 by 256 dp, converted to pixels by UIUtils.dip2px.
         */
        public void setLayoutParams(){
            setLayoutParams(new Gallery.LayoutParams(UIUtils.dip2px(192),
                    UIUtils.dip2px(256)));
        }

        public void setLayoutParams(final ViewGroup.LayoutParams layoutParams) {
            //等布局完成后再设置参数
            contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentRoot.setLayoutParams(layoutParams);
                    // The listener removes itself after its first call, so the params are set once
                    // and later layout passes do not reapply them.
                    contentRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }


        public void onSelected() {
            ViewCompat.setScaleX(view,1f);
            ViewCompat.setScaleY(view,1f);
        }

        public void unSelected() {
            ViewCompat.setScaleX(view,0.9f);
            ViewCompat.setScaleY(view,0.9f);
        }

        /**
         * A null record leaves the inflated defaults in place. Views are bound only once per
         * position, so a field hidden here stays hidden for that card.
         */
        public void bindItem(final MeetDetail meetDetail) {
            if (meetDetail == null)
                return;
            /*
             *昵称
             */
            nick.setText(meetDetail.getNickName());
            /*
             *头像
             */
            if (!TextUtils.isEmpty(meetDetail.getUserIcon())) {
                // The portrait and its click handler are set only when an icon URL exists. The
                // handler passes the record's uid as a string to ToolsUtil.startSpaceActivity.
                ImageLoader.load(portrait, meetDetail.getUserIcon(), 0, R.drawable.default_head_woman, true);
                portrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToolsUtil.startSpaceActivity(meetDetail.getUid() + "", 4231, 5, UIUtils.getContext());
                    }
                });
            }
            /*
             *目的
			 */
            if (StringUtil.isEmpty(meetDetail.getPurpose())) {
                purpose.setVisibility(View.GONE);
            } else {
                purpose.setText(meetDetail.getPurpose());
            }
            /*
             *签名
			 */
            sign.setText(meetDetail.getSign());
            /*
             *性别
			 */
            if (meetDetail.getSex() == 1) {
                sexIcon.setBackgroundResource(R.drawable.encounter_female);
                sexSelect.setBackgroundResource(R.drawable.encounter_shape_female);
            } else {
                sexIcon.setBackgroundResource(R.drawable.encounter_male);
                sexSelect.setBackgroundResource(R.drawable.encounter_shape_male);
            }
            /*
             *年龄
			 */
            age.setText(meetDetail.getAge() + "");

        }

        public View getView() {
            return view;
        }



    }
}
