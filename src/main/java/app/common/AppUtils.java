/*
 * Static helpers for pixel conversion and width-based density adaptation, MD5 hashing with zero
 * padding, parameter signing, Retrofit and OkHttp client construction, file sharing, PCM-to-WAV
 * conversion and UTF-8 text saving. On the network path, createApiService calls createHttpClient,
 * and that client's interceptor chain rebuilds each request in proceedWithAbTest. The public
 * static density fields are shared mutable state: adaptScreenDensity fills them once, and every
 * dpToPxAndCacheMetrics call replaces displayMetrics.
 */
package app.common;

import text.StringBuilders;

import app.font.FontScaleListener;
import app.translate.ApiClient;
import app.translate.ParamComparator;
import app.translate.PostInterceptor2;
import app.util4.WavHeader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hd.trans.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.HttpUrl;

import okhttp3.internal.Util;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class AppUtils {

    /**
     * Original system density, captured only on the first adaptScreenDensity call; zero means it
     * has not been captured yet, and that also gates the one-time callback registration.
     */
    public static float density;        // 每一寸dp的像素点
    /**
     * Original system scaled density, captured together with density.
     */
    public static float scaledDensity;  // 字体缩放密度
    /**
     * Replaced on every dpToPxAndCacheMetrics call while the class lock is held.
     */
    public static DisplayMetrics displayMetrics; // 缓存的屏幕度量
    public static ApiClient configStore;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px. Negative inputs truncate toward zero, so they do not round
     * symmetrically.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Rounds the same way as dpToPx, but first stores the context's metrics in the shared
     * displayMetrics field; the class-level lock keeps that store and the density read together.
     */
    public static int dpToPxAndCacheMetrics(Context context, float dp) {
        synchronized (AppUtils.class) {
            displayMetrics = context.getResources().getDisplayMetrics();
            return (int) (dp * displayMetrics.density + 0.5f);
        }
    }

    /**
     * MD5加密，32位小写字符，前面补0
     */
    public static String md5(String str) {
        try {
            if (null == str) {
                str = "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(str.getBytes());
            // A BigInteger with signum 1 reads the digest as unsigned, but toString(16) drops
            // leading zero nibbles: a digest starting 0x0a gives 31 hex digits, and normalizeMd5
            // adds one zero to reach 32.
            final String md5Str = normalizeMd5(new BigInteger(1, digest.digest()).toString(16));
            return md5Str;
        } catch (Exception e) {
            // Any failure, including an unavailable algorithm, is rethrown unchecked with the
            // cause attached.
            throw new RuntimeException(StringBuilders.newStringBuilder("MD5加密错误:").append(e.getMessage()).toString(), e);
        }
    }

    /**
     * Prepends one zero per recursive call until the string reaches 32 characters. Strings of 32
     * or more characters come back unchanged, and null is treated as empty.
     */
    public static String normalizeMd5(String md5) {
        if (null == md5) {
            md5 = "";
        }
        if (md5.length() < 32) {
            return normalizeMd5("0" + md5);
        }
        return md5;
    }

    /**
     * Returns whatever MIME type the media metadata reports, or text/plain when the path is null
     * or setDataSource or extraction throws a RuntimeException. The retriever is released in every
     * case, and errors from release are swallowed.
     */
    public static String extractMimeType(String filePath) {
        String Mime = "text/plain";
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (null != filePath) {
                mediaMetadataRetriever.setDataSource(filePath);
                Mime = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }
        } catch (RuntimeException ex) {
            // Do nothing
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
                // Do nothing
            }
        }
        return Mime;
    }

    /**
     * 创建请求服务
     */
    public static Retrofit createApiService(String baseUrl) {
        // No AB id is passed, so the AB header interceptor adds nothing here; connect and read
        // timeouts are 20 seconds each.
        final OkHttpClient okHttpClient = createHttpClient(null, 20L, 20L);
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl);
        // Retrofit tries converter factories in the order they were added, so the scalars
        // converter handles String and primitive bodies before the JSON converter sees them.
        builder.converterFactories().add(ScalarsConverterFactory.create());
        final Retrofit2ConverterFactory requestManager = Retrofit2ConverterFactory.create();
        builder.converterFactories().add(requestManager);
        // createAsync makes the RxJava2 adapter use OkHttp's asynchronous enqueue instead of a
        // blocking execute.
        final RxJava2CallAdapterFactory converterFactory = RxJava2CallAdapterFactory.createAsync();
        builder.callAdapterFactories().add(converterFactory);
        return builder.build();
    }

    /**
     * Copies the URL, method, body, tags and existing headers from the incoming request. When abId
     * is non-empty it adds abId under the header ab_test_type_data, then continues the chain with
     * the rebuilt request. Because add appends rather than replaces, an existing header of that
     * name stays and a second one is added.
     */
    public static Response proceedWithAbTest(String abId, Interceptor.Chain chain) throws IOException {
        final Request original = chain.request();
        Objects.requireNonNull(original);
        Intrinsics.checkNotNullParameter(original, "request");
        new LinkedHashMap();
        final HttpUrl url = original.url();
        final String method = original.method();
        final RequestBody body = original.body();
        // Tags are copied into a mutable map so the rebuilt request does not share the original's
        // map.
        final Map map = original.getTags$okhttp().isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(original.getTags$okhttp());
        final Headers.Builder headersBuilder = original.headers().newBuilder();
        if (!TextUtils.isEmpty(abId)) {
            final String name = "ab_test_type_data";
            Intrinsics.checkNotNullParameter(name, "name");
            final String value = abId;
            Intrinsics.checkNotNullParameter(value, "value");
            headersBuilder.add(name, value);
        }
        if (url != null) {
            Headers headers = headersBuilder.build();
            final byte[] array = Util.EMPTY_BYTE_ARRAY;
            Intrinsics.checkNotNullParameter(map, "$this$toImmutableMap");
            Map thrownNotMap = map;
            // An empty tag map becomes the shared empty map; otherwise a read-only copy is taken,
            // so later changes to map cannot reach the request.
            if (map.isEmpty()) {
                thrownNotMap = MapsKt.emptyMap();
            } else {
                final Map unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(map));
                Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
                thrownNotMap = unmodifiableMap;
            }
            return chain.proceed(new Request(url, method, headers, body, thrownNotMap));
        }
        throw new IllegalStateException("url == null".toString());
    }

    /**
     * Application interceptors run in the order they are added: body logging first, then
     * PostInterceptor2, then the AB header interceptor using str. Because logging comes first, it
     * records each request before the later interceptors change it. Both timeouts are in seconds
     * and are unboxed from Long, so they must be non-null.
     */
    public static OkHttpClient createHttpClient(String str, Long connectTimeout, Long readTimeout) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new PostInterceptor2());
        builder.addInterceptor(chain -> AppUtils.proceedWithAbTest(str, chain));
        builder.addInterceptor(chain -> chain.proceed(chain.request()));
        return new OkHttpClient(builder);
    }

    // 按宽度适配
    public static void adaptScreenDensity(Activity activity, Application application) {
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // While density is still zero, the system values are captured and the callback is
        // registered, which happens only once.
        if (AppUtils.density == 0) {
            AppUtils.density = displayMetrics.density;
            AppUtils.scaledDensity = displayMetrics.scaledDensity;
            // Listen for configuration changes
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
        float targetDensity = displayMetrics.widthPixels / 375.0f;
        // scaledDensity is set equal to density, so text scales with the reference edge rather
        // than with the system font scale.
        float targetScaledDensity = displayMetrics.widthPixels / 375.0f;
        int targetDensityDpi;
        final Configuration configuration = activity.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetDensity = displayMetrics.heightPixels / 375.0f;
            targetScaledDensity = displayMetrics.heightPixels / 375.0f;
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            targetDensity = displayMetrics.widthPixels / 375.0f;
            targetScaledDensity = displayMetrics.widthPixels / 375.0f;
        }
        targetDensityDpi = (int) (targetDensity * 160);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaledDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * 对网络参数进行排序和拼接，最后追加秘钥
     */
    public static String signParams(Map<String, Object> params) {

        final ArrayList<Map.Entry<String, Object>> paramsList = new ArrayList<>(params.entrySet());
        Collections.sort(paramsList, new ParamComparator());

        final ArrayList<Map.Entry<String, Object>> urlParamsList = new ArrayList(paramsList);

        final StringBuilder urlParamsSb = new StringBuilder();
        for (Map.Entry<String, Object> entry : urlParamsList) {
            urlParamsSb.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }

        String signMsg = urlParamsSb.append("SIGN_SECRET_PLACEHOLDER").toString();

        // replaceFirst treats its pattern as a regular expression, but & has no special meaning
        // there, so only the leading ampersand is removed.
        if (signMsg.startsWith("&")) {
            signMsg = signMsg.replaceFirst("&", "");
        }
        return signMsg;
    }

    /**
     * 补零,空字符串补32个零
     */
    public static String padLeadingZeros(String md5) {
        if (md5.length() != 32) {
            return padLeadingZeros("0" + md5);
        }
        return md5;
    }

    /**
     * True when the build manufacturer string contains a fixed uppercase substring; the match is
     * case-sensitive.
     */
    public static boolean isHuaweiDevice() {
        final String manufacturer = Build.MANUFACTURER;
        return manufacturer.contains("HUAWEI");
    }

    /**
     * Opens a send chooser for an existing file, using the MIME type from extractMimeType. A null
     * context is ignored silently, while a missing file or a failure to start the chooser shows a
     * toast instead.
     */
    public static void shareFile(Context context, File file, String title) {
        if (context == null) {
            return;
        }
        if (file.exists()) {

            final Intent intent = new Intent(Intent.ACTION_SEND);
            // From API 24, file URIs cannot be handed to other apps, so a FileProvider content URI
            // with a read grant is used. The authority, package name plus .FileProvider, must
            // match a provider the app declares.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 适配7.0
                String authority = context.getPackageName() + ".FileProvider";
                final Uri contentUri = FileProvider.getUriForFile(context, authority, file);
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType(extractMimeType(file.getAbsolutePath()));
            } else {
                final Uri fromFile = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, fromFile);
                intent.setType(extractMimeType(file.getAbsolutePath()));
            }
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, title));
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.toast_share_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.toast_share_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes a 44-byte WAV header for 16-bit stereo PCM at 8000 Hz, followed by the raw PCM bytes.
     * It returns false if the source is missing, the header size is wrong or any I/O fails.
     */
    public static boolean convertPcmToWav(String pcmPath, String wavPath, boolean deletePcmFile) {
        final File file = new File(pcmPath);
        final int TOTAL_SIZE = (int) file.length();
        if (!file.exists()) {
            return false; // PCM文件不存在
        }
        final WavHeader mWaveHeader = new WavHeader();
        byte[] header = null;
        // The RIFF chunk size counts everything after its first 8 bytes, which is the data plus 36
        // header bytes, so 64000 PCM bytes give 64036.
        mWaveHeader.chunkSize = TOTAL_SIZE + (44 - 8);
        mWaveHeader.subchunk1Size = 16;
        mWaveHeader.bitsPerSample = 16;
        mWaveHeader.numChannels = 2;
        mWaveHeader.audioFormat = 1;// Format of wave data: 1 = PCM
        mWaveHeader.sampleRate = 8000;
        // blockAlign is 2 channels times 2 bytes per sample, which is 4, so byteRate is 4 * 8000 =
        // 32000 bytes per second; 64000 PCM bytes therefore last 2 seconds.
        mWaveHeader.byteRate = (mWaveHeader.blockAlign = (short) 4) * 8000;
        mWaveHeader.dataSize = TOTAL_SIZE;

        try {
            header = mWaveHeader.toBytes();
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }

        if (header.length != 44) {
            return false; // WAV标准，头部应该是44字节
        }
        final File phoneFile = new File(wavPath);
        // 先删除目标文件
        if (phoneFile.exists()) {
            phoneFile.delete();
        }
        try {
            //byte buffer用于存放pcm的流
            final byte[] buffer = new byte[4096];
            OutputStream phoneOutputStream = new BufferedOutputStream(new FileOutputStream(wavPath));
            InputStream tempFileInputStream = null;
            try {
                //写入header
                phoneOutputStream.write(header, 0, header.length);
                tempFileInputStream = new BufferedInputStream(new FileInputStream(file));
                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                int size = tempFileInputStream.read(buffer);
                while (size != -1) {
                    phoneOutputStream.write(buffer, 0, size);
                    size = tempFileInputStream.read(buffer);
                }
            } finally {
                // The nested finally blocks close the input first and the output second, so the
                // output is still closed and flushed even if closing the input throws.
                try {
                    if (tempFileInputStream != null) {
                        tempFileInputStream.close();
                    }
                } finally {
                    phoneOutputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        } catch (IOException ioe) {
            Log.e("PcmToWav", ioe.getMessage());
            return false;
        }
        // This line is reached only after a successful copy, so the PCM source is never deleted
        // when conversion fails.
        if (deletePcmFile) {
            file.delete();
        }
        Log.i("PcmToWav", StringBuilders.newStringBuilder("makePCMFileToWAVFile  success!")
                .append(new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date())).toString());
        return true;
    }

    /**
     * Writes the string to path as UTF-8, replacing any existing content. It returns true on
     * success, or logs any exception and returns false; a null string makes write throw and so
     * also returns false.
     */
    public static boolean saveText(String string, String path) {
        FileOutputStream fout = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            fout = new FileOutputStream(path);
            osw = new OutputStreamWriter(fout, StandardCharsets.UTF_8);
            bw = new BufferedWriter(osw);
            bw.write(string);//将文件内容写入文件
            // Flushing the buffered writer pushes the characters through the encoder into the file
            // stream before true is returned.
            bw.flush();
            osw.flush();
            fout.flush();
            return true;
        } catch (Exception e) {
            Log.e("TAG", "saveText--------------error--->" + e);
            return false;
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
                if (osw != null) {
                    osw.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
