/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

/** The text heard so far (recognizing) or of a finished sentence (recognized). */
public class SpeechRecognitionResult {
    private final String text;
    private final ResultReason reason;

    public SpeechRecognitionResult(String text, ResultReason reason) {
        this.text = text;
        this.reason = reason;
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }

    public void close() {
    }
}
