/*
 * Runnable that captures a component and, when run, calls one of two static HdRecognitionComponent
 * notifiers on it, so the notification can be posted to run later.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent;

/**
 * Runnable that calls a component-only method on HdRecognitionComponent.
 */
public final class ComponentRunnable implements Runnable {

    public final int type;
    public final HdRecognitionComponent component;

    public ComponentRunnable(HdRecognitionComponent component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override
    public final void run() {
        // Type 0 selects notifyEmptyAliToken, and every other value falls through to
        // notifyRecognitionCompleted.
        switch (type) {
            case 0:
                HdRecognitionComponent.notifyEmptyAliToken(component);
                return;
            default:
                HdRecognitionComponent.notifyRecognitionCompleted(component);
                return;
        }
    }
}
