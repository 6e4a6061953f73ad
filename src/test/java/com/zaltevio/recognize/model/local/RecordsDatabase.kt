package com.zaltevio.recognize.model.local

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import app.files.FileScanner
import app.interceptor.DatabaseModule
import app.util.FontUtils
import com.tencent.mmkv.MMKV
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.OcrRecordApi
import ui.helper.DisplayUtils

/**
 * Test set-up: what RecognizeApp.onCreate prepares (the settings store, which a record's uid reads,
 * and the screen size, which the PDF pages are drawn at), then ocr.db as the app builds it. Room's invalidation service (multi-instance
 * invalidation) is bound to its real binder, which Robolectric would otherwise hand over as null.
 */
fun openRecordsDatabase(): AppDataBase {
    val app = RuntimeEnvironment.getApplication()
    MMKV.initialize(app)
    FontUtils.appContext = app
    DisplayUtils.screenWidth = app.resources.displayMetrics.widthPixels
    DisplayUtils.screenHeight = app.resources.displayMetrics.heightPixels
    val service = Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(Intent())
    )
    return DatabaseModule.provideAppDatabase(app)
}

/** Runs the main looper (where the view models' coroutines resume) until [done]. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The records repository (OcrRecordApi) over [db], as the app's database module builds it. */
fun recordsRepository(db: AppDataBase): OcrRecordApi = DatabaseModule.provideLocalRepository(
    db.ocrTableDao(), db.ocrResultDao(), db.scanFileDao(), db.specInfoDao(), db.signDao(), FileScanner(), LocalServiceImpl()
)
