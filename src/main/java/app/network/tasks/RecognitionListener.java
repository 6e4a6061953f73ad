/*
 * A single object that can act as an RxJava ObservableOnSubscribe, a MicrophoneListener and an
 * OnTaskCompletedListener. Each callback forwards the component and its arguments to a static
 * HdRecognitionComponent method.
 */
package app.network.tasks;

import com.hd.trans.network.apiService.MicrophoneListener;
import com.hd.trans.ui.component.HdRecognitionComponent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Multi-interface listener for speech recognition events.
 */
public final class RecognitionListener implements
        HdRecognitionComponent.OnTaskCompletedListener,
        ObservableOnSubscribe,
        MicrophoneListener {

    public final int type;
    public final HdRecognitionComponent component;

    public RecognitionListener(HdRecognitionComponent component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        HdRecognitionComponent.subscribeVoiceRecord(component, emitter);
    }

    @Override
    public void microphoneVoiceData(int level, byte[] data) {
        HdRecognitionComponent.onAudioChunk(component, level, data);
    }

    @Override
    public void onCompleted(Object result) {
        // Only this callback depends on type: 0 calls notifyRecognitionStarted and any other value
        // calls onMicrosoftStopped. The result is cast to Void, and that cast only succeeds for
        // null.
        switch (type) {
            case 0:
                HdRecognitionComponent.notifyRecognitionStarted(component, (Void) result);
                return;
            default:
                HdRecognitionComponent.onMicrosoftStopped(component, (Void) result);
                return;
        }
    }
}
