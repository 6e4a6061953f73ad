package com.zaltevio.recognize.model.local

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import app.api2.ObjectRecognitionApi
import app.api2.OcrApi
import app.api2.QuickToolApi
import app.api2.ServerTimeApi
import app.files.FileScanner
import app.interceptor.DatabaseModule
import app.util.FontUtils
import com.tencent.mmkv.MMKV
import com.zaltevio.recognize.di.AppUrl
import com.zaltevio.recognize.model.local.impl.LocalServiceImpl
import com.zaltevio.recognize.model.repository.impl.OcrRepositoryImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.OcrRecordApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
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

/** The OCR repository over the API services as AppComponent builds them: the shared client on AppUrl.BASE_URL with Gson. */
fun serverRepository(db: AppDataBase): OcrRepositoryImpl {
    val retrofit = Retrofit.Builder().client(DatabaseModule.provideHttpClient()).baseUrl(AppUrl.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build()
    return OcrRepositoryImpl(
        retrofit.create(OcrApi::class.java), retrofit.create(QuickToolApi::class.java), LocalServiceImpl(),
        db.ocrTableDao(), retrofit.create(ObjectRecognitionApi::class.java), retrofit.create(ServerTimeApi::class.java)
    )
}
