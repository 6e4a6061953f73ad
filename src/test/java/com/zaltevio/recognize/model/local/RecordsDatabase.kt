package com.zaltevio.recognize.model.local

import android.content.ComponentName
import android.content.Intent
import androidx.room.MultiInstanceInvalidationService
import app.interceptor.DatabaseModule
import app.util.FontUtils
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test set-up: what RecognizeApp.onCreate prepares before the settings are read (a record's uid
 * does), then ocr.db as the app builds it. Room's invalidation service (multi-instance
 * invalidation) is bound to its real binder, which Robolectric would otherwise hand over as null.
 */
fun openRecordsDatabase(): AppDataBase {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    FontUtils.appContext = app
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(Intent())
    )
    return DatabaseModule.provideAppDatabase(app)
}
