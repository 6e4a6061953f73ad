/*
 * Runnable that carries a component and a text and, when run, hands the text to one of two static
 * final-result notifiers on HdRecognitionComponent, picked by type.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent;

/**
 * Runnable that calls component final result notification with text.
 */
public final class ComponentTextTask implements Runnable {

    public final int type;
    public final HdRecognitionComponent component;
    public final String text;

    public ComponentTextTask(HdRecognitionComponent component, String text, int type) {
        this.type = type;
        this.component = component;
        this.text = text;
    }

    @Override
    public final void run() {
        // Type 0 routes to notifyMicrosoftFinalText and any other value to notifyAliFinalResult.
        // The text is passed as stored, null included.
        switch (type) {
            case 0:
                HdRecognitionComponent.notifyMicrosoftFinalText(component, text);
                return;
            default:
                HdRecognitionComponent.notifyAliFinalResult(component, text);
                return;
        }
    }
}
