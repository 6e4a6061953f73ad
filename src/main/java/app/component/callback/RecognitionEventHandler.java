/*
 * Routes four kinds of speech-recognition events to static bridges on HdRecognitionComponent,
 * using a type code fixed at construction: 0 for recognizing, 1 for recognized, 2 for canceled,
 * and any other value for session stopped. Each bridge receives the component, the event sender
 * and the event arguments cast to the type that matches the code.
 */
package app.component.callback;

import com.hd.trans.ui.component.HdRecognitionComponent;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

public final class RecognitionEventHandler implements EventHandler {
    public final int type;
    public final HdRecognitionComponent component;

    public RecognitionEventHandler(final HdRecognitionComponent hdRecognitionComponent, final int i) {
        this.type = i;
        this.component = hdRecognitionComponent;
    }

    @Override // com.microsoft.cognitiveservices.speech.util.EventHandler
    public final void onEvent(final Object obj, final Object obj2) {
        // The casts assume each handler is attached only to the event that matches its code; a
        // mismatched argument type throws ClassCastException.
        switch (this.type) {
            case 0:
                HdRecognitionComponent.invokeOnRecognizing(this.component, obj, (SpeechRecognitionEventArgs) obj2);
                break;
            case 1:
                HdRecognitionComponent.invokeOnRecognized(this.component, obj, (SpeechRecognitionEventArgs) obj2);
                break;
            case 2:
                HdRecognitionComponent.invokeOnCanceled(this.component, obj, (SpeechRecognitionCanceledEventArgs) obj2);
                break;
            // Every code other than 0, 1 and 2 lands here.
            default:
                HdRecognitionComponent.invokeOnSessionStopped(this.component, obj, (SessionEventArgs) obj2);
                break;
        }
    }
}
