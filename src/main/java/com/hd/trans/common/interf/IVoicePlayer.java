package com.hd.trans.common.interf;

import android.media.MediaPlayer;

/**
 * Plays a voice file of the translation module (VoicePlayService's binder; the voice screens pass the calls on).
 */
public interface IVoicePlayer {
    MediaPlayer getMediaPlayer();

    boolean isPlaying();

    void startPlay(String voicePath);

    void stopPlay();
}
