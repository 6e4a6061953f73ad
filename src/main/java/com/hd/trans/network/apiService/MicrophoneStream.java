/*
 * Records 16 kHz mono 16-bit PCM and serves it to a speech SDK that pulls audio. Construction
 * opens a PCM file and starts the recorder and a capture thread. The thread writes each chunk to
 * the file and queues a copy, and read() takes queued chunks and also reports them to the
 * listener. close() releases the shared volatile recorder and sets it null, which ends both loops.
 * The thread then closes the file and passes it to upload and WAV conversion.
 */
package com.hd.trans.network.apiService;

import app.common.AppUtils;
import app.util4.UploadManager;
import app.util4.FileUtils2;
import app.util4.NotificationHelper;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 使用麦克风录制音频的流式输入。 在创建实例时初始化音频，使用 MicrophoneStream.read() 获取声音样本
 */
public class MicrophoneStream extends PullAudioInputStreamCallback {

    /**
     * Null when the file could not be opened or after it has been closed; every write and close
     * checks it first.
     */
    private FileOutputStream fos;
    private File file;
    /**
     * Volatile because close() clears it on one thread while the capture thread and read() test it
     * on others; null means the stream is closed.
     */
    private volatile AudioRecord recorder;

    private static final int SAMPLE_RATE = 16000;

    private MicrophoneListener microphoneListener;

    // The capture thread is the recorder's only reader: each chunk it writes to the file is queued here for read().
    private final LinkedBlockingDeque<byte[]> captured = new LinkedBlockingDeque<>();

    public MicrophoneStream(MicrophoneListener microphoneListener) {
        try {
            file = new File(FileUtils2.getPcmFilePath(System.currentTimeMillis() + "_microsoft_tong"));
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            // On failure fos stays null, so audio is still queued for read() but not saved.
            Log.e("linden", "file  fos  初始化失败");
        }
        this.microphoneListener = microphoneListener;
        initMic();
    }

    /**
     * 初始化mic
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initMic() {
        AudioFormat format = new AudioFormat.Builder()
                .setSampleRate(SAMPLE_RATE)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                .build();

        recorder = new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                .setAudioFormat(format)
                .build();
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The builder-made recorder is released and replaced by the one below, which uses a buffer
        // twice the platform minimum for this format.
        recorder.release();
        recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        recorder.startRecording();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    NotificationHelper.SingletonHolder.INSTANCE.showNotification();
                    // 640 bytes at 16000 samples per second, with 2 bytes per mono sample, is 320
                    // samples, or 20 ms of audio per read.
                    ByteBuffer translateBuffer = ByteBuffer.allocateDirect(640);
                    AudioRecord rec;
                    // Copying the field to a local means a concurrent close() cannot null it
                    // between the test and the read call.
                    while ((rec = recorder) != null) {
                        translateBuffer.clear();   // 清空缓冲区
                        int read = rec.read(translateBuffer, 640);
                        // Empty reads and error codes such as -3 (AudioRecord.ERROR_INVALID_OPERATION)
                        // are skipped and retried.
                        if (read <= 0) {
                            continue;
                        }
                        byte[] dataBytes = new byte[640];
                        translateBuffer.get(dataBytes, 0, read);
                        if (fos != null) fos.write(dataBytes, 0, read);  // 写入文件
                        // The copy keeps only the bytes read, so a 320-byte read queues a 320-byte
                        // array.
                        captured.add(Arrays.copyOf(dataBytes, read));
                        translateBuffer.position(read);
                        translateBuffer.flip();
                    }
                    // Reached once close() has nulled the recorder; the file is closed before
                    // upload and conversion so they see every written byte.
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                    UploadManager.getInstance().upload(file.getAbsolutePath(), FileUtils2.getWavFilePath("tong1_" + System.currentTimeMillis()));
                    AppUtils.convertPcmToWav(file.getAbsolutePath(), FileUtils2.getWavFilePath("tong2_" + System.currentTimeMillis()), false);
                } catch (Exception e) {
                    Log.e("linden", "合成报错：" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Closes the file if an exception skipped the normal close, and removes the
                    // notification shown at thread start.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ignored) {
                        }
                        fos = null;
                    }
                    NotificationHelper.SingletonHolder.INSTANCE.cancelNotification();
                }
            }
        }).start();
    }

    @Override
    public void close() {
        // Nulling the field is what stops the capture loop and makes a waiting read() return 0.
        recorder.release();
        recorder = null;
    }


    /**
     * Called by the speech SDK to pull audio: the capture thread's next chunk, waited for until close(). The
     * listener sees the same array and count that are returned.
     */
    @Override
    public int read(byte[] dataBuffer) {
        // Waits in 20 ms polls until a chunk arrives or close() nulls the recorder; an interrupt
        // also ends the wait with no chunk.
        byte[] chunk = null;
        try {
            while (chunk == null && recorder != null) chunk = captured.poll(20, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        // With a 640-byte chunk and a 512-byte buffer, 512 bytes are copied and the remaining 128
        // go back to the front of the queue.
        int count = chunk == null ? 0 : Math.min(chunk.length, dataBuffer.length);
        if (count > 0) System.arraycopy(chunk, 0, dataBuffer, 0, count);
        // What doesn't fit is read first next time.
        if (count > 0 && count < chunk.length) captured.addFirst(Arrays.copyOfRange(chunk, count, chunk.length));
        // The listener is also called when count is 0, with the buffer left as it was.
        microphoneListener.microphoneVoiceData(count, dataBuffer);
        return count;
    }

    /**
     * Stops capture but leaves the recorder set, so the capture thread keeps looping until
     * close(); stop() throws IllegalStateException on an uninitialized recorder, and here that is
     * only printed.
     */
    public void stopRecord() {
        try {
            recorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
