/*
 * Shows a video certification screen with a scrolling list of red-pack rewards that other users
 * have won, fetched from the server. onCreate wires the back button and the image button, then
 * requests the records with this activity as the NetWorkCallBack. The image button closes this
 * screen and opens video recording. onSuccess hands the list to the inner RedPackAdapter and
 * starts the LimitScrollerView. onStart starts the scroll again and onStop cancels it.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivityVideoCertGetRedPackBinding;
import com.midenix.peanut.model.response.VideoCertifyRecordResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.widget.LimitScrollerView;

import java.util.List;

public class VideoCertGetRedPackActivity extends BaseActivity implements NetWorkCallBack {


    ActivityVideoCertGetRedPackBinding binding;

    RedPackAdapter adapter;

    List<VideoCertifyRecordResponse.RedPackRecordsBean> redPackRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityVideoCertGetRedPackBinding) bindView(R.layout.activity_video_cert_get_red_pack);
        // 设置返回按钮
        binding.navigation
                .setLeftBtnOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        adapter = new RedPackAdapter();
        binding.imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                IntentUtils.startRecordVideoActivity(VideoCertGetRedPackActivity.this, "user_video_identification");
            }
        });
        NetworkDataApi.videoCertifyRecord(this);
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object o) {
        // Only the videoCertifyRecord response is handled; the adapter's records are replaced by
        // the response list, and a null list shows zero items.
        if ("/gift/videoCertifyRecord.gg".equals(url)) {
            if (o instanceof VideoCertifyRecordResponse) {
                redPackRecords = ((VideoCertifyRecordResponse) o).getRedPackRecords();
                adapter.records = redPackRecords;
                binding.limitScroll.startScroll();
                binding.limitScroll.setDataAdapter(adapter);
                binding.limitScroll.startScroll();
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    protected void onStart() {
        // binding is set in onCreate, which runs before onStart, so it is not null here.
        binding.limitScroll.startScroll();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.limitScroll.cancel();
    }

    /**
     * Supplies LimitScrollerView with one row per entry of records, which the activity sets before
     * it starts the scroll.
     */
    final class RedPackAdapter implements LimitScrollerView.LimitScrollAdapter {

        List<VideoCertifyRecordResponse.RedPackRecordsBean> records;

        @Override
        public int getCount() {
            return records == null ? 0 : records.size();
        }

        @Override
        public View getView(int position) {
            // Inflates a new row on each call; a record with nickname A and 50 points shows "A"赢取
            // and 50积分.
            View view = LayoutInflater.from(VideoCertGetRedPackActivity.this).inflate(R.layout.limit_scroller_item_red_pack, null, false);
            TextView name = (TextView) view.findViewById(R.id.tv_text);
            TextView money = (TextView) view.findViewById(R.id.tv_money);
            VideoCertifyRecordResponse.RedPackRecordsBean bean = records.get(position);
            name.setText("\"" + bean.getNickName() + "\"" + "赢取");
            money.setText(bean.getPoint() + "积分");
            return view;
        }
    }

}
