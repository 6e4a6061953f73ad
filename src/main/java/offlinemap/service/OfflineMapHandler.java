/*
 * Packs several unrelated helpers into one class whose behaviour is set by the kind each
 * constructor stores; target, listener and extra hold different objects per kind. In the
 * province-list kind, target is an ArrayList of provinces that also serves as the lock, listener
 * is the OfflineDbManager and extra the Context. updateCity finds a city and passes it to
 * updateCityState and updateProvinceState, which write records through the manager. The other
 * province methods read or change the list under that lock. No method except buildJsonPayload
 * checks kind before casting the fields.
 */
package offlinemap.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Messenger;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.model.content.Mask;
import com.amap.api.mapcore.util.al;
import com.amap.api.mapcore.util.o00000OO_2;
import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000oo_2;
import com.amap.api.mapcore.util.o0O0O00_2;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.autonavi.base.ae.gmap.style.StyleItem;
import com.loc.o0000OO0_2;
import com.loc.o0000O_2;
import com.loc.o000O00_2;
import com.loc.o000OO_2;
import com.loc.o000Oo0_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.Pair2;

import app.transcode.DeviceInfo;

import app.offlinemap.OfflineDbManager;
import app.offlinemap.OfflineRecord;

import app.gif.GifDrawable;

import app.reflect.FieldInfo;

import app.crashreport.MapServiceCore;

import app.bitmap.TransformContext;

import app.imaging.BitmapResourceFactory;
import app.resource.Resource;
import app.options.EncodeOptions;

public class OfflineMapHandler implements DeviceInfo {

    /**
     * Fixed at construction. The methods below assume that the matching constructor was used.
     */
    public final int kind;

    /**
     * Its meaning depends on kind: a list, a map, a pair, a view pager, a class, a context, a
     * service core or a transform context.
     */
    public Object target;
    public Object listener;
    public Object extra;

    /**
     * Kind 5: getStyleItems reads this map's values as StyleItem, and extra later caches the array
     * it filters out of them.
     */
    public OfflineMapHandler() {
        this.kind = 5;
        target = new ConcurrentHashMap<>();
        listener = null;
    }

    public OfflineMapHandler(ViewPager2 viewPager2, androidx.viewpager2.widget.OooO_2 callback, RecyclerView recyclerView) {
        kind = 1;
        target = viewPager2;
        listener = callback;
        extra = recyclerView;
    }

    /**
     * kind stores flag unchanged. Only 9 gets the service-core setup; every other flag gets the
     * province-list setup that the province methods expect.
     */
    public OfflineMapHandler(Context context, int flag) {
        kind = flag;
        switch (kind) {
            case 9:
                target = null;
                listener = null;
                extra = null;
                // Both the core and listener get the application context rather than the context
                // passed in.
                Context appContext = context.getApplicationContext();
                listener = appContext;
                target = new MapServiceCore(appContext);
                break;
            default:
                target = new ArrayList<>();
                extra = context;
                // extra keeps the context, which is needed when building OfflineRecord objects and
                // when locating temp files.
                listener = OfflineDbManager.getInstance(context);
                break;
        }
    }

