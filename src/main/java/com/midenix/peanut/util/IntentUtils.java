/*
 * Builds and starts most of the app's screen launches from one static toolbox: each helper creates
 * an explicit Intent for one activity, fills it with string-keyed extras, and starts it from the
 * caller it is given. Callers may pass a support Fragment, an Activity, a plain Context or any
 * Object. The shared startActivityForResult helper and several inline instanceof chains pick the
 * launch, and only Fragment and Activity callers get results back. Request codes chosen here must
 * match the ones callers test in onActivityResult. Video recording falls back to installing an APK
 * when the external recorder cannot be launched, weChatCertification runs an SSO login, and
 * startActivityByNotify sends a notification to one of these launchers by its configured link
 * type. Shared static state touched includes Constants.mSelectedImage,
 * Constant.isFromDynamicToPublish and MyApplication flags.
 */
package com.midenix.peanut.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.InstallUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.utils.UserPreference;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.ConfigNotifyUtil;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.date.DateMyHistoryActivity;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.FollowUserInnerView;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.view.IWeChatView;
import com.midenix.peanut.view.activityimpl.AlipaySignCheckActivity;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.activityimpl.BrowsePictureActivity;
import com.midenix.peanut.view.activityimpl.CardMsgContentActivity;
import com.midenix.peanut.view.activityimpl.ChatFansActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;
import com.midenix.peanut.view.activityimpl.DynamicAggregationDetailActivity;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.EditInfoActivity;
import com.midenix.peanut.view.activityimpl.EditorQuestionActivity;
import com.midenix.peanut.view.activityimpl.ExplainPopularActivity;
import com.midenix.peanut.view.activityimpl.FriendsCircleActivity;
import com.midenix.peanut.view.activityimpl.FullScreenPicAct;
import com.midenix.peanut.view.activityimpl.FullScreenVideoAct;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;
import com.midenix.peanut.view.activityimpl.GuessWishGiftActivity;
import com.midenix.peanut.view.activityimpl.GuideReceiveGiftActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.HongbaoReplyActivity;
import com.midenix.peanut.view.activityimpl.InterestSetActivity;
import com.midenix.peanut.view.activityimpl.LikesActivity;
import com.midenix.peanut.view.activityimpl.MyDynamicsActivity;
import com.midenix.peanut.view.activityimpl.NotifyActivity;
import com.midenix.peanut.view.activityimpl.NotifyDetailActivity;
import com.midenix.peanut.view.activityimpl.NotifyWithdrawDetailActivity;
import com.midenix.peanut.view.activityimpl.OthersDynamicsActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.PortraitIntroductionActivity;
import com.midenix.peanut.view.activityimpl.PortraitPreviewActivity;
import com.midenix.peanut.view.activityimpl.RankActivity;
import com.midenix.peanut.view.activityimpl.RecordVideoActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SecondLoginGuideActivity;
import com.midenix.peanut.view.activityimpl.SelectPictureActivity;
import com.midenix.peanut.view.activityimpl.SelectWishGiftActivity;
import com.midenix.peanut.view.activityimpl.SendCardMsgActivity;
import com.midenix.peanut.view.activityimpl.SignActivity;
import com.midenix.peanut.view.activityimpl.SmartReplyActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;
import com.midenix.peanut.view.activityimpl.SpaceEditAndLabelActivity;
import com.midenix.peanut.view.activityimpl.SpaceFullInfoActivity;
import com.midenix.peanut.view.activityimpl.SpaceLevel2Activity;
import com.midenix.peanut.view.activityimpl.StickAnimActivity;
import com.midenix.peanut.view.activityimpl.TodayFateActivity;
import com.midenix.peanut.view.activityimpl.TodayHotDynamicsActivity;
import com.midenix.peanut.view.activityimpl.TopicCategoryDetailActivityNew;
import com.midenix.peanut.view.activityimpl.UploadIDPhotoActivty;
import com.midenix.peanut.view.activityimpl.VideoCertGetRedPackActivity;
import com.midenix.peanut.view.activityimpl.ZhaohuFolderActivity;
import com.midenix.peanut.view.activityimpl.light.DmxKcActivity;
import com.midenix.peanut.view.activityimpl.light.LightAutoReplySettingActivity;
import com.midenix.peanut.view.activityimpl.light.SendMultiMediaWithTextActivity;
import com.midenix.peanut.view.activityimpl.light.ZxhKcActivity;
import com.midenix.peanut.view.activityimpl.reward.GetRewardListActivity;
import com.midenix.peanut.view.activityimpl.reward.MyRewardListGirlActivity;
import com.midenix.peanut.view.activityimpl.reward.MySendGiftRewardActivity;
import com.midenix.peanut.view.activityimpl.reward.RewardMainNewActivity;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendsNotifysActivity;
import com.midenix.peanut.viewModel.WeChatModel;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.SSOCallback;
import com.selritia.ThirdUserInfo;
import com.selritia.UmengPlatform;

import imagezoomcrop.ImageCropActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static launch helpers and no fields, so each method depends on its arguments and on
 * the static and singleton state it reads, such as MyApplication, UserPreference and
 * UIUtils.getContext().
 */
public class IntentUtils {

    /**
     * Defaults fromPage to 0, so both KEY_FROM_PAGE and FLAG_FOMR_PAGE arrive as 0.
     */
    public static void startSpaceFullInfo(Object target, String key, String oldInfo, boolean isLike) {
        startSpaceFullInfo(target, key, oldInfo, isLike, 0);
    }

    /**
     * Opens SpaceFullInfoActivity with the same extras for a Fragment or an Activity caller. Any
     * other target type, including a plain Context, is ignored and nothing opens. fromPage is
     * written under two keys, KEY_FROM_PAGE and FLAG_FOMR_PAGE, so a reader of either gets it. The
     * request code follows isLike: 4464 when true and 4466 when false, which lets the caller's
     * onActivityResult tell the two edits apart.
     */
    public static void startSpaceFullInfo(Object target, String key, String oldInfo, boolean isLike, int fromPage) {
        if (target instanceof Fragment) {
            // The fragment's host activity supplies the Intent's context, but the launch goes
            // through the fragment, so the result reaches the fragment's own onActivityResult.
            Intent intent = new Intent(((Fragment) target).getActivity(), SpaceFullInfoActivity.class);
            intent.putExtra("key_from", key);
            intent.putExtra("KEY_IS_LIKE", isLike);
            intent.putExtra("KEY_OLD_INFO", oldInfo);
            intent.putExtra("KEY_FROM_PAGE", fromPage);
            intent.putExtra("FLAG_FOMR_PAGE",fromPage);
            if (isLike) {
                ((Fragment) target).startActivityForResult(intent, 4464);
            } else {
                ((Fragment) target).startActivityForResult(intent, 4466);
            }
        } else if (target instanceof Activity) {
            // Same extras as the fragment branch; here the Activity itself receives the result.
            Intent intent = new Intent((Activity) target, SpaceFullInfoActivity.class);
            intent.putExtra("key_from", key);
            intent.putExtra("KEY_IS_LIKE", isLike);
            intent.putExtra("KEY_OLD_INFO", oldInfo);
            intent.putExtra("KEY_FROM_PAGE", fromPage);
            intent.putExtra("FLAG_FOMR_PAGE", fromPage);
            if (isLike) {
                ((Activity) target).startActivityForResult(intent, 4464);
            } else {
                ((Activity) target).startActivityForResult(intent, 4466);
            }
        }
    }

