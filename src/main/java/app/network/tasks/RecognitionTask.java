/*
 * Runnable that carries a text and a code to one of three static callbacks on
 * ComponentSecondaryTask, so they can be posted to run later with the owner they belong to.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent.ComponentSecondaryTask;

/**
 * Runnable wrapper for speech recognition callbacks.
 */
public final class RecognitionTask implements Runnable {

    public final int type;
    public final ComponentSecondaryTask owner;
    public final String text;
    public final int code;

    public RecognitionTask(ComponentSecondaryTask owner, String text, int code, int type) {
        this.type = type;
        this.owner = owner;
        this.text = text;
        this.code = code;
    }

    @Override
    public final void run() {
        // Type 0 posts the channel-closed callback and 1 a partial result. Any other value,
        // negatives included, posts the task-failed callback, and all three get text and code in
        // the same order.
        switch (type) {
            case 0:
                ComponentSecondaryTask.postChannelClosed(owner, text, code);
                return;
            case 1:
                ComponentSecondaryTask.postPartialResult(owner, text, code);
                return;
            default:
                ComponentSecondaryTask.postTaskFailed(owner, text, code);
                return;
        }
    }
}
