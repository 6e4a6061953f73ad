/*
 * Keeps a Stack of Activity objects behind a lazily created shared instance; callers get it from
 * getInstance and push or pop the public activities stack themselves.
 */
package app.common3

import android.app.Activity
import java.util.Stack

class ActivityStack {
    val activities: Stack<Activity> = Stack()


    companion object {
        @JvmField
        var instance: ActivityStack? = null

        // 使用双检锁只创建一次实例
        fun getInstance(): ActivityStack {
            // Double-checked locking: the inner null check stops a second instance when two
            // threads pass the outer check together.
            if (instance == null) {
                synchronized(ActivityStack::class.java) {
                    if (instance == null) {
                        instance = ActivityStack()
                    }
                }
            }
            return instance!!
        }
    }
}
