package com.hd.trans.network.component;

import android.os.Handler;
import android.os.Looper;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.network.apiService.MicrophoneStream;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import a.a.a.e.callback.RecognitionCallback;
import app.network.tasks.CompletionCallable;
import app.network.tasks.ComponentIntTask;
import app.network.tasks.ComponentRunnable;
import app.network.tasks.ComponentTextTask;
import app.network.tasks.RecognitionEventHandler;
import app.network.tasks.RecognitionListener;
import io.reactivex.ObservableEmitter;

/**
 * The network package's speech recognition (written from its lambda holders, app.network.tasks): the microphone
 * (MicrophoneStream) feeds the Microsoft engine, whose sentences reach the RecognitionCallback on the main thread; the
 * Ali NLS engine's events (ComponentSecondaryTask) are told the same way. No screen creates this component: the
 * voice screens use com.hd.trans.ui.component.HdRecognitionComponent.
 */
public class HdRecognitionComponent {

    /** Told in the background once an engine's start or stop has completed. */
    public interface OnTaskCompletedListener {
        void onCompleted(Object result);
    }

    /** The Ali NLS transcriber's events, run on the main thread (app.network.tasks.RecognitionTask). */
    public static class ComponentSecondaryTask {
        public final HdRecognitionComponent component;

        public ComponentSecondaryTask(HdRecognitionComponent component) {
            this.component = component;
        }

        public static void postChannelClosed(ComponentSecondaryTask owner, String text, int code) {
            notifyRecognitionCompleted(owner.component);
        }

        public static void postPartialResult(ComponentSecondaryTask owner, String text, int code) {
            owner.component.deliver(text, false);
        }

        public static void postTaskFailed(ComponentSecondaryTask owner, String text, int code) {
            if (owner.component.callback != null) {
                owner.component.callback.onError(text, code);
            }
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public RecognitionCallback callback;
    public MicrophoneStream microphoneStream;
    public SpeechRecognizer recognizer;
    public boolean started;
    /** The finished sentences of this run. */
    public final StringBuilder recognizedText = new StringBuilder();
    public int sentenceCount;

    /** Listens in the language's recognition code with the Microsoft engine. */
    public void startRecognition(SolneRoLanguage language, RecognitionCallback callback) {
        this.callback = callback;
        recognizedText.setLength(0);
        sentenceCount = 0;
        microphoneStream = new MicrophoneStream(new RecognitionListener(this, 0));
        SpeechConfig config = SpeechConfig.fromSubscription("", "");
        config.setSpeechRecognitionLanguage(language.getRecognitionCode());
        recognizer = new SpeechRecognizer(config, AudioConfig.fromStreamInput(microphoneStream));
        recognizer.recognized.addEventListener(new RecognitionEventHandler(this, 0));
        recognizer.recognizing.addEventListener(new RecognitionEventHandler(this, 1));
        Future<Void> start = recognizer.startContinuousRecognitionAsync();
        executor.submit(new CompletionCallable(start, new RecognitionListener(this, 0)));
    }

    /** Stops the engine; once it has stopped the microphone is closed and the callback told the run's text. */
    public void stopRecognition() {
        if (recognizer != null) {
            Future<Void> stop = recognizer.stopContinuousRecognitionAsync();
            executor.submit(new CompletionCallable(stop, new RecognitionListener(this, 1)));
        }
    }

    public static Object awaitFutureTask(Future future, OnTaskCompletedListener listener) throws Exception {
        future.get();
        listener.onCompleted(null);
        return null;
    }

    public static void notifyRecognitionStarted(HdRecognitionComponent component, Void unused) {
        component.started = true;
    }

    public static void onMicrosoftStopped(HdRecognitionComponent component, Void unused) {
        component.started = false;
        if (component.microphoneStream != null) {
            component.microphoneStream.stopRecord();
            component.microphoneStream.close();
            component.microphoneStream = null;
        }
        if (component.recognizer != null) {
            component.recognizer.close();
            component.recognizer = null;
        }
        component.handler.post(new ComponentRunnable(component, 1));
    }

    /** Microphone data: its level (0-100, the samples' mean amplitude) goes to the main thread. */
    public static void onAudioChunk(HdRecognitionComponent component, int count, byte[] data) {
        long sum = 0;
        int samples = 0;
        for (int i = 0; i + 1 < count; i += 2) {
            sum += Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8)));
            samples++;
        }
        int level = samples == 0 ? 0 : (int) Math.min(100, sum / samples * 100 / 32768);
        component.handler.post(new ComponentIntTask(component, level, 100, 0));
    }

    /** The microphone's sound as chunks of PCM, until the stream is closed. */
    public static void subscribeVoiceRecord(HdRecognitionComponent component, ObservableEmitter emitter) {
        MicrophoneStream stream = component.microphoneStream;
        byte[] buffer = new byte[640];
        int read;
        while (stream != null && component.microphoneStream == stream && (read = stream.read(buffer)) > 0) {
            emitter.onNext(Arrays.copyOf(buffer, read));
        }
        emitter.onComplete();
    }

    public static void onMicrosoftPartialResult(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        String sentence = args.getResult().getText();
        component.handler.post(() -> component.deliver(sentence, false));
    }

    public static void onMicrosoftFinalResult(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        String sentence = args.getResult().getText();
        if (sentence != null && !sentence.isEmpty()) {
            component.handler.post(new ComponentTextTask(component, sentence, 0));
        }
    }

    public static void notifyMicrosoftFinalText(HdRecognitionComponent component, String text) {
        component.deliver(text, true);
    }

    public static void notifyAliFinalResult(HdRecognitionComponent component, String text) {
        component.deliver(text, true);
    }

    public static void notifyMicrophoneLevel(HdRecognitionComponent component, int level, int max) {
        if (component.callback != null) {
            component.callback.onVolumeChanged(level, max);
        }
    }

    public static void notifyVoiceLevel(HdRecognitionComponent component, int level, int max) {
        notifyMicrophoneLevel(component, level, max);
    }

    public static void notifyRecognitionCompleted(HdRecognitionComponent component) {
        if (component.callback != null) {
            component.callback.onFinish(component.recognizedText.toString(), 0);
        }
    }

    /** No token for the Ali engine: the run fails. */
    public static void notifyEmptyAliToken(HdRecognitionComponent component) {
        if (component.callback != null) {
            component.callback.onError("", 401);
        }
    }

    public static void notifyError(HdRecognitionComponent component, Exception e) {
        if (component.callback != null) {
            component.callback.onError(e.getMessage(), -1);
        }
    }

    /** A sentence so far or finished (main thread): the callback gets all the text of the run with it. */
    private void deliver(String sentence, boolean isLast) {
        String text = recognizedText + sentence;
        int index = sentenceCount;
        if (isLast) {
            recognizedText.append(sentence);
            sentenceCount++;
        }
        if (callback != null) {
            callback.onResult(text, index, isLast, sentence);
        }
    }
}
