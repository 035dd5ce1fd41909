package com.selritia;

/**
 * What a share carries besides its text: a link (with a thumbnail), a photo, or an audio clip.
 */
public enum MediaType {
    URL, PHOTO, AUDIO
}
