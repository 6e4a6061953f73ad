/*
 * Stand-in for the Microsoft Cognitive Services Speech SDK (client-sdk 1.34.0, whose native libraries do not load
 * here): only the classes and members the translation module calls. No speech service is reached.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Continuous recognition over the code's pull stream: it reads the microphone audio the code gives it (16 kHz,
 * 16-bit mono) and reports to the code's handlers. With no engine here, a stretch of sound (level above silence)
 * followed by about a second of silence, or the end of the stream, is one sentence: "recognizing" is fired while
 * it lasts and "recognized" at its end, whose text names the language and the sentence's length ("[en-US 1.8s]").
 * When the stream ends (read returns 0 or less) "canceled" (EndOfStream) and "sessionStopped" follow.
 */
public class SpeechRecognizer {
    private static final int BYTES_PER_SECOND = 16000 * 2;
    private static final int SILENCE_LEVEL = 500;

    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionCanceledEventArgs> canceled = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();

    private final SpeechConfig config;
    private final AudioConfig audio;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean running;

    public SpeechRecognizer(SpeechConfig config, AudioConfig audio) {
        this.config = config;
        this.audio = audio;
    }

    public Future<Void> startContinuousRecognitionAsync() {
        running = true;
        executor.submit(this::listen);
        return executor.submit(() -> null);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        running = false;
        return executor.submit(() -> null);
    }

    public void close() {
        running = false;
        executor.shutdown();
    }

    private void listen() {
        String session = UUID.randomUUID().toString();
        sessionStarted.fireEvent(this, new SessionEventArgs(session));
        PullAudioInputStreamCallback stream = audio == null ? null : audio.getCallback();
        long total = 0;
        long voiced = 0;
        long silence = 0;
        byte[] buffer = new byte[3200];
        while (running && stream != null) {
            int n = stream.read(buffer);
            if (n <= 0) {
                break;
            }
            total += n;
            if (level(buffer, n) > SILENCE_LEVEL) {
                voiced += n;
                silence = 0;
                recognizing.fireEvent(this, new SpeechRecognitionEventArgs(session, ticks(total),
                        new SpeechRecognitionResult(text(voiced), ResultReason.RecognizingSpeech)));
            } else if (voiced > 0) {
                silence += n;
                if (silence >= BYTES_PER_SECOND) {
                    fireSentence(session, total, voiced);
                    voiced = 0;
                    silence = 0;
                }
            }
        }
        if (voiced > 0) {
            fireSentence(session, total, voiced);
        }
        canceled.fireEvent(this, new SpeechRecognitionCanceledEventArgs(session, ticks(total),
                CancellationReason.EndOfStream, ""));
        sessionStopped.fireEvent(this, new SessionEventArgs(session));
    }

    private void fireSentence(String session, long total, long voiced) {
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(session, ticks(total),
                new SpeechRecognitionResult(text(voiced), ResultReason.RecognizedSpeech)));
    }

    private String text(long voicedBytes) {
        return String.format(java.util.Locale.ROOT, "[%s %.1fs]", config.getSpeechRecognitionLanguage(),
                voicedBytes / (double) BYTES_PER_SECOND);
    }

    private static long ticks(long bytes) {
        return bytes * 10_000_000L / BYTES_PER_SECOND;
    }

    private static int level(byte[] pcm, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)));
            max = Math.max(max, sample);
        }
        return max;
    }
}
