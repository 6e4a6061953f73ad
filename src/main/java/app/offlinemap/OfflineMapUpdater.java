/*
 * Reconciles the offline-map database with the map data found on disk, then pushes the resulting
 * states to the download manager. refreshOfflineMaps gathers installed map names from .dat files
 * and from per-city directories holding .ans files. It also gathers the base names of pending .zip
 * downloads. It deletes database records whose installed or partly downloaded data is gone. For
 * installed names that have no record, it inserts records that addItem rebuilds from .zip.tmp.dt
 * JSON files. updateState then copies each record's state, progress, version and child file list
 * onto the manager's city objects and reports them to the callback; run performs the whole pass
 * once.
 */
package app.offlinemap;

import android.content.Context;
import android.text.TextUtils;

import app.offlinecallback.CityStatusCallback;

import com.amap.api.mapcore.util.al;
import com.amap.api.maps.offlinemap.City;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 离线地图检查更新类
 * Refreshes records of offline maps.
 */
public final class OfflineMapUpdater extends Thread {
    /**
     * Used for every path lookup and every manager lookup in this class.
     */
    public Context context;
    public OfflineDbManager storage;

    /**
     * Constructs a new OfflineMapUpdater with current context.
     *
     * @param context Current context
     */
    public OfflineMapUpdater(Context context) {
        this.context = context;
        // Fetched once here; refreshOfflineMaps reads, deletes and inserts records only through
        // this instance.
        this.storage = OfflineDbManager.getInstance(context);
    }

