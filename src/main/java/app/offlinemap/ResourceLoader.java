/*
 * Copies a resource archive, stored in the app's assets under a .png name, into the files
 * directory as a .jar. It then opens the archive through a reflectively built AssetManager and
 * wraps it in a Resources object that getResources and inflateLayout use. initResources must run
 * first, because getResources falls back to appContext, which is null until then.
 */
package app.offlinemap;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.mapcore.util.o000O0o_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 资源加载
 */
public class ResourceLoader {
    public static String pngFileName = "amap_resource1_0_0.png";
    public static String jarFileName = "amap_resource1_0_0.jar";
    public static String resourceDir = "";
    /**
     * Computed when the class loads from an empty resourceDir, so it holds only the file name
     * until initResources or copyJarToFilesDir rewrites it.
     */
    public static String jarPath = resourceDir + jarFileName;
    /**
     * -1 means no theme was chosen, and inflateLayout then uses 0.
     */
    public static int themeId = -1;
    public static Context appContext = null;
    /**
     * Stays null until initResources builds it. While it is null, getResources returns the app
     * context's own resources.
     */
    public static Resources resources = null;

    /**
     * 加载Assets
     * @param path 路径
     * @return AssetManager
     */
    public static AssetManager loadAssetManager(String path) {
        AssetManager assetManager = null;
        try {
            Class<?> cls = Class.forName("android.content.res.AssetManager");
            assetManager = (AssetManager) cls.getConstructor(null).newInstance(null);
            cls.getDeclaredMethod("addAssetPath", String.class).invoke(assetManager, path);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "ResourcesUtil", "getAssetManager(String apkPath)");
        }
        return assetManager;
    }

    /**
     * 加载Resources
     * @return Resources
     */
    public static Resources getResources() {
        Resources resources2 = resources;
        return resources2 == null ? appContext.getResources() : resources2;
    }

    /**
     * 加载布局
     *
     * @param context 资源上下文
     * @param id      资源ID
     * @return 布局
     */
    public static View inflateLayout(Context context, int id) {
        // The id is resolved against getResources, so once the archive is loaded it must be an id
        // from the archive.
        XmlResourceParser layout = getResources().getXml(id);
        View view = null;
        try {
            int i = themeId;
            if (i == -1) {
                i = 0;
            }
            // Inflates with no parent, through a ViewInflaterContext built from the caller's
            // context, the theme and this class's class loader. Any failure is logged and leaves
            // view null, and the parser is closed in every case.
            view = LayoutInflater.from(new ViewInflaterContext(context, i, ResourceLoader.class.getClassLoader())).inflate(layout, null);
        } catch (Throwable th) {
            th.printStackTrace();
            o000O0o_2.OooO0o(th, "ResourcesUtil", "selfInflate(Activity activity, int resource, ViewGroup root)");
        } finally {
            layout.close();
        }
        return view;
    }

    /**
     * 初始化资源
     * @param context 应用上下文
     * @return 资源jar拷贝失败时为false，其余情况为true
     */
    public static boolean initResources(Context context) {
        // Returns false only when the copy step reports failure. Errors after the copy, such as a
        // failing AssetManager or Resources constructor, are printed and still return true,
        // leaving resources as it was.
        try {
            appContext = context;
            File file = null;
            if (context != null) {
                try {
                    if (Environment.getExternalStorageState().equals("mounted")
                            && (file = Environment.getExternalStorageDirectory()).canWrite()) {
                        file = context.getExternalFilesDir("LBS");
                    } else {
                        file = context.getFilesDir();
                    }
                    if (file == null) {
                        context.getFilesDir();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (file == null) {
                        file = context.getFilesDir();
                    }
                } catch (Throwable th) {
                    if (file == null) {
                        context.getFilesDir();
                    }
                    throw th;
                }
            }
            if (file != null) {
                resourceDir = file.getAbsolutePath() + "/";
            }
            jarPath = resourceDir + jarFileName;
            if (!copyJarToFilesDir(context)) {
                return false;
            }
            AssetManager loadAssetManager = loadAssetManager(jarPath);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Uses default display metrics rather than the device's, combined with the app's
            // current configuration.
            displayMetrics.setToDefaults();
            resources = new Resources(loadAssetManager, displayMetrics, context.getResources().getConfiguration());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return true;
    }

    /**
     * 拷贝资源jar到文件目录
     * @param context 应用上下文
     * @return 是否拷贝成功
     */
    public static boolean copyJarToFilesDir(Context context) {
        resourceDir = context.getFilesDir().getAbsolutePath();
        jarPath = resourceDir + "/" + jarFileName;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(pngFileName);
            File file = new File(jarPath);
            long length = file.length();
            int available = inputStream.available();
            boolean z;
            // 已存在且大小一致时无需重新拷贝
            if (file.exists() && length == available) {
                inputStream.close();
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                // The filter excludes the current jar name, so the current file is not deleted
                // here but is truncated by the FileOutputStream below.
                File[] listFiles = new File(resourceDir).listFiles(new ResourceJarFilter());
                if (listFiles != null && listFiles.length > 0) {
                    for (File file2 : listFiles) {
                        file2.delete();
                    }
                }
                File file3 = new File(resourceDir, jarFileName);
                outputStream = new FileOutputStream(file3);
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
            }
        } catch (Throwable th) {
            // On any failure both streams are closed, each close error is logged separately, and
            // false is returned.
            try {
                th.printStackTrace();
                o000O0o_2.OooO0o(th, "ResourcesUtil", "copyResourceJarToAppFilesDir(Context ctx)");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        o000O0o_2.OooO0o(e2, "ResourcesUtil", "copyResourceJarToAppFilesDir(Context ctx)");
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                        o000O0o_2.OooO0o(e3, "ResourcesUtil", "copyResourceJarToAppFilesDir(Context ctx)");
                    }
                }
            }
            return false;
        }
        try {
            // Success path: closes the input stream and, when a copy happened, the output stream.
            // A close error is logged but still returns true.
            inputStream.close();
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            o000O0o_2.OooO0o(e, "ResourcesUtil", "copyResourceJarToAppFilesDir(Context ctx)");
        }
        return true;
    }

    /**
     * 匹配其他版本的资源jar
     */
    public static final class ResourceJarFilter implements FilenameFilter {
        @Override
        public final boolean accept(File file, String str) {
            return str.startsWith("amap_resource") && !str.endsWith("1_0_0" + ".jar");
        }
    }
}