    /**
     * Kind 2: builds two lists parallel to the input, so index i in target and in listener both
     * come from the i-th Mask. Every element must be a Mask, or the cast throws.
     */
    public OfflineMapHandler(List list) {
        kind = 2;
        extra = list;
        target = new ArrayList<>(list.size());
        listener = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) target).add(((Mask) list.get(i)).OooO0O0.OooO00o());
            ((List) listener).add(((Mask) list.get(i)).OooO0OO.createAnimation());
        }
    }

    /**
     * Kind 0: extra keeps the field's type beside the class and its FieldInfo.
     */
    public OfflineMapHandler(Class cls, FieldInfo fieldInfo) {
        this.kind = 0;
        target = cls;
        listener = fieldInfo;
        extra = fieldInfo.fieldType;
    }

    /**
     * Kind 3: target is a fresh pair that updateStyle fills in, and extra is the object that
     * updateStyle returns.
     */
    public OfflineMapHandler(Object obj) {
        this.kind = 3;
        target = new Pair2();
        extra = null;
        extra = obj;
    }

    /**
     * Kinds 6 and 8 differ only in their SDK info type. buildJsonPayload uses the o0000oo_2
     * helpers for 6 and the o000Oo0_2 helpers otherwise.
     */
    public OfflineMapHandler(Context context, o0000oo_2 sdkInfo, String details) {
        this.kind = 6;
        target = context.getApplicationContext();
        listener = sdkInfo;
        extra = details;
    }

    public OfflineMapHandler(Context context, o000Oo0_2 sdkInfo, String details) {
        this.kind = 8;
        target = context.getApplicationContext();
        listener = sdkInfo;
        extra = details;
    }

    /**
     * Kind 7: transformBitmap sends bitmap drawables to listener and GIF drawables to extra.
     */
    public OfflineMapHandler(TransformContext transformContext, DeviceInfo bitmapDelegate, DeviceInfo gifDelegate) {
        this.kind = 7;
        target = transformContext;
        listener = bitmapDelegate;
        extra = gifDelegate;
    }

    /**
     * Builds a JSON fragment without enclosing braces and encodes it to bytes. details is appended
     * raw, so it must already be JSON text. For example, version 1.0, product p, network 4 and
     * details {"a":1} give "sdkversion":"1.0","product":"p","nt":"4","details":{"a":1}.
     */
    public byte[] buildJsonPayload() {
        switch (this.kind) {
            case 6:
                Context context = (Context) target;
                o0000oo_2 sdkInfo = (o0000oo_2) listener;
                String details = (String) extra;
                StringBuilder sb = new StringBuilder();
                try {
                    sb.append("\"sdkversion\":\"");
                    sb.append(sdkInfo.OooO0O0());
                    sb.append("\",\"product\":\"");
                    sb.append(sdkInfo.OooO00o());
                    sb.append("\",\"nt\":\"");
                    // If the network lookup throws, -1 is sent as nt.
                    int i = -1;
                    try {
                        i = o00000OO_2.OooO0oo(context);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    sb.append(i);
                    sb.append("\",\"details\":");
                    sb.append(details);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return o0000O0_2.OooOO0O(sb.toString());
            // Reached by every kind except 6, and expects the fields set by the kind-8
            // constructor.
            default:
                Context context2 = (Context) target;
                o000Oo0_2 sdkInfo2 = (o000Oo0_2) listener;
                String details2 = (String) extra;
                StringBuilder sb2 = new StringBuilder();
                try {
                    sb2.append("\"sdkversion\":\"");
                    sb2.append(sdkInfo2.OooO0O0());
                    sb2.append("\",\"product\":\"");
                    sb2.append(sdkInfo2.OooO00o());
                    sb2.append("\",\"nt\":\"");
                    int networkType = -1;
                    try {
                        networkType = o0000OO0_2.OooO0oO(context2);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    sb2.append(networkType);
                    sb2.append("\",\"details\":");
                    sb2.append(details2);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return o000O00_2.OooOO0o(sb2.toString());
        }
    }

    @Override
    public Resource<byte[]> transformBitmap(Resource<Drawable> resource, EncodeOptions options) {
        // The bitmap branch wraps the bitmap in a new resource tied to target's TransformContext
        // before delegating. A GIF is passed on unchanged, and any other drawable yields null.
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((DeviceInfo) listener).transformBitmap(BitmapResourceFactory.obtain(((BitmapDrawable) drawable).getBitmap(), (TransformContext) target), options);
        } else if (drawable instanceof GifDrawable) {
            return ((DeviceInfo) extra).transformBitmap(resource, options);
        } else {
            return null;
        }
    }

    /**
     * Kind 9: applies intent extras to static settings, then returns a binder for a Messenger
     * around the core's handler.
     */
    public IBinder onBind(Intent intent) {
        String string = intent.getStringExtra("a");

        if (!TextUtils.isEmpty(string)) {
            o0000O_2.OooO0o0(((MapServiceCore) target).context, string);
        }
        // Overwritten on every bind, and set to null when b is absent, unlike a and d, which are
        // applied only when non-empty.
        o000OO_2.OooO0O0 = intent.getStringExtra("b");
        String string2 = intent.getStringExtra("d");
        if (!TextUtils.isEmpty(string2)) {
            o0000OO0_2.OooO0Oo = string2;
        }

        // Only the exact string "true" schedules the delayed message, and only when the core has a
        // handler.
        if ("true".equals(intent.getStringExtra("as"))) {

            if (((MapServiceCore) target).handler != null) {
                ((MapServiceCore) target).handler.sendEmptyMessageDelayed(9, 100);
            }
        }

        // The Messenger is kept in extra, and clients reach the core's handler through its binder.
        extra = new Messenger(((MapServiceCore) target).handler);
        return ((Messenger) extra).getBinder();
    }

    /**
     * Copies the list under its lock so that callers can iterate without holding it. The copy
     * holds the same province objects, so changes to a province are still shared.
     */
    public ArrayList<OfflineMapProvince> copyProvinces() {
        ArrayList<OfflineMapProvince> arrayList;
        synchronized (target) {
            arrayList = new ArrayList<OfflineMapProvince>();
            for (OfflineMapProvince offlineMapProvince : (ArrayList<OfflineMapProvince>) target) {
                arrayList.add(offlineMapProvince);
            }
        }
        return arrayList;
    }

    public void initCore() {
        try {
            // The static stopped flag and both start times are set before start() runs. Any
            // Throwable is reported with the tags below and not rethrown.
            MapServiceCore.stopped = false;
            ((MapServiceCore) target).startElapsedRealtime = SystemClock.elapsedRealtime();
            ((MapServiceCore) target).startTimeMillis = System.currentTimeMillis();
            ((MapServiceCore) target).start();
        } catch (Throwable th) {
            com.loc.o0000oo_2.OooO0oO(th, "ApsServiceCore", "onCreate");
        }
    }

    public void updateCityState(al task, OfflineMapCity offlineMapCity) {
        // The state code is captured first and written into the city at the end, whichever branch
        // runs.
        int state = task.OooOoo0_2.code;
        if (task.OooOoo0_2.equals(task.OooOOo0)) {
            OfflineRecord record = task.OooOo();
            OfflineDbManager offlineDbManager = (OfflineDbManager) listener;
            if (offlineDbManager != null) {
                offlineDbManager.saveRecord(record);
            }
        } else {
            // For this state, matching temp files are deleted and the record is refreshed before
            // it is stored.
            if (task.OooOoo0_2.equals(task.OooOo0O)) {
                deleteTempFiles(task);
                task.OooOo().refresh();
            }
            // The database write is skipped only when the code is 1 and OooOOOo lies between 3 and
            // 97. For example, 1 with 50 skips the write, while 1 with 98 or 2 writes.
            int i = task.OooOOOo;
            if (!(task.OooOoo0_2.code == 1 && i > 2 && i < 98)) {
                OfflineRecord record2 = task.OooOo();
                OfflineDbManager offlineDbManager2 = (OfflineDbManager) listener;
                if (offlineDbManager2 != null) {
                    offlineDbManager2.updateRecord(record2);
                }
            }
        }
        // The city is updated after the database write, so city objects and stored records match.
        offlineMapCity.OooOOO = state;
        offlineMapCity.OooOOOo = task.OooOOOo;
    }

    public void updateCity(al task) {
        // City names are compared after trimming both sides. Only the first match is updated, and
        // break outer stops both loops; null provinces are skipped.
        String str = task.OooOO0;
        // The lock on the list is held for the whole update, including the database writes.
        synchronized (target) {
            outer:
            for (OfflineMapProvince offlineMapProvince : (ArrayList<OfflineMapProvince>) target) {
                if (offlineMapProvince != null) {
                    for (OfflineMapCity offlineMapCity : offlineMapProvince.OooO00o()) {
                        if (offlineMapCity.OooOO0.trim().equals(str.trim())) {
                            updateCityState(task, offlineMapCity);
                            updateProvinceState(task, offlineMapProvince);
                            break outer;
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据任务状态更新省份状态
     */
    public void updateProvinceState(al task, OfflineMapProvince province) {
        int i2;
        int i = task.OooOoo0_2.code;
        // Code 6 resets the province with 0 in OooOOOO, saves its record, and then passes its
        // OooOO0 to a helper; that helper's exceptions are only printed.
        if (i == 6) {
            province.OooOO0o = i;
            province.OooOOOO = 0;
            OfflineRecord offlineRecord = new OfflineRecord(province, (Context) extra);
            OfflineDbManager offlineDbManager = (OfflineDbManager) listener;
            if (offlineDbManager != null) {
                offlineDbManager.saveRecord(offlineRecord);
            }

            try {
                com.amap.api.mapcore.util.Oooo000_2.OooO0oo(province.OooOO0, (Context) extra);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // i2 acts as a flag. Only code 4 goes on to the city check, and other codes leave the
            // province as it is.
            if (i == 4) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            if (i2 != 0) {
                // The flag stays 1 only when every city has OooOOO equal to 4, and a province with
                // no cities counts as matching. For example, cities in states 4, 4 and 0 stop the
                // update.
                Iterator<OfflineMapCity> it = province.OooO00o().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i2 = 1;
                        break;
                    } else if (it.next().OooOOO != 4) {
                        i2 = 0;
                        break;
                    }
                }
                if (i2 != 0) {
                    OfflineRecord offlineRecord2 = null;
                    // When the task itself names this province, the record takes the task's values
                    // and data. Otherwise OooOOOO is set to 100.
                    if (task.OooOO0.equals(province.OooO)) {
                        province.OooOO0o = i;
                        province.OooOOOO = task.OooOOOo;
                        province.OooOOO = task.OooOOOO;
                        province.OooOO0O = task.OooOO0o;
                        OfflineRecord offlineRecord3 = new OfflineRecord(province, (Context) extra);
                        offlineRecord3.taskInfo = task.OooOooo;
                        offlineRecord3.taskData = task.OooO0oo;
                        offlineRecord2 = offlineRecord3;
                    } else {
                        province.OooOO0o = i;
                        province.OooOOOO = 100;
                        offlineRecord2 = new OfflineRecord(province, (Context) extra);
                    }
                    // The record is refreshed before it is written, in both branches.
                    offlineRecord2.refresh();
                    OfflineDbManager offlineDbManager2 = (OfflineDbManager) listener;
                    if (offlineDbManager2 != null) {
                        offlineDbManager2.updateRecord(offlineRecord2);
                    }
                }
            }
        }
    }


    public void mergeProvinces(List<OfflineMapProvince> list) {
        synchronized (target) {
            // An empty list takes the incoming provinces as they are. A non-empty list keeps its
            // own objects and only copies fields into them.
            if (((ArrayList) target).size() > 0) {
                for (int i = 0; i < ((ArrayList) target).size(); i++) {
                    OfflineMapProvince offlineMapProvince = ((ArrayList<OfflineMapProvince>) target).get(i);
                    Iterator<OfflineMapProvince> it = list.iterator();
                    OfflineMapProvince offlineMapProvince2 = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        OfflineMapProvince next = it.next();
                        // the national overview map also matches by its pinyin when the codes differ
                        if (offlineMapProvince.OooO.equals(next.OooO) || ((offlineMapProvince.OooO.equals("quanguogaiyaotu") || offlineMapProvince.OooOO0.equals("000001") || offlineMapProvince.OooOO0.equals("100000")) && next.OooO.equals("quanguogaiyaotu"))) {
                            offlineMapProvince2 = next;
                            break;
                        }
                    }

                    // Existing provinces with no match stay unchanged, and incoming provinces with
                    // no match are not added.
                    if (offlineMapProvince2 != null) {
                        offlineMapProvince.OooOO0O = offlineMapProvince2.OooOO0O;
                        offlineMapProvince.OooOOO = offlineMapProvince2.OooOOO;
                        offlineMapProvince.OooOOO0 = offlineMapProvince2.OooOOO0;
                        offlineMapProvince.OooO = offlineMapProvince2.OooO;
                        offlineMapProvince.OooO0oo = offlineMapProvince2.OooO0oo;
                        // Cities are matched by OooOO0, and each existing city takes six values
                        // from the first incoming city with the same OooOO0.
                        ArrayList<OfflineMapCity> cities = offlineMapProvince.OooO00o();
                        ArrayList<OfflineMapCity> newCities = offlineMapProvince2.OooO00o();
                        for (int j = 0; j < cities.size(); j++) {
                            OfflineMapCity offlineMapCity = cities.get(j);
                            Iterator<OfflineMapCity> it2 = newCities.iterator();
                            OfflineMapCity offlineMapCity2 = null;
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                OfflineMapCity next2 = it2.next();
                                if (offlineMapCity.OooOO0.equals(next2.OooOO0)) {
                                    offlineMapCity2 = next2;
                                    break;
                                }
                            }
                            if (offlineMapCity2 != null) {
                                offlineMapCity.OooOO0o = offlineMapCity2.OooOO0o;
                                offlineMapCity.OooOOOO = offlineMapCity2.OooOOOO;
                                offlineMapCity.OooOOO0 = offlineMapCity2.OooOOO0;
                                offlineMapCity.OooOOO(offlineMapCity2.OooO0oo);
                                offlineMapCity.OooOO0 = offlineMapCity2.OooOO0;
                                offlineMapCity.OooO = offlineMapCity2.OooO;
                            }
                        }
                    }
                }
            } else {
                for (OfflineMapProvince offlineMapProvince3 : list) {
                    ((ArrayList) target).add(offlineMapProvince3);
                }
            }
        }
    }

    public void deleteTempFiles(al task) {
        // Nothing happens when listFiles returns null, such as for a missing directory. The result
        // of delete is ignored.
        File[] listFiles = new File(o0O0O00_2.OooOOoo((Context) extra)).listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isFile()) {
                    if (file.exists()) {
                        // The match is by substring, so OooOO0O "abc" deletes "abc_1.zip.tmp.dt"
                        // and also any other name containing abc with that suffix.
                        if (((File) file).getName().contains(task.OooOO0O) && ((File) file).getName().endsWith(".zip.tmp.dt")) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    public StyleItem[] getStyleItems() {
        // Returns null for a null or empty map, and also when no item passes the filter below.
        if (target == null || ((Map) target).size() == 0) {
            return null;
        }

        ArrayList arrayList = new ArrayList();
        Iterator it = ((Map) target).values().iterator();
        while (true) {
            boolean valid = true;
            if (!it.hasNext()) {
                break;
            }
            StyleItem styleItem = (StyleItem) it.next();
            // An item is kept only if OooO0O0_4 is non-empty and OooO00o is at least 0. An item
            // with OooO00o of -1 is dropped.
            if (styleItem.OooO0O0_4.size() <= 0 || styleItem.OooO00o < 0) {
                valid = false;
            }
            if (valid) {
                arrayList.add(styleItem);
            }
        }
        int size = arrayList.size();
        if (size > 0) {
            // The array is cached in extra. When null is returned, extra still holds the previous
            // array.
            return (StyleItem[]) (this.extra = (StyleItem[]) arrayList.toArray(new StyleItem[size]));
        }
        return null;
    }

    public OfflineMapProvince findProvince(String str) {
        // Null or "" returns null without taking the lock. A blank string passes this check and,
        // once trimmed, matches a province whose trimmed OooO0oO is empty.
        if (str != null) {
            if (!"".equals(str)) {
                synchronized (target) {
                    Iterator<OfflineMapProvince> it = ((ArrayList<OfflineMapProvince>) target).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        OfflineMapProvince next = it.next();
                        // Both sides are trimmed and compared ignoring case, and the first match
                        // in list order is returned.
                        if (next.OooO0oO.trim().equalsIgnoreCase(str.trim())) {
                            return next;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void clearProvinces() {
        if (this.target != null) {
            // Locking on the list keeps the synchronized readers above from seeing it while it is
            // being cleared.
            synchronized (this.target) {
                ((ArrayList) this.target).clear();
            }
        }
    }

    /**
     * Kind 3: stores the two style options in the pair and returns the object given to the
     * constructor.
     */
    public Object updateStyle(float f, float f2, Object styleOption, Object styleOption2, float f3, float f4, float f5) {
        ((Pair2<Object, Object>) target).first = styleOption;
        ((Pair2<Object, Object>) target).second = styleOption2;
        return extra;
    }

}
