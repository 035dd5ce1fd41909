package com.dalmerel.net;

/**
 * Kind of the files sent by APIClient.upload. It picks the upload host and the content type of
 * the file parts.
 */
public enum MediaType {
    IMAGE, AUDIO, VIDEO, NONE
}
