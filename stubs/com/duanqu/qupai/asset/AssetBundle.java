// Stand-in for the qupai engine's AssetBundle: an asset package (music, scene) and its files.
package com.duanqu.qupai.asset;

public interface AssetBundle {

    String getSceneURL();

    String getMediaURIString();

    String getMediaURIString(String name);
}
