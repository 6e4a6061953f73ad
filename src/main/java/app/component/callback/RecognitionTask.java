/*
 * Runs one deferred notification on an HdRecognitionComponent carrying two int values: type 0
 * calls the status bridge and any other type calls the code bridge.
 */
package app.component.callback;

import com.hd.trans.ui.component.HdRecognitionComponent;

public final class RecognitionTask implements Runnable {
    public final int type;
    public final HdRecognitionComponent component;
    public final int firstValue;
    public final int secondValue;

    /**
     * The third int is the type code and the first two are the values, so argument order matters.
     */
    public RecognitionTask(final HdRecognitionComponent hdRecognitionComponent, final int i, final int i2, final int i3) {
        this.type = i3;
        this.component = hdRecognitionComponent;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                HdRecognitionComponent.invokeNotifyStatus(this.component, this.firstValue, this.secondValue);
                break;
            default:
                HdRecognitionComponent.invokeNotifyCode(this.component, this.firstValue, this.secondValue);
                break;
        }
    }
}
