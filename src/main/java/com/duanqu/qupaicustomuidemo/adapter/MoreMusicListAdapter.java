/*
 * RecyclerView adapter for a list of downloadable music items, where each row shows a name, a play
 * toggle and a download button. Tapping a row or its play button plays the item's remote file URL
 * through one shared MediaPlayUtils and marks that item as the only active one. Each item's
 * download state is read from SPUtil by guid, with 0 shown as not downloaded and 2 as downloaded.
 * The download button registers an observer with the DownloadManager singleton and starts the
 * download. On completion the adapter copies the file into a per-guid folder and fetches the cover
 * image on a worker thread. It then posts DownLoadMusicEvent through EventBus, saves the folder
 * and name through SPUtil and redraws the list.
 */
package com.duanqu.qupaicustomuidemo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.Event.DownLoadMusicEvent;
import com.duanqu.qupaicustomuidemo.R;
import com.duanqu.qupaicustomuidemo.bean.Music;
import com.duanqu.qupaicustomuidemo.utils.SPUtil;
import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MD5Utils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.download.DownloadInfo;
import com.dalmerel.download.DownloadManager;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreMusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String LogTag = "MoreMusic_adapter";
    /**
     * The list constructor adopts the caller's list itself, so addData then appends into that same
     * list.
     */
    private List<Music> mDatas = new ArrayList<Music>();
    private Context mContext;
    /**
     * Last item handed to playMusic; stopPlay clears its active flag but keeps the reference.
     */
    private Music playingMusic;
    /**
     * One player per adapter, shared by every row's play actions.
     */
    private MediaPlayUtils playUtils;

    public MoreMusicListAdapter(Context context) {
        this.mContext = context;
        playUtils = new MediaPlayUtils();
    }

    /**
     * mContext stays null with this constructor.
     */
    public MoreMusicListAdapter(List<Music> list) {
        mDatas = list;
        playUtils = new MediaPlayUtils();
    }

    public void setData(List<Music> list) {
        // Rows are replaced only for a non-null, non-empty list, and a null or empty list keeps
        // the current rows. Each item's download state is refreshed from SPUtil by guid first. No
        // notifyDataSetChanged is issued here, so the caller must refresh the view.
        if (list!=null&&list.size()>0) {
        for (Music music : list) {
            music.setDownloadState(getDownloadState(music.getGuid()));
        }
            mDatas = list;
        }

    }

    public void addData(List<Music> list){
        // Refreshes download states the same way as setData, then appends and redraws; null or
        // empty lists are ignored.
        if (list!=null&&list.size()>0) {
            for (Music music : list) {
                music.setDownloadState(getDownloadState(music.getGuid()));
            }
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_music, parent, false);

        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(RecyclerView.ViewHolder holder, int position) {

        final Music music = mDatas.get(position);

        if (holder instanceof ListHolder) {
            final ListHolder listHolder = (ListHolder) holder;
            listHolder.tvMusicName.setText(music.getName());
            // 0：未下载  2：已下载
            if(music.getDownloadState() == 0) {
                listHolder.btnDownload.setText("下载");
                listHolder.btnDownload.setBackgroundResource(R.drawable.more_music_download_selector);

                listHolder.btnDownload.setTextColor(Color.parseColor("#463102"));
            } else if(music.getDownloadState() == 2){
                listHolder.btnDownload.setText("已下载");
                listHolder.btnDownload.setBackgroundResource(R.drawable.qp_ho_btn1_disabled);
                listHolder.btnDownload.setTextColor(Color.parseColor("#999999"));
            }


            listHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the row at the bound position at click time. State 2 means the file
                    // is already present, so the click does nothing. The in-progress text stays
                    // until the row is rebound after a state change.
                    Music music = mDatas.get(position);
                    if(!(music.getDownloadState() == 2)){
                        listHolder.btnDownload.setText("下载中....");
                        downloadMusic(music);
                    }
                }
            });


            // After a tap only one item stays active, because both listeners below clear every
            // flag before setting their own.
            listHolder.btnMusicPlay.setActivated(music.isActived());

            listHolder.btnMusicPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts playback, then clears every item's flag, marks this one and redraws
                    // the whole list so only this row shows as active.
                    playMusic(music);
                    for (Music item:mDatas){
                        item.setActived(false);
                    }
                    music.setActived(true);
                    notifyDataSetChanged();

                }
            });

            listHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the row behaves the same as the play button.
                    playMusic(music);
                    for (Music item:mDatas){
                        item.setActived(false);
                    }
                    music.setActived(true);
                     notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Stops the shared player, clears the flag of the last played item if there was one and
     * redraws.
     */
    public void stopPlay(){
        playUtils.stopPlay();
        if(playingMusic != null){
            playingMusic.setActived(false);
        }
        notifyDataSetChanged();
    }
    private void playMusic(Music music){
        // The item is remembered so that stopPlay can clear its flag.
        playingMusic = music;
        playUtils.startPlay(music.getFileUrl(), new MediaPlayUtils.OnStateChangedListener() {
            @Override
            public void onStateChanged(MediaPlayUtils.State state) {
                switch (state) {
                    case IDLE_STATE:
                        break;
                    case PLAYING_STATE:
                        break;
                }
            }
            @Override
            public void onPlayingProgress(int currentPosition, int duration, float progress) {
                // Progress above 0.99 counts as the end of the track, so 0.995 clears the flag and
                // redraws, while exactly 0.99 does not.
                if(progress > 0.99){
                    music.setActived(false);
                    notifyDataSetChanged();

                }
            }
            @Override
            public void onError(MediaPlayUtils.State errorState) {
                // Download failures get a fixed message, and every other error state is shown by
                // name.
                if (errorState == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                    UIUtils.showToastSafe("播放错误DD");
                } else {
                    UIUtils.showToastSafe("播放错误 " + errorState);
                }
            }
        });
    }
    /**
     * Plays a path or URL with the shared player; unlike playMusic it tracks no active item and
     * only logs progress.
     */
    private void playMusicByPath(String path){
        playUtils.startPlay(path, new MediaPlayUtils.OnStateChangedListener() {
            @Override
            public void onStateChanged(MediaPlayUtils.State state) {
                switch (state) {
                    case IDLE_STATE:
                        break;

                    case PLAYING_STATE:
                        break;

                }


            }

            @Override
            public void onPlayingProgress(int currentPosition, int duration, float percent) {
                LogUtil.e("MUSIC","percent" +percent);
            }

            @Override
            public void onError(MediaPlayUtils.State errorState) {
                if (errorState == MediaPlayUtils.State.DOWNLOAD_ERROR) {
                    UIUtils.showToastSafe("播放错误DD");
                } else {
                    UIUtils.showToastSafe("播放错误 " + errorState);
                }
            }
        });
    }
    private void downloadMusic(final Music music) {
        final DownloadManager manager = DownloadManager.getInstance();
        LogUtil.i("MediaPlayUtils"," stxxxxxxart play >> " + music.getFileUrl());
        // A new observer is registered on every call and is removed when it sees STATE_DOWNLOADED or
        // STATE_ERROR.
        manager.registerObserver(new DownloadManager.DownloadObserver() {
            @Override
            public void onDownloadStateChanged(final DownloadInfo info) {
                // The observer is told about every download the manager runs, so events for other
                // URLs are skipped.
                if (!music.getFileUrl().equals(info.getUrl())) {
                    return;
                }
                switch (info.getDownloadState()){
                    case DownloadManager.STATE_DOWNLOADED://完成
                        LogUtil.e("MUSIC", "onSuccess responseInfo = " + info);
                        // Unregistering first stops later callbacks for this URL from reaching
                        // this observer.
                        manager.unRegisterObserver(this);
                     for (int i = 0;i<mDatas.size();i++) {
                         // Inside this callback, music is the matched list entry and shadows the
                         // method parameter. Only the first entry with this URL is updated,
                         // because of the break below.
                         Music music = mDatas.get(i);
                             if (music.getFileUrl().equals(info.getUrl())) {
                                 // 2 is the value that bindData treats as already downloaded.
                                 music.setDownloadState(2);
                                 LogUtil.e("MUSIC", "更新状态 responseInfo = " + music.getFileUrl());
                                 // The file work and the follow-up thread start from a Runnable
                                 // posted through UIUtils rather than inside the observer
                                 // callback.
                                 UIUtils.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         // 复制到以 guid 命名的目录下的 audio.mp3
                                         File file = new File(info.getPath());
                                         // For a download saved as dir/x.mp3 and guid 12, the copy
                                         // goes to dir/12/audio.mp3, next to the original file.
                                         String path = file.getParent()+"/";
                                         final File filePath = new File(path+music.getGuid());
                                         // mkdir creates only the last level; its parent is the
                                         // folder that already holds the downloaded file.
                                         if(!filePath.exists()){
                                             filePath.mkdir();
                                         }
                                         File filePathMp3 = new File(filePath.getPath()+"/"+"audio.mp3");
                                         if(!file.exists()){
                                             file.mkdir();
                                         }
                                         try {
                                             // A failed copy is only printed. The steps below
                                             // still run and still report filePathMp3 as the audio
                                             // path.
                                             Files.copy(new File(info.getPath()),filePathMp3);
                                         } catch (IOException e) {
                                             e.printStackTrace();
                                         }

                                         // The cover image is fetched with a blocking call, so it
                                         // runs on its own thread. Its results are posted back
                                         // through UIUtils before EventBus, SPUtil or the adapter
                                         // are touched.
                                         Thread thread = new Thread() {
                                             @Override
                                             public void run() {
                                                 super.run();
                                                 // The string form of filePath is its path, so the
                                                 // image lands in the guid folder.
                                                 String localImagePath = filePath+"/icon_without_name.png";
                                                 DownloadManager.downloadSync(music.getImgUrl(),localImagePath);
                                                 UIUtils.post(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         // Listeners receive the guid, name, guid folder,
                                                         // copied mp3 path and cover path. The folder path
                                                         // and name are then stored under the guid string,
                                                         // and the rows are redrawn.
                                                         EventBus.getDefault().post(new DownLoadMusicEvent(music.getGuid(),music.getName(),filePath.getPath(),filePathMp3.getPath(),localImagePath));
                                                         SPUtil.saveMoreMusicInfo(""+music.getGuid(),filePath.getPath());
                                                         SPUtil.saveMoreMusicNameById(""+music.getGuid(),music.getName());
                                                         notifyDataSetChanged();
                                                     }
                                                 });

                                             }
                                         };
                                         thread.start();
                                     }
                                 });
                                 break;
                             }
                         }



                        break;
                    case DownloadManager.STATE_ERROR://失败
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        manager.unRegisterObserver(this); //移除观察者，防止内存泄露
                        break;
                }
            }

            @Override
            public void onDownloadProgressed(DownloadInfo info) {
                LogUtil.e("MUSIC", "percent" + info.getCurrentSize() / info.getTotalSize() +"%");
            }

        });
        // The observer is registered before the download starts, so the state changes for this URL
        // reach it.
        manager.download(music.getFileUrl());


    }
    public int getDownloadState(int id){
        // Reads the persisted state stored under the decimal id string, so id 12 uses key "12".
        // setData and addData pass each item's guid here.
        return SPUtil.getMoreMusicInfo(String.valueOf(id));
    }
    public static String generateFilePath(String url) {
        String md5 = MD5Utils.generate(url);
        int start = url.lastIndexOf(".");
        String fileName;
        if (start > 0) {
            String ext = url.substring(start);
            fileName = md5 + ext;
        } else {
            fileName = md5;
        }
        File file = new File(FileUtil.getCacheDir(UIUtils.getContext()), fileName);
        return file.getAbsolutePath();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the three row views once per holder, so binding does not search the layout again.
     */
    class ListHolder extends RecyclerView.ViewHolder {
        ImageView btnMusicPlay;
        TextView tvMusicName;
        Button btnDownload;


        public ListHolder(View itemView) {
            super(itemView);
            btnMusicPlay = (ImageView) itemView.findViewById(R.id.btn_music_play);
            tvMusicName = (TextView) itemView.findViewById(R.id.tv_music_name);
            btnDownload = (Button) itemView.findViewById(R.id.btn_download);
        }
    }
}
