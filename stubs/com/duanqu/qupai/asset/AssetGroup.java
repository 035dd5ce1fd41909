// Stand-in for the qupai engine's AssetGroup: a category of assets.
package com.duanqu.qupai.asset;

public interface AssetGroup {
}
