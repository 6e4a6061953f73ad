/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech.audio;

/** The code's audio source for a pull stream: the recognizer reads 16 kHz 16-bit mono PCM from it. */
public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
