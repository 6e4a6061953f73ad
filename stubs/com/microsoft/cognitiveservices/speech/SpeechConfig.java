/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

/** Subscription and language of a recognizer. */
public class SpeechConfig {
    private final String subscription;
    private final String region;
    private String language = "en-US";

    SpeechConfig(String subscription, String region) {
        this.subscription = subscription;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    public void setSpeechRecognitionLanguage(String value) {
        language = value;
    }

    public String getSpeechRecognitionLanguage() {
        return language;
    }

    public void close() {
    }
}
