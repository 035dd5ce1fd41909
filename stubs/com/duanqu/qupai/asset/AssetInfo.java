// Stand-in for the qupai engine's AssetInfo: one asset (a filter, a music) the editor can apply.
package com.duanqu.qupai.asset;

public interface AssetInfo {

    String getTitle();

    /** where the asset's content is, e.g. "assets://..." or a folder */
    String getContentURIString();
}
