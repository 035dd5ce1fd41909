// Stand-in for the qupai engine's AssetID: names an asset by its type and its id.
package com.duanqu.qupai.asset;

public class AssetID {

    public final int type;
    public final long id;

    public AssetID(int type, long id) {
        this.type = type;
        this.id = id;
    }
}
