/*
 * Adapts the Microsoft Speech SDK EventHandler interface to static HdRecognitionComponent methods.
 * One class can then serve as the handler for either final or partial recognition events,
 * depending on the type it was built with.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.util.EventHandler;

/**
 * EventHandler for Microsoft speech recognition events.
 */
public final class RecognitionEventHandler implements EventHandler {

    public final int type;
    public final HdRecognitionComponent component;

    public RecognitionEventHandler(HdRecognitionComponent component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override
    public final void onEvent(Object sender, Object event) {
        // Type 0 routes to onMicrosoftFinalResult and any other value to onMicrosoftPartialResult.
        // The event is cast to SpeechRecognitionEventArgs, so a non-null payload of another class
        // throws ClassCastException.
        switch (type) {
            case 0:
                HdRecognitionComponent.onMicrosoftFinalResult(component, sender, (SpeechRecognitionEventArgs) event);
                return;
            default:
                HdRecognitionComponent.onMicrosoftPartialResult(component, sender, (SpeechRecognitionEventArgs) event);
                return;
        }
    }
}
