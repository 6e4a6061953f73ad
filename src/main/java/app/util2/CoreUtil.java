/*
 * Static helpers for device identifiers, trade-token parsing, snapping a coordinate onto a
 * polyline, HH:mm time text, keyboard show/hide, lazily created shared executors, SQL-style MIME
 * filters, click-ID storage, and small string, hash and compression routines. Most methods stand
 * alone. loadClickId, readClickId and saveClickIdByPriority share one SharedPreferences file and
 * call each other. findNearestPoint hands its geometry to findNearestSegmentPoint. The executor
 * getters keep their single instances in static fields of classes in this package.
 */
package app.util2;

import ui2.StringJoins;

import app.util.FontUtils;
import app.util.GifDrawableEncoder;

import clickid.ClickIdInfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.SystemHelper;

import com.amap.api.maps.model.LatLng;
import com.bytedance.ads.convert.IClickIdReceiver;
import com.itextpdf.kernel.pdf.PdfName;
import com.zaltevio.album.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPOutputStream;

import oaidapi.ConfigProvider;

import app.device.OaidHelper;

import oaid.HuaweiDeviceIdProvider;
import oaid.LenovoDeviceIdProvider;
import oaid.SamsungDeviceIdProvider;

import app.brand.OppoBrandHelper;

import android.text.TextUtils;

import app.track.TrackContext;

import app.tracker.Tracker;

import app.pref.PrefStore;

import app.map.model.XiaomiIdProvider;

import geom.DoublePoint;

import app.apk.ApkChannelReader;

