package a.a.a.e.callback;

/**
 * What a speech recognition run of the translation module reports, on the main thread: the text so far
 * (result: all the text, the sentence count, whether the sentence is final, the sentence itself), the
 * microphone volume, the end of the run, or its failure.
 */
public interface RecognitionCallback {
    void onError(String message, int code);

    void onFinish(String message, int code);

    void onResult(String message, int index, boolean isLast, String sentence);

    void onVolumeChanged(int volume, int max);
}
