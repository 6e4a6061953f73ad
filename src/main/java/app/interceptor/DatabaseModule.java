/*
 * Supplies the app's shared objects through static factory methods: a Room database with its
 * migration chain, the Application taken from a context holder, two OkHttp clients with the same
 * interceptor chain and timeouts, and a local repository built from seven DAOs and services. The
 * methods keep no state, and each one except provideApplication builds a fresh instance on every
 * call, so callers decide what to share.
 */
package app.interceptor;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zaltevio.recognize.model.local.AppDataBase;
import com.zaltevio.recognize.model.repository.impl.LocalRepositoryImpl;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.settings.OcrRecordRepository;
import app.settings.OcrResultRepository;
import app.settings.EmptyMarker;
import app.settings.SpecRepository;
import app.settings.SignRepository;
import app.settings.FileRepository;
import app.settings.ScanProcessor;

import appcontext.ContextHolder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.OcrRecordApi;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {
    /**
     * Builds AppDataBase with Room's builder. Throws a RuntimeException when the generated
     * implementation is missing or can't be created, and an IllegalArgumentException on spec or
     * converter mismatches.
     */
    public static AppDataBase provideAppDatabase(Application application) {
        // Room resolves the name to a file in the app's database directory, so every builder that
        // uses "ocr.db" opens the same file.
        RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(application, AppDataBase.class, "ocr.db");
        // With this set, Room rebuilds the tables instead of failing when no migration path
        // covers a version change, so stored data can be lost.
        builder.fallbackToDestructiveMigration();
        // Extends the rebuild to downgrades, so a stored version higher than the code's version
        // wipes the tables instead of throwing.
        builder.fallbackToDestructiveMigrationOnDowngrade();
        // Without this, Room throws IllegalStateException when a DAO is called on the main thread.
        builder.allowMainThreadQueries();
        // Lets writes made through another database instance on the same file, even one in another
        // process, invalidate this instance's observed queries.
        builder.enableMultiInstanceInvalidation();
        // Each migration covers one version step; Room chains them from the version on disk to the
        // current one, and uses the destructive rebuild only when no chain exists.
        builder.addMigrations(AppDataBase.MIGRATION_1_2);
        builder.addMigrations(AppDataBase.MIGRATION_2_3);
        builder.addMigrations(AppDataBase.MIGRATION_3_4);
        builder.addMigrations(AppDataBase.MIGRATION_4_5);
        builder.addMigrations(AppDataBase.MIGRATION_5_6);
        builder.addMigrations(AppDataBase.MIGRATION_6_7);
        builder.addMigrations(AppDataBase.MIGRATION_7_8);
        builder.addMigrations(AppDataBase.MIGRATION_8_9);
        builder.addMigrations(AppDataBase.MIGRATION_9_10);
        builder.addMigrations(AppDataBase.MIGRATION_10_11);
        builder.addMigrations(AppDataBase.MIGRATION_11_12_CUSTOM_FILTER);
        builder.addMigrations(AppDataBase.MIGRATION_11_12_IMAGE_FILTER);
        // Room's build() shares one executor between queries and transactions (the IO executor),
        // instantiates the generated AppDataBase_Impl, checks auto migration specs and type
        // converters, and sets up the open helper and invalidation tracking.
        return builder.build();
    }

    /**
     * provide application instance.
     *
     * @param contextHolder {@link ContextHolder} instance
     */
    public static Application provideApplication(ContextHolder contextHolder) {
        // The cast assumes getApplicationContext returns the Application; any other Context makes
        // it throw ClassCastException.
        Application applicationContext = (Application) contextHolder.context.getApplicationContext();
        // Throws NullPointerException with this message instead of passing a null Application on.
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    /**
     * OkHttp runs application interceptors in the order they are added: the URL is rewritten
     * first, the signer then sees the rewritten request, and logging sees the request last. At its
     * default level the logging interceptor logs nothing.
     */
    public static OkHttpClient provideHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new SignParamsInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Uses the same chain and 60-second limits as provideHttpClient but builds a separate client,
     * so it gets its own connection pool and dispatcher.
     */
    public static OkHttpClient provideMediaClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new SignParamsInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * Each dependency is checked before use, and a null one throws with its parameter name; they
     * are passed to LocalRepositoryImpl in the same order and returned as OcrRecordApi.
     */
    public static OcrRecordApi provideLocalRepository(OcrRecordRepository ocrRecordDao, OcrResultRepository ocrResultDao, EmptyMarker scanFileDao, SpecRepository specInfoDao, SignRepository signDao, FileRepository localScanFileService, ScanProcessor localService) {
        Intrinsics.checkNotNullParameter(ocrRecordDao, "ocrRecordDao");
        Intrinsics.checkNotNullParameter(ocrResultDao, "ocrResultDao");
        Intrinsics.checkNotNullParameter(scanFileDao, "scanFileDao");
        Intrinsics.checkNotNullParameter(specInfoDao, "specInfoDao");
        Intrinsics.checkNotNullParameter(signDao, "signDao");
        Intrinsics.checkNotNullParameter(localScanFileService, "localScanFileService");
        Intrinsics.checkNotNullParameter(localService, "localService");
        return new LocalRepositoryImpl(ocrRecordDao, ocrResultDao, scanFileDao, specInfoDao, signDao, localScanFileService, localService);
    }
}