import app.capture.tasks.MeizuBrandHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtil {
    public static String cachedValue = "";
    public static int cachedCode = -1;

    // Falls back to 16 random bytes when no Aliyun cloud UUID is available.
    public static String getDeviceUuid(Context context) {
        String str = null;
        if (TextUtils.isEmpty(null)) {
            str = "";
            // Two system property keys are tried in turn, then a reflective call to a platform
            // service class. Any reflection failure is swallowed and leaves str empty.
            String property = SystemHelper.getSystemProperty("ro.aliyun.clouduuid", "");
            if (TextUtils.isEmpty(property)) {
                property = SystemHelper.getSystemProperty("ro.sys.aliyun.clouduuid", "");
            }
            if (TextUtils.isEmpty(property)) {
                try {
                    str = (String) Class.forName("com.yunos.baseservice.clouduuid.CloudUUID").getMethod("getCloudUUID").invoke(null);
                } catch (Exception e2) {
                }
            } else {
                str = property;
            }
        }
        // Fallback: four ints (epoch seconds, nanoTime cut to 32 bits, two random ints) become 4
        // bytes each through FontUtils.intToBytes and fill a 16-byte array at offsets 0, 4, 8 and
        // 12. Nothing here stores the result, so each call that reaches this branch returns a
        // different value.
        if (TextUtils.isEmpty(str)) {
            int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
            int nanoTime = (int) System.nanoTime();
            int nextInt = new Random().nextInt();
            int nextInt2 = new Random().nextInt();
            byte[] bytes = FontUtils.intToBytes(currentTimeMillis);
            byte[] bytes2 = FontUtils.intToBytes(nanoTime);
            byte[] bytes3 = FontUtils.intToBytes(nextInt);
            byte[] bytes4 = FontUtils.intToBytes(nextInt2);
            byte[] uuidBytes = new byte[16];
            System.arraycopy(bytes, 0, uuidBytes, 0, 4);
            System.arraycopy(bytes2, 0, uuidBytes, 4, 4);
            System.arraycopy(bytes3, 0, uuidBytes, 8, 4);
            System.arraycopy(bytes4, 0, uuidBytes, 12, 4);
            // NO_WRAP gives the 16 bytes as one 24-character string with no trailing newline.
            str = Base64.encodeToString(uuidBytes, Base64.NO_WRAP);
        }
        return str;
    }

    /**
     * Removes the named JVM system property, then deletes .SystemConfig/<str> under the external
     * storage root if storage is writable and the file exists. Returns an empty string once a
     * delete was attempted, whatever its result. Returns null when storage is not writable, the
     * file is absent or an exception occurs.
     */
    public static String clearSystemConfig(String str) {
        try {
            // Throwable is caught because System.clearProperty throws for a null or empty key, and
            // the file step should still run.
            System.clearProperty(str);
        } catch (Throwable th) {
        }
        String val = "";
        if (isBlank("")) {
            String str2 = StringJoins.appendAndBuild(new StringBuilder(".SystemConfig"), File.separator, str);
            try {
                if (SystemHelper.isExternalStorageWritable()) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), str2);
                    if (file.exists()) {
                        file.delete();
                        return val;
                    }
                }
            } catch (Exception e) {
            }
            val = null;
        }
        return val;
    }

    /**
     * Gives 24-hour hours and minutes, e.g. 14:05, or an empty string for null. A new formatter
     * per call means no SimpleDateFormat, which is not thread-safe, is shared between threads.
     */
    public static String formatTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return date != null ? simpleDateFormat.format(date) : "";
    }

    public static void logException(Throwable th, String str, String str2) {

        try {
            int value = com.amap.api.col.crash.CrashReporter.stateCounter;
            synchronized (com.amap.api.col.crash.CrashReporter.class) {
            }
            // If printing the trace itself throws, that second throwable's trace is printed
            // instead.
            th.printStackTrace();
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }



    /**
     * Chooses an identifier provider from Build.BRAND, compared case-insensitively against brand
     * groups in a fixed order; the first group that matches wins. For example, "Redmi" matches the
     * second group and yields XiaomiIdProvider(2). With no brand match, a non-empty EMUI or
     * platform-version property selects the same provider as the first group, and a last check
     * covers one more brand pair. An empty or unmatched brand returns null.
     */
    public static ConfigProvider createIdProvider(Context context) {
        String str = Build.BRAND;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (isHuawei(str)) {
            return new HuaweiDeviceIdProvider();
        }
        if (isXiaomi(str)) {
            return new XiaomiIdProvider(2);
        }
        if (isVivo(str)) {
            return new OaidHelper(1);
        }
        if (isOppo(str)) {
            return new OppoBrandHelper(1);
        }
        if (isLenovo(str)) {
            return new LenovoDeviceIdProvider();
        }
        if (isNubia(str)) {
            return new GifDrawableEncoder(1);
        }
        if (isSamsung(str)) {
            return new SamsungDeviceIdProvider();
        }
        // getSystemProperty returns an empty string when reflection fails, so a failed lookup
        // counts as an absent property here.
        String emuiVersion = getSystemProperty("ro.build.version.emui");
        String harmonyVersion = getSystemProperty("hw_sc.build.platform.version");
        boolean z = true;
        if (TextUtils.isEmpty(emuiVersion) && TextUtils.isEmpty(harmonyVersion)) {
            z = false;
        }
        if (z) {
            return new HuaweiDeviceIdProvider();
        }
        if (str.equalsIgnoreCase("meizu") || str.equalsIgnoreCase("mblu")) {
            return new MeizuBrandHelper(1);
        }
        return null;
    }

    /**
     * The token is stored under pref_trade_token only when non-empty, so a result without a token
     * keeps any previously stored one. Any throwable goes to Tracker.trackError and is logged
     * rather than thrown.
     */
    public static void saveTradeToken(TrackContext trackContext, Context context, String str) {
        try {
            String token = parseTradeToken(str);
            FontUtils.formatTag("mspl", "trade token: " + token);
            if (!TextUtils.isEmpty(token)) {
                PrefStore.put(trackContext, context, "pref_trade_token", token);
            }
        } catch (Throwable th) {
            Tracker.trackError(trackContext, "biz", "SaveTradeTokenError", th);
            FontUtils.logStackTrace(th);
        }
    }



    // The last "result={...}" part that carries a trade_token wins.
    public static String parseTradeToken(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String token = null;
        // Example: a;result={x=1&trade_token="abc"};b. Splitting on ';' gives three parts, and
        // only the middle one passes the prefix and suffix check. Cutting the 8-character result={
        // and the closing brace leaves x=1&trade_token="abc". The quoted branch then removes the
        // 13-character prefix and the closing quote, giving abc.
        String[] split = str.split(";");
        for (int i2 = 0; i2 < split.length; i2++) {
            if (split[i2].startsWith("result={") && split[i2].endsWith("}")) {
                String[] split2 = split[i2].substring(8, split[i2].length() - 1).split("&");
                for (int i3 = 0; i3 < split2.length; i3++) {
                    if (split2[i3].startsWith("trade_token=\"") && split2[i3].endsWith("\"")) {
                        token = split2[i3].substring(13, split2[i3].length() - 1);
                        break;
                    } else if (split2[i3].startsWith("trade_token=")) {
                        token = split2[i3].substring(12);
                        break;
                    }
                }
            }
        }
        return token;
    }

    /**
     * Calls android.os.SystemProperties.get(String) through reflection. Any failure, including a
     * missing class or method, yields an empty string.
     */
    public static String getSystemProperty(String str) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            return (String) systemPropertiesClass.getDeclaredMethod("get", String.class).invoke(null, str);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns the text between the first and second '=' with every double quote removed. key="v"
     * gives v, and a=b=c gives b. key= gives null, because String.split drops trailing empty
     * strings and leaves one element.
     */
    public static String extractValue(String str) {
        String[] split = str.split("=");
        if (split.length > 1) {
            String str2 = split[1];
            if (str2.contains("\"")) {
                str2 = str2.replaceAll("\"", "");
            }
            return str2;
        }
        return null;
    }
    /**
     * If the position equals a route vertex, that vertex's index and the position are returned at
     * once. Otherwise every vertex becomes a DoublePoint with latitude as x and longitude as y,
     * and findNearestSegmentPoint picks the closest projection, which is converted back. Distances
     * are taken directly on degrees as planar coordinates. The result is null for a null position,
     * an empty list, a one-point route that doesn't match, or any throwable.
     */
    public static Pair<Integer, LatLng> findNearestPoint(List<LatLng> list, LatLng latLng) {
        try {
            if (latLng == null || list.size() == 0) {
                return null;
            }
            ArrayList<DoublePoint> arrayList = new ArrayList<>();
            int i2 = 0;
            for (LatLng latLng2 : list) {
                arrayList.add(DoublePoint.obtainAt(latLng2.latitude, latLng2.longitude));
                if (!latLng2.equals(latLng)) {
                    i2++;
                } else {
                    return new Pair<>(Integer.valueOf(i2), latLng);
                }
            }
            Pair<Integer, DoublePoint> nearest = findNearestSegmentPoint(arrayList, DoublePoint.obtainAt(latLng.latitude, latLng.longitude));
            if (nearest != null) {
                DoublePoint doublePoint = nearest.second;
                return new Pair<>(nearest.first, new LatLng(doublePoint.x, doublePoint.y));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    // Projects the point onto every segment of the polyline; returns the index of the
    // closest segment's start point together with the projected point.
    public static Pair<Integer, DoublePoint> findNearestSegmentPoint(List<DoublePoint> list, DoublePoint doublePoint) {
        Pair<Integer, DoublePoint> nearest = null;
        // Fewer than two points form no segment, so null is returned.
        if (list.size() == 0 || list.size() < 2) {
            return nearest;
        }
        double minDistance = 0.0d;
        DoublePoint doublePoint2 = list.get(0);
        int size = list.size();
        for (int i3 = 1; i3 <= size - 1; i3++) {
            DoublePoint doublePoint3 = list.get(i3);
            // Exact matches return early with the target itself: a target equal to the last vertex
            // returns index size-1, and one equal to a segment's start returns that start's index.
            if (i3 == size - 1 && doublePoint3.equals(doublePoint)) {
                return new Pair<>(Integer.valueOf(i3), doublePoint);
            }
            if (doublePoint2.equals(doublePoint)) {
                return new Pair<>(Integer.valueOf(i3 - 1), doublePoint);
            }
            // For segment A=(d4,d5) to B, d10 is the dot product of AB and AP. If d10 is not
            // positive, P falls before A and A is nearest. If d10 is at least |AB|² (d11), P falls
            // beyond B and B is nearest. Otherwise the foot is A+t·AB with t=d10/d11. Example:
            // A=(0,0), B=(2,0), P=(1,1) gives d10=2, d11=4, t=0.5, foot (1,0) and distance 1. A
            // zero-length segment gives d10=0 and takes the first branch, so d11 is never zero
            // when divided by.
            double d2 = doublePoint.x;
            double d3 = doublePoint.y;
            double d4 = doublePoint2.x;
            double d5 = doublePoint2.y;
            double d6 = doublePoint3.x - d4;
            double d7 = d2 - d4;
            double d8 = doublePoint3.y - d5;
            double d9 = d3 - d5;
            double d10 = (d6 * d7) + (d8 * d9);
            Pair<Double, DoublePoint> pair3;
            if (d10 <= 0.0d) {
                pair3 = new Pair<>(Double.valueOf(Math.sqrt((d7 * d7) + (d9 * d9))), new DoublePoint(d4, d5));
            } else {
                double d11 = (d6 * d6) + (d8 * d8);
                if (d10 >= d11) {
                    double d12 = d2 - doublePoint3.x;
                    double d13 = d3 - doublePoint3.y;
                    pair3 = new Pair<>(Double.valueOf(Math.sqrt((d12 * d12) + (d13 * d13))), new DoublePoint(doublePoint3.x, doublePoint3.y));
                } else {
                    double d14 = d10 / d11;
                    double d15 = d4 + (d6 * d14);
                    double d16 = d5 + (d14 * d8);
                    double d17 = d2 - d15;
                    double d18 = d16 - d3;
                    pair3 = new Pair<>(Double.valueOf(Math.sqrt((d17 * d17) + (d18 * d18))), new DoublePoint(d15, d16));
                }
            }
            // The strict comparison keeps the earliest segment on a tie, and the stored index is
            // that segment's start vertex.
            if (nearest == null) {
                minDistance = pair3.first.doubleValue();
                nearest = new Pair<>(Integer.valueOf(i3 - 1), pair3.second);
            } else if (minDistance > pair3.first.doubleValue()) {
                minDistance = pair3.first.doubleValue();
                nearest = new Pair<>(Integer.valueOf(i3 - 1), pair3.second);
            }
            doublePoint2 = doublePoint3;
        }
        return nearest;
    }

    /**
     * Null, blank or unparseable text gives null, with the parse error passed to logException.
     * Parsed dates carry only the time: the date fields default to 1 January 1970 in the default
     * time zone.
     */
    public static Date parseTime(String str) {
        Date date = null;
        if (!(str == null || str.trim().equals(""))) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            try {
                date = simpleDateFormat.parse(str);
            } catch (ParseException e2) {
                logException(e2, "CoreUtil", "parseTime");
            }
        }

        return date;
    }

    /**
     * Double-checked lazy singleton. DirectExecutor.instance is volatile, so a thread never sees a
     * partly built instance.
     */
    public static Executor directExecutor() {
        if (DirectExecutor.instance != null) {
            return DirectExecutor.instance;
        }
        synchronized (DirectExecutor.class) {
            if (DirectExecutor.instance == null) {
                DirectExecutor.instance = new DirectExecutor();
            }
        }
        return DirectExecutor.instance;
    }

    /**
     * Each brand check compares the whole Build.BRAND string case-insensitively; some groups also
     * list sub-brands and a localized name.
     */
    private static boolean isHuawei(String str) {
        return str.equalsIgnoreCase("huawei") || str.equalsIgnoreCase("honor") || str.equalsIgnoreCase("华为");
    }

    private static boolean isXiaomi(String str) {
        return str.equalsIgnoreCase("xiaomi") || str.equalsIgnoreCase("redmi") || str.equalsIgnoreCase("meitu") || str.equalsIgnoreCase("小米") || str.equalsIgnoreCase("blackshark");
    }

    private static boolean isSamsung(String str) {
        return str.equalsIgnoreCase("samsung");
    }

    private static boolean isVivo(String str) {
        return str.equalsIgnoreCase("vivo");
    }

    private static boolean isLenovo(String str) {
        return str.equalsIgnoreCase("lenovo") || str.equalsIgnoreCase("zuk");
    }

    private static boolean isNubia(String str) {
        return str.equalsIgnoreCase("nubia");
    }

    private static boolean isOppo(String str) {
        return str.equalsIgnoreCase("oppo") || str.equalsIgnoreCase("oneplus") || str.equalsIgnoreCase("realme");
    }

    /**
     * Appends a parenthesized condition to a selection being built; a null or empty list appends
     * nothing. Names a and b with operator = and joiner OR give " AND (mime_type = 'a' OR
     * mime_type = 'b')". Type names go inside single quotes unchanged, so they must not contain
     * quotes.
     */
    public static void appendMimeTypeClause(StringBuilder sb, List<MimeType> list, String operator, String joiner) {
        if (list != null && !list.isEmpty()) {
            sb.append(" AND (");
            for (int i2 = 0; i2 < list.size(); i2++) {
                MimeType mimeType = list.get(i2);
                sb.append("mime_type ");
                sb.append(operator);
                sb.append(" '");
                sb.append(mimeType.getMimeTypeName());
                sb.append("'");
                // The joiner goes only between terms, never after the last one.
                if (i2 < list.size() - 1) {
                    TextAppendUtil.append(sb, " ", joiner, " ");
                }
            }
            sb.append(")");
        }
    }

    public static void appendExcludedMimeTypes(StringBuilder sb, List<MimeType> list) {
        // Exclusion needs every term to differ, hence != joined by AND.
        appendMimeTypeClause(sb, list, "!=", "AND");
    }

    public static void appendIncludedMimeTypes(StringBuilder sb, List<MimeType> list) {
        // Inclusion accepts any single match, hence = joined by OR.
        appendMimeTypeClause(sb, list, "=", "OR");
    }

    public static void hideSoftInput(EditText editText) {
        // An unfocused field falls back to hiding the keyboard for whichever view in its activity
        // has focus. The cast requires the field's context to be an Activity.
        if (!editText.hasFocus()) {
            hideSoftInputForActivity((Activity) editText.getContext());
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
        if (inputMethodManager.isActive() && editText.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing when no view in the activity has focus, or when the focused view has no window
     * token.
     */
    public static void hideSoftInputForActivity(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Same lazy double-checked singleton as directExecutor, held in SharedExecutor.instance.
     */
    public static Executor sharedExecutor() {
        if (SharedExecutor.instance != null) {
            return SharedExecutor.instance;
        }
        synchronized (SharedExecutor.class) {
            if (SharedExecutor.instance == null) {
                SharedExecutor.instance = new SharedExecutor();
            }
        }
        return SharedExecutor.instance;
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        // True only for a non-null map with at least one entry.
        return (map == null || map.isEmpty()) ? false : true;
    }

    /**
     * Same lazy singleton pattern, held in CommonExecutor.instance.
     */
    public static Executor commonExecutor() {
        if (CommonExecutor.instance != null) {
            return CommonExecutor.instance;
        }
        synchronized (CommonExecutor.class) {
            if (CommonExecutor.instance == null) {
                CommonExecutor.instance = new CommonExecutor();
            }
        }
        return CommonExecutor.instance;
    }

    /**
     * Lazily builds one scheduled executor that runs tasks through a Handler on the main looper,
     * and caches it in EmptyActivityCallback's static field.
     */
    public static ScheduledExecutorService mainThreadScheduler() {
        if (EmptyActivityCallback.instance != null) {
            return EmptyActivityCallback.instance;
        }
        synchronized (EmptyActivityCallback.class) {
            if (EmptyActivityCallback.instance == null) {
                EmptyActivityCallback.instance = new androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService(new Handler(Looper.getMainLooper()));
            }
        }
        return EmptyActivityCallback.instance;
    }




    // Collects the public static final PdfName constants keyed by their value.
    public static Map<String, PdfName> getPdfNames() {
        Field[] fields = PdfName.class.getDeclaredFields();
        // The map is sized to the field count, an upper bound on the entries. Any reflection
        // failure drops partial results and returns null. Two constants with the same value keep
        // whichever comes later in getDeclaredFields order.
        Map<String, PdfName> hashMap = new HashMap<>(fields.length);
        try {
            for (Field field : fields) {
                if ((field.getModifiers() & 0x19) == 0x19 && field.getType().equals(PdfName.class)) {
                    PdfName pdfName = (PdfName) field.get(null);
                    hashMap.put(pdfName.getValue(), pdfName);
                }
            }
            return hashMap;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Focuses the field before asking the input method to show for it; a null field is ignored.
     */
    public static void showSoftInput(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
        }
    }

    /**
     * Rebuilds a ClickIdInfo from the four keys in the click-ID preferences file. Missing keys
     * give nulls, and an unknown source name is logged and leaves the source null.
     */
    public static ClickIdInfo readClickId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_name_bd_convert_click_id", Context.MODE_PRIVATE);
        IClickIdReceiver.ClickIdFrom from = null;
        String click_id = sp.getString("click_id", null);
        String str = sp.getString("click_id_source", null);
        String str2 = sp.getString("click_id_nature", null);
        String str3 = sp.getString("hume_channel_id", null);
        if (str != null) {
            try {
                from = IClickIdReceiver.ClickIdFrom.valueOf(str);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return new ClickIdInfo(click_id, str2, str3, from);
    }

    /**
     * The stored values are replaced only when no valid source is stored or the new source's enum
     * ordinal is lower than the stored one. Earlier-declared ClickIdFrom constants therefore
     * outrank later ones. With stored ordinal 1, a new ordinal 2 is ignored and ordinal 0 is
     * saved. An equal ordinal is ignored, so the first value from a source stays.
     */
    public static void saveClickIdByPriority(Context context, ClickIdInfo clickIdInfo) {
        SharedPreferences sp = context.getSharedPreferences("sp_name_bd_convert_click_id", Context.MODE_PRIVATE);
        IClickIdReceiver.ClickIdFrom from = null;
        String str = sp.getString("click_id_source", null);
        if (str != null) {
            try {
                from = IClickIdReceiver.ClickIdFrom.valueOf(str);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        boolean z = from != null && from.ordinal() <= clickIdInfo.clickIdFrom.ordinal();
        Log.d("Convert:ClickIdSPUtil", "saveByPriority: ignore:" + z + " old:" + str + " new:" + clickIdInfo.clickIdFrom);
        if (!z) {
            // All four keys go into one edit, so readClickId sees them together.
            sp.edit().putString("click_id", clickIdInfo.clickId).putString("click_id_source", clickIdInfo.getSourceName()).putString("click_id_nature", clickIdInfo.clickIdNature).putString("hume_channel_id", clickIdInfo.humeChannelId).apply();
        }
    }
    /**
     * True for null, empty or all-whitespace text as judged by Character.isWhitespace; false at
     * the first other character.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            int i2 = 0;
            while (i2 < length && Character.isWhitespace(str.charAt(i2))) {
                i2++;
            }
            if (i2 != length) {
                return false;
            }
        }
        return true;
    }

    /**
     * 当key不存在或者为null时返回默认值
     *
     * @param map          需要查询的map
     * @param key          键名
     * @param defaultValue 默认值
     */
    public static String getOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * True when any bit of flag is set in flags. With a multi-bit flag one shared bit is enough:
     * flags 0b0100 and flag 0b0110 give true.
     */
    public static boolean  hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public static boolean equalsNullable(String a, String b) {
        // Null-safe equality: two nulls count as equal.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * True when str has at least one non-whitespace character, the inverse of isBlank.
     */
    public static boolean getBackupUtil(String str) {
        return !isBlank(str);
    }

    /**
     * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex characters, or null for blank input
     * or any exception.
     */
    public static String sha1Hex(String str) {
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x on a Byte prints its unsigned two-digit form, so -1 becomes ff.
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Until has_read is set, the APK channel string is parsed as JSON and offered to
     * saveClickIdByPriority with source APK. The parsed value is returned even if a
     * higher-priority stored value was kept. has_read is written only after an empty channel or a
     * JSONException; other exceptions propagate.
     */
    public static ClickIdInfo loadClickId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_name_bd_convert_hume_sdk", Context.MODE_PRIVATE);
        if (sp.getBoolean("has_read", false)) {
            return readClickId(context);
        }
        try {
            String trim = ApkChannelReader.getChannel(context).trim();
            if (!TextUtils.isEmpty(trim)) {
                JSONObject jSONObject = new JSONObject(trim);
                // optString gives an empty string for a missing key, so absent fields become ""
                // rather than null.
                ClickIdInfo clickIdInfo = new ClickIdInfo(jSONObject.optString("click_id"), jSONObject.optString("click_id_nature"), jSONObject.optString("hume_channel_id"), IClickIdReceiver.ClickIdFrom.APK);
                saveClickIdByPriority(context, clickIdInfo);
                return clickIdInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sp.edit().putBoolean("has_read", true).apply();
        return readClickId(context);
    }
    // Little-endian length prefix followed by the gzipped UTF-8 text, URL-safe Base64.
    public static String compressToBase64(String str) {
        try {
            // The prefix is str.length(), the UTF-16 char count, not the UTF-8 byte count. For "é"
            // it stores 1 while gzip receives 2 bytes.
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer; reading the buffer before this would
            // give incomplete data.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            byte[] combined = new byte[array.length + byteArrayOutputStream.toByteArray().length];
            System.arraycopy(array, 0, combined, 0, array.length);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, combined, array.length, byteArrayOutputStream.toByteArray().length);
            // URL_SAFE without NO_WRAP keeps Android's default line wrapping and trailing newline.
            return Base64.encodeToString(combined, Base64.URL_SAFE);
        } catch (Exception unused) {
            // Any failure, including a null input, yields an empty string.
            return "";
        }
    }

    // Rounds up to a multiple of 4 unless that would overflow.
    public static int alignTo4(int index){
        // Values within 3 of Integer.MAX_VALUE are returned unchanged.
        if(Integer.MAX_VALUE -index<3){
            return index;
        }
        // Adding 3 and clearing the two low bits rounds up: 5 gives 8, 8 stays 8, and -5 gives -4.
        return (index+3)&(~3);
    }
}
