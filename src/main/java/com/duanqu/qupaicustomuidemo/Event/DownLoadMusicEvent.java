/*
 * Event value carrying a downloaded track's id, name, folder path, audio file path and cover image
 * path. The constructor sets all of these public fields.
 */
package com.duanqu.qupaicustomuidemo.Event;

public class DownLoadMusicEvent {
    public int id ;
    public String name ;
    public String localPath ;
    public String localMp3Path;
    public String localImgPath;


    public DownLoadMusicEvent(int id, String name, String localPath, String localMp3Path,String localImgPath) {
        this.id = id;
        this.name = name;
        this.localPath = localPath;
        this.localMp3Path = localMp3Path;
        this.localImgPath = localImgPath;

    }
}
