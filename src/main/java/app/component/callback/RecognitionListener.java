/*
 * Serves three callback roles for one HdRecognitionComponent. As the result callback it hands the
 * emitter to the background recording bridge, and as the microphone listener it forwards each
 * volume level with its audio bytes. As a Consumer it uses its type code to choose a bridge: 0
 * closes the stream, and any other value reports that the stream has closed. The type code affects
 * only accept.
 */
package app.component.callback;

import com.hd.trans.network.apiService.MicrophoneListener;
import com.hd.trans.ui.component.HdRecognitionComponent;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableEmitter;

public final class RecognitionListener implements HdRecognitionComponent.ResultCallback, MicrophoneListener, Consumer<Object> {
    public final int type;
    public final HdRecognitionComponent component;

    public RecognitionListener(HdRecognitionComponent hdRecognitionComponent, int i) {
        this.type = i;
        this.component = hdRecognitionComponent;
    }

    @Override // com.hd.trans.ui.component.HdRecognitionComponent.ResultCallback
    public void onRecognitionResult(final ObservableEmitter emitter) {
        HdRecognitionComponent.invokeRecordInBackground(this.component, emitter);
    }

    @Override // com.hd.trans.network.apiService.MicrophoneListener
    public void microphoneVoiceData(final int volume, final byte[] data) {
        HdRecognitionComponent.invokePostVolume(this.component, volume, data);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(final Object obj) {
        switch (this.type) {
            case 0:
                // The cast to Void succeeds only for null, so any non-null value passed here
                // throws ClassCastException.
                HdRecognitionComponent.invokeCloseStream(this.component, (Void) obj);
                return;
            default:
                HdRecognitionComponent.invokeOnStreamClosed(this.component, (Void) obj);
                return;
        }
    }
}
