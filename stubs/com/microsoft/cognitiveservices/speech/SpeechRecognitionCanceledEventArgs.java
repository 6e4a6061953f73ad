/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

/** Recognition ended early: end of the stream, or an error with its details. */
public class SpeechRecognitionCanceledEventArgs extends SpeechRecognitionEventArgs {
    private final CancellationReason reason;
    private final String errorDetails;

    public SpeechRecognitionCanceledEventArgs(String sessionId, long offset, CancellationReason reason, String errorDetails) {
        super(sessionId, offset, new SpeechRecognitionResult("", ResultReason.Canceled));
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public CancellationReason getReason() {
        return reason;
    }

}
