/*
 * Reuses every field of SendTopicRequest unchanged under a separate type name.
 */
package com.midenix.peanut.model.request;

public class SendPhotoTopicRequest extends SendTopicRequest {
}