    /**
     * Order matters: locals must hold every installed name before records are checked, because a
     * record in state 4 or 7 is deleted when its name is absent. The records list is read once
     * before any delete or insert, so the later loop over locals compares against that snapshot.
     */
    public final void refreshOfflineMaps() {
        // 存储本地地图列表
        ArrayList<String> locals = new ArrayList<>();

        // 获取数据库记录
        ArrayList<OfflineRecord> records = storage.getAll();

        // 获取所有的Dat文件列表
        collectDatNames(locals, "vmap/");
        // Names from vmap/ come first, and each name is kept only once across both zones.
        collectDatNames(locals, "map/");

        // 获取地图目录
        String mapDir = com.amap.api.mapcore.util.o0O0O00_2.OooO0o(context);

        // 获取所有的Ans方式地图
        File mapDirFile = new File(mapDir + "map/");
        // A subdirectory counts as installed when it is "a0" and holds m1.ans, or when it has any
        // other name and holds both m1.ans and m3.ans. For example, a "beijing" directory with
        // only m1.ans is skipped.
        if (mapDirFile.exists()) {
            File[] mapDirs = mapDirFile.listFiles();
            if (mapDirs != null) {
                for (File installDir : mapDirs) {
                    if (!installDir.isDirectory()) {
                        continue;
                    }
                    String dirName = installDir.getName();
                    if (TextUtils.isEmpty(dirName)) {
                        continue;
                    }
                    String[] files = installDir.list();
                    boolean hasValidAns = false;
                    if (files != null && files.length > 0) {
                        if (dirName.equals("a0")) {
                            for (String fileName : files) {
                                if ("m1.ans".equals(fileName)) {
                                    hasValidAns = true;
                                    break;
                                }
                            }
                        } else {
                            // 判断文件列表中是否同时有 m1.ans 和 m3.ans
                            boolean hasM1 = false;
                            boolean hasM3 = false;
                            for (String fileName : files) {
                                if ("m1.ans".equals(fileName)) {
                                    hasM1 = true;
                                }
                                if ("m3.ans".equals(fileName)) {
                                    hasM3 = true;
                                }
                            }
                            hasValidAns = hasM1 && hasM3;
                        }
                    }
                    // The contains check keeps locals free of duplicates across the .dat and
                    // directory sources.
                    if (hasValidAns && !locals.contains(dirName)) {
                        locals.add(dirName);
                    }
                }
            }
        }

        // 获取所有的Zip文件
        ArrayList<String> zips = new ArrayList<>();
        // Zip names are stripped of the extension, so "beijing.zip" becomes "beijing"; unlike
        // locals, this list is not deduplicated.
        String zipDir = com.amap.api.mapcore.util.o0O0O00_2.OooOOoo(context);
        File zipDirFile = new File("" + zipDir);
        if (zipDirFile.exists()) {
            File[] zipFiles = zipDirFile.listFiles();
            if (zipFiles != null) {
                for (File zipFile : zipFiles) {
                    if (zipFile.getName().endsWith(".zip")) {
                        String zfn = zipFile.getName();
                        int index = zfn.lastIndexOf('.');
                        // lastIndexOf cuts at the last dot, so "a.b.zip" yields "a.b".
                        if (index >= 0 && index < zfn.length()) {
                            zfn = zfn.substring(0, index);
                            zips.add(zfn);
                        }
                    }
                }
            }
        }

        // 判断数据库信息是否有效
        for (OfflineRecord record : records) {
            // Records without a title are neither validated nor deleted.
            if (record == null || record.title == null) {
                continue;
            }

            int state = record.state;
            // States 4 and 7 are treated as installed. The name is matched first by pinyin, then
            // by the file name derived from the url. On a url match the entry is renamed to the
            // pinyin, so the later loop over locals finds this record and does not insert a
            // duplicate.
            if (state == 4 || state == 7) {
                boolean hasDownload = locals.contains(record.pinyin);
                if (!hasDownload) {
                    String fileName = com.amap.api.mapcore.util.Oooo000_2.OooO0oO(record.url);
                    int index;
                    if (fileName != null && (index = locals.indexOf(fileName)) != -1) {
                        hasDownload = true;
                        locals.set(index, record.pinyin);
                    }
                }
                if (!hasDownload) {
                    storage.delete(record);
                }
            } else if (state == 0 || state == 1 || (state == 3 && record.completeCode != 0)) {
                boolean hasZip = zips.contains(record.code) || zips.contains(record.pinyin);
                if (!hasZip) {
                    String fileName = com.amap.api.mapcore.util.Oooo000_2.OooO0oO(record.url);
                    int index;
                    if (fileName != null && (index = zips.indexOf(fileName)) != -1) {
                        hasZip = true;
                        // Renaming the matched zip entry means a later record with the same url
                        // file name no longer matches it by file name.
                        zips.set(index, record.pinyin);
                    }
                }
                if (!hasZip) {
                    storage.delete(record);
                }
            }
        }

        // 判断本地列表是否有效
        for (String name : locals) {
            // Any local name that no snapshot record carries as its pinyin gets a new record built
            // from its temporary download file.
            boolean isExist = false;
            for (OfflineRecord dbg : records) {
                if (name.equals(dbg.pinyin)) {
                    isExist = true;
                    break;
                }
            }

            if (!isExist) {
                // Reassigning name changes only the loop variable; the entry in locals keeps
                // "quanguo".
                if (name.equals("quanguo")) {
                    name = "quanguogaiyaotu"; // quanguo 对应 quanguogaiyaotu
                }
                // addItem returns null when there is no manager or no matching temp file;
                // otherwise its record is inserted even if parsing failed.
                OfflineRecord offlineRecord = addItem(name);
                if (offlineRecord != null) {
                    storage.insert(offlineRecord);
                }
            }
        }

        // 同步下载管理器中的城市状态
        com.amap.api.mapcore.util.OooO0OO_2 offlineMapManager = com.amap.api.mapcore.util.OooO0OO_2.OooO00o(context);
        updateState(offlineMapManager);
    }

