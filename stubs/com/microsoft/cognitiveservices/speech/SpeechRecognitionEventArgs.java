/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

/** A recognizing (partial) or recognized (final) result. */
public class SpeechRecognitionEventArgs extends RecognitionEventArgs {
    private final SpeechRecognitionResult result;

    public SpeechRecognitionEventArgs(String sessionId, long offset, SpeechRecognitionResult result) {
        super(sessionId, offset);
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
