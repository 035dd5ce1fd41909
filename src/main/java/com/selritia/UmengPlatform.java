/*
 * Wraps the Umeng social SDK to share to WeChat, WeChat Moments, QQ and Qzone, and to fetch a
 * third-party login profile. init must run first, because it registers the WeChat keys and, when
 * given, the QQ keys that the later calls rely on. Each share method builds a ShareAction from the
 * caller's title, text, link and image or audio. It attaches a toast listener plus the caller's
 * own listener, then either opens the SDK's chooser panel or shares straight to one platform.
 * loginSSO turns the returned profile map into a ThirdUserInfo and passes it to an SSOCallback
 * with a status code.
 */
package com.selritia;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.util.Map;

public class UmengPlatform {

    public static boolean isWeChatShare = false;

    /**
     * WeChat is configured on every call, even with empty arguments. QQ/Qzone is set only when
     * both QQ keys pass isEmpty, so a null or blank in either leaves QQ unconfigured. Each call
     * also switches DEBUG off and isNeedAuth on globally.
     */
    public static void init(String WX_ID, String WX_SECRET, String QQ_KEY, String QQ_LOGIN_KEY) {
        PlatformConfig.setWeixin(WX_ID, WX_SECRET);
        Config.DEBUG = false;
        Config.isNeedAuth = true;
        if (!isEmpty(QQ_KEY) && !isEmpty(QQ_LOGIN_KEY)) {
            PlatformConfig.setQQZone(QQ_KEY, QQ_LOGIN_KEY);
        }
    }

    /**
     * Trims first, then treats null, blank and the literal text "null" in any letter case as
     * empty: "  NULL " and "" give true, while " a " gives false.
     */
    public static boolean isEmpty(String str) {
        return (str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim()));
    }

    /**
     * 分享>>默认面板
     */
    public static void share(final Activity activity, final String title, final String text, final String targetUrl, final String thumb, final String mediaUrl, final MediaType type, UMShareListener shareListener) {
        SHARE_MEDIA[] list;
        list = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        // The toast listener comes before the caller's shareListener in the list, so both receive
        // every result, error and cancel.
        ShareAction shareAction = new ShareAction(activity).setDisplayList(list).withText(text).withTitle(title).withTargetUrl(targetUrl)
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
                    }
                }, shareListener);
        // type must be non-null, since switching on a null enum throws NullPointerException. URL
        // and PHOTO both attach thumb as an image, and AUDIO wraps mediaUrl in a UMusic with a
        // fixed title and thumb as its cover. Any other type shares only the text, title and link.
        switch (type) {
            case URL:
            case PHOTO:
                shareAction.withMedia(new UMImage(activity, thumb));
                break;
            case AUDIO:
                UMusic music = new UMusic(mediaUrl);
                music.setTitle("匿名说");
                music.setThumb(new UMImage(activity, thumb));
                shareAction.withMedia(music);
                break;
            default:
                break;
        }
        // open() only shows the four-platform panel; the share itself starts when the user picks a
        // target.
        shareAction.open();
    }

    /**
     * Uses the same content and media rules as share, but sends to shareMedia directly via share()
     * with no panel. The audio title is the same phrase wrapped in # marks.
     */
    public static void shareCustom(final SHARE_MEDIA shareMedia, final Activity activity, final String title, final String text, final String targetUrl, final String thumb, final String mediaUrl, final MediaType type, UMShareListener shareListener) {

        ShareAction shareAction = new ShareAction(activity).setPlatform(shareMedia).withText(text).withTitle(title).withTargetUrl(targetUrl)
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
                    }
                }, shareListener);
        switch (type) {
            case URL:
            case PHOTO:
                shareAction.withMedia(new UMImage(activity, thumb));
                break;
            case AUDIO:
                UMusic music = new UMusic(mediaUrl);
                music.setTitle("#匿名说#");
                music.setThumb(new UMImage(activity, thumb));
                shareAction.withMedia(music);
                break;
            default:
                break;
        }
        shareAction.share();
    }

    /**
     * Shares only an image built from the integer id, with no text, title or link, and notifies
     * both the toast listener and shareListener.
     */
    public static void sharePhoto(final SHARE_MEDIA shareMedia, final Activity activity, int id, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(shareMedia).withMedia(new UMImage(activity, id)).setListenerList(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        }, shareListener).share();
    }

    public static BaseMediaObject getMedia(MediaType type) {
        return null;
    }

    public void getMedia(){}

    /**
     * Calls getPlatformInfo for media and reports through callback. On completion for QQ or WEIXIN
     * it passes 1 with a filled ThirdUserInfo; on error it passes 0 with null, and on cancel -1
     * with null. A completion for any other platform reaches default and invokes no callback. The
     * returned UMShareAPI is the instance that issued the request.
     */
    public static UMShareAPI loginSSO(final Activity activity, final SHARE_MEDIA media, final SSOCallback callback) {
        final UMShareAPI shareAPI = UMShareAPI.get(activity);
        shareAPI.getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e("loginSSO", "getPlatformInfo   action=" + action + " data =" + data);
                ThirdUserInfo userInfo = new ThirdUserInfo();
                // Both branches read the same keys (city, province, iconurl, name, openid, gender)
                // and differ only in the platform tag, "qq" or "weixin".
                switch (platform) {
                    case QQ:
                        userInfo.setCity(data.get("city"));
                        userInfo.setProvince(data.get("province"));
                        userInfo.setPortrait(data.get("iconurl"));
                        userInfo.setNickname(data.get("name"));
                        userInfo.setUid(data.get("openid"));
                        // The gender flag is true only when the value equals "男" exactly; a
                        // missing key or any other value gives false.
                        userInfo.setGender("男".equals(data.get("gender")));
                        userInfo.setPlatform("qq");
                        callback.onSSOCallback(1, userInfo);
                        break;
                    case WEIXIN:
                        userInfo.setCity(data.get("city"));
                        userInfo.setProvince(data.get("province"));
                        userInfo.setPortrait(data.get("iconurl"));
                        userInfo.setNickname(data.get("name"));
                        userInfo.setUid(data.get("openid"));
                        userInfo.setGender("男".equals(data.get("gender")));
                        userInfo.setPlatform("weixin");
                        callback.onSSOCallback(1, userInfo);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e("loginSSO", "getPlatformInfo onError action=" + action + " t " + t);
                callback.onSSOCallback(0, null);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("loginSSO", "getPlatformInfo onCancel action=" + action);
                callback.onSSOCallback(-1, null);
            }
        });
        return shareAPI;
    }
}
