// Stand-in for the qupai engine's AssetRepository: where the engine looks up the assets (filters,
// music) the app supplies. The app's subclass answers every lookup.
package com.duanqu.qupai.asset;

import android.content.Context;
import android.util.SparseArray;

import java.util.List;

import javax.annotation.Nonnull;

public abstract class AssetRepository {

    public enum Kind {
        SOUND,
    }

    public abstract AssetInfo resolveAsset(@Nonnull AssetID id);

    public abstract AssetBundle resolveAssetBundle(@Nonnull AssetID id);

    public abstract void shareToWX(Context context, String title, String desc, String imgUrl, String thumbUrl, int resid, long timelineEite);

    public abstract AssetInfo find(@Nonnull Kind kind, long id);

    public abstract List<? extends AssetInfo> find(@Nonnull Kind type);

    public abstract List<? extends AssetGroup> findCategory();

    public abstract List<? extends AssetGroup> findSubCategory(@Nonnull int catId);

    public abstract SparseArray<List<? extends AssetInfo>> findSubCategoryContent(List<? extends AssetGroup> result);
}
