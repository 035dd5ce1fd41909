/*
 * Android Application subclass that keeps process-wide state and runs app startup, reached
 * elsewhere through the static getInstance(). onCreate first sets the singleton and the network
 * client on the main thread. It then hands analytics, settings and crash reporting to a background
 * pool, and schedules a block ten seconds later for interceptors, social login, push, native video
 * libraries and video session setup. It also registers a memory-trim callback and, when no device
 * id is stored yet, listens on a preferences file for one. The rest of the class is in-memory
 * storage for the current user, content lists, open activities and feature flags, held only for
 * the life of the process.
 */
package com.midenix.peanut.application;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.ThumbnailExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.jni.ApplicationGlue;
import com.duanqu.qupaicustomuidemo.auth.AuthTest;
import com.duanqu.qupaicustomuidemo.editor.PackageAssetRepository;
import com.duanqu.qupaicustomuidemo.session.VideoSessionClientImpl;
import com.duanqu.qupaicustomuidemo.session.VideoSessionDataInterface;
import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.duanqu.qupaicustomuidemo.utils.SPUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.APIClient;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.ModelApplication;
import com.dalmerel.utils.UserPreference;
import com.velvarix.MiPushManager;
import com.midenix.peanut.config.data.SettingManager;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.model.bean.AudioBean;
import com.midenix.peanut.model.bean.BaseVideoBean;
import com.midenix.peanut.model.bean.Interest;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.model.bean.UserTerm;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetEGirlListResponse;
import com.midenix.peanut.model.response.VedioBean;
import com.midenix.peanut.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.peanut.net.NetWorkConstants;
import com.midenix.peanut.util.CrashReportProxy;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.InterceptorStategy;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.LoginRepeatInterceptor;
import com.midenix.peanut.util.MediaFileUtil;
import com.midenix.peanut.util.MisssApiInterceptor;
import com.midenix.peanut.util.RongIMProxy;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UpgradeInterceptor;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;
import com.selritia.UmengPlatform;
import com.yy.analytics.UmsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends ModelApplication implements SharedPreferences.OnSharedPreferenceChangeListener, VideoSessionDataInterface {
    /**
     * Assigned at the start of onCreate, so getInstance() returns null before the platform has
     * called onCreate.
     */
    private static MyApplication instance;
    final static String TAG = MyApplication.class.getSimpleName();
    private User user = new User();
    /**
     * Holds activities passed to addActivity until removeActivity is called with them; exit()
     * walks this list but does not empty it.
     */
    private LinkedList<Activity> activities = new LinkedList<Activity>();
    private boolean inMainStack = false;
    private List<AudioBean> audios = new ArrayList<>();
    private List<VedioBean> videos = new ArrayList<>();
    private List<Topic> topics = new ArrayList<>();
    /**
     * Static and never reassigned here; getLikes() only substitutes a fresh empty list if this
     * field is null.
     */
    private static List<String> likes = new ArrayList<>();
    public static boolean isChatPage = false;
    private double latitude;
    private double longitude;
    public boolean foreground = false;
    public static List<GetLoginReadyDataResponse.LightTouchBean> onLineUsersLightTouchBeans = new ArrayList<>();
    private UserTerm userTerm;
    private List<Interest> userInterests;
    private String socketServerUrl;
    private boolean showMessageDialog = false;

    /**
     * Null until either setLocalVideoBeans runs or the background scan started in the delayed
     * startup block delivers its result; whichever finishes last wins.
     */
    private List<BaseVideoBean> localVideoBeans;

    private int freeTime;


    /**
     * Null until the delayed startup block runs, about ten seconds after onCreate, so
     * getVideoSessionClient() returns null to any earlier caller.
     */
    public VideoSessionClientImpl videoSessionClient;

    public void setFreeTime(int times) {
        freeTime = times;
    }

    public int getFreeTime() {
        return freeTime;
    }

    /**
     * Runs the media scan on the calling thread and replaces the whole list with its result.
     */
    public void setLocalVideoBeans() {
        this.localVideoBeans = MediaFileUtil.getVideo();
    }

    public List<BaseVideoBean> getVideoBeans() {
        return localVideoBeans;
    }


    // 拍摄sdk
    @Override
    public VideoSessionClientImpl getVideoSessionClient() {
        return videoSessionClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The fid string is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException here and stops the rest of onCreate.
        APIClient.init(ToolsUtil.host(), NetWorkConstants.URL_VIDEO_UPLOAD_HOST, NetWorkConstants.URL_IMAGE_UPLOAD_HOST, ToolsUtil.getVersion(), ToolsUtil.getProductId(getPackageName()), Integer.valueOf(ToolsUtil.getFid(getInstance())), ToolsUtil.getPublishTime());
        // These steps run on the long-task pool so they don't block onCreate, and they may finish
        // after onCreate has returned.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                UmsAgent.init(getInstance(), "/log/clientBehavior.gg","/log/appLog.gg","tcsp",
                        ToolsUtil.getVersion(), ToolsUtil.getFid(getInstance()), ToolsUtil.getPublishTime(), false);
                SettingManager.getInstance().loadData();
                // Written only when nothing is stored, so "registerDate" keeps the day of the
                // first launch, formatted as four-digit year, two-digit month and two-digit day
                // joined by dashes.
                if (SharePreferenceUtil.getString("registerDate", "").equals("")) {
                    SharePreferenceUtil.saveString("registerDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                }
                CrashReportProxy.init(getInstance());
            }
        });
        // Everything in this block runs on UIUtils.postDelayed after 10 * 1000 = 10000 ms; fields
        // it sets, such as videoSessionClient and localVideoBeans, stay unset until then.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Four interceptors are registered under string keys; the third argument is true
                // for the first two and false for the last two, with its effect decided by
                // APIClient.
                APIClient.addInterceptor("MisssApiInterceptor", new MisssApiInterceptor(), true);
                APIClient.addInterceptor("InterceptorStategy", new InterceptorStategy(), true);
                APIClient.addInterceptor("UpgradeInterceptor", new UpgradeInterceptor(), false);
                APIClient.addInterceptor("LoginRepeatInterceptor", new LoginRepeatInterceptor(), false);

                UmengPlatform.init(
                        ToolsUtil.getWeixinId(),
                        ToolsUtil.getWeixinSecret(),
                        ToolsUtil.getQQId(),
                        ToolsUtil.getQQSecret()
                );
                // Scans device videos on the long pool's executor; onPostExecute then assigns the
                // result on the main thread, replacing anything setLocalVideoBeans stored earlier.
                new AsyncTask<Void, Void, List<BaseVideoBean>>() {

                    @Override
                    protected List<BaseVideoBean> doInBackground(Void... params) {
                        return MediaFileUtil.getVideo();
                    }

                    @Override
                    protected void onPostExecute(List<BaseVideoBean> baseVideoBeans) {
                        localVideoBeans = baseVideoBeans;
                    }
                }.executeOnExecutor(ThreadManager.getLongPool().getPool());
                // Registers push with the user id current at this moment; onUserChange repeats
                // this when the user changes.
                MiPushManager.init(getApplicationContext(), UserPreference.getUserId());

                String[] libs = new String[]
                        {
                                "gnustl_shared",
                                "qupai-media-thirdparty",
                                "qupai-media-jni",
                        };

                // 先托管三个库
                for (String lib : libs) {
                    // Libraries load in array order, and all three must be loaded before
                    // ApplicationGlue.initialize; a missing library throws UnsatisfiedLinkError
                    // and ends the rest of this block.
                    System.loadLibrary(lib);
                }
                ApplicationGlue.initialize(getInstance());

                // The client is created first, then given project options and create info, and
                // only after that is its asset repository filled with music.
                videoSessionClient = new VideoSessionClientImpl(getInstance());
                // configure
                ProjectOptions projectOptions = new ProjectOptions.Builder()
                        .setVideoFrameRate(24)
                        .setIFrameInterval(2)
                        .setDurationRange(3, 30)
                        .setVideoSize(480, 480)
                        .get();

                // Bitrate works out to 400 * 1024 * 2 = 819200; the "+faststart" muxer flag places
                // the MP4 index at the start of the file so playback can begin before the download
                // completes.
                MovieExportOptions mMovieExportOptions = new MovieExportOptions.Builder()
                        .setVideoBitrate(400 * 1024 * 2)
                        .setVideoPreset("faster")
                        .setVideoRateCRF(6)
                        .setOutputVideoLevel(30)
                        .setOutputVideoTune("zerolatency")
                        .setOutputVideoKeyInt(150)
                        .configureMuxer("movflags", "+faststart")
                        .setOutputVideoKeyInt(150)
                        .build();

                // Each export produces ten thumbnails.
                ThumbnailExportOptions mThumbnailExportOptions = new ThumbnailExportOptions.Builder()
                        .setCount(10)
                        .get();

                VideoSessionCreateInfo videoInfo = new VideoSessionCreateInfo.Builder()
                        .setMovieExportOptions(mMovieExportOptions)
                        .setThumbnailExportOptions(mThumbnailExportOptions)
                        .build();

                videoSessionClient.setProjectOptions(projectOptions);
                videoSessionClient.setCreateInfo(videoInfo);


                // Five bundled tracks are registered with ids 1 to 5 from asset paths; downloaded
                // tracks are added after them.
                PackageAssetRepository assetRepository = getVideoSessionClient().getAssetRepository();
                assetRepository.addMusic(1, "Byebyelove", "assets://Qupai/music/Byebye love");
                assetRepository.addMusic(2, "Earlydays", "assets://Qupai/music/Early days");
                assetRepository.addMusic(3, "Flylove", "assets://Qupai/music/Fly love");
                assetRepository.addMusic(4, "High", "assets://Qupai/music/High high");
                assetRepository.addMusic(5, "Mine", "assets://Qupai/music/Mine");

                // A downloaded track is added only when its id, stored path and stored name are
                // all non-empty; a non-numeric id makes Integer.valueOf throw, which skips the
                // remaining tracks and the auth setup below.
                String[] moreMusicIds = SPUtil.getMoreMusicListIds();
                if (moreMusicIds != null && moreMusicIds.length > 0) {
                    for (int i = 0; i < moreMusicIds.length; i++) {
                        if (!TextUtils.isEmpty(moreMusicIds[i]) && !TextUtils.isEmpty(SPUtil.getMoreMusicPath(moreMusicIds[i]))
                                && !TextUtils.isEmpty(SPUtil.getMoreMusicNameById(moreMusicIds[i]))) {
                            assetRepository.addDownloadMusic(Integer.valueOf(moreMusicIds[i]), SPUtil.getMoreMusicNameById(moreMusicIds[i])
                                    , SPUtil.getMoreMusicPath(moreMusicIds[i]));
                        }
                    }
                }
                AuthTest.getInstance().initAuth(getApplicationContext(), Constant.getQuPaiAppKey(), Constant.getQuPaiAppSecret(), Constant.SPACE);
                // 打印当前的授权信息
                LogUtil.e("qupaiKey", Constant.getQuPaiAppKey());

                com.dalmerel.common.utils.LogUtil.i(TAG, "onCreate: width:" + UIUtils.getScreenWidth() + "height:" + UIUtils.getScreenHeight() + "dpi:" + UIUtils.getDpi() + "scree d:" + UIUtils.getDensity());
                com.dalmerel.common.utils.LogUtil.i(TAG, "onCreate:fid " + ToolsUtil.getFid(getApplicationContext()) + " 包名：" + MyApplication.this.getPackageName() + " Authorities:" + ToolsUtil.getCPAuthorities());
            }
        }, 10 * 1000);
        // Both helpers are initialized synchronously on the main thread, unlike the deferred work
        // above.
        LocalImageHelper.init(MyApplication.getInstance());
        RongIMProxy.init(this);

        MyApplication.getInstance().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // TRIM_MEMORY_UI_HIDDEN and the higher background levels clear both image memory
                // caches; the lower TRIM_MEMORY_RUNNING_* levels leave them untouched.
                if (level >= TRIM_MEMORY_UI_HIDDEN) {
                    ImageLoader.getInstance().clearMemoryCache();
                    PicassoTools.clearCache(Picasso.with(getApplicationContext()));
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
            }
        });

        // Only when no "did" is stored: Main.go is started with the fid, and this class listens on
        // the preferences file named package name plus "_dna" so onSharedPreferenceChanged can
        // copy the device id into "did", and later launches then skip this branch. Any exception
        // is printed and onCreate carries on.
        try {
            String local_did = SharePreferenceUtil.getString("did", "");
            LogUtil.i(TAG, "local_did = " + local_did);
            if (StringUtil.isEmpty(local_did)) {
                Main.go(this, ToolsUtil.getFid(this), null);
                SharedPreferences msp = getSharedPreferences(getPackageName() + "_dna", Context.MODE_PRIVATE);
                msp.registerOnSharedPreferenceChangeListener(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext makes classes in secondary dex files loadable
        // before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    protected boolean isDebug() {
        // Always reports non-debug to ModelApplication.
        return false;
    }

    @Override
    protected void onUserChange() {
        // Reconnects the socket server and re-registers push with the new user id; any failure is
        // printed and swallowed so the switch of user still completes.
        try {
            com.dalmerel.common.utils.LogUtil.i(TAG, "onUserChange: " + UserPreference.getUserId());
            IMConnect.connectSocketServer();
            MiPushManager.init(this.getApplicationContext(), UserPreference.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates an empty User if setUser(null) cleared the field, so this getter never returns
     * null.
     */
    public User getUser_2() {
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Synchronized, but it only reads the field written once in onCreate.
     */
    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public List<AudioBean> getAudios() {
        return audios;
    }

    public void setAudios(List<AudioBean> audios) {
        this.audios = audios;
    }

    public List<VedioBean> getVedios() {
        return videos;
    }

    public void setVedios(List<VedioBean> videos) {
        this.videos = videos;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    /**
     * The view itself is stored in UserProvider, not in this class.
     */
    public UserView getUserView() {
        return UserProvider.getInstance().getUserView();
    }

    public List<String> getLikes() {
        return likes == null ? new ArrayList<String>() : likes;
    }

    /**
     * userView must be non-null: after storing it in UserProvider, its icon and mobile number are
     * copied into the local User.
     */
    public void setUserView(UserView userView) {
        UserProvider.getInstance().setUserView(userView);
        getUser_2().setPortrait_path(userView.getUserIcon());
        getUser_2().setMobileNo(userView.getMobileNo());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the first matching entry; an activity that is not in the list leaves it unchanged.
     */
    public void removeActivity(Activity activity) {
        try {
            activities.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Activity> getActivitys() {
        return activities;
    }

    /**
     * Finishes each non-null activity that is not already finishing; the list keeps its entries
     * until each activity calls removeActivity.
     */
    public void exit() {
        try {
            if (activities != null) {
                for (Activity activity : activities) {
                    if (activity != null)
                        if (!activity.isFinishing())
                            activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getLatitude() {
        return 0;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return 0;
    }

    public boolean isShowMessageDIalog() {
        return showMessageDialog;
    }

    public void setShowMessageDIalog(boolean isShowmessageDialog) {
        this.showMessageDialog = isShowmessageDialog;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Lazily creates an empty UserTerm, so callers always get an object back.
     */
    public UserTerm getmUserTerm() {
        if (userTerm == null) {
            userTerm = new UserTerm();
        }
        return userTerm;
    }

    public void setmUserTerm(UserTerm mUserTerm) {
        this.userTerm = mUserTerm;
    }

    /**
     * Ignores null; copies only the icon path and icon status into the local User, and unlike
     * setUserView it neither updates UserProvider nor copies the mobile number.
     */
    public void setUser(UserView userView) {
        if (userView == null)
            return;
        if (user == null) {
            user = new User();
        }
        user.setPortrait_path(userView.getUserIcon());
        user.setPortrait_path_state(userView.getIconStatus());
    }

    public boolean isInMainStack() {
        return inMainStack;
    }

    public void setInMainStack(boolean inMainStack) {
        this.inMainStack = inMainStack;
    }

    public List<Interest> getUserInterests() {
        return userInterests;
    }

    public void setUserInterests(List<Interest> userInterests) {
        this.userInterests = userInterests;
    }

    long firstLoginTime = 0;

    public long getFirstLoginTime() {
        return firstLoginTime;
    }

    public void setFirstLoginTime(long firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    /**
     * Only disconnects IM; the cached user, lists and flags are left as they are.
     */
    public void quitAcount() {
        IMConnect.disconnect();
    }

    /**
     * 缓存所有的女生id  eGirlLists
     */
    public List<String> eGirlLists = new ArrayList<>();

    /**
     * Appends each id as its decimal string without clearing or de-duplicating, so a second call
     * repeats entries; isEGirl then matches a uid such as "42" against String.valueOf(42).
     */
    public void setEGirlList(GetEGirlListResponse response) {
        for (Integer i : response.getElist()) {
            eGirlLists.add(String.valueOf(i));
        }
    }

    public boolean isEGirl(String uid) {
        return eGirlLists.contains(uid);
    }

    /**
     * Public and mutable, starting as true.
     */
    public boolean isLightAutoReplyOpen = true;

    public String getSocketServerUrl() {
        return socketServerUrl;
    }

    public void setSocketServerUrl(String socketServerUrl) {
        this.socketServerUrl = socketServerUrl;
    }

    /*
     * 用来在参加活动(收到最新约会事件)时，表明该活动的参加次数
     * */
    public int bigTimes = 0;


    /*
     * 用来在参加真心话大冒险时，表明该活动的参加次数
     * */
    public int truthTimes = 0;


    /**
     * Called for a change to any key in the "_dna" file; it always reads "device_id" and stores it
     * as "did", which is an empty string when that key is absent.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        try {
            String local_did = sharedPreferences.getString("device_id", "");
            LogUtil.i(TAG, "device_id = " + local_did);
            SharePreferenceUtil.saveString("did", local_did);
        } catch (Exception e) {
            LogUtil.i(TAG, "DDI init error");
            e.printStackTrace();

        }
    }

}