    /**
     * Works on the manager's own database records, not on storage, and writes nothing back to the
     * database. Any state other than 4 or 7 that is nonnegative is set to 3 on the in-memory
     * record before it is copied. Each city found by title is reported to the callback.
     */
    private void updateState(com.amap.api.mapcore.util.OooO0OO_2 offlineMapManager) {
        if (offlineMapManager == null) {
            return;
        }
        ArrayList<OfflineRecord> records = offlineMapManager.OooO0o.getAll();
        for (OfflineRecord record : records) {
            if (record != null && record.title != null && record.code.length() > 0) {
                if (record.state != 4 && record.state != 7) {
                    if (record.state >= 0) {
                        record.state = 3;
                    }
                }

                al city = offlineMapManager.OooOO0O(record.title);
                if (city != null) {
                    // When this comparison of the static value with the record's version returns
                    // true, the city is forced to state 7 and progress is not copied. Otherwise
                    // both state and completeCode are copied.
                    if (record.version != null && com.amap.api.mapcore.util.OooO0OO_2.OooO0Oo(com.amap.api.mapcore.util.OooO0OO_2.OooOOOo, record.version)) {
                        city.OooOOo0(7);
                    } else {
                        city.OooOOo0(record.state);
                        city.OooOOOo = record.completeCode;
                    }

                    // An empty or null version leaves the city's existing version in place.
                    if (record.version != null && record.version.length() > 0) {
                        city.OooOOOO = record.version;
                    }

                    OfflineDbManager dbManager = offlineMapManager.OooO0o;
                    String adCode = record.code;
                    ArrayList<String> dbList;
                    // The ready check and the child-file query both run under the manager's
                    // monitor, so other code synchronizing on the same instance cannot interleave
                    // between them.
                    synchronized (dbManager) {
                        dbList = new ArrayList<>();
                        if (dbManager.isReady()) {
                            String selection = ChildFileRecord.buildSelection(adCode);
                            ArrayList<ChildFileRecord> rows = (ArrayList<ChildFileRecord>) OfflineDbManager.db.query(selection, ChildFileRecord.class);
                            ArrayList<String> names = new ArrayList<>();
                            if (rows.size() > 0) {
                                for (ChildFileRecord row : rows) {
                                    names.add(row.fileName);
                                }
                            }
                            dbList.addAll(names);
                        }
                    }

                    // Each child file name is followed by ";", so ["a","b"] becomes "a;b;" and no
                    // rows give "".
                    StringBuffer childNames = new StringBuffer();
                    for (String fileName : dbList) {
                        childNames.append(fileName);
                        childNames.append(";");
                    }
                    city.OooOooo = childNames.toString();
                    CityStatusCallback callback = offlineMapManager.OooOO0;
                    if (callback != null) {
                        callback.updateCity(city);
                    }
                }
            }
        }
        // After all cities are updated, a set listener is cast and a runnable wrapping it is
        // posted, but only when the owner's OooO0OO is non-null. Any Throwable, including a failed
        // cast, is logged and not rethrown.
        com.amap.api.mapcore.util.OooO0OO_2.OooO0O0_2 verifyListener = offlineMapManager.OooO0Oo;
        if (verifyListener != null) {
            try {
                com.amap.api.maps.offlinemap.OooO0O0_2 listener = (com.amap.api.maps.offlinemap.OooO0O0_2) verifyListener;
                com.amap.api.maps.offlinemap.OooO0o_2 owner = listener.OooO00o;
                if (owner.OooO0OO != null) {
                    owner.OooO0Oo.post(new com.amap.api.maps.offlinemap.OooO0OO_2(listener));
                }
            } catch (Throwable e) {
                com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "OfflineDownloadManager", "verifyCallBack");
            }
        }
    }

    /**
     * Appends the base names of .dat files under base+zone, skipping names already present. For
     * example, "vmap/" holding "beijing.dat" adds "beijing". A missing directory or an unreadable
     * listing leaves the list unchanged.
     */
    public final void collectDatNames(ArrayList<String> locals, String zone) {
        String base = com.amap.api.mapcore.util.o0O0O00_2.OooOOOO(context);
        File baseFile = new File(base + zone);
        if (!baseFile.exists()) {
            return;
        }
        File[] files = baseFile.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(".dat")) {
                String fn = file.getName();
                int index = fn.lastIndexOf('.');
                if (index >= 0 && index < fn.length()) {
                    fn = fn.substring(0, index);
                    if (locals.contains(fn)) {
                        continue;
                    }
                    locals.add(fn);
                }
            }
        }
    }


    /**
     * Builds a record from the first .zip.tmp.dt file whose name contains the city code or the
     * given name. When no city is found the code is "", and only the given name is matched.
     */
    private OfflineRecord addItem(String pinyinName) {
        com.amap.api.mapcore.util.OooO0OO_2 offlineMapManager = com.amap.api.mapcore.util.OooO0OO_2.OooO00o(context);
        if (offlineMapManager == null) {
            return null;
        }
        City city = offlineMapManager.OooOO0O(pinyinName);
        // With no city the code is empty; the length check below matters because contains("") is
        // true for every file name.
        String cityCode = city == null ? "" : city.OooOO0O;

        OfflineRecord offlineRecord = null;

        File sd = new File(com.amap.api.mapcore.util.o0O0O00_2.OooOOoo(context));
        File[] files = sd.listFiles();
        if (files == null) {
            return offlineRecord;
        }
        for (File file : files) {
            // A file qualifies when its name ends with ".zip.tmp.dt" and contains either the
            // non-empty city code or the given name.
            boolean hasTmp = ((cityCode.length() > 0 && file.getName().contains(cityCode)) || file.getName().contains(pinyinName)) && file.getName().endsWith(".zip.tmp.dt");
            if (hasTmp) {
                // 读取临时文件内容
                StringBuffer buffer = new StringBuffer();
                FileInputStream stream = null;
                BufferedReader reader = null;
                try {
                    stream = new FileInputStream(file);
                    reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                } catch (FileNotFoundException e) {
                    com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "Util", "readFile fileNotFound");
                    e.printStackTrace();
                } catch (IOException e) {
                    com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "Util", "readFile io");
                    e.printStackTrace();
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                String json = buffer.toString();
                // A fresh record is made for each matching file. If no file parses with a title,
                // the record from the last matching file is returned.
                offlineRecord = new OfflineRecord();
                try {
                    if (json != null && !"".equals(json)) {
                        JSONObject jObject = new JSONObject(json);
                        // getJSONObject throws when "file" is missing, which the catch below logs.
                        JSONObject jFile = jObject.getJSONObject("file");
                        if (jFile != null) {
                            // optString yields "" rather than null for a missing key, so once the
                            // file object parses the title is set and the search stops.
                            offlineRecord.title = jFile.optString("title");
                            offlineRecord.code = jFile.optString("code");
                            offlineRecord.url = jFile.optString("url");
                            offlineRecord.fileName = jFile.optString("fileName");
                            offlineRecord.localLength = jFile.optLong("lLocalLength");
                            offlineRecord.remoteLength = jFile.optLong("lRemoteLength");
                            offlineRecord.state = jFile.optInt("mState");
                            offlineRecord.version = jFile.optString("version");
                            offlineRecord.localPath = jFile.optString("localPath");
                            offlineRecord.vMapFileNames = jFile.optString("vMapFileNames");
                            offlineRecord.isSheng = jFile.optInt("isSheng");
                            offlineRecord.completeCode = jFile.optInt("mCompleteCode");
                            offlineRecord.cityCode = jFile.optString("mCityCode");
                            // A missing pinyin or the literal "[]" becomes "" and triggers the url
                            // fallback. A url ending in "/beijing.zip" gives "beijing". A url
                            // without a dot throws, which is caught below and leaves the fields
                            // already set.
                            offlineRecord.pinyin = (jFile.has("pinyin") && !"[]".equals(jFile.getString("pinyin")))
                                    ? jFile.optString("pinyin").trim()
                                    : "";
                            if ("".equals(offlineRecord.pinyin)) {
                                // 拼音名可能为空，当为空时，根据文件名给拼音名赋值
                                String urlFileName = offlineRecord.url.substring(offlineRecord.url.lastIndexOf("/") + 1);
                                offlineRecord.pinyin = urlFileName.substring(0, urlFileName.lastIndexOf("."));
                            }
                        }
                    }
                } catch (Throwable e) {
                    com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "UpdateItem", "readFileToJSONObject");
                    e.printStackTrace();
                }
                if (offlineRecord.title != null) {
                    break;
                }
            }
        }
        return offlineRecord;
    }

    @Override
    public final void run() {
        // Any Throwable from the refresh is printed, so the thread ends without propagating it.
        try {
            refreshOfflineMaps();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
