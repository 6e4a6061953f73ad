package app.util4;

import app.common.AppUtils;

/**
 * Receives each finished microphone recording (raw 16 kHz mono PCM) from MicrophoneStream with the
 * WAV path it is kept under. Nothing leaves the device: the recording is stored there as WAV, the
 * raw file is left for the caller.
 */
public final class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public boolean upload(String pcmPath, String wavPath) {
        return AppUtils.convertPcmToWav(pcmPath, wavPath, false);
    }
}
