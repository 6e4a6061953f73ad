/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

/** A recognition event of a session, at an offset in the audio (100 ns ticks). */
public class RecognitionEventArgs extends SessionEventArgs {
    private final long offset;

    public RecognitionEventArgs(String sessionId, long offset) {
        super(sessionId);
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }
}
