package com.hd.trans.common.interf;

/**
 * Progress of making a text's speech file: started, made (its path), or the download failed.
 */
public interface VoiceComposeListener {
    void onStarting();

    void onCompleted(String filePath);

    void onDownloadFailed();
}
