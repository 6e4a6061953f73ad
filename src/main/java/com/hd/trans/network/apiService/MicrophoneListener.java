/*
 * Callback that receives the count and buffer of each audio chunk MicrophoneStream.read returns.
 */
package com.hd.trans.network.apiService;

public interface MicrophoneListener {

    void microphoneVoiceData(int count, byte[] buffer);
}
