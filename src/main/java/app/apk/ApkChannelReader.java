/*
 * Reads up to three string values from the installed APK once, and caches them in a static array.
 * getChannel finds the APK path from the application info and asks a signing-block reader for the
 * entries under three fixed ids. It decodes each entry's remaining bytes as UTF-8, using "" for an
 * absent id. If the first two values are both empty, it reads a section stored before a trailing
 * magic at the file's end. The third value is then trimmed, and the loaded flag is set last, so
 * later calls skip all file access.
 */
package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.bytedance.ads.convert.hume.readapk.SignatureNotFoundException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

import binary.header.MagicHeader;

/**
 * Reads values stored in the installed APK: from entries of its signing
 * block and, as a fallback, from a section placed before a trailing magic.
 */
public class ApkChannelReader {

    /**
     * Set once the values are resolved, even when no path is found, and never reset in this class,
     * so the APK is read at most once per process.
     */
    public static volatile boolean loaded;

    // One value per signing-block id
    public static String[] channels = new String[3];

    /**
     * @param context used to locate the installed APK
     * @return the first non-empty of the first two values, or
     * "" if both are empty.
     */
    public static synchronized String getChannel(Context context) {
        if (!loaded) {
            String path;
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                // sourceDir is the path of the installed base APK, which is the file both the
                // signing-block read and the fallback open.
                path = (appInfo == null) ? null : appInfo.sourceDir;
            } catch (Throwable ignored) {
                path = null;
            }

            if (TextUtils.isEmpty(path)) {
                // With no path, all three values become "", so getChannel returns "".
                channels = new String[]{"", "", ""};
            } else {
                File apkFile = new File(path);
                // Index i of this array fills channels[i], so the order of the ids fixes which
                // value lands in which slot.
                int[] blockIds = new int[]{
                        -1721342362,
                        1903654775,
                        1903654776,
                };
                Map<Integer, ByteBuffer> blocks = null;
                RandomAccessFile raf = null;
                FileChannel fileChannel = null;
                try {
                    raf = new RandomAccessFile(apkFile, "r");
                    fileChannel = raf.getChannel();
                    // A missing signing block or an I/O error leaves blocks null, which keeps the
                    // previous channels array and lets the fallback below run.
                    blocks = com.bytedance.ads.convert.hume.readapk.ApkSigningBlockReader.findIdValues(
                            (ByteBuffer) com.bytedance.ads.convert.hume.readapk.ApkSigningBlockReader.findApkSigningBlock(fileChannel).first);
                } catch (SignatureNotFoundException ignored) {
                } catch (IOException ignored) {
                } finally {
                    // The channel and the file are closed separately, each ignoring its own close
                    // error, so a failure on one still closes the other.
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // Copy the remaining bytes of each requested block.
                byte[][] blockCopies = null;
                if (blocks != null) {
                    blockCopies = new byte[3][];
                    for (int i = 0; i < 3; i++) {
                        ByteBuffer bb = blocks.get(blockIds[i]);
                        if (bb != null) {
                            byte[] backing = bb.array();
                            int backingOffset = bb.arrayOffset();
                            // Position and limit are relative to the buffer, so arrayOffset is
                            // added; e.g. offset 10, position 4 and limit 20 copy backing[14..30).
                            int from = backingOffset + bb.position();
                            int to = backingOffset + bb.limit();
                            blockCopies[i] = Arrays.copyOfRange(backing, from, to);
                        }
                    }
                }
                String[] decoded = (blockCopies == null) ? null : new String[3];
                if (decoded != null) {
                    for (int i = 0; i < 3; i++) {
                        if (blockCopies[i] != null) {
                            try {
                                decoded[i] = new String(blockCopies[i], "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                break;
                            }
                        } else {
                            // An absent id becomes "" rather than null, so the later isEmpty
                            // checks treat absent and empty values alike.
                            decoded[i] = "";
                        }
                    }
                }

                // When no block was read, the old array is kept; on the first call it holds three
                // nulls, which isEmpty counts as empty.
                channels = (decoded != null) ? decoded : channels;

                // The fallback runs only when neither of the first two values has text.
                if (channels.length >= 2
                        && TextUtils.isEmpty(channels[0])
                        && TextUtils.isEmpty(channels[1])) {
                    RandomAccessFile fallbackFile = null;
                    String fallbackFields = null;
                    try {
                        fallbackFile = new RandomAccessFile(apkFile, "r");
                        long totalLen = fallbackFile.length();
                        byte[] magic = MagicHeader.magic;
                        byte[] probe = new byte[magic.length];

                        // Expected layout at the end of the file is section, two-byte length,
                        // magic; e.g. a 10-byte magic in a 1000-byte file is read at 990, the
                        // length at 988, and a length of 50 reads the section from 938.
                        long magicOffset = totalLen - magic.length;
                        fallbackFile.seek(magicOffset);
                        fallbackFile.readFully(probe);
                        if (MagicHeader.matchesMagic(probe)) {
                            fallbackFile.seek(magicOffset - 2);
                            // The length is a signed short, so values above 32767 read as negative
                            // and, like zero, skip the section.
                            short sectionLen = MagicHeader.readShortLE(fallbackFile);
                            if (sectionLen > 0) {
                                fallbackFile.seek(magicOffset - 2 - sectionLen);
                                byte[] sectionBytes = new byte[sectionLen];
                                fallbackFile.readFully(sectionBytes);
                                fallbackFields = new String(sectionBytes, "UTF-8");
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fallbackFile != null) {
                            try {
                                fallbackFile.close();
                            } catch (IOException ioe1) {
                                ioe1.printStackTrace();
                            }
                        }
                    }
                    // Only the first value is replaced; it becomes "" rather than null when no
                    // section was read.
                    channels[0] = (fallbackFields == null) ? "" : fallbackFields;
                }

                // Strip two characters from each end of the third value.
                String packageField = (channels.length >= 3) ? channels[2] : null;
                if (!TextUtils.isEmpty(packageField)) {
                    String[] arr = channels;
                    int n = arr[2].length();
                    // Values of four characters or fewer become ""; e.g. "ab123cd" becomes "123".
                    if (n > 4) {
                        arr[2] = arr[2].substring(2, n - 2);
                    } else {
                        arr[2] = "";
                    }
                }
            }
            loaded = true;
        }

        // The first value wins; the second is used only when the first is empty.
        if (!TextUtils.isEmpty(channels[0])) {
            return channels[0];
        }
        return !TextUtils.isEmpty(channels[1]) ? channels[1] : "";
    }

}
