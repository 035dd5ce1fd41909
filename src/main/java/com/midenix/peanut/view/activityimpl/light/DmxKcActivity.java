package com.midenix.peanut.view.activityimpl.light;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.databinding.ActivityDmxKcBinding;
import com.midenix.peanut.databinding.DmxkcItemMultiHolderBinding;
import com.midenix.peanut.event.RefreshDmxEvent;
import com.midenix.peanut.model.response.lightinteraction.GetFastUploadResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.custome.CommonDialogListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/*
 * 大冒险收录: the adventures this user answered for the light-touch tool, with their review
 * state. An answer can be recorded again or deleted.
 */
public class DmxKcActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, NetWorkCallBack {
    ActivityDmxKcBinding binding;
    private List<GetFastUploadResponse.CollectBigAdventureBean> adventures;
    private FastUploadAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityDmxKcBinding) bindView(R.layout.activity_dmx_kc);

        binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
            /**
             * Closes the owning DmxKcActivity.
             */
            public final void onClick(View v) {
                finish();
            }
        });
        binding.spRefresh.setOnRefreshListener(this);
        binding.rvDmxKuList.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));

        EventBus.getDefault().register(this);
        NetworkDataApi.getFastUpload(this);
    }

    /**
     * A new recording or photo was published for an adventure: the list is loaded again.
     */
    @Subscribe
    public void onEventMainThread(RefreshDmxEvent event) {
        NetworkDataApi.getFastUpload(this);
    }

    @Override
    public void onRefresh() {
        NetworkDataApi.getFastUpload(this);
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        binding.spRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.spRefresh.setRefreshing(false);
            }
        });
        if (url.equals("/lightTouch/getFastUpload.gg")) {
            if (result instanceof GetFastUploadResponse) {
                adventures = ((GetFastUploadResponse) result).getList();
                if (adventures != null) {
                    if (adapter == null) {
                        adapter = new FastUploadAdapter(binding.rvDmxKuList, adventures);
                        binding.rvDmxKuList.setAdapter(adapter);
                    } else {
                        adapter.setData(adventures);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (url.equals("/lightTouch/delFastUpload.gg")) {
            if (result instanceof BaseResponse && ((BaseResponse) result).isSuccessful()) {
                UIUtils.showToast("删除成功");
                NetworkDataApi.getFastUpload(this);
            } else {
                UIUtils.showToast("删除失败");
            }
        }
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        binding.spRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.spRefresh.setRefreshing(false);
            }
        });
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    final class FastUploadAdapter extends BaseRecyclerViewAdapter<GetFastUploadResponse.CollectBigAdventureBean> {
        final DmxKcActivity activity = DmxKcActivity.this;

        public FastUploadAdapter(RecyclerView recyclerView, List<GetFastUploadResponse.CollectBigAdventureBean> datas) {
            super(recyclerView, datas);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new AdventureViewHolder(this, UIUtils.inflate(R.layout.dmxkc_item_multi_holder, parent));
        }
    }

    /**
     * One adventure: its text, the answer's preview and review state, and the record and delete
     * buttons. The row's views are built here inside the holder layout's root.
     */
    final class AdventureViewHolder extends BaseViewHolder {
        private final FastUploadAdapter adapter;
        private final TextView contentText;
        private final ImageView previewImage;
        private final TextView statusText;
        private final TextView uploadButton;
        private final TextView deleteButton;

        AdventureViewHolder(FastUploadAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            DmxkcItemMultiHolderBinding binding = DataBindingUtil.bind(itemView);
            LinearLayout root = (LinearLayout) binding.getRoot();
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = UIUtils.dip2px(10);
            root.setPadding(padding, padding, padding, padding);
            contentText = new TextView(itemView.getContext());
            previewImage = new ImageView(itemView.getContext());
            previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            statusText = new TextView(itemView.getContext());
            uploadButton = new TextView(itemView.getContext());
            uploadButton.setText("重新录制");
            uploadButton.setPadding(0, padding, 0, 0);
            deleteButton = new TextView(itemView.getContext());
            deleteButton.setText("删除");
            deleteButton.setPadding(0, padding, 0, 0);
            root.addView(contentText);
            root.addView(previewImage, new LinearLayout.LayoutParams(UIUtils.dip2px(90), UIUtils.dip2px(90)));
            root.addView(statusText);
            root.addView(uploadButton);
            root.addView(deleteButton);
        }

        @Override
        public void bindData2View(Object data, int position) {
            final GetFastUploadResponse.CollectBigAdventureBean bean = (GetFastUploadResponse.CollectBigAdventureBean) data;
            contentText.setText(bean.getBigAdventureContent());
            ImageLoader.load(previewImage, StringUtil.isEmpty(bean.getFirstPath()) ? bean.getMediaUrl() : bean.getFirstPath());
            // 0 nothing recorded yet, 1 recorded, 2 already answered in a chat.
            int status = bean.getStatus() == null ? -1 : bean.getStatus();
            switch (status) {
                case 0:
                    statusText.setText("待上传");
                    break;
                case 1:
                    statusText.setText("已上传");
                    break;
                case 2:
                    statusText.setText("已回答");
                    break;
                default:
                    statusText.setText("");
                    break;
            }

            uploadButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    // Type 1 opens video recording, 2 opens photo publishing, and 3 opens sound recording. Any
                    // other type does nothing.
                    switch (bean.getMediaType())
                    {
                    case 1:
                      IntentUtils.startDmxKcRecordVideoActivity(adapter.activity, "dmx_light_kit", "" + bean.getBigAdventureId());
                      break;
                    case 2:
                    {
                      Intent intent = new Intent(adapter.activity, DynamicPublishPhoto.class);
                      intent.putExtra("isTooldmx", 1);
                      intent.putExtra("dmxid", "" + bean.getBigAdventureId());
                      adapter.activity.startActivity(intent);
                      break;
                    }
                    case 3:
                    {
                      Intent intent = new Intent(adapter.activity, SoundRecordActivity.class);
                      intent.putExtra("KEY_FLAG", 1141);
                      intent.putExtra("bigAdventureId", "" + bean.getBigAdventureId());
                      adapter.activity.startActivity(intent);
                      break;
                    }
                    default:
                      break;
                    }
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                // The preview uses firstPath, or mediaUrl when firstPath is empty. It is computed once, when
                // the listener is built.
                String imageUrl = StringUtil.isEmpty(bean.getFirstPath()) ? bean.getMediaUrl() : bean.getFirstPath();

                public final void onClick(View v) {
                    DialogUtils.showImageTwoButtonDialog("删除后不能回复，建议不要删除", this.imageUrl, "确认", new CommonDialogListener() {
                        public final void onCancel(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        /**
                         * Shows progress, then sends the delete by guid with the activity as the network callback. The
                         * activity handles the result.
                         */
                        public final void onConfirm(DialogFragment dialog) {
                            DialogUtils.showProgressFragment("", adapter.activity.getSupportFragmentManager());
                            NetworkDataApi.deleteFastUpload("" + bean.getGuid(), adapter.activity);
                            dialog.dismiss();
                        }
                    }, adapter.activity.getSupportFragmentManager());
                }
            });
        }
    }
}
