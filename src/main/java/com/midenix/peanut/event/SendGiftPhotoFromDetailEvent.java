/*
 * Declares no members and uses the implicit default constructor only.
 */
package com.midenix.peanut.event;

public class SendGiftPhotoFromDetailEvent {
}