    /**
     * Opens the sign-check activity with the payee id, target user and Gift. The Gift travels
     * through a Bundle as a Serializable. It differs from startAliPayWithHold only in that
     * is_with_hold is not written.
     */
    public static void startAliPaySignCheck(Activity target, String pid, String userId, Gift selectedGift) {
        Intent intent = new Intent(target, AlipaySignCheckActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("to_user_id", userId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_gift",selectedGift);
        intent.putExtras(bundle);
        target.startActivity(intent);
    }

    /**
     * Same intent as startAliPaySignCheck plus is_with_hold set to true, so one activity serves
     * both modes and the flag selects between them.
     */
    public static void startAliPayWithHold(Activity target, String pid, String userId, Gift selectedGift) {
        Intent intent = new Intent(target, AlipaySignCheckActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("to_user_id", userId);
        intent.putExtra("is_with_hold",true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selected_gift",selectedGift);
        intent.putExtras(bundle);
        target.startActivity(intent);
    }

    /**
     * Passes check_tab -2. startPayH5Activity writes check_tab only when it is 0 or more, so this
     * call produces the same extras as the four-argument form with -1.
     */
    public static void startPayVIPActivity(Activity target, int from,
                                                String keyFrom, String toUserId){
        startPayH5Activity(target, from, keyFrom, toUserId, -2);
    }

    public static void startPayH5Activity(Activity target, int from,
                                                String keyFrom, String toUserId) {
        // -1 fails the check_tab >= 0 test, so no check_tab extra is written.
        startPayH5Activity(target, from, keyFrom, toUserId, -1);
    }

    public static void startPayH5Activity(final Activity target, final int from,
                                                String keyFrom, String toUserId, int check_tab) {
        // PID 0 fails the PID > 0 test, so no PID extra is written.
        startPayH5Activity(target, from, keyFrom, toUserId, check_tab, 0);
    }

    /**
     * Builds the pay page intent. page_key carries the string keyFrom, while key_from carries the
     * int from. When toUserId is non-empty, the stored RelationDao row supplies KEY_SOURCEID, and
     * the pay-entry analytics event fires after the launch. A negative check_tab and a
     * non-positive PID are left out entirely rather than written as values.
     */
    public static void startPayH5Activity(final Activity target, final int from,
                                                String keyFrom, String toUserId, int check_tab, int PID) {
        Intent intent = new Intent(target,PayInterceptH5Activity.class);
        intent.putExtra("page_key",keyFrom);
        intent.putExtra("key_from",from);
        if(!StringUtils.isEmpty(toUserId)){
            RelationBean bean = RelationDao.query(UIUtils.getContext(), toUserId);
            // Stays -1 when RelationDao returns no row for toUserId.
            int sourceId = -1;
            if(bean != null){
                sourceId = bean.getSource();
            }
            intent.putExtra("KEY_TO_USERID",toUserId);
            intent.putExtra("KEY_SOURCEID", sourceId);
        }
        if(check_tab >= 0){
            intent.putExtra("check_tab",check_tab);
        }
        if(PID > 0){
            intent.putExtra("PID",PID);
        }
        target.startActivity(intent);
        // Analytics fire only after startActivity returns, and only when a target user was given.
        if(!StringUtils.isEmpty(toUserId))
            UmsAgentManager.enterPayH5(toUserId);
    }

    /**
     * 使用系统默认浏览器
     *
     * @param url
     */
    public static void openWebBrowser(Context target, String url) {
        // An empty or null url does nothing. ACTION_VIEW with the BROWSABLE category lets any
        // installed browser handle the link. NEW_TASK is required because target may be a
        // non-Activity Context, and together with CLEAR_TASK it clears the handling app's existing
        // task before the activity starts.
        if (!StringUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                target.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static Intent getOpenCamera(Context context, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * Builds an implicit intent for the system crop action, which only apps that support it will
     * handle. The image at path is cropped square (aspect 1:1) and scaled to 600x600. Because
     * return-data is false, the result is written as JPEG to saveUri rather than returned as a
     * bitmap in the result intent.
     */
    public static Intent cropIntent(String path, Uri saveUri) {
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("output", saveUri);
        return intent;
    }

    public static Intent marketScore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * A null userId, or the logged-in user's own id, leads to HomeActivity on tab 5; any other id
     * opens HerSpaceActivityCopyOf for that user. The null test runs first, so userId.equals is
     * never called on null. Example: with own id "123", passing "123" gives Home tab 5, and "456"
     * gives the other user's space.
     */
    public static Intent getSpaceIntent(String userId){
        Intent intent = new Intent();
        if (userId==null||userId.equals(MyApplication.getInstance().getUser_2().getUserId())) {
            intent.setClass(UIUtils.getContext(), HomeActivity.class);
            intent.putExtra("KEY_TAB", 5);
        } else {
            intent.setClass(UIUtils.getContext(), HerSpaceActivityCopyOf.class);
            intent.putExtra("KEY_USERID", userId);
        }
        return intent;
    }

    /**
     * The tab number fills both KEY_TAB and KEY_POSITION through createHomeIntent.
     */
    public static void startHome(int tab, Activity activity){
        activity.startActivity(createHomeIntent(tab));
    }

    /**
     * Same as startHome(int, Activity), plus the int key_from extra.
     */
    public static void startHome(int tab, int from, Activity activity){
        Intent intent = createHomeIntent(tab);
        intent.putExtra("key_from",from);
        activity.startActivity(intent);
    }

    @NonNull
    private static Intent createHomeIntent(int tab) {
        Intent intent = new Intent();
        intent.setClass(UIUtils.getContext(), HomeActivity.class);
        intent.putExtra("KEY_TAB", tab);
        intent.putExtra("KEY_POSITION", tab);
        return intent;
    }

    /**
     * For callers that hold only a Context. NEW_TASK makes startActivity legal outside an
     * Activity, and REORDER_TO_FRONT brings an existing HomeActivity in the task forward instead
     * of stacking a new one.
     */
    public static void startHome(int tab,Context context){
        Intent intent = createHomeIntent(tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Full form that the shorter overloads delegate to; content and noteId may be null. The intent
     * is built against the Application instance and only returned. The photo list travels as a
     * Parcelable ArrayList, and ImageView here is the model bean imported from model.bean, not the
     * Android widget.
     */
    public static Intent getBrowserIntent(ArrayList<ImageView> photoList, @Nullable String content, String firstFrameUrl, int position, String byUserId, String noteId) {
        Intent intent = new Intent(MyApplication.getInstance(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", firstFrameUrl);
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.putExtra("content", content);
        intent.putExtra("position", position);
        intent.putExtra("byuserid", byUserId);
        intent.putExtra("noteid", noteId);
        LogUtil.e("", "-------getBrowserIntent---byUserId---->  "+byUserId);
        return intent;
    }

    /**
     * Adds delete_id on top of the six-argument form. The raw (ArrayList) cast requires deleteList
     * to really be an ArrayList, and its elements to be Parcelable; a LinkedList, for example,
     * would throw ClassCastException here.
     */
    public static Intent getBrowserIntent(ArrayList<ImageView> photoList, @Nullable String content, String firstFrameUrl, int position, String byUserId, String noteId,List<GetUserPhotosResponse.PhotosBean> deleteList) {
        Intent intent = new Intent(MyApplication.getInstance(), BrowsePictureActivity.class);
        intent.putExtra("browsepic", firstFrameUrl);
        intent.putParcelableArrayListExtra("photo_list", photoList);
        intent.putExtra("content", content);
        intent.putExtra("position", position);
        intent.putExtra("byuserid", byUserId);
        intent.putExtra("noteid", noteId);
        intent.putParcelableArrayListExtra("delete_id", (ArrayList) deleteList);
        LogUtil.e("", "-------getBrowserIntent---byUserId---->  "+byUserId);
        return intent;
    }

    /**
     * Passes null for content and noteId.
     */
    public static Intent getBrowserIntent(ArrayList<ImageView> photoList, String firstFrameUrl, String byUserId, int position) {
        return getBrowserIntent(photoList, null, firstFrameUrl, position, byUserId, null);
    }

    /**
     * Leaves byUserId, content and noteId null.
     */
    public static Intent getBrowserIntent(ArrayList<ImageView> photoList, String firstFrameUrl, int position) {
        return getBrowserIntent(photoList, null, firstFrameUrl, position, null, null);
    }

    /**
     * Forwards to the seven-argument form with null content, byUserId and noteId.
     */
    public static Intent getBrowserIntent(ArrayList<ImageView> photoList, String firstFrameUrl, int position,List<GetUserPhotosResponse.PhotosBean> deleteList) {
        return getBrowserIntent(photoList, null, firstFrameUrl, position, null, null,deleteList);
    }


    /**
     * Returns true only for the five consecutive values -55 through -51. For example, -53 gives
     * true, while -50 and -56 both give false.
     */
    public static boolean actionIntercept(int type) {
        return type == -55
                || type == -54
                || type == -53
                || type == -52
                || type == -51;
    }

    /**
     * 裁剪图片
     * @param activity
     * @param imagePath
     */
    public static void cropImage(Activity activity, String imagePath){
        Intent cropIntent = new Intent(activity, ImageCropActivity.class);
        cropIntent.putExtra("KEY_CROP_IMAGE", imagePath);
        activity.startActivityForResult(cropIntent, 4242);
    }

    /**
     * Defaults isUploadAvatar to false and fromPage to an empty string.
     */
    public static void cropImage(BaseFragment fragment, String imagePath){
        cropImage(fragment,imagePath,false,"");
    }

    /**
     * The intent is built from the application context but started through the fragment, so the
     * 4242 result goes to the fragment's onActivityResult.
     */
    public static void cropImage(BaseFragment fragment, String imagePath,boolean isUploadAvatar,String fromPage){
        Intent cropIntent = new Intent(UIUtils.getContext(), ImageCropActivity.class);
        cropIntent.putExtra("KEY_CROP_IMAGE", imagePath);
        cropIntent.putExtra("KEY_CROP_IS_UPLOAD_AVATAR", isUploadAvatar);
        cropIntent.putExtra("KEY_FROM_PAGE", fromPage);
        fragment.startActivityForResult(cropIntent, 4242);
    }

    /**
     * 打开录制视频界面
     *
     * @param target
     * @param userId
     */
    public static void openRecordVideo(Object target, String userId) {
        // Launches the external recorder with the standard extras under request 4389. There is no
        // fallback here, so a failed launch surfaces as an exception to the caller; toRecordVideo
        // catches it.
        Intent intent = new Intent();
        putRecordVideoExtras(userId, intent);
        startActivityForResult(intent, 4389, target);
    }

    /**
     * Central dispatch for Object targets. A Fragment or Activity gets a real
     * startActivityForResult with requestCode. A plain Context cannot receive results, so the
     * intent starts without one, requestCode is ignored, and NEW_TASK is added because starting
     * from a non-Activity Context requires it. Any other object, null included, falls back to
     * UIUtils.getContext(). Activity must be tested before Context because every Activity is a
     * Context; swapping the two tests would drop results.
     */
    public static void startActivityForResult(Intent intent, int requestCode, Object target){
        if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(intent, requestCode);
        } else if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(intent, requestCode);
        } else if (target instanceof Context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Context) target).startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UIUtils.getContext().startActivity(intent);
        }
    }

    /**
     * Any target that is not an Activity is cast to BaseFragment before the try, so another type
     * throws ClassCastException to the caller instead of reaching the fallback. If the recorder
     * launch throws, for example ActivityNotFoundException when its package is absent, the APK
     * whose path is stored under KEY_VIDEO_APK_PATH goes to InstallUtil. If that also throws, a
     * toast reports the install file as missing.
     */
    public static void commonRecordVideo(Object target, String userId, String fromName, Map<String,String> extras) {
        BaseFragment fragment = null;
        Activity activity = null;
        if (target instanceof Activity) {
            activity = ((Activity) target);
        } else {
            fragment = (BaseFragment) target;
        }

        try {
            if (activity != null) {
                commonOpenRecordVideo(activity, userId, fromName,extras);
            } else {
                commonOpenRecordVideo(fragment, userId, fromName,extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if(activity != null) {
                    InstallUtil.apkInstaller(new File(PreferenceUtil.getString("KEY_VIDEO_APK_PATH")),activity);
                } else {
                    InstallUtil.apkInstaller(new File(PreferenceUtil.getString("KEY_VIDEO_APK_PATH")),fragment.getActivity());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                UIUtils.showToast("安装文件缺失");
            }
        }
    }

    /**
     * Map extras are written after the fixed ones, so a map key such as from or UserId replaces
     * the standard value, and a null key or value throws NullPointerException from toString. The
     * target must be an Activity or a BaseFragment. The result returns to the Activity under 4389,
     * never to the fragment itself.
     */
    public static void commonOpenRecordVideo(Object target, String userId, String fromName, Map<String,String> extras) {
        Intent intent = new Intent();
        putRecordVideoExtras(userId, intent);
        intent.putExtra("from", fromName);

        // A null or empty map adds nothing.
        if (extras != null && extras.size() > 0) {
            Iterator<Map.Entry<String, String>> it =  extras.entrySet().iterator();
            if (it != null) {
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    intent.putExtra(key.toString(),value.toString());
                }
            }
        }
        Activity activity = null;
        if (target instanceof Activity) {
            activity = ((Activity) target);
        } else {
            // For a fragment, its host activity starts the recorder; getActivity() is null for a
            // detached fragment, and the launch below would then throw.
            activity = ((BaseFragment) target).getActivity();
        }

        activity.startActivityForResult(intent, 4389);
    }

    /**
     * Sets the fixed extras shared by both recorder launchers: an explicit component in another
     * application package, the user id, host, version, fid and publish time from ToolsUtil, the
     * current token from UserPreference, and product fixed at 2. NEW_TASK is added here, so it
     * also applies when the caller is an Activity.
     */
    private static void putRecordVideoExtras(String userId, Intent intent) {
        intent.setClassName("com.duanqu.qupai.juepei", "com.duanqu.qupai.juepei.LauncherActivity");
        intent.putExtra("UserId", userId);
        intent.putExtra("host", ToolsUtil.host());
        intent.putExtra("version", ToolsUtil.getVersion());
        intent.putExtra("product", 2);
        intent.putExtra("fid", ToolsUtil.getFid(UIUtils.getContext()));
        intent.putExtra("publishTime", ToolsUtil.getPublishTime());
        intent.putExtra("token", UserPreference.getCurrentToken());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 打开选择图片界面
     */
    public static void toSelectPic(Object target, int selectCount, int tag, int requestCode) {
        // The shared static selection is cleared before the launch, so the picker starts empty.
        // selectCount goes under KEY_SELECTPIC_LIMIT, tag under key_open_selectpic, and
        // requestCode goes through the Object dispatcher.
        Constants.mSelectedImage.clear();
        Intent intent = new Intent(UIUtils.getContext(), SelectPictureActivity.class);
        intent.putExtra("KEY_SELECTPIC_LIMIT", selectCount);
        intent.putExtra("key_open_selectpic", tag);
        startActivityForResult(intent, requestCode, target);
    }

    public static void toUploadUserIcon(Object target, int tag) {
        // Passes null, so HER_ID arrives as null.
        toUploadUserIcon(target, tag, null);
    }

    /**
     * 打开头像界面
     */
    public static void toUploadUserIcon(Object target, int tag, String hirGirlId) {
        // The result always comes back under 4432, through the Object dispatcher.
        Intent intent = new Intent(UIUtils.getContext(), PortraitPreviewActivity.class);
        intent.putExtra("HER_ID", hirGirlId);
        startActivityForResult(intent, 4432, target);
    }

    public static void toBigImageActivity( Object target,String imgurl) {
        // Same activity as toUploadUserIcon, but with IMG_URL instead of HER_ID and request code
        // 0.
        Intent intent = new Intent(UIUtils.getContext(), PortraitPreviewActivity.class);
        intent.putExtra("IMG_URL", imgurl);
        startActivityForResult(intent, 0, target);
    }

    /**
     * 打开编辑资料界面
     */
    public static void toEditInfo(Fragment fragment) {
        // Defaults fromPage to 0.
        toEditInfo(fragment,0);
    }

    /**
     * 打开编辑资料界面
     */
    public static void toEditInfo(Fragment fragment, int fromPage) {
        // The result comes back to the fragment under 4241.
        Intent intent = new Intent(UIUtils.getContext(), EditInfoActivity.class);
        intent.putExtra("KEY_FROM_PAGE", fromPage);
        fragment.startActivityForResult(intent, 4241);
    }

    /**
     * 打开用户预览页面
     */
    public static void toPreviewEditInfo(Object target) {
        // Opens HerSpaceActivityCopyOf, the screen getSpaceIntent uses for other users, with the
        // logged-in user's own id. Only Fragment and Activity targets start it, using request
        // 4241, the same code as toEditInfo; other targets do nothing.
        Intent intent = new Intent(UIUtils.getContext(), HerSpaceActivityCopyOf.class);
        intent.putExtra("KEY_USERID", UserPreference.getUserId());
        if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(intent, 4241);
        } else if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(intent, 4241);
        }
    }

    /**
     * 打开语音界面
     */
    public static void toEditVoice(Object target) {
        // 0x470 is 1136 in decimal, passed as the record argument of SoundRecordActivity.start.
        SoundRecordActivity.start(target, 0x470);
    }

    public static void toEditVoice(Object target, int record) {
        SoundRecordActivity.start(target, record);
    }

    public static void toEditVoice(Object target,int record,String foromName) {
        // foromName is forwarded unchanged to SoundRecordActivity.start.
        SoundRecordActivity.start(target, record,foromName);
    }

    /**
     * 打开上传照片页面
     */
    public static void toUploadPhoto(Object target) {
        // Works like toSelectPic with tag fixed at 8200 and no KEY_SELECTPIC_LIMIT extra; the
        // result comes back under 4233. The shared selection is cleared first. Targets other than
        // a Fragment or Activity open nothing.
        Constants.mSelectedImage.clear();
        Intent intent = new Intent(UIUtils.getContext(), SelectPictureActivity.class);
        intent.putExtra("key_open_selectpic", 8200);
        if (target instanceof Fragment) {
            ((Fragment) target).startActivityForResult(intent, 4233);
        } else if (target instanceof Activity) {
            ((Activity) target).startActivityForResult(intent, 4233);
        }
    }

    public static void toMark(Fragment fragment, String userId, boolean isUserSelf, int tag) {
        // Defaults fromPage to an empty string.
        toMark(fragment,userId,isUserSelf,tag,"");
    }

    /**
     * 打开便签、标签界面
     *
     * @param fragment
     * @param userId
     * @param isUserSelf
     * @param tag
     */
    public static void toMark(Fragment fragment, String userId, boolean isUserSelf, int tag,String fromPage) {
        // The result returns to the fragment under 4484. Only this fragment form writes
        // KEY_FROM_PAGE.
        Intent intent = new Intent(UIUtils.getContext(), SpaceLevel2Activity.class);
        intent.putExtra("KEY_USERID", userId);
        intent.putExtra("KEY_IS_USERSELF", isUserSelf);
        intent.putExtra("KEY_FLAG", tag);
        intent.putExtra("KEY_FROM_PAGE", fromPage);
        fragment.startActivityForResult(intent, 4484);
    }

    public static void toMark(Activity activity, String userId, boolean isUserSelf, int tag) {
        // Activity form of toMark: the same extras without KEY_FROM_PAGE, the same request 4484,
        // and an intent built from the application context.
        Intent intent = new Intent(UIUtils.getContext(), SpaceLevel2Activity.class);
        intent.putExtra("KEY_USERID", userId);
        intent.putExtra("KEY_IS_USERSELF", isUserSelf);
        intent.putExtra("KEY_FLAG", tag);
        activity.startActivityForResult(intent, 4484);
    }

    /**
     * 打开身份验证
     */
    public static void toVeritifyId(Object target) {
        // Uses request 4389, the same code that openRecordVideo and commonOpenRecordVideo use.
        Intent intent = new Intent(UIUtils.getContext(), UploadIDPhotoActivty.class);
        startActivityForResult(intent, 4389, target);
    }

    /**
     * 打开录制视频界面
     */
    public static void toRecordVideo(Object target) {
        // getUser_2() is read inside the try, so an exception there, or from the launch, triggers
        // the install fallback. activity stays null when target is neither a Fragment nor an
        // Activity, and is passed to apkInstaller as it is.
        try {
            openRecordVideo(target, MyApplication.getInstance().getUser_2().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Activity activity = null;
                if (target instanceof Fragment) {
                    activity = ((Fragment) target).getActivity();
                } else if (target instanceof Activity) {
                    activity = (Activity) target;
                }
                InstallUtil.apkInstaller(new File(PreferenceUtil.getString("KEY_VIDEO_APK_PATH")),activity);
            } catch (Exception e1) {
                e1.printStackTrace();
                UIUtils.showToast("安装文件缺失");
            }
        }
    }

    public static void sendBrocastMessageBanner(Activity context, boolean istrue) {
        // The flag is stored on MyApplication before the broadcast, so receivers reading the
        // application state see the value sent. The action and the boolean extra share the name
        // RECEIVER_MESSAGE_DIALOG.
        MyApplication.getInstance().setShowMessageDIalog(istrue);
        Intent intent = new Intent("RECEIVER_MESSAGE_DIALOG");
        intent.putExtra("RECEIVER_MESSAGE_DIALOG", istrue);
        context.sendBroadcast(intent);
    }

    /**
     * 微信认证
     * @param context
     */
    public static void weChatCertification(@NonNull Object context, @Nullable final IWeChatView iWeChatView) {
        // Any context that is not a Fragment is cast to FragmentActivity, so a plain Activity or
        // Context throws ClassCastException. A progress dialog is shown before the SSO login on
        // the WEIXIN platform and is closed first in the callback for every code. Code 1 saves
        // certification status 1, toasts success and, when user info is present, passes its uid
        // through WeChatModel to iWeChatView, which may be null. Code 0 toasts failure and -1
        // toasts cancellation; any other code only closes the dialog.
        FragmentActivity activity;
        if (context instanceof Fragment) {
            activity = ((Fragment) context).getActivity();
        } else {
            activity = ((FragmentActivity) context);
        }
        DialogUtils.showProgressFragment(null, activity.getSupportFragmentManager());
        UmengPlatform.loginSSO(activity, SHARE_MEDIA.WEIXIN, new SSOCallback() {
            @Override
            public void onSSOCallback(int code, ThirdUserInfo userInfo) {
                DialogUtils.closeProgressFragment();

                if (code == 1) {
                    //微信已认证
                    SharePreferenceUtil.saveWeChatCertiStatus(1);
                    UIUtils.showToastSafe("认证成功");

                    if (userInfo!=null) {
                        new WeChatModel(iWeChatView).setWeChatUid(userInfo.getUid());
                    }
                } else if (code == 0) {
                    UIUtils.showToastSafe("认证失败");
                } else if (code == -1) {
                    UIUtils.showToastSafe("取消认证");
                }
            }
        });
    }

    /**
     * 打开选话题界面
     */
    public static void toSendTopic(Object target, String topicId, String topicName) {
        // A catch-all wraps the launch, so any failure while building or starting the request is
        // only logged. Both branches start from an Activity with request 4248, so for a fragment
        // the host activity receives the result. Targets that are neither an Activity nor a
        // Fragment open nothing.
        try {
            ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
                    .setTopicId(topicId).setTopicName(topicName);
            if (target instanceof Activity) {
                request.startForResult(((Activity) target), 4248);
            } else if (target instanceof Fragment) {
                request.startForResult(((Fragment) target).getActivity(), 4248);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开发表动态界面
     */
    public static void toSendVideoDynamic(Activity target, String topicId, String topicName, String topicDesc) {
        // Uses the same request 4248 as toSendTopic and adds the topic description. Exceptions
        // here reach the caller.
        ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setTopicId(topicId).setTopicName(topicName).setTopicDesc(topicDesc);
        request.startForResult(target, 4248);
    }

    public static void toSendVideoDynamic(Activity target, String topicId, String topicName, String topicDesc,String from) {
        // Adds setFrom(from); toTakeVedio passes from_topic_page here.
        ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setTopicId(topicId).setTopicName(topicName).setFrom(from).setTopicDesc(topicDesc);
        request.startForResult(target, 4248);
    }

    /**
     * 打开赏金视频动态界面
     */
    public static void toSendVideoReward(Activity target, String rewardContent) {
        // rewardContent fills the topic id, name and description alike. The result comes back
        // under 4457 rather than 4248.
        ReleaseActivity.Request request = new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setTopicId(rewardContent).setTopicName(rewardContent).setTopicDesc(rewardContent);
        request.startForResult(target, 4457);
    }

    public static void toSendTopic(Object target) {
        // Opens the publish screen with no topic id or name.
        toSendTopic(target, null, null);
    }

    /**
     * @param context
     * @param friendId
     * @param iconUrl  例如：drawable://1
     */
    public static void toChat(Context context, String friendId, String iconUrl, String friendName, String fromName) {
        LogUtil.d("startChatActivity","---userId-->"+friendId+"---userIcon-->"+iconUrl+"--nick->"+friendName);
        Intent intent = new Intent(context, ChatNewActivity.class);
        // fromName is written only when non-empty; startActivityByNotify passes an empty string,
        // so no from extra is written then.
        if(!StringUtil.isEmpty(fromName)){
            intent.putExtra("from",fromName);
        }

        // Builds a MessageInboxBean for ChatNewActivity: friendId fills both the user id and the
        // receive id, along with the given icon and nickname. NEW_TASK is always added, so any
        // Context can start the chat.
        MessageInboxBean chatBean = new MessageInboxBean();
        chatBean.setUserId(friendId);
        chatBean.setReceiveId(friendId);
        chatBean.setReceiveIcon(iconUrl);
        chatBean.setNickName(friendName);
        intent.putExtra("key_inbox",chatBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toChat(Object target, MessageInboxBean inbox, int tag) {
        try {
            // tag serves as the request code through the Object dispatcher. Any exception is
            // caught and only logged.
            Intent intent = new Intent(UIUtils.getContext(), ChatNewActivity.class);
            intent.putExtra("key_inbox", inbox);
            startActivityForResult(intent, tag, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toZhaohuFolder(Object target, int tag) {
        try {
            // tag is the request code; failures are only logged.
            Intent intent = new Intent(UIUtils.getContext(), ZhaohuFolderActivity.class);
            startActivityForResult(intent, tag, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toMyFansFolder(Object target, int tag, String fromName) {
        Intent intent = new Intent(UIUtils.getContext(), ChatFansActivity.class);
        if(!StringUtil.isEmpty(fromName)){
            intent.putExtra("from",fromName);
        }
        MessageInboxBean chatBean = new MessageInboxBean();
        chatBean.setUserId("-560");
        chatBean.setReceiveId("-560");
        chatBean.setReceiveIcon("drawable://"+R.drawable.ic_none_fans);
        chatBean.setNickName("我的粉丝");
        intent.putExtra("key_inbox", chatBean);
        startActivityForResult(intent, tag, target);
    }

    /**
     * 视屏全屏播放
     */
    public static void playVideoFullScreen(Object target, String firstFrameUrl, String content) {
       // The third argument is forwarded as videoUrl, with isOnCompliteFinish false.
       playVideoFullScreen(target, firstFrameUrl,content,false);
    }

    /**
     * 视屏全屏播放
     */
    public static void playVideoFullScreen(Object target, String firstFrameUrl, String videoUrl,boolean  isOnComplite) {
        // Request 0 goes through the Object dispatcher; exceptions are only logged.
        try {
            Intent intent = new Intent(UIUtils.getContext(), FullScreenVideoAct.class);
            intent.putExtra("firstFrameUrl", firstFrameUrl);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("isOnCompliteFinish",isOnComplite);
            startActivityForResult(intent, 0, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视屏全屏播放
     */
    public static void playVideoFullScreen(Object target, String firstFrameUrl, String videoUrl,int to_video_from,int certification) {
        // Variant that carries certification and to_video_from instead of isOnCompliteFinish.
        try {
            Intent intent = new Intent(UIUtils.getContext(), FullScreenVideoAct.class);
            intent.putExtra("firstFrameUrl", firstFrameUrl);
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("certification", certification);
            intent.putExtra("to_video_from", to_video_from);
            startActivityForResult(intent, 0, target);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开滤镜页面
     * @param context
     */
    public static void startRecordVideoActivity(Context context, String requestTag) {
        // context must be an Activity, since it is cast for startForResult with request 0X02 (2).
        // The analytics click is sent after the launch, and only for the two video identification
        // tags.
        RecordVideoActivity.Request request = new RecordVideoActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setRequestTag(requestTag);
        request.startForResult((Activity) context, 0X02);

        if ("user_video_identification".equals(requestTag) || "USER_VIDEO_IDENTIFICATION_PAIR".equals(requestTag)) {
            UmsAgentManager.clickVideoAuth();
        }
    }

    /**
     * 打开赏金视频滤镜页面
     * @param context
     */
    public static void startRecordVideoRewardActivity(Context context, String requestTag, String rewardId,long contentId) {
        // Adds the reward id and content id. Analytics fire only for user_video_identification,
        // not for the pair tag.
        RecordVideoActivity.Request request = new RecordVideoActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setRequestTag(requestTag).setRewardId(rewardId).setContentId(contentId);
        request.startForResult((Activity) context, 0X02);

        if ("user_video_identification".equals(requestTag)) {
            UmsAgentManager.clickVideoAuth();
        }
    }

    /**
     * 打开赏金提问视频滤镜页面
     * @param context
     */
    public static void startRecordVideoRewardToolActivity(Context context, String requestTag, String rewardId) {
        // Same as the reward variant, but with setTool(1) and no content id.
        RecordVideoActivity.Request request = new RecordVideoActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setRequestTag(requestTag).setRewardId(rewardId).setTool(1);
        request.startForResult((Activity) context, 0X02);

        if ("user_video_identification".equals(requestTag)) {
            UmsAgentManager.clickVideoAuth();
        }
    }

    /**
     * 打开题库录制视频界面
     * @param context
     */
    public static void startDmxKcRecordVideoActivity(Context context, String requestTag, String questionTips) {
        // This variant sends no analytics event.
        RecordVideoActivity.Request request = new RecordVideoActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setRequestTag(requestTag).setRecordQuestionTips(questionTips);
        request.startForResult((Activity) context, 0X02);
    }

    /**
     * 打开滤镜页面
     * @param context
     */
    public static void startRecordVideoActivity(Context context, String requestTag, String questionTips,String questionId) {
        // questionId is passed to setRecordQuestionContent.
        RecordVideoActivity.Request request = new RecordVideoActivity.Request(new VideoSessionClientFactoryImpl(), null)
                .setRequestTag(requestTag).setRecordQuestionTips(questionTips).setRecordQuestionContent(questionId);

        request.startForResult((Activity) context, 0X02);
    }

    public static void startTopicCategoryDetailNotify(Context context,int notifyId){
        // The notify id goes under KEY_TOPICCATEGORY_NOTIFYID; startActivityByNotify calls this
        // with the parsed notification id.
        Intent intent = new Intent(context,TopicCategoryDetailActivityNew.class);
        intent.putExtra("KEY_TOPICCATEGORY_NOTIFYID", notifyId);
        context.startActivity(intent);
    }

    public static void startSendCardMsgAct(Context context, Chat chat, String toUserId) {
        // The Chat travels as a Parcelable inside a Bundle, together with toUserId.
        Intent intent = new Intent(context,SendCardMsgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_SEND_CARD_CHAT", chat);
        bundle.putString("toUserId", toUserId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startCardMsgContentActivity(Context context,String cardContent,String nickName,String imgUrl) {
        // Passes the card text, nickname and image URL as three plain string extras.
        Intent intent = new Intent(context,CardMsgContentActivity.class);
        intent.putExtra("cardContent",cardContent);
        intent.putExtra("nickName",nickName);
        intent.putExtra("imgUrl",imgUrl);
        context.startActivity(intent);
    }

    public static void startBigPicAct(Activity activity, String firstFrameUrl, ArrayList<String> picUrls){
        // The intent is built from the application context but started from activity, so the
        // screen joins the activity's task.
        Intent intent = new Intent(UIUtils.getContext(), FullScreenPicAct.class);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putStringArrayListExtra("KEY_TOPICONTENT_LIST", picUrls);
        activity.startActivity(intent);
    }

    public static void startBigDynamicPicAct(String tag,Activity activity, String firstFrameUrl, ArrayList<String> picUrls){
        // Same as startBigPicAct plus a tag extra.
        Intent intent = new Intent(UIUtils.getContext(), FullScreenPicAct.class);
        intent.putExtra("firstFrameUrl", firstFrameUrl);
        intent.putExtra("tag",tag);
        intent.putStringArrayListExtra("KEY_TOPICONTENT_LIST", picUrls);
        activity.startActivity(intent);
    }

    public static void startMyDynamicsAct(Activity activity){
        activity.startActivity(new Intent(activity,MyDynamicsActivity.class));
    }

    public static void startMyDynamicsAct(Activity activity, String dynamicId){
        Intent intent = new Intent(activity,MyDynamicsActivity.class);
        intent.putExtra("",dynamicId);
        activity.startActivity(intent);
    }

    public static void startOhtersDynamicsAct(Activity activity,String uid,String userIcon){
        Intent intent = new Intent(activity,OthersDynamicsActivity.class);
        intent.putExtra("Uid",uid);
        intent.putExtra("UserIcon",userIcon);
        activity.startActivity(intent);
    }
    public static void startOhtersDynamicsAct(Activity activity,String uid,boolean isSameSex,String userIcon){
        // Adds isSameSex to the two-extra form.
        Intent intent = new Intent(activity,OthersDynamicsActivity.class);
        intent.putExtra("Uid",uid);
        intent.putExtra("UserIcon",userIcon);
        intent.putExtra("isSameSex",isSameSex);
        activity.startActivity(intent);
    }

    public static void startDynamicDetail(BaseFragment fragment, long dynamicId,int topicId, int dynamic_position, String userId, String UserIcon,int spaceSex){
        // The fragment form carries topicId and dynamic_position and returns under 4192. The
        // Context forms below omit both and start without a result.
        Intent intent = new Intent(UIUtils.getContext(), DynamicDetailActivity.class);
        intent.putExtra("KEY_CID", dynamicId);
        intent.putExtra("dynamic_position", dynamic_position);
        intent.putExtra("KEY_USERID", userId);
        intent.putExtra("KEY_SPACE_SEX", spaceSex);
        intent.putExtra("KEY_LOOKUSERICON", UserIcon);
        intent.putExtra("topicId", topicId);
        fragment.startActivityForResult(intent, 4192);
    }

    public static void startDynamicDetail(Context context, long dynamicId, String userId, String UserIcon,int spaceSex){
        // setFlags replaces any existing flags with NEW_TASK, which lets any Context start the
        // screen.
        Intent intent = new Intent(UIUtils.getContext(), DynamicDetailActivity.class);
        intent.putExtra("KEY_CID", dynamicId);
        intent.putExtra("KEY_USERID", userId);
        intent.putExtra("KEY_SPACE_SEX", spaceSex);
        intent.putExtra("KEY_LOOKUSERICON", UserIcon);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startDynamicDetailWithFrom(Context context, long dynamicId, String fromMsgDynamic, String userId, String UserIcon,int spaceSex){
        // Adds the FROM_MSG_DYNAMIC extra, keyed by DynamicDetailActivity's own constant.
        Intent intent = new Intent(UIUtils.getContext(), DynamicDetailActivity.class);
        intent.putExtra("KEY_CID", dynamicId);
        intent.putExtra(DynamicDetailActivity.FROM_MSG_DYNAMIC, fromMsgDynamic);
        intent.putExtra("KEY_USERID", userId);
        intent.putExtra("KEY_SPACE_SEX", spaceSex);
        intent.putExtra("KEY_LOOKUSERICON", UserIcon);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void toMyLikeListActivity(Activity activity){
        activity.startActivity(new Intent(UIUtils.getContext(), LikesActivity.class));
    }

    public static void toSecondLoginGuideAct(Context context,String likeCount,String attentCount){
        // Both counts are passed as strings.
        Intent intent = new Intent(context,SecondLoginGuideActivity.class);
        intent.putExtra("attentCount",attentCount);
        intent.putExtra("likeCount",likeCount);
        context.startActivity(intent);
    }

    public static void toNotifyActivity(Context context){
        context.startActivity(new Intent(context,NotifyActivity.class));
    }

    public static void toTodayFateAct(Context context){
        context.startActivity(new Intent(context,TodayFateActivity.class));
    }

    public static void toEditAndLabel(Activity context, TalkUserAnswer cuttentText, int flag){
        // TalkUserAnswer must be Serializable or Parcelable for this putExtra overload to compile.
        Intent intent = new Intent(context,SpaceEditAndLabelActivity.class);
        intent.putExtra("KEY_FLAG",flag);
        // The result comes back under 4422.
        intent.putExtra("KEY_EDITE_TEXT",cuttentText);
        context.startActivityForResult(intent,4422);
    }

    public static void toEditAndLabel(Activity context, TalkUserAnswer cuttentText, int flag, String notifyId){
        // Adds KEY_NOTIFY_ID; the editorQa notification path uses this form with flag 8212.
        Intent intent = new Intent(context,SpaceEditAndLabelActivity.class);
        intent.putExtra("KEY_FLAG",flag);
        intent.putExtra("KEY_EDITE_TEXT",cuttentText);
        intent.putExtra("KEY_NOTIFY_ID", notifyId);
        context.startActivityForResult(intent,4422);
    }

    public static void toEditAndLabel(Object context, String cuttentText, int flag) {
        // Defaults fromPage to 0.
        toEditAndLabel(context, cuttentText, flag, 0);
    }

    public static void toEditAndLabel(Object context,String cuttentText,int flag, int fromPage) {
        // String form of the edit screen for an Activity or a Fragment; other targets, including a
        // plain Context, open nothing. Both branches use request 4422, so the result goes to
        // whichever object started it.
        if (context instanceof Activity) {
            Intent intent = new Intent(((Activity)context),SpaceEditAndLabelActivity.class);
            intent.putExtra("KEY_FLAG",flag);
            intent.putExtra("KEY_EDITE_TEXT",cuttentText);
            intent.putExtra("KEY_FROM_PAGE", fromPage);
            ((Activity)context).startActivityForResult(intent,4422);
        } else if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment)context).getActivity(),SpaceEditAndLabelActivity.class);
            intent.putExtra("KEY_FLAG",flag);
            intent.putExtra("KEY_EDITE_TEXT",cuttentText);
            intent.putExtra("KEY_FROM_PAGE", fromPage);
            ((Fragment)context).startActivityForResult(intent,4422);
        }
    }

    public static void toEditorQuestion(Object context,String toUserId){

        // The result comes back under 4423, with the target user id as the only extra. Other
        // target types do nothing.
        if (context instanceof Fragment) {
            Intent intent = new Intent(((Fragment)context).getActivity(),EditorQuestionActivity.class);
            intent.putExtra("KEY_TO_USERID",toUserId);
            ((Fragment)context).startActivityForResult(intent,4423);
        } else if (context instanceof Activity) {
            Intent intent = new Intent(((Activity)context),EditorQuestionActivity.class);
            intent.putExtra("KEY_TO_USERID",toUserId);
            ((Activity)context).startActivityForResult(intent,4423);
        }
    }

    public static void toExplianPopular(Activity activity){
        activity.startActivity(new Intent(activity,ExplainPopularActivity.class));
    }

    public static void startDynamicAggregationDetailAct(Context context, FollowUserInnerView innerView){
        // FollowUserInnerView travels as an extra, so it must be Serializable or Parcelable.
        Intent intent = new Intent(context,DynamicAggregationDetailActivity.class);
        intent.putExtra("followUserInnerView", innerView);
        context.startActivity(intent);
    }

    public static void startActivityByNotify(Context context, NotifyCommonObj inFoObj){
        // Maps a notification to a screen by the notice_link string that ConfigNotifyUtil returns
        // for the notification id; an unmatched link does nothing. The uploadPic, myDynamicList,
        // editorQa, publishDm, videoCertificate and wxCertificate branches cast context to
        // Activity, so they need one. The profile-editing links open nothing unless context is an
        // Activity or a Fragment.
        String type = ConfigNotifyUtil.notifyType(inFoObj.getId()).getNotice_link();
        if ("notiDetail".equals(type)){
            // The detail screen gets the whole notification object plus its id and send time as
            // separate extras; withDrawDetail does the same for its own screen.
            context.startActivity(new Intent(context, NotifyDetailActivity.class).putExtra("notiObj", inFoObj).putExtra("id",inFoObj.getId()).putExtra("sendTime",inFoObj.getSendTime()));
        }else if ("uploadPic".equals(type)){
            Intent intent = new Intent(context, PortraitIntroductionActivity.class);
            ((Activity)context).startActivityForResult(intent, 4233);
        }else if ("editInfo".equals(type)){
            context.startActivity(new Intent(context, EditInfoActivity.class));
        }else if ("uploadCard".equals(type)){
            // context goes through the Object dispatcher, so a plain Context starts the screen
            // with NEW_TASK and no result.
            toVeritifyId(context);
        }else if ("uploadVideo".equals(type)){
            // Only a toast appears; this link opens no screen.
            ToolsUtil.showToast(context,"上传视频");
        }else if ("discover".equals(type)){
            try {
                // The notification id is parsed as an int. A non-numeric id throws, the exception
                // is swallowed, and nothing opens.
                startTopicCategoryDetailNotify(context,Integer.valueOf(inFoObj.getId()));
            }catch (Exception e){}
        }else if ("toChat".equals(type)){
            // The icon is null and fromName is empty, so ChatNewActivity gets no from extra.
            toChat(context,inFoObj.getSendId(),null,inFoObj.getSendUserNickName(),"");
        }else if ("dynamicDetail".equals(type)){
            try {
                // dynamicType 4 sends the user to the question editor for the sender instead of a
                // detail page. Any exception ends in the toast saying the dynamic was not
                // obtained, for example a missing dynamicType extra making toString throw, or a
                // dynamicId that is not a long.
                Object dynamicId = inFoObj.getExtra("dynamicId");
                if ("4".equals(inFoObj.getExtra("dynamicType").toString())){
                    toEditorQuestion(context,inFoObj.getSendId());
                }else {
                    // 按动态 id 打开动态详情
                    Intent intent = new Intent(context, DynamicDetailActivity.class);
                    intent.putExtra("KEY_CID", Long.valueOf(dynamicId.toString()));
                    intent.putExtra("KEY_USERID", UserPreference.getUserId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
                UIUtils.showToast("动态未获取");
            }
        }else if ("myDynamicList".equals(type)){
            // Unlike dynamicDetail, this branch has no try, so a missing dynamicId throws
            // NullPointerException out of this method.
            Object dynamicId = inFoObj.getExtra("dynamicId");
            startMyDynamicsAct((Activity) context,dynamicId.toString());
        }else if ("herSpace".equals(type)){
            ToolsUtil.startSpaceActivity(inFoObj.getSendId(), 0,0, null);
        }else if ("editorQa".equals(type)){
            try {
                // The talkUserAnswer extra is a JSON string parsed with Gson. Only malformed JSON
                // is caught, so a missing extra still throws. The edit screen opens with flag 8212
                // and the message id as KEY_NOTIFY_ID.
                Gson gson = new Gson();
                TalkUserAnswer talkUserAnswer = gson.fromJson(inFoObj.getExtra("talkUserAnswer").toString(), TalkUserAnswer.class);
                toEditAndLabel((Activity) context, talkUserAnswer,8212,inFoObj.getMsgId());
            }catch (JsonSyntaxException e){
                e.printStackTrace();
                UIUtils.showToast("小编问答信息未获取");
            }
        }else if ("publishDm".equals(type)){
            try {
                // All four extras are required. A non-numeric topicId or topicType is caught as
                // NumberFormatException and shown as a toast, while a missing extra throws
                // NullPointerException that is not caught. topicType selects the publisher: 1 for
                // video, 2 for photo, 3 for voice; any other value opens nothing.
                int topicId = Integer.valueOf(inFoObj.getExtra("topicId").toString());
                String topicName = inFoObj.getExtra("topicName").toString();
                String topiContent = inFoObj.getExtra("topicContent").toString();
                int topicType = Integer.valueOf(inFoObj.getExtra("topicType").toString());
                DynamicTopic dynamicTopic = new DynamicTopic(topicId,topiContent,topicName,topicType);

                Activity activity = (Activity) context;
                switch (dynamicTopic.getTopicType()){
                    case 1:
                        // The static flag is set to 1 before the video publisher starts, as
                        // toTakeVedio also does.
                        Constant.isFromDynamicToPublish = 1;
                        toSendVideoDynamic(activity, dynamicTopic.getTopicId()+"", dynamicTopic.getTopicName(),
                                dynamicTopic.getTopicContent());
                        break;
                    case 2:
                        Intent intent = new Intent(activity,DynamicPublishPhoto.class);
                        intent.putExtra("dynamicPublishPhoto",1);
                        intent.putExtra("dynamic_topic_id",dynamicTopic.getTopicId());
                        intent.putExtra("dynamic_topic_name",dynamicTopic.getTopicName());
                        activity.startActivity(intent);
                        break;
                    case 3:
                        Intent recordIntent = new Intent(activity,SoundRecordActivity.class);
                        // 1138 is the same KEY_FLAG that toTakeVoice uses for the voice publisher.
                        recordIntent.putExtra("KEY_FLAG",1138);
                        recordIntent.putExtra("dynamic_topic",dynamicTopic);
                        activity.startActivity(recordIntent);
                        break;
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
                UIUtils.showToast("话题引导未获取");
            }
        }else if ("mySpace".equals(type)){
            // Tag -1 opens PortraitPreviewActivity through the Object dispatcher with HER_ID null.
            toUploadUserIcon(context, -1);
        }else if ("videoCertificate".equals(type)){
            // Resets the local certificate video state to -1 before opening the label screen with
            // flag 8200. wxCertificate opens the same screen without touching that state.
            MyApplication.getInstance().getUserView().setCertificateVideoState(-1);
            toMark((Activity)context, MyApplication.getInstance().getUserView().getUserId(), true,8200);
        }else if ("wxCertificate".equals(type)){
            toMark((Activity)context, MyApplication.getInstance().getUserView().getUserId(), true,8200);
        }else if ("dateHome".equals(type)){
            context.startActivity(new Intent(context, DateMyHistoryActivity.class));
        }else if ("SexualViewsEditing".equals(type)){
            // Own-profile edits use flags 8209 and 8210; their Like counterparts below use 8216
            // and 8217 with the same source text.
            toEditAndLabel(context,MyApplication.getInstance().getUserView().getSexView(),8209);
        }else if ("SatisfyingPartEditing".equals(type)){
            toEditAndLabel(context,MyApplication.getInstance().getUserView().getSatisfied(),8210);
        }else if ("CharacterEditing".equals(type)){
            // isLike false routes to request 4466; the Like variants below route to 4464.
            startSpaceFullInfo(context,"CHARACTER","",false);
        }else if ("StyleEditing".equals(type)){
            startSpaceFullInfo(context,"DRESSING_STYLE","",false);
        }else if ("LikeCharacterEditing".equals(type)){
            startSpaceFullInfo(context,"CHARACTER","",true);
        }else if ("LikeStyleEditing".equals(type)){
            startSpaceFullInfo(context,"DRESSING_STYLE","",true);
        }else if ("LikeSatisfyingPartEditing".equals(type)){
            toEditAndLabel(context,MyApplication.getInstance().getUserView().getSatisfied(),8217);
        }else if ("LikeSexualViewsEditing".equals(type)){
            toEditAndLabel(context,MyApplication.getInstance().getUserView().getSexView(),8216);
        }else if ("FigureEditing".equals(type)){
            startSpaceFullInfo(context,"FIGURE","",false);
        }else if ("LikeFigureEditing".equals(type)){
            startSpaceFullInfo(context,"FIGURE","",true);
        }else if ("ReleaseDynamic".equals(type)){
            // Opens the photo publisher without any topic.
            Intent intent = new Intent(context,DynamicPublishPhoto.class);
            intent.putExtra("dynamicPublishPhoto",1);
            context.startActivity(intent);
        }else if("InterestEditing".equals(type)){
            // Interest editing is the only notification path that passes fromPage 6.
            startSpaceFullInfo(context,"INTEREST","",false,6);
        }else if("withDrawDetail".equals(type)){
            context.startActivity(new Intent(context, NotifyWithdrawDetailActivity.class).putExtra("notiObj", inFoObj).putExtra("id",inFoObj.getId()).putExtra("sendTime",inFoObj.getSendTime()));
        }
    }

    /**
     * 打开用户朋友圈界面
     */
    public static void toBindWeixinService(Activity target, int tag) {
        // tag is the request code, and the result returns to target.
        Intent intent = new Intent(target, FriendsCircleActivity.class);
        target.startActivityForResult(intent, tag);
    }

    public static void startStickAnim(Activity activity,int count,boolean isRewardStick){
        // KEY_FLAG holds a boolean here, unlike the int flags other screens put under that key.
        Intent intent = new Intent(activity,StickAnimActivity.class);
        intent.putExtra("KEY_COUNT",count);
        intent.putExtra("KEY_FLAG",isRewardStick);
        activity.startActivity(intent);
    }

    public static void startWishGist(Object target,int giftId){
        // giftId goes under KEY_FLAG, and the result comes back under 4450 to the Fragment or
        // Activity. Other targets do nothing.
        if (target instanceof Fragment) {
            Intent intent = new Intent(((Fragment)target).getActivity(), SelectWishGiftActivity.class);
            intent.putExtra("KEY_FLAG",giftId);
            ((Fragment) target).startActivityForResult(intent,4450);
        }else if (target instanceof Activity) {
            Intent intent = new Intent(((Activity)target), SelectWishGiftActivity.class);
            intent.putExtra("KEY_FLAG",giftId);
            ((Activity) target).startActivityForResult(intent,4450);
        }
    }

    public static void startGuessWishGift(Object target,UserView userView){
        // Result under 4452; targets other than a Fragment or Activity do nothing.
        if (target instanceof Fragment) {
            Intent intent = new Intent(((Fragment)target).getActivity(), GuessWishGiftActivity.class);
            // UserView travels as a Parcelable; request 4452.
            intent.putExtra("KEY_USER",userView);
            ((Fragment) target).startActivityForResult(intent,4452);
        }else if (target instanceof Activity) {
            Intent intent = new Intent(((Activity)target), GuessWishGiftActivity.class);
            intent.putExtra("KEY_USER",userView);
            ((Activity) target).startActivityForResult(intent,4452);
        }
    }

    public static void toGuideReceiveGiftAct(Chat chat) {
        // Uses the application context, so NEW_TASK is required. The Chat goes in as a Parcelable
        // under GUIDE_RECEIVE_GIFT.
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), GuideReceiveGiftActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GUIDE_RECEIVE_GIFT", chat);
        intent.putExtras(bundle);
        MyApplication.getInstance().getApplicationContext().startActivity(intent);
    }

    public static void toToadyHotDynamicsAct(Context activity) {
        activity.startActivity(new Intent(activity,TodayHotDynamicsActivity.class));
    }

    public static void toMyFans(Object target, int tag) {
        // tag is the request code for AttentActivity; startAttendActivity opens the same screen
        // without a result.
        Intent intent = new Intent(UIUtils.getContext(), AttentActivity.class);
        startActivityForResult(intent, tag, target);
    }

    public static void startSmartReplyActivity(Context context) {
        context.startActivity(new Intent(context, SmartReplyActivity.class));
    }

    public static void startHongbaoReplyActivity(Context context) {
        context.startActivity(new Intent(context, HongbaoReplyActivity.class));
    }

    public static void startAttendActivity(Context context) {
        context.startActivity(new Intent(context, AttentActivity.class));
    }

    public static void startRankActivity(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    public static void startVideoCertRedPackAct(Context context) {
        context.startActivity(new Intent(context, VideoCertGetRedPackActivity.class));
    }

    public static void startCurrentPopularActivity(Context context) {
        context.startActivity(new Intent(context, CurrentPopularActivity.class));
    }

    public static void browerBigGiftPhoto(Context context,ArrayList<String> imageUrlList,String userView,String from,int position,String dynamicId) {
        // The image list goes in as a Serializable, which ArrayList is. dynamic_id is written only
        // when it is not null.
        Intent intent = new Intent(context, GiftPhotoActivity.class);
        intent.putExtra("userview", userView);
        intent.putExtra("FROM", from);
        intent.putExtra("dynamic_position", position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("images_list", imageUrlList);
        if (dynamicId != null) {
            bundle.putString("dynamic_id", dynamicId);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startGetRewardListActivity(Context context) {
        context.startActivity(new Intent(context, GetRewardListActivity.class));
    }
    public static void startGetRewardListActivity(Context context,String replyId) {
        // The overloads differ only in extras: replyId, or hiGirlId with remainTime and optionally
        // name.
        Intent intent = new Intent(context, GetRewardListActivity.class);
        intent.putExtra("replyId",replyId);
        context.startActivity(intent);
    }

    public static void startSignActivity(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    public static void startSignNewTaskActivity(Context context) {
        // NEW_TASK lets a non-Activity Context start SignActivity; startSignActivity leaves it
        // out.
        Intent intent = new Intent(context, SignActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startGetRewardListActivity(Context context, String hiGirlId, long remainTime) {
        Intent intent = new Intent(context, GetRewardListActivity.class);
        intent.putExtra("hiGirlId",hiGirlId);
        intent.putExtra("remainTime",remainTime);
        context.startActivity(intent);
    }

    public static void startGetRewardListActivity(Context context, String hiGirlId, long remainTime,String name) {
        Intent intent = new Intent(context, GetRewardListActivity.class);
        intent.putExtra("hiGirlId",hiGirlId);
        intent.putExtra("remainTime",remainTime);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    public static void startMySendGiftRewardActivity(Context context) {
        context.startActivity(new Intent(context, MySendGiftRewardActivity.class));
    }

    public static void startMyRewardListGirlActivity(Context context) {
        context.startActivity(new Intent(context, MyRewardListGirlActivity.class));
    }

    public static void startRewardMainActivity(Context context) {
        Intent intent = new Intent(context, RewardMainNewActivity.class);
        // With CLEAR_TOP, if RewardMainNewActivity is already in the task, the activities above it
        // are finished and it comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void  toTakePhoto(Fragment fragment, DynamicTopic dynamicTopic, boolean fromTopicPage, int photoType){
        // Topic id, name and description are attached only for a photo topic (topicType 2); other
        // topics and null open a publisher with no topic. from_topic_page is added only when
        // fromTopicPage is true, and photoType goes under DynamicPublishPhoto.PHOTO_TYPE.
        Intent intent = new Intent(fragment.getActivity(),DynamicPublishPhoto.class);
        intent.putExtra("dynamicPublishPhoto",1);
        if (fromTopicPage) {
            intent.putExtra("from", "from_topic_page");
        }
        intent.putExtra(DynamicPublishPhoto.PHOTO_TYPE, photoType);
        if (dynamicTopic != null && dynamicTopic.getTopicType() == 2) {
            intent.putExtra("dynamic_topic_id",dynamicTopic.getTopicId());
            intent.putExtra("dynamic_topic_name",dynamicTopic.getTopicName());
            intent.putExtra("dynamic_topic_desc",dynamicTopic.getTopicContent());
        }
        fragment.startActivity(intent);
    }

    public static void toTakeVedio(Fragment fragment, DynamicTopic dynamicTopic,boolean fromTopicPage){
        // Sets the static publish flag to 1 on every path before launching. Only a video topic
        // (topicType 1) forwards its id as a string, its name and its description; every other
        // case starts with empty strings. All paths start from fragment.getActivity() with request
        // 4248.
        Constant.isFromDynamicToPublish = 1;
        if (dynamicTopic != null && dynamicTopic.getTopicType() == 1) {
            if (fromTopicPage) {
                toSendVideoDynamic(fragment.getActivity(), dynamicTopic.getTopicId()+"", dynamicTopic.getTopicName(),
                        dynamicTopic.getTopicContent(),"from_topic_page");
            }else {
                toSendVideoDynamic(fragment.getActivity(), dynamicTopic.getTopicId()+"", dynamicTopic.getTopicName(),
                        dynamicTopic.getTopicContent());
            }
        }else {
            toSendVideoDynamic(fragment.getActivity(), "","", "");
        }
    }

    public static void toTakeVoice(Fragment fragment,DynamicTopic dynamicTopic, boolean fromTopicPage){
        // KEY_FLAG 1138 matches the publishDm voice branch. The topic is attached only for
        // topicType 3.
        Intent intent = new Intent(fragment.getActivity(),SoundRecordActivity.class);
        intent.putExtra("KEY_FLAG",1138);
        if (fromTopicPage) {
            intent.putExtra("from", "from_topic_page");
        }
        if (dynamicTopic != null && dynamicTopic.getTopicType() == 3) {
            intent.putExtra("dynamic_topic",dynamicTopic);
        }
        fragment.startActivity(intent);
    }

    public static void toTakeGiftPhoto(Fragment fragment,DynamicTopic dynamicTopic){
        // Limits gift photo publishing using a timestamp in milliseconds, stored as a string under
        // the user id plus PUBLIC_GIFT_PHOTO_TIME. With no stored value, or after at least one
        // full day, the publisher opens. Within 24 hours, TimeUtil.isOneDay decides: true shows
        // the publish_gift_photo_tips toast, false opens the publisher. A stored value that is not
        // a number makes Long.valueOf throw out of this method.
        String preTime = SharePreferenceUtil.getString(UserPreference.getUserId() + "PUBLIC_GIFT_PHOTO_TIME", "");
        if (!TextUtils.isEmpty(preTime)) {
            long curr = System.currentTimeMillis();
            long prev = Long.valueOf(preTime);

            // Integer division by 86,400,000 ms: 23 hours elapsed gives 0 and reaches the isOneDay
            // check, while 25 hours gives 1 and skips it.
            if ((curr - prev) / (1000 * 60 * 60 * 24) < 1) {
                boolean isOneDay = TimeUtil.isOneDay(Long.valueOf(preTime), curr);
                if (isOneDay) {
                    UIUtils.showToast(UIUtils.getString(R.string.publish_gift_photo_tips));
                } else {
                    toTakePhoto(fragment, dynamicTopic, false, Constants.TYPE_PUBLISH_PHOTO_GIFT);
                }
            } else {
                toTakePhoto(fragment, dynamicTopic, false, Constants.TYPE_PUBLISH_PHOTO_GIFT);
            }
        } else {
            toTakePhoto(fragment, dynamicTopic, false, Constants.TYPE_PUBLISH_PHOTO_GIFT);
        }

    }

    public static void startGirlFriendsNotifysActivity(Context context) {
        context.startActivity(new Intent(context,GirlFriendsNotifysActivity.class));
    }
    public static void startLightAutoReplySettingAct(Context context) {
        context.startActivity(new Intent(context, LightAutoReplySettingActivity.class));
    }

    public static void startSetInterest(Activity activity, int key) {
        // The interest key goes under KEY_INTEREST_ID.
        Intent intent = new Intent(activity, InterestSetActivity.class);
        intent.putExtra("KEY_INTEREST_ID", key);
        activity.startActivity(intent);
    }

    public static void startDmxKcActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity,DmxKcActivity.class));
    }

    public static void startZxhKcActivity(FragmentActivity activity) {
        activity.startActivity(new Intent(activity,ZxhKcActivity.class));
    }

    public static void startSendMultiMediaWithTextAct(Activity activity,String imgPath) {
        // Writes no dmxId extra, unlike the overload below.
        Intent intent = new Intent(activity,SendMultiMediaWithTextActivity.class);
        intent.putExtra("imgPath",imgPath);
        activity.startActivity(intent);
    }

    public static void startSendMultiMediaWithTextAct(Activity activity,String imgPath,String dmxId) {
        Intent intent = new Intent(activity,SendMultiMediaWithTextActivity.class);
        intent.putExtra("dmxId",dmxId);
        intent.putExtra("imgPath",imgPath);
        activity.startActivity(intent);
    }
}
