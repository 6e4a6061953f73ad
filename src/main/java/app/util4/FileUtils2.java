/*
 * Builds recording paths under the public Downloads directory, with one subfolder for raw PCM and
 * one for WAV, and creates the folder on demand. It also deletes files or folder contents, reads a
 * file's last access time and checks external storage state. The directory strings are computed
 * once when the class loads, so later storage changes aren't reflected in them.
 */
package app.util4;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

public class FileUtils2 {
    public static String downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    public static final String pcmDir = downloadDir + "/pcm/"; //sdcard/download/pcm/
    public static final String wavDir = downloadDir + "/wav/";//sdcard/download/wav/

    /**
     * 删除方法 这里只会删除某个文件夹下的文件 如果传入的directory是个文件则不做处理
     */
    public static void deleteRecursive(File filePath) {
        // Depth-first: a subfolder is emptied before its own delete call, and the folder passed in
        // is emptied but kept; a plain file or a missing path is left alone.
        if (filePath.exists() && filePath.isDirectory()) {
            File[] files = filePath.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteRecursive(f);
                }
                f.delete();
            }
        }
    }

    public static String getPcmFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }

        // An unmounted card throws here, and the state is read again below, so if it changes
        // between the two calls the method returns an empty string.
        if (!isSdcardMounted()) {
            throw new IllegalStateException("sd card no found");
        }

        String filePath = "";
        if (isSdcardMounted()) {
            if (!fileName.endsWith(".pcm")) {
                // For example "rec" becomes "rec.pcm" and the result is pcmDir + "rec.pcm"; pcmDir
                // already ends with a slash, so no separator is added.
                fileName = fileName + ".pcm";
            }
            String fileFolder = pcmDir;
            File file = new File(fileFolder);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }

            filePath = fileFolder + fileName;
        }
        return filePath;
    }

    /**
     * 获取录音文件存储的绝对路径
     */
    public static String getWavFilePath(String fileName) {
        // Only null is rejected; an empty name passes and yields just ".wav" inside the wav
        // folder.
        Objects.requireNonNull(fileName, "fileName can't be null");

        if (!isSdcardMounted()) {
            throw new IllegalStateException("sd card no found");
        }

        String filePath = "";
        if (isSdcardMounted()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            String fileFolder = wavDir;
            File file = new File(fileFolder);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }

            filePath = fileFolder + fileName;
        }
        return filePath;
    }

    public static long getLastAccessTime(final String filePath) {
        long time = 0;
        Path path = new File(filePath).toPath();
        try {
            // Returns 0 when the attributes can't be read.
            time = Files.readAttributes(path, BasicFileAttributes.class).lastAccessTime().toMillis();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 取SD卡路径
     */
    public static String getSdcardPath() {
        // TextUtils.isEmpty(null) is true, so this always returns the external storage directory
        // path with a trailing slash.
        return TextUtils.isEmpty(null) ? Environment.getExternalStorageDirectory().getPath() + "/" : null;
    }

    public static boolean isSdcardMounted() {
        String state = Environment.getExternalStorageState();
        return (state.equals(Environment.MEDIA_MOUNTED));
    }

    public static boolean deleteFile(File file) {
        boolean isSuc = false;
        if (file != null) {
            try {
                if (file.exists()) {
                    // Files.delete throws instead of returning false, so on API 26 and up success
                    // is set only if it returns; any exception leaves the result false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Files.delete(file.toPath());
                        isSuc = true;
                    } else {
                        isSuc = file.delete();
                    }
                }
            } catch (Exception exception) {
            }
        }
        return isSuc;
    }
}
