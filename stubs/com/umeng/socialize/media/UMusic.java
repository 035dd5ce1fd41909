// Stand-in for Umeng share's UMusic: a sound to share, with its title and cover.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private final String url;
    private String title;
    private UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
