/*
 * Answers the editor's asset lookups with fixed results instead of a catalogue: one colour filter
 * and one music bundle, both read from the app's packaged assets. Every other lookup, listing or
 * category query returns null and sharing does nothing, so callers must treat null as not found.
 */
package com.duanqu.qupaicustomuidemo.editor;

import android.content.Context;
import android.util.SparseArray;

import com.duanqu.qupai.asset.AssetBundle;
import com.duanqu.qupai.asset.AssetGroup;
import com.duanqu.qupai.asset.AssetID;
import com.duanqu.qupai.asset.AssetInfo;
import com.duanqu.qupai.asset.AssetRepository;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * 素材代理类
 */
public class AssetRepositoryImpl extends AssetRepository{

    /**
     * 通过 AssetID 获取一个指定的素材，如滤镜和特效
     * @return 匹配的 AssetInfo，否则为 null
     */
    @Override
    public AssetInfo resolveAsset(@Nonnull AssetID id) {
        ColorEffectBean effectInfo = null;
        // Only id 1 with type 4 maps to a filter; any other pair leaves effectInfo null, so the
        // method returns null.
        if(id.id == 1&&id.type == 4){
            effectInfo = new ColorEffectBean();
            effectInfo.setConfigPath("assets://filter/caihui/config.json");
        }
        return effectInfo;
    }

    /**
     * 查询一个指定的素材包，如音乐和场景
     * @return 匹配的 AssetBundle，否则为 null
     */
    @Override
    public AssetBundle resolveAssetBundle(@Nonnull AssetID id) {
        // Only id 0 with type 3 yields a bundle, and that bundle carries just audio, with no scene
        // URL.
        if(id.id == 0&&id.type == 3){
            return new AssetBundle() {
                @Override
                public String getSceneURL() {
                    return null;
                }

                @Override
                public String getMediaURIString() {
                    return "assets://Fly love/audio.mp3";
                }

                @Override
                public String getMediaURIString(String s) {
                    // The overload taking a string has no alternate media and returns null
                    // whatever the argument.
                    return null;
                }
            };
        }
        return null;
    }

    @Override
    public void shareToWX(Context context, String title, String desc, String imgUrl, String thumbUrl, int resid, long timelineEite) {
    }

    @Override
    public AssetInfo find(@Nonnull Kind kind, long id) {
        return null;
    }

    @Override
    public List<? extends AssetInfo> find(@Nonnull Kind type) {
        return null;
    }

    @Override
    public List<? extends AssetGroup> findCategory() {
        return null;
    }

    @Override
    public List<? extends AssetGroup> findSubCategory(@Nonnull int catId) {
        return null;
    }

    @Override
    public SparseArray<List<? extends AssetInfo>> findSubCategoryContent(List<? extends AssetGroup> result) {
        return null;
    }
}
