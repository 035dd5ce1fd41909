package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入本地视频: the videos on the phone. The chosen one goes back as "videoBean" (its path),
 * with the caller's "mTag".
 */
public class SelectVideoActivity extends BaseActivity {

    private GridView gridView;
    private TextView emptyText;
    private final List<String> videoPaths = new ArrayList<>();
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        tag = getIntent().getStringExtra("mTag");
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("选择视频");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = (TextView) findViewById(R.id.empty_text);
        gridView = (GridView) findViewById(R.id.video_grid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("videoBean", videoPaths.get(position));
                data.putExtra("mTag", tag);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        loadVideos();
    }

    /**
     * Reads the videos from the media store, newest first.
     */
    private void loadVideos() {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    videoPaths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        emptyText.setVisibility(videoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        gridView.setAdapter(new VideoAdapter());
    }

    final class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return videoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return videoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SelectVideoActivity.this);
                int size = (UIUtils.getScreenWidth() - UIUtils.dip2px(8)) / 3;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setImageBitmap(null);
            final String path = videoPaths.get(position);
            imageView.setTag(path);
            final ImageView target = imageView;
            // Thumbnails are made off the main thread; a recycled cell ignores an old one.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (path.equals(target.getTag())) {
                        target.setImageBitmap(bitmap);
                    }
                }
            }.execute();
            return imageView;
        }
    }
}
