/*
 * Inflates a recommendation screen made of a paged gallery of recommended users, a header that
 * starts hidden and a button that opens the recommendation-making screen. A tap on a gallery item
 * reads that item from the adapter given to setAdapter and logs an analytics event chosen by the
 * host activity's type. It then opens a chat if a relation with that user already exists, or a
 * video detail screen if not. The stored context, which setContext can replace, decides whether
 * any screen opens at all. setPagerGallerySwipeRefreshLayout stops pull-to-refresh from firing
 * while the gallery is being dragged.
 */
package com.midenix.peanut.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.RecommendHomeAdapter;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.MakeRecommendActivity;
import com.midenix.peanut.view.activityimpl.RecommendVideoAcivity;

public class RecommendHomeLayout extends LinearLayout {

    private PagerGalleryForViewPager pagerGallery;
    private RecommendHomeAdapter adapter;
    /**
     * Kept apart from getContext() so that setContext can swap it later; both click handlers read
     * it at click time, so the latest value counts.
     */
    private Context context;
    private RelativeLayout header;

    public RecommendHomeLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public RecommendHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public RecommendHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout as children and returns this view, so
        // the lookups below search this layout.
        View view = View.inflate(context, R.layout.recommend_home, this);
        header = (RelativeLayout) view.findViewById(R.id.header);
        // Stays hidden until setHeaderVisible(true) is called.
        header.setVisibility(GONE);
        pagerGallery = (PagerGalleryForViewPager) view.findViewById(R.id.pager_gallery);
        pagerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If no adapter is set or the item at that position is null, the tap is ignored.
                // The item is then cast, so every adapter item must be a DataEntity.
                if (null != adapter && null != adapter.getItem(position)) {
                    GetDailyRecommendResponse.ContentEntity.DataEntity data = (GetDailyRecommendResponse.ContentEntity.DataEntity) adapter.getItem(position);
                    Context context = RecommendHomeLayout.this.context;
                    // With a non-Activity context nothing happens, not even logging. Other
                    // activity types skip the analytics event but still navigate.
                    if (context instanceof Activity) {
                        if (context instanceof HomeActivity) {
                            UmsAgentManager.clickRecommendCardHome(data.getUid() + "");
                        } else if (context instanceof MakeRecommendActivity) {
                            UmsAgentManager.clickRecommendCardMake(data.getUid() + "");
                        }
                        if (ContactsDao.hasRelation(data.getUid() + "")) {
                            //跳转聊天
                            IntentUtils.toChat((Activity) context, data.getUid() + "", data.getIcon(), data.getUserName(), "");
                        } else {
                            //跳转到推荐详情
                            Intent intent = new Intent(UIUtils.getContext(), RecommendVideoAcivity.class);
                            intent.putExtra("CONTENT_ID", data.getCid());
                            intent.putExtra("VIDEO_PATH", data.getUrl());
                            intent.putExtra("FIRST_FRAME", data.getFirstFramePath());
                            intent.putExtra("REASON", data.getReason());
                            intent.putExtra("USER_ID", data.getUid() + "");
                            intent.putExtra("USER_ICON", data.getIcon());
                            intent.putExtra("USER_NICKNAME", data.getUserName());
                            ((Activity) context).startActivity(intent);
                        }
                    }
                }
            }
        });
        view.findViewById(R.id.iv_want_to).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This event is logged even when the context is not an Activity and no screen
                // opens.
                UmsAgentManager.toMakeRecommend();
                Context context = RecommendHomeLayout.this.context;
                if (context instanceof Activity) {
                    Intent intent = new Intent(context, MakeRecommendActivity.class);
                    ((Activity) context).startActivity(intent);
                }
            }
        });
    }

    public void setHeaderVisible(boolean visible) {
        if (null != header) {
            if (visible) {
                header.setVisibility(VISIBLE);
            } else {
                header.setVisibility(GONE);
            }
        }
    }

    /**
     * The field is set even when the adapter is null, so a null argument makes later taps do
     * nothing while the gallery keeps its previous adapter.
     */
    public void setAdapter(RecommendHomeAdapter adapter) {
        this.adapter = adapter;
        if (null != pagerGallery && null != adapter) {
            pagerGallery.setAdapter(adapter);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPagerGalleryViewPager(ViewPager viewPager) {
        if (null != pagerGallery) {
            pagerGallery.setViewPager(viewPager);
        }
    }

    /**
     * This replaces any touch listener already set on the gallery. The parameter is not
     * null-checked, so it must be non-null by the time a touch arrives.
     */
    public void setPagerGallerySwipeRefreshLayout(final SwipeRefreshLayout swipeRefreshLayout) {
        if (null != pagerGallery) {
            pagerGallery.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A MOVE disables the refresh layout and UP or CANCEL turns it back on, so
                    // pull-to-refresh is blocked only while a gesture on the gallery is in
                    // progress.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            LogUtil.i("pagerGallery", "setEnabled(true)");
                            swipeRefreshLayout.setEnabled(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            LogUtil.i("pagerGallery", "setEnabled(false)");
                            swipeRefreshLayout.setEnabled(false);
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the gallery still scrolls
                    // and handles its item clicks.
                    return false;
                }
            });
        }
    }
}
