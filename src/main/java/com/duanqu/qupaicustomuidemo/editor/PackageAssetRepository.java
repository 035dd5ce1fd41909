package com.duanqu.qupaicustomuidemo.editor;

import com.duanqu.qupai.asset.AssetInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材库：安装包自带的音乐加上下载的音乐
 */
public class PackageAssetRepository extends AssetRepositoryImpl {

    private final List<MusicInfo> musics = new ArrayList<>();

    /**
     * 自带音乐
     * @param path the music's folder, e.g. "assets://Qupai/music/Fly love"
     */
    public void addMusic(int id, String name, String path) {
        musics.add(new MusicInfo(id, name, path));
    }

    /**
     * 下载的音乐。A track downloaded again replaces the one with the same id.
     * @param path the folder the track was saved in, holding its audio.mp3
     */
    public void addDownloadMusic(int id, String name, String path) {
        for (int i = 0; i < musics.size(); i++) {
            if (musics.get(i).id == id) {
                musics.set(i, new MusicInfo(id, name, path));
                return;
            }
        }
        musics.add(new MusicInfo(id, name, path));
    }

    @Override
    public AssetInfo find(Kind kind, long id) {
        if (kind == Kind.SOUND) {
            for (MusicInfo music : musics) {
                if (music.id == id) {
                    return music;
                }
            }
        }
        return null;
    }

    @Override
    public List<? extends AssetInfo> find(Kind type) {
        if (type == Kind.SOUND) {
            return musics;
        }
        return null;
    }

    public static class MusicInfo implements AssetInfo {
        private final int id;
        private final String name;
        private final String path;

        MusicInfo(int id, String name, String path) {
            this.id = id;
            this.name = name;
            this.path = path;
        }

        @Override
        public String getTitle() {
            return name;
        }

        /** the track itself, audio.mp3 in the music's folder */
        @Override
        public String getContentURIString() {
            return path + "/audio.mp3";
        }
    }
}
