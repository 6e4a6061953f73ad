/*
 * Holds UI flags and a Handler bound to the main looper. Setters store a value and post a message
 * id, and the handler turns each id into a controller call on the main thread. Of the setters
 * shown, only setZoomEnabled posts, with id 5.
 */
package app.offlinemap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.offlinemap.UiSettingsListener;
import com.amap.api.mapcore.util.o000O0o_2;
import com.autonavi.base.amap.api.mapcore.OooO00o_2;

public final class UiSettingsHandler implements UiSettingsListener
{
    public OooO00o_2 mapController;
    public boolean scrollEnabled = false;
    public boolean zoomEnabled = true;
    
    public final void setZoomEnabled(final boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
        // The field is written before the message is sent, because the handler reads zoomEnabled
        // when it handles the message. Two quick calls therefore both apply the latest value.
        this.handler.obtainMessage(5).sendToTarget();
    }
    
    public UiSettingsHandler(final OooO00o_2 mapController) {
        super();
        this.mapController = mapController;
    }
    
    /**
     * Binding to the main looper makes every controller call below run on the main thread,
     * whichever thread posted the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(final Message message) {
            if (message == null) {
                return;
            }
            // With no controller, posted messages are simply dropped.
            if (UiSettingsHandler.this.mapController == null) {
                return;
            }
            try {
                // Only ids 3 and 5 read the current flag fields. Ids 0, 1, 2 and 4 pass fixed
                // arguments, and unknown ids are ignored.
                switch (message.what) {
                    default: {
                        break;
                    }
                    case 6: {
                        UiSettingsHandler.this.mapController.Ooooo00();
                        break;
                    }
                    case 5: {
                        UiSettingsHandler.this.mapController
                                .o00O0O(zoomEnabled);
                        break;
                    }
                    case 4: {
                        UiSettingsHandler.this.mapController.OooOOO(true);
                        break;
                    }
                    case 3: {
                        UiSettingsHandler.this.mapController.OoooOOo(scrollEnabled);
                        break;
                    }
                    case 2: {
                        UiSettingsHandler.this.mapController.OooO(true);
                        break;
                    }
                    case 1: {
                        UiSettingsHandler.this.mapController.OooOOo(false);
                        break;
                    }
                    case 0: {
                        UiSettingsHandler.this.mapController.Oooo0o0(true);
                        break;
                    }
                }
            }
            catch (Throwable t) {
                // A throwing controller call is logged with these tags, so the handler keeps
                // running.
                o000O0o_2.OooO0o(t, "UiSettingsDelegateImp",
                        "handleMessage");
            }
        }
    };
}
