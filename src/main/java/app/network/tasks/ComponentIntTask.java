/*
 * Runnable that forwards two ints to one of two static level-notification methods on
 * HdRecognitionComponent, chosen by type, so the call can be posted to run on another thread.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent;

/**
 * Runnable that calls a 2-int method on HdRecognitionComponent.
 */
public final class ComponentIntTask implements Runnable {

    public final int type;
    public final HdRecognitionComponent component;
    public final int start;
    public final int end;

    /**
     * Type 0 selects notifyMicrophoneLevel, and any other value, not only 1, selects
     * notifyVoiceLevel. start and end are passed unchanged in that order.
     */
    public ComponentIntTask(HdRecognitionComponent component, int start, int end, int type) {
        this.type = type;
        this.component = component;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                HdRecognitionComponent.notifyMicrophoneLevel(component, start, end);
                return;
            default:
                HdRecognitionComponent.notifyVoiceLevel(component, start, end);
                return;
        }
    }
}
