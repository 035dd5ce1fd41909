package com.midenix.peanut.function.soundrecorder;

/**
 * Stages of a voice recording panel, reported to the screen that holds it.
 */
public interface IRecord {

    void onStartRecord();

    /**
     * The timer text ("mm:ss") of the recording or the playback.
     */
    void onUpdate(String s);

    void onRecordComplete();

    /**
     * The recording was stopped too early to keep.
     */
    void onRecordShortVoice();

    void onPlayComplete();

    void onReRecord();

    void onSave();
}
