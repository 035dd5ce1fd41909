/*
 * Shows a user's album as a three-column grid, paging photos from a full list into the list the
 * grid displays, and handles taps differently on the viewer's own space and on someone else's.
 * refreshView copies the holder's data into allPhotos. loadPhotos then copies a window of it into
 * displayedPhotos, which PhotoAdapter renders, and the "more" button widens that window. On the
 * own space, and on an empty album, slot 0 holds placeholderBean, so grid positions are offset by
 * one from allPhotos. Taps start the photo upload, the photo browser or an album invite, and
 * screens are launched through host, which the code handles as a Fragment or an Activity.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.InvitePerfectInfoDao;
import com.midenix.peanut.databinding.HolderMySpaceAlbumBinding;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.custome.Toast;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

import java.util.ArrayList;
import java.util.List;

public class SpaceAlbumHolder extends BaseHolder<List<GetUserPhotosResponse.PhotosBean>> {

    private HolderMySpaceAlbumBinding binding;

    private PhotoAdapter adapter;
    /**
     * Cell edge in pixels: a third of the screen width after 100dp are taken off. For example, a
     * 1080px screen at density 3 gives (1080 - 300) / 3 = 260. It is used for the cell height and
     * for the image load size.
     */
    private int itemSize;
    /**
     * A prefix of allPhotos, optionally preceded by placeholderBean; PhotoAdapter reads only this
     * list.
     */
    private List<GetUserPhotosResponse.PhotosBean> displayedPhotos;
    /**
     * Every photo from the last refreshView; toImageViewList builds the browser's list from this
     * list, not from displayedPhotos.
     */
    private List<GetUserPhotosResponse.PhotosBean> allPhotos;
    private UserView user;
    /**
     * Fragment or Activity used to start screens and build toasts; for any other type the launch
     * branches are skipped.
     */
    private Object host;
    /**
     * Sentinel image path that marks placeholderBean; the click handler and PhotoAdapter compare
     * against it to tell the placeholder from a real photo.
     */
    private final static String addPhotoPlaceholder = "drawable:// R.drawable.personal_btn_add_pic_normal";
    private GetUserPhotosResponse.PhotosBean placeholderBean;
    /**
     * Locally stored invite record for this user, set through setBean or after the first invite;
     * whether it is null decides between insert and update.
     */
    private InvitePerfectInfoBean invitePerfectInfo;

    public SpaceAlbumHolder(Object host, UserView user) {
        this.host = host;
        this.user = user;
    }

    @Override
    protected View initView() {
        binding = (HolderMySpaceAlbumBinding) inflate(R.layout.holder_my_space_album);
        displayedPhotos = new ArrayList<>();
        allPhotos = new ArrayList<>();
        itemSize = (UIUtils.getScreenWidth() - UIUtils.dip2px(100)) / 3;
        binding.photoGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // On the own space, slot 0 is the add-photo cell.
                if (isOwnSpace()) {
                    if (position == 0) {
                        if (host instanceof Fragment) {
                            // Both branches send the same upload request with request code 4418;
                            // only the caller differs.
                            new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null).setFrom("KEY_UPLOAD_PHOTO").startForResult(((Fragment) host).getActivity(), 4418);
                        } else if (host instanceof Activity) {
                            new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null).setFrom("KEY_UPLOAD_PHOTO").startForResult((Activity) host, 4418);
                        }
                    } else {
                        GetUserPhotosResponse.PhotosBean bean = displayedPhotos.get(position);
                        String source;
                        // The tag is "my_space" only when the shown user's id matches the id from
                        // getUserView; a null user gives "none".
                        if (user != null && user.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                            source = "my_space";
                        } else {
                            source = "none";
                        }
                        // The position is reduced by one because slot 0 is the placeholder. With
                        // photos A, B and C, a tap on position 2 (B) opens the browser at index 1
                        // of the list from toImageViewList. Only the Fragment branch passes
                        // displayedPhotos and asks for a result.
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(IntentUtils.getBrowserIntent(toImageViewList(), source, position - 1, displayedPhotos), 4418);
                        } else if (host instanceof Activity) {
                            ((Activity) host).startActivity(IntentUtils.getBrowserIntent(toImageViewList(), source, position - 1));
                        }
                    }
                } else {//别人空间页
                    //添加照片点击邀请弹出toast
                    if (position == 0 && allPhotos.size() == 0 &&
                            addPhotoPlaceholder.equals(displayedPhotos.get(position).getImagePath())
                            && user != null && !StringUtils.isEmpty(user.getUserId())) {
                        // Reached only when another user's grid shows just the placeholder. The
                        // invite goes out only when the viewer's sex differs from the shown
                        // user's, so a same-sex tap does nothing.
                        if (MyApplication.getInstance().getUserView().getSex() != user.getSex()) {
                            // The shown user's id is parsed as a long, so a non-numeric id throws
                            // NumberFormatException before anything is stored.
                            NetworkDataApi.invitePerfectInfo(Long.parseLong(SpaceAlbumHolder.this.user.getUserId()), 1, new DefaultCallBack());
                            InvitePerfectInfoBean bean = new InvitePerfectInfoBean();
                            bean.setAlbum(true);
                            // A cached record means a row already exists, so it is updated;
                            // otherwise a new row is inserted. A result above -1 counts as
                            // success.
                            long result = invitePerfectInfo == null ?
                                    InvitePerfectInfoDao.insertInvitePerfectInfo(user.getUserId(), bean) :
                                    InvitePerfectInfoDao.updataType(user.getUserId(), bean);
                            if (result > -1) {
                                if (invitePerfectInfo == null) {
                                    // After an insert, the cached record is read back from the
                                    // DAO; after an update, only its album flag is set in memory.
                                    SpaceAlbumHolder.this.invitePerfectInfo = InvitePerfectInfoDao.findInvitePerfectInfo(user.getUserId());
                                } else {
                                    invitePerfectInfo.setAlbum(true);
                                }
                                // Any exception from building or showing the custom toast,
                                // including one from toast staying null for a host of neither
                                // type, falls back to ToolsUtil's plain long toast.
                                try {
                                    Toast toast = null;
                                    if (host instanceof Activity) {
                                        toast = Toast.makeText(((Activity) host), "邀请已发出", android.widget.Toast.LENGTH_LONG);
                                    } else if (host instanceof Fragment) {
                                        toast = Toast.makeText(((Fragment) host).getActivity(), "邀请已发出", android.widget.Toast.LENGTH_LONG);
                                    }
                                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                                    toast.setTextSize(18);
                                    toast.setHeight(UIUtils.dip2px(53));
                                    toast.setWidth(UIUtils.dip2px(250));
                                    toast.setBackground(R.drawable.shape_invote_toast_bg);
                                    toast.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToolsUtil.showLongToast("邀请已发出");
                                }
                                // With the album flag now set and no photos, this disables the
                                // grid, so further taps send no repeat invites.
                                updateGridEnabled();
                            }
                        }
                    } else if (host instanceof SpaceFragment) {
                        // On SpaceFragment, the browser opens only when showLookOthersPhotosGuide
                        // returns false.
                        if (!((SpaceFragment) host).showLookOthersPhotosGuide()) {
                            GetUserPhotosResponse.PhotosBean bean = displayedPhotos.get(position);
                            String source;
                            if (user != null && user.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                                source = "my_space";
                            } else {
                                source = "none";
                            }
                            // On another user's space with photos, no placeholder sits in front of
                            // them, so the position is passed unchanged.
                            if (host instanceof Fragment) {
                                ((Fragment) host).startActivityForResult(IntentUtils.getBrowserIntent(toImageViewList(), source, position, displayedPhotos), 4418);
                            } else if (host instanceof Activity) {
                                ((Activity) host).startActivity(IntentUtils.getBrowserIntent(toImageViewList(), source, position));
                            }
                            UmsAgentManager.clickPhotoBanner(user.getUserId());
                        }
                    } else {
                        // Same launch as above for hosts other than SpaceFragment, without the
                        // guide check.
                        GetUserPhotosResponse.PhotosBean bean = displayedPhotos.get(position);
                        String source;
                        if (user != null && user.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())) {
                            source = "my_space";
                        } else {
                            source = "none";
                        }
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(IntentUtils.getBrowserIntent(toImageViewList(), source, position, displayedPhotos), 4418);
                        } else if (host instanceof Activity) {
                            ((Activity) host).startActivity(IntentUtils.getBrowserIntent(toImageViewList(), source, position));
                        }
                        UmsAgentManager.clickPhotoBanner(user.getUserId());
                    }
                }
            }
        });

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends up to nine more photos after those shown and lets the adapter redraw;
                // loadPhotos hides the button once the end is reached.
                loadPhotos(9);
                adapter.notifyDataSetChanged();
            }
        });

        // Hidden until loadPhotos finds more photos than fit.
        binding.more.setVisibility(View.GONE);

        placeholderBean = new GetUserPhotosResponse.PhotosBean();
        placeholderBean.setImagePath(addPhotoPlaceholder);
        // The placeholder goes in at index 0. At this point allPhotos is still empty, so
        // loadPhotos copies nothing and the grid starts with the placeholder cell alone.
        displayedPhotos.add(0, placeholderBean);
        loadPhotos(8);
        setupAdapter();
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        // Both lists are rebuilt from scratch so that repeated refreshes don't duplicate photos.
        if (allPhotos.size() > 0) allPhotos.clear();
        if (displayedPhotos.size() > 0) displayedPhotos.clear();

        allPhotos.addAll(getData());
        binding.photoNum.setText(allPhotos.size() + "");


        // Empty album on another user's space: shows one of two messages, chosen by whether
        // user.getSex() is 0, and rechecks whether the grid should accept taps.
        if (allPhotos.size() == 0 && !isOwnSpace()) {
            binding.tvNoPhoto.setVisibility(View.VISIBLE);
            binding.more.setVisibility(View.GONE);
            if (user.getSex() == 0) {
                binding.tvNoPhoto.setText("他还没有来得及上传照片哦");
            } else {
                binding.tvNoPhoto.setText("她还没有来得及上传照片哦");
            }

            updateGridEnabled();
        }

        // The first page fills nine cells: the placeholder plus eight photos, or nine photos when
        // no placeholder is used. An empty album on another user's space also gets the
        // placeholder, so the invite cell appears.
        if (allPhotos.size() == 0 || isOwnSpace()) {
            displayedPhotos.add(0, placeholderBean);
            loadPhotos(8);
        } else {//别人空间照片(可能有照片)
            loadPhotos(9);
        }

        setupAdapter();
    }

    /**
     * Creates and binds the adapter once; later calls only notify it, since it reads the shared
     * displayedPhotos list.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new PhotoAdapter();
            binding.photoGridview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * begin is the index in allPhotos of the next photo to show. For an own space with 20 photos:
     * the first call gives begin 0 and end 8, shows "more" and yields 9 cells. The next call gives
     * begin 8 and end 17, yielding 18 cells. Then begin 17 and end 26 clamps to 20, and the button
     * hides.
     */
    private void loadPhotos(int count) {
        int begin;
        // On the own space, one entry of displayedPhotos is the placeholder, so it is not counted.
        // On an empty album elsewhere, allPhotos is empty, so nothing is copied either way.
        if (isOwnSpace()) {// 非添加占位的开始下标为数据条数-1
            begin = displayedPhotos.size() - 1;
        } else {
            begin = displayedPhotos.size();
        }
        int end = begin + count;
        // Reaching exactly the end also hides the button, since nothing would be left to load.
        if (end >= allPhotos.size()) {
            end = allPhotos.size();
            binding.more.setVisibility(View.GONE);
        } else {
            binding.more.setVisibility(View.VISIBLE);
        }
        for (int i = begin; i < end; i++) {
            displayedPhotos.add(allPhotos.get(i));
        }
    }

    /**
     * Renders displayedPhotos; slot 0 may be the placeholder, which is drawn as the add-photo or
     * invite image instead of being loaded from its path.
     */
    final class PhotoAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return displayedPhotos == null ? 0 : displayedPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return displayedPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            android.widget.ImageView image;
            View view = convertView;
            // A new cell is inflated and sized once, and its ImageView is kept as the tag so that
            // recycled views skip findViewById.
            if (convertView == null) {
                view = UIUtils.inflate(R.layout.item_space_album_holder, parent);
                image = (android.widget.ImageView) view.findViewById(R.id.space_photo);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
                params.weight = itemSize;
                params.height = itemSize;
                image.setLayoutParams(params);
                view.setTag(image);
            } else {
                image = (android.widget.ImageView) convertView.getTag();
            }
            if (position == 0) {
                // On the own space, slot 0 is always drawn as the add-photo cell, whatever
                // displayedPhotos holds there.
                if (isOwnSpace()) {
                    image.setImageResource(R.drawable.selector_space_album_no_photo);
                } else {
                    // On another user's space, slot 0 shows the invite image only when the album
                    // is empty and the item is the placeholder; otherwise it is the first photo.
                    if (allPhotos.size() == 0 &&
                            addPhotoPlaceholder.equals(displayedPhotos.get(position).getImagePath())) {
                        image.setImageResource(R.drawable.btn_invite_upload);
                    } else {
                        PicassoUtil.loadCenterCrop(displayedPhotos.get(position).getImagePath(), image, R.drawable.img_loading, itemSize);
                    }
                }
            } else {
                PicassoUtil.loadCenterCrop(displayedPhotos.get(position).getImagePath(), image, R.drawable.img_loading, itemSize);
            }
            return view;
        }
    }

    /**
     * True when the shown user's id equals the signed-in id from getUser_2, or, if that id is
     * empty, the id stored in UserPreference. A null user gives false.
     */
    private boolean isOwnSpace() {

        if (user != null) {
            String userId = MyApplication.getInstance().getUser_2().getUserId();
            if (!StringUtils.isEmpty(userId)) {
                return user.getUserId().equals(userId);
            }
            return user.getUserId().equals(UserPreference.getUserId());
        }

        return false;
    }

    /**
     * Wraps each path in allPhotos as a big-photo URL. Indices line up with the positions handed
     * to the browser because displayedPhotos, after any placeholder, is a prefix of allPhotos.
     */
    private ArrayList<ImageView> toImageViewList() {
        ArrayList<ImageView> imageViews = new ArrayList<>();
        for (GetUserPhotosResponse.PhotosBean bean : allPhotos) {
            ImageView imageView = new ImageView();
            imageView.setBigPhotoUrl(bean.getImagePath());
            imageViews.add(imageView);
        }

        return imageViews;
    }

    /**
     * The grid is disabled only when an album invite is already recorded and there are still no
     * photos; in every other state it is enabled again.
     */
    private void updateGridEnabled() {
        //别人空间照片
        if (invitePerfectInfo != null && invitePerfectInfo.isAlbum()) {
            if (allPhotos.size() == 0) {//没有照片时点击无效
                binding.photoGridview.setEnabled(false);
                return;
            }
        }

        binding.photoGridview.setEnabled(true);
    }

    /**
     * Call before taps, so the first invite updates an existing row instead of inserting one, and
     * before refreshView, so the grid's enabled state reflects the record.
     */
    public void setBean(InvitePerfectInfoBean bean) {
        this.invitePerfectInfo = bean;
    }

}
