/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech.audio;

/** Where the recognizer's audio comes from: a stream the code feeds. */
public final class AudioConfig {
    final AudioInputStream stream;

    private AudioConfig(AudioInputStream stream) {
        this.stream = stream;
    }

    public static AudioConfig fromStreamInput(AudioInputStream stream) {
        return new AudioConfig(stream);
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(AudioInputStream.createPullStream(callback));
    }

    public PullAudioInputStreamCallback getCallback() {
        return stream == null ? null : stream.callback;
    }

    public void close() {
    }
}
