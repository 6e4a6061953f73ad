/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech.audio;

/** A pull stream over the code's callback. */
public class PullAudioInputStream extends AudioInputStream {
    PullAudioInputStream(PullAudioInputStreamCallback callback) {
        super(callback);
    }
}
