package com.midenix.peanut.model.response;

/**
 * An uploaded video answers like an uploaded voice: the id of the stored file.
 */
public class UploadVedioResponse extends PutAudioDynamicResponse {
}
