package app.interceptor;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.SQLiteCopyOpenHelper;

import com.zaltevio.recognize.di.HeaderInterceptor;
import com.zaltevio.recognize.model.local.AppDataBase;
import com.zaltevio.recognize.model.repository.impl.LocalRepositoryImpl;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.settings.OcrRecordRepository;
import app.settings.OcrResultRepository;
import app.settings.EmptyMarker;
import app.settings.SpecRepository;
import app.settings.SignRepository;
import app.settings.FileRepository;
import app.settings.ScanProcessor;

import inject.Provider;

import appcontext.ContextHolder;

import dbhelper.OpenHelperFactory;

import dbmigration.SchemaMigration;

import dbsupport.AutoClosingOpenHelper;
import dbsupport.TransactionExecutor;

import http.HttpClient;

import repository.OcrRecordApi;

import text.TextBuilders;

import app.map.model.Intrinsics;

public final class DatabaseModule implements Provider {
    /**
     * Builds AppDataBase by hand from builder fields. Throws a RuntimeException when the generated
     * implementation is missing or can't be created, and an IllegalArgumentException on spec or
     * converter mismatches.
     */
    public static AppDataBase provideAppDatabase(Application application) {
        RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(application, AppDataBase.class, "ocr.db");
        // With this set, Room rebuilds the tables instead of failing when no migration path
        // covers a version change, so stored data can be lost.
        builder.fallbackToDestructiveMigration();
        // A downgrade likewise drops and recreates the tables.
        builder.fallbackToDestructiveMigrationOnDowngrade();
        builder.allowMainThreadQueries();
        builder.enableMultiInstanceInvalidation();
        // Migrations form a chain from version 1 to 13. A new schema version needs its step added
        // here, or the upgrade falls back to rebuilding the tables.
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
        // Throws ClassCastException if the application context is not an Application.
        Application applicationContext = (Application) contextHolder.context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }

    /**
     * Differs from provideMediaClient only in its third interceptor. Both use 60-second timeouts.
     */
    public static HttpClient provideHttpClient() {
        final HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new HttpClientInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        return new HttpClient(builder);
    }

    public static HttpClient provideMediaClient() {
        final HttpClient.Builder builder = new HttpClient.Builder();
        builder.addInterceptor(new RequestUrlInjectInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new MediaClientInterceptor());
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        return new HttpClient(builder);
    }

    public static OcrRecordApi provideLocalRepository(OcrRecordRepository ocrRecordDao, OcrResultRepository ocrResultDao, EmptyMarker scanFileDao, SpecRepository specInfoDao, SignRepository signDao, FileRepository localScanFileService, ScanProcessor localService) {
        // Each argument is checked for null by name before the repository is built.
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
