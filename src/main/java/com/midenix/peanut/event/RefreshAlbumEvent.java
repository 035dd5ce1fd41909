package com.midenix.peanut.event;

/**
 * [刷新相册列表]<br/>
 *
 */
public class RefreshAlbumEvent {
}
