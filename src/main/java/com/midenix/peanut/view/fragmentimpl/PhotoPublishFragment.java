/*
 * Shows the device's local photos in a grid, grouped by folder, and lets the user pick one photo
 * to preview, publish or hand to another screen. Photos are loaded on a background pool through
 * LocalImageHelper, and the results are posted back to the UI thread, where the grid adapter and
 * the folder list are built. Tapping the title swaps the grid for a sorted folder list, and
 * picking a folder rebuilds the grid. The "key_from" intent extra, kept in sourceKey, decides the
 * grid layout and what a tap does. The fragment field images, the single-entry selectedImages list
 * and Constants.mSelectedImage are the state shared between the tap handlers, the camera result
 * and the header buttons.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.PhotoFolderAdapter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.util.LocalImageHelper.LocalFile;
import com.midenix.peanut.view.activityimpl.CameraActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.UploadIDNoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is the click listener for every header control; onClick dispatches on the view id,
 * so each wired view needs a matching case.
 */
public class PhotoPublishFragment extends BaseFragment implements View.OnClickListener {
    GridView gridView;
    /**
     * Photos of the folder now shown. Each MyAdapter captures this reference when it is built, so
     * reassigning the field needs a new adapter, while in-place inserts only need
     * notifyDataSetChanged.
     */
    List<LocalFile> images;
    TextView finishText;
    Button backButton;
    TextView titleView;
    ListView albumList;
    MyAdapter adapter;
    /**
     * Folder name to photo list, read from the helper once initImage has run; it stays null until
     * the background load posts back.
     */
    Map<String, List<LocalFile>> folderMap;
    /**
     * Folder names sorted by photo count, largest first; list row positions index into this list
     * when a folder is picked.
     */
    List<String> folderNames;
    ImageView arrow;
    /**
     * Tracks whether the folder list or the grid is showing; both title toggles read it, so it
     * must change whenever their visibilities are swapped.
     */
    boolean albumListShown;
    RelativeLayout titleLayout;
    LocalImageHelper imageHelper = LocalImageHelper.getInstance();
    int selectedIndex = 0;
    /**
     * Holds at most one photo: every path that adds to it first removes index 0 when it is not
     * empty.
     */
    List<LocalFile> selectedImages = new ArrayList<>();// record the selected photo's list
    /**
     * Folder name passed to getFolder on the first load; an album-list click replaces it and also
     * writes it to the title.
     */
    String currentFolder = "\u6240\u6709\u56fe\u7247";
    private Button publishButton;
    private ImageView previewImage;
    /**
     * Read from the host activity's intent; null means plain publish mode, and any other value
     * makes a tap hand off the chosen path and close.
     */
    private String sourceKey;
    // 展现加载图片的异步监听类
    SimpleImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (!TextUtils.isEmpty(imageUri)) {
                try {
                    ((ImageView) view).getDrawable().setColorFilter(
                            Color.argb(0XFF, 0XEE, 0XEE, 0XEE),
                            PorterDuff.Mode.MULTIPLY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * @see com.dalmerel.ui.fragment.BaseFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     * android.os.Bundle)
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_publish, null);
        // Every later mode check reads this value, so the layout and tap behaviour are fixed by
        // how the host activity was started.
        sourceKey = getActivity().getIntent().getStringExtra("key_from");
        gridView = (GridView) view.findViewById(R.id.gridview);
        finishText = (TextView) view.findViewById(R.id.album_finish);
        backButton = (Button) view.findViewById(R.id.album_back);
        titleView = (TextView) view.findViewById(R.id.album_title);
        titleLayout = (RelativeLayout) view.findViewById(R.id.album_title_click);
        albumList = (ListView) view.findViewById(R.id.local_album_list);
        arrow = (ImageView) view.findViewById(R.id.arrow);
        previewImage = (ImageView) view.findViewById(R.id.photo_see_one);
        publishButton = (Button) view.findViewById(R.id.public_photo);
        finishText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        publishButton.setOnClickListener(this);

        // Picking a folder loads its photos and builds a new adapter, because MyAdapter keeps the
        // list reference it saw when it was created.
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentFolder = folderNames.get(position);
                images = imageHelper.getFolder(currentFolder);
                adapter = new MyAdapter(getActivity());
                gridView.setAdapter(adapter);
                // Mirrors the hide branch of the title toggle, so albumListShown is reset to false
                // here as well.
                Animation animation1 = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.outdowntoup);
                albumList.startAnimation(animation1);
                albumList.setVisibility(View.GONE);
                titleView.setText(currentFolder);
                gridView.setVisibility(View.VISIBLE);
                finishText.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                arrow.setImageDrawable(getActivity().getResources().getDrawable(
                        R.drawable.arrow_spread));
                albumListShown = false;
            }
        });
        //判断是否用于上传头像
        if (!(sourceKey == null || (!sourceKey.equals("KEY_UPLOAD_AVATAR_FROM_MYSPACE")
                && !sourceKey.equals("KEY_UPLOAD_AVATAR_SIMPLE")
                && !sourceKey.equals("KEY_UPLOAD_AVATAR_PAIR")
                && !sourceKey.equals("KEY_UPLOAD_IDCARD")
        ))) {

            // Runs only when sourceKey is one of the four listed keys. The finish label is set but
            // hidden, the middle layout is removed, and the grid gets a 48dp top margin in its
            // place.
            finishText.setText("\u5b8c\u6210");
            finishText.setVisibility(View.INVISIBLE);
            view.findViewById(R.id.layout_middle).setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
            layoutParams.setMargins(0, UIUtils.dip2px(48), 0, 0);
            gridView.setLayoutParams(layoutParams);
        }
        // Scanning the media store is done on the long-task pool; only the posted Runnable touches
        // views, because Android views must be changed on the main thread.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                imageHelper.initImage();
                // Assigned on the worker thread and read in the posted Runnable, which runs after
                // this assignment.
                images = imageHelper.getFolder(currentFolder);

                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no photos for the folder, no grid adapter is set, but the folder
                        // list is still built below.
                        if (images != null) {
                            adapter = new MyAdapter(getActivity());
                            gridView.setAdapter(adapter);
                        }
                        folderMap = imageHelper.getFolderMap();
                        // Rebuilt from the map keys on each load so that it matches the map handed
                        // to PhotoFolderAdapter.
                        folderNames = new ArrayList<>();
                        Set<Map.Entry<String, List<LocalFile>>> entries = folderMap
                                .entrySet();
                        Iterator<Map.Entry<String, List<LocalFile>>> it = entries
                                .iterator();
                        while (it.hasNext()) {
                            Map.Entry<String, List<LocalFile>> entry = it.next();
                            String folderName = entry.getKey();
                            folderNames.add(folderName);
                        }
                        // Sorts in descending order of photo count. For example, A with 10 photos
                        // and B with 3 give compare(A, B) = 3.compareTo(10) < 0, so A comes first.
                        Collections.sort(folderNames, new Comparator() {

                            @Override
                            public int compare(Object lhs, Object rhs) {

                                Integer lhsCount = imageHelper.getFolder((String) lhs).size();

                                return Integer.valueOf(imageHelper
                                        .getFolder((String) rhs).size()).compareTo(lhsCount);
                            }
                        });
                        // Row positions in this adapter follow folderNames, which the item-click
                        // handler above indexes by position.
                        albumList.setAdapter(new PhotoFolderAdapter(getActivity(),
                                folderMap, folderNames));
                    }
                });

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Grid adapter over the list captured at construction. Its cell-to-photo mapping depends on
     * sourceKey, as described in getCount and getView.
     */
    public class MyAdapter extends BaseAdapter {
        List<LocalFile> images;
        private Context context;

        public MyAdapter(Context context) {
            try {
                this.context = context;
                // Keeps the same list object the fragment holds, so an insert such as the camera
                // result shows up after notifyDataSetChanged.
                images = PhotoPublishFragment.this.images;
                // Caches in memory only, shows one loading drawable for the empty, failed and
                // loading states, and decodes as RGB_565, which uses 2 bytes per pixel against 4
                // for ARGB_8888.
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(false)
                        .showImageForEmptyUri(R.drawable.img_loading)
                        .showImageOnFail(R.drawable.img_loading)
                        .showImageOnLoading(R.drawable.img_loading)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new SimpleBitmapDisplayer()).build();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        DisplayImageOptions options;

        @Override
        public int getCount() {

            // One cell more than there are photos. In camera-first mode, position 0 is the camera
            // tile and positions 1..n show images[position-1], so 5 photos give 6 cells.
            return images.size() + 1;
        }

        @Override
        public LocalFile getItem(int position) {
            // Indexes the list with no offset; getView does its own position mapping and does not
            // call this.
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A recycled view is reused only when it carries a holder tag; otherwise a cell is
            // inflated and tagged for the next reuse.
            ViewHolder2 viewHolder2 = new ViewHolder2();
            if (convertView == null || convertView.getTag() == null) {
                viewHolder2 = new ViewHolder2();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.simple_list_item, null);
                viewHolder2.image = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder2.layout = (FrameLayout) convertView.findViewById(R.id.item_layout);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }

            ImageView image = viewHolder2.image;

            // Any sourceKey other than "KEY_UPLOAD_AVATAR", including null, uses the camera-first
            // layout.
            if (sourceKey == null || !sourceKey.equals("KEY_UPLOAD_AVATAR")) {
                if (position > 0) {
                    // The one-cell offset for the camera tile: the cell at position 3 shows the
                    // photo at index 2.
                    final LocalFile file = images.get(position - 1);

                    ImageLoader.getInstance().displayImage(file.getOriginalUri(),
                            new ImageViewAware(viewHolder2.image), options, imageLoadingListener);
                    viewHolder2.image.setClickable(true);
                    // Compares by reference, so only the same LocalFile instance that was added to
                    // selectedImages gets the highlight colour. When nothing is selected, the
                    // background is not set here.
                    if (selectedImages.size() > 0) {
                        if (file == selectedImages.get(0)) {
                            viewHolder2.layout
                                    .setBackgroundColor(Color.parseColor("#e2373d"));
                        } else {
                            viewHolder2.layout
                                    .setBackgroundColor(Color.parseColor("#BCBCBC"));
                        }
                    }
                    viewHolder2.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the fragment's current list rather than the one captured by
                            // the adapter.
                            List<LocalFile> images = PhotoPublishFragment.this.images;
                            if (selectedImages == null) {
                                return;
                            }
                            String realPath = null;
                            // Turns the content URI into a file path through MediaStore; a null
                            // result means the media row no longer exists.
                            realPath = getRealPathFromURI(Uri.parse(images.get(position - 1).getOriginalUri()));
                            if (realPath != null) {
                                File temp = new File(realPath);
                            } else {
                                // The toast tells the user the photo cannot be chosen, and the tap
                                // ends without changing the selection.
                                Toast.makeText(getActivity(), "\u8be5\u7167\u7247\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u9009\u62e9", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A path can still resolve after its file has left the disk, so the
                            // file's existence is checked as well.
                            if (!new File(realPath).exists()) {
                                Toast.makeText(getActivity(), "\u8be5\u7167\u7247\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u9009\u62e9", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Keyed mode: the shared list is cleared and then holds only this
                            // path, the key picks the next step, and the fragment finishes in
                            // every case, even for a key that matches no branch.
                            if (sourceKey != null) {
                                Constants.mSelectedImage.clear();
                                Constants.mSelectedImage.add(realPath);
                                if (sourceKey.equals("KEY_UPLOAD_AVATAR_FROM_MYSPACE")) {
                                    // Result code 1 is returned to the caller, which reads the
                                    // path from Constants.mSelectedImage.
                                    getActivity().setResult(1);
                                } else if (sourceKey.equals("KEY_UPLOAD_IDCARD")) {
                                    startActivity(new Intent(getActivity(), UploadIDNoActivity.class));
                                } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_SIMPLE")) {
                                    ((ReleaseActivity) getActivity()).uploadAvatar(realPath);
                                } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_PAIR")) {
                                    // Hands the path and sourceKey to the crop helper, with this
                                    // fragment as the caller.
                                    IntentUtils.cropImage(PhotoPublishFragment.this, realPath, true, sourceKey);

                                }
                                finish();
                                return;
                            }
                            images.get(position - 1).setRealPath(getRealPathFromURI(Uri.parse(images.get(position - 1).getOriginalUri())));
                            // Keeps a single selection: if A is selected and B is tapped, A is
                            // dropped and selectedImages becomes [B].
                            if (selectedImages.size() > 0) {
                                selectedImages.remove(0);
                            }
                            images.get(position - 1).setRealPath(realPath);
                            selectedImages.add(images.get(position - 1));

                            // Shows the chosen photo in the preview, makes the finish label usable
                            // and redraws the grid so the highlight moves to the new cell.
                            ImageLoader.load(previewImage, realPath);
                            selectedImages.size();
                            enableFinishButton();
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // The camera tile. Request code 3 is checked in onActivityResult, where a
                    // result code of 2 brings back the new photo.
                    image.setImageDrawable(getResources().getDrawable(
                            R.drawable.ico_pic_cramera_back));
                    viewHolder2.image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), CameraActivity.class);
                            intent.putExtra("isPhotoPubilsh", 1);
                            startActivityForResult(intent, 3);
                        }
                    });
                }
            } else {
                // Avatar mode has no camera tile: positions map straight to the list, and the
                // extra cell at index size gets no image or listener.
                if (position < images.size()) {
                    final LocalFile file = images.get(position);

                    ImageLoader.getInstance().displayImage(file.getOriginalUri(),
                            new ImageViewAware(viewHolder2.image), options, imageLoadingListener);
                    viewHolder2.image.setClickable(true);
                    viewHolder2.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same validation, hand-off and selection flow as the camera-first
                            // branch, with no position offset.
                            List<LocalFile> images = PhotoPublishFragment.this.images;
                            if (selectedImages == null) {
                                return;
                            }
                            String realPath = null;
                            realPath = getRealPathFromURI(Uri.parse(images.get(position).getOriginalUri()));
                            if (realPath != null) {
                                File temp = new File(realPath);
                            } else {
                                Toast.makeText(getActivity(), "\u8be5\u7167\u7247\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u9009\u62e9", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!new File(realPath).exists()) {
                                Toast.makeText(getActivity(), "\u8be5\u7167\u7247\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u9009\u62e9", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (sourceKey != null) {
                                Constants.mSelectedImage.clear();
                                Constants.mSelectedImage.add(realPath);
                                if (sourceKey.equals("KEY_UPLOAD_AVATAR_FROM_MYSPACE")) {
                                    getActivity().setResult(1);
                                } else if (sourceKey.equals("KEY_UPLOAD_IDCARD")) {
                                    startActivity(new Intent(getActivity(), UploadIDNoActivity.class));
                                } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_SIMPLE")) {
                                    ((ReleaseActivity) getActivity()).uploadAvatar(realPath);
                                } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_PAIR")) {
                                    IntentUtils.cropImage(PhotoPublishFragment.this, realPath, true, sourceKey);

                                }
                                finish();
                                return;
                            }
                            // The selection is replaced here in the same way as the camera-first
                            // branch, so selectedImages again holds one entry.
                            images.get(position).setRealPath(getRealPathFromURI(Uri.parse(images.get(position).getOriginalUri())));
                            if (selectedImages.size() > 0) {
                                selectedImages.remove(0);
                            }
                            images.get(position).setRealPath(realPath);
                            selectedImages.add(images.get(position));

                            ImageLoader.load(previewImage, realPath);
                            selectedImages.size();
                            enableFinishButton();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            return convertView;
        }

        /**
         * Cached child views of one grid cell, stored as the view tag so that findViewById runs
         * only when a cell is inflated.
         */
        final class ViewHolder2 {
            ImageView image;
            FrameLayout layout;
        }
    }

    /**
     * Handles the back, finish, publish and the two title controls; ids not listed here fall
     * through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.album_back:
                this.finish();
                break;
            case R.id.album_finish:
                // "KEY_UPLOAD_AVATAR" sends the selected path to the host; the cast means the host
                // must be a ReleaseActivity, or a ClassCastException is thrown.
                if (sourceKey != null && sourceKey.equals("KEY_UPLOAD_AVATAR")) {
                    if (selectedImages.size() > 0) {
                        LocalFile localFile = selectedImages.get(0);
                        String realPath = localFile.getRealPath();
                        ((ReleaseActivity) getActivity()).uploadAvatar(realPath);
                    }

                } else {
                    // With nothing selected, the tap does nothing. Otherwise the file is checked
                    // again, because it may have been deleted since it was picked.
                    if (selectedImages.size() > 0) {
                        File temp = new File(selectedImages.get(0).getRealPath());
                        if (!new File(selectedImages.get(0).getRealPath()).exists()) {// 照片不存在
                            Toast.makeText(getActivity(), "\u8be5\u7167\u7247\u5df2\u88ab\u5220\u9664\uff0c\u65e0\u6cd5\u9009\u62e9",
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The one-item selection list goes to SendMultiMediaActivity as a
                        // Serializable extra under "list", and then this screen finishes.
                        Intent intent = new Intent(getActivity(),
                                SendMultiMediaActivity.class);
                        intent.putExtra("list",
                                (Serializable) selectedImages);
                        startActivity(intent);
                        finish();
                    }
                }

                break;
            // Shows the folder list: slides it in, hides the grid, finish and back controls, and
            // switches the arrow icon; the else branch undoes each step.
            case R.id.album_title_click:
                if (!albumListShown) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.inuptodown);
                    albumList.startAnimation(animation1);
                    albumList.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    finishText.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    arrow.setImageDrawable(getActivity().getResources().getDrawable(
                            R.drawable.arrow_shrink));
                    albumListShown = true;
                } else {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.outdowntoup);
                    albumList.startAnimation(animation1);
                    albumList.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    finishText.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    arrow.setImageDrawable(getActivity().getResources().getDrawable(
                            R.drawable.arrow_spread));
                    albumListShown = false;
                }
                break;
            case R.id.public_photo:
                // Assumes the host is ReleaseActivity; all three fragments are hidden and photoFragment
                // is shown again. The commit is allowed after state is saved.
                ReleaseActivity act = (ReleaseActivity) getActivity();
                getActivity().getSupportFragmentManager()
                        .beginTransaction().hide(act.photoFragment).hide(act.videoFragment)
                        .hide(act.photoPublishFragment).show(act.photoFragment)
                        .commitAllowingStateLoss();
                break;
            // Same toggle as the title area, so both cases must change together to keep
            // albumListShown matched to what is on screen.
            case R.id.album_title:
                if (!albumListShown) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.inuptodown);
                    albumList.startAnimation(animation1);
                    albumList.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    finishText.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    arrow.setImageDrawable(getActivity().getResources().getDrawable(
                            R.drawable.arrow_shrink));
                    albumListShown = true;
                } else {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(),
                            R.anim.outdowntoup);
                    albumList.startAnimation(animation1);
                    albumList.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    finishText.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    arrow.setImageDrawable(getActivity().getResources().getDrawable(
                            R.drawable.arrow_spread));
                    albumListShown = false;
                }

                break;
        }

    }

    /**
     * Only handles the camera request (code 3) when it returns result 2 together with a LocalFile
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 2) {
            final LocalFile localFile = (LocalFile) data.getSerializableExtra("localFile");
            // Puts the new photo first in the shared list; in camera-first mode that is grid
            // position 1, right after the camera tile.
            images.add(0, localFile);
            adapter.notifyDataSetChanged();
            if (localFile != null) {
                // The captured photo replaces any current pick, so the single-entry rule still
                // holds.
                if (selectedImages.size() > 0) {
                    selectedImages.remove(0);
                }
                String realPath = localFile.getRealPath();
                selectedImages.add(localFile);
                // Decodes the full file for the preview; a null bitmap from getLoacalBitmap leaves
                // the preview empty.
                previewImage.setImageBitmap(getLoacalBitmap(realPath));
                selectedImages.size();
                enableFinishButton();
                // Keyed modes route the captured path exactly as a grid tap does, then close the
                // fragment.
                if (sourceKey != null) {
                    Constants.mSelectedImage.clear();
                    Constants.mSelectedImage.add(realPath);
                    if (sourceKey.equals("KEY_UPLOAD_AVATAR_FROM_MYSPACE")) {
                        getActivity().setResult(1);
                    } else if (sourceKey.equals("KEY_UPLOAD_IDCARD")) {
                        startActivity(new Intent(getActivity(), UploadIDNoActivity.class));
                    } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_SIMPLE")) {
                        ((ReleaseActivity) getActivity()).uploadAvatar(realPath);
                    } else if (sourceKey.equals("KEY_UPLOAD_AVATAR_PAIR")) {
                        IntentUtils.cropImage(PhotoPublishFragment.this, realPath, true, sourceKey);

                    }
                    finish();
                }

            }
        }
    }

    /**
     * Decodes the whole file at full size. It returns null when the file is missing, and also when
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap;
        try {
            FileInputStream fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Makes the finish label clickable and white; nothing in this fragment disables it again once
     * it has been enabled.
     */
    private void enableFinishButton() {
        finishText.setClickable(true);
        finishText.setTextColor(Color.WHITE);
    }

    /**
     * Reads the MediaStore DATA column of the first row. It returns null when the query gives no
     * cursor or no rows, and it closes the cursor once it is done.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String filePath = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri,
                proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no such
                // column, instead of returning -1.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(column_index);
            }
            cursor.close();
        }
        return filePath;
    }
}
