/*
 * Keeps the shared ActivityStack in step with the app's activities. Each created activity is
 * pushed onto it and each destroyed one is removed, and the other callbacks do nothing. It only
 * receives events once it is registered as lifecycle callbacks on the Application.
 */
package app.common2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common3.ActivityStack

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        ActivityStack.instance!!.activities.push(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * The stack is created here too, so a destroy event that arrives before any create still finds
     * an instance. Only the lazy creation runs under the class lock; the remove runs after the
     * lock is released.
     */
    override fun onActivityDestroyed(activity: Activity) {
        synchronized(ActivityStack::class.java) {
            if (ActivityStack.instance == null) {
                ActivityStack.instance = ActivityStack()
            }
        }
        ActivityStack.instance!!.activities.remove(activity)
    }
}
