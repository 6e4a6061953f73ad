package app.interceptor;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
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
        RoomDatabase.Builder builder = new RoomDatabase.Builder<>(application, AppDataBase.class, "ocr.db");
        // With this false, Room rebuilds the tables instead of failing when no migration path
        // covers a version change, so stored data can be lost.
        builder.mRequireMigration = false;
        // A downgrade likewise drops and recreates the tables.
        builder.mAllowDestructiveMigrationOnDowngrade = true;
        builder.mAllowMainThreadQueries = true;
        builder.mMultiInstanceInvalidation = true;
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
        builder.addMigrations(AppDataBase.MIGRATION_11_12);
        builder.addMigrations(AppDataBase.MIGRATION_12_13);

        // Share one executor between queries and transactions, falling back to the IO executor.
        Executor queryExecutor = builder.mQueryExecutor;
        if (queryExecutor == null && builder.mTransactionExecutor == null) {
            builder.mQueryExecutor = builder.mTransactionExecutor = ArchTaskExecutor.getIOThreadExecutor();
        } else if (queryExecutor != null && builder.mTransactionExecutor == null) {
            builder.mTransactionExecutor = queryExecutor;
        } else if (queryExecutor == null) {
            // Only reached when a transaction executor is set and the query executor is not. When
            // both are set, neither changes.
            Executor transactionExecutor = builder.mTransactionExecutor;
            if (transactionExecutor != null) {
                builder.mQueryExecutor = transactionExecutor;
            }
        }
        OpenHelperFactory openHelperFactory = new OpenHelperFactory();
        // Must follow the executor resolution above, because the configuration copies the
        // executors. The name must match the one given to the builder.
        DatabaseConfiguration configuration = new DatabaseConfiguration(application, "ocr.db", openHelperFactory,
                builder.mMigrationContainer, null, builder.mAllowMainThreadQueries,
                builder.mJournalMode.resolve(application), builder.mQueryExecutor, builder.mTransactionExecutor,
                builder.mMultiInstanceInvalidation, builder.mRequireMigration,
                builder.mAllowDestructiveMigrationOnDowngrade, null, null, null, null, null, null);

        // Instantiate the generated "<Name>_Impl" class of AppDataBase.
        String packageName = AppDataBase.class.getPackage().getName();
        String canonicalName = AppDataBase.class.getCanonicalName();
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                    AppDataBase.class.getClassLoader()).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(TextBuilders.newBuilder("cannot find implementation for ")
                    .append(AppDataBase.class.getCanonicalName()).append(". ").append(implName)
                    .append(" does not exist").toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(TextBuilders.newBuilder("Cannot access the constructor")
                    .append(AppDataBase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(TextBuilders.newBuilder("Failed to create an instance of ")
                    .append(AppDataBase.class.getCanonicalName()).toString());
        }
        RoomDatabase database = (RoomDatabase) instance;
        // The open helper must exist before the unwrapOpenHelper calls below read it.
        database.mOpenHelper = database.createOpenHelper(configuration);

        // Every required auto migration spec must be provided, and every provided one must be required.
        Set requiredAutoMigrationSpecs = database.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        for (Object item : requiredAutoMigrationSpecs) {
            Class specClass = (Class) item;
            int foundIndex = -1;
            // Searching from the last index means that when two provided specs fit, the later one
            // wins.
            for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(i).getClass())) {
                    usedSpecs.set(i);
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException(TextBuilders.newBuilder("A required auto migration spec (")
                        .append(specClass.getCanonicalName())
                        .append(") is missing in the database configuration.").toString());
            }
            database.mAutoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(foundIndex));
        }
        for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        // Auto migrations are added only for start versions that have no manual migration, so
        // manual ones take precedence.
        for (SchemaMigration migration : database.getAutoMigrations(database.mAutoMigrationSpecs)) {
            if (!Collections.unmodifiableMap(configuration.migrationContainer.mMigrations)
                    .containsKey(migration.startVersion)) {
                configuration.migrationContainer.addMigrations(migration);
            }
        }

        SQLiteCopyOpenHelper copyOpenHelper = database.unwrapOpenHelper(SQLiteCopyOpenHelper.class,
                database.mOpenHelper);
        if (copyOpenHelper != null) {
            copyOpenHelper.mDatabaseConfiguration = configuration;
        }
        // An auto-closing open helper always ends in a NullPointerException here.
        if (database.unwrapOpenHelper(AutoClosingOpenHelper.class, database.mOpenHelper) != null) {
            Objects.requireNonNull(database.mInvalidationTracker);
            throw null;
        }
        // WAL is enabled only when the resolved journal mode is write-ahead logging.
        boolean writeAheadLogging = configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        database.mOpenHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        database.mCallbacks = null;
        database.mQueryExecutor = configuration.queryExecutor;
        // Only the transaction executor is wrapped. Queries use the configured executor directly.
        database.mTransactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
        database.mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        // Needs mInvalidationTracker to be non-null. The client is created but not kept in a
        // field.
        if (configuration.multiInstanceInvalidation) {
            InvalidationTracker invalidationTracker = database.mInvalidationTracker;
            new MultiInstanceInvalidationClient(configuration.context, configuration.name, invalidationTracker,
                    invalidationTracker.mDatabase.mQueryExecutor);
        }

        // Every required type converter must be provided, and every provided one must be required.
        Map requiredTypeConverters = database.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredTypeConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int foundIndex = -1;
                // As with the specs, the last matching converter wins. Converters are required per
                // DAO class.
                for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
                    if (converterClass.isAssignableFrom(configuration.typeConverters.get(i).getClass())) {
                        usedConverters.set(i);
                        foundIndex = i;
                        break;
                    }
                }
                if (foundIndex < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                database.mTypeConverters.put(converterClass, configuration.typeConverters.get(foundIndex));
            }
        }
        for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.typeConverters.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        return (AppDataBase) database;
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
