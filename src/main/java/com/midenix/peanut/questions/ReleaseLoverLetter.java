/*
 * Plain data holder with public fields for a letter's two texts, face icon, video and voice paths,
 * ids and text ids, durations, size and first-frame image; it has no behaviour.
 */
package com.midenix.peanut.questions;

public class ReleaseLoverLetter {
    public long time;
    public String text1;
    public String text2;
    public String faceIcon;
    public String videoPath;
    public long videoId;
    public int videoTextId;
    public String voicePath;
    public String voiceId;
    public long voiceTime;
    public int voiceTextId;
    public int width;
    public int height;
    public String firstImagePath;
}
