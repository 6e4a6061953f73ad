/*
 * On an OaidHelper success, stores the ids and reports them, plus an activation event, through the
 * SensorsTrackerFactory tracker. EventTracker's shared timestamp and isOaidInit flag gate the
 * report, which runs only when 2000 ms have passed and the flag is still false. Errors are only
 * logged.
 */
package app.common3

import android.util.Log
import app.settings.SettingsStore
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdContextProperties

class OaidListener : OaidHelper.OaidCallback {
    override fun onSuccess(ids: String) {
        val trackActivityTimeMillis = EventTracker.trackActivityTimeMillis
        val onClick_timeMillis = System.currentTimeMillis()
        Log.i("HPT>>>", "神策激活事件{trackActivityTimeMillis="+trackActivityTimeMillis)
        Log.i("HPT>>>", "神策激活事件{timeMillis="+onClick_timeMillis)
        // Calls within 2000 ms of the stored time are ignored, and each call that passes moves the
        // stored time forward.
        if (onClick_timeMillis - trackActivityTimeMillis >= 2000) {
            EventTracker.trackActivityTimeMillis = onClick_timeMillis
            val isOaidInit = EventTracker.isOaidInit.get()
            Log.i("HPT>>>", "神策激活事件{isOaidInit="+isOaidInit+"}")
            if (!isOaidInit) {
                // The flag is set before the try, so a report that throws is not attempted again.
                EventTracker.isOaidInit.set(true)
                Log.i("HPT>>>", "神策激活事件 开始上报")
                try {
                    SettingsStore.oaidMiit = ids
                    SensorsTrackerFactory.getSensorsTracker().trackOAID(ids)
                    SensorsTrackerFactory.getSensorsTracker().trackActivity("SENSORS_CHANNEL", HdContextProperties())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onError(code: Int, message: String) {
        Log.e("initOaidSdk", message)
    }

}
