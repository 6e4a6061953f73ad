/*
 * Static helpers for map file work: unzipping a stream into a directory, deleting directory trees,
 * reading whole files or assets into byte arrays, closing streams quietly, and choosing a base
 * directory for map data. getMapBasePath tries a path saved in shared preferences, then an amap
 * folder under the external files dir, then one under the cache dir, and saves the external choice
 * when it is usable. extractZip checks each entry with isSafeEntryName and builds missing folders
 * with createParentDirs before writing. The close helpers swallow errors so they can run inside
 * finally blocks.
 */
package com.autonavi.base.amap.mapcore;

import ui2.StringJoins;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.amap.api.mapcore.util.ExceptionLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.offlinemap.LogManager;

public class FileUtil {
   /**
    * Does nothing for null. For a ZipInputStream it closes the current entry before closing the
    * stream, and it ignores every Throwable.
    */
   public static void closeInputStream(InputStream inputStream) {
      if(inputStream != null) {
         try {
            if(inputStream instanceof ZipInputStream) {
               ((ZipInputStream)inputStream).closeEntry();
            }

            inputStream.close();
            return;
         } catch (Throwable e) {
            return;
         }
      }

   }

   /**
    * Entries are written under destPath in stream order. The first entry with an empty or rejected
    * name ends extraction without an error, and entries written before it stay on disk.
    */
   public static void extractZip(InputStream inputStream, String destPath) throws Exception {
      CheckedInputStream checkedStream = new CheckedInputStream(inputStream, new CRC32());
      ZipInputStream zipStream = new ZipInputStream(checkedStream);
      try {
      File destDir = new File(destPath);

      ZipEntry entry;
      while((entry = zipStream.getNextEntry()) != null) {
         String entryName = entry.getName();
         // stop at empty names or names that could leave the target directory
         if(TextUtils.isEmpty(entryName) || !isSafeEntryName(entryName)) {
            // This is break, not continue: for the entries a.txt, ../b and c.txt, only a.txt is
            // written.
            break;
         }

         // Joins the destination path, a separator and the entry name, e.g. "/data/x" + "/" +
         // "maps/a.dat" gives "/data/x/maps/a.dat".
         String entryPath = StringJoins.appendAndBuild(new StringBuilder().append(destDir.getPath()), File.separator, entryName);
         File entryFile = new File(entryPath);
         File parentDir = entryFile.getParentFile();
         // createParentDirs first builds the missing ancestors of parentDir, so that the single
         // mkdir here has an existing parent to create into.
         if(!parentDir.exists()) {
            createParentDirs(parentDir);
            parentDir.mkdir();
         }

         if(!entry.isDirectory()) {
            BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(entryFile));
            try {
            byte[] buffer = new byte[1024];

            while(true) {
               // Reads at most 1024 bytes of the current entry; -1 marks the end of that entry,
               // not the end of the archive.
               int read = zipStream.read(buffer, 0, 1024);
               if(read == -1) {
                  output.close();
                  break;
               }

               output.write(buffer, 0, read);
            }
            } finally {
               // Closes the file again here so it is released even when a read or write throws
               // midway.
               closeOutputStream(output);
            }
         } else {
            entryFile.mkdirs();
         }

         zipStream.closeEntry();
      }

      zipStream.close();
      checkedStream.close();
      } finally {
         // Runs even when an entry throws, so both streams are released; errors from these closes
         // are ignored.
         closeInputStream(zipStream);
         closeInputStream(checkedStream);
      }
   }

   /**
    * Returns false for a null or missing file, or as soon as any child fails to delete. Children
    * go depth-first, and true is returned once they are cleared, whatever file.delete() reports.
    */
   public static boolean deleteRecursively(File file) {
      if(file != null && file.exists()) {
         if(file.isDirectory()) {
            File[] children = file.listFiles();
            if(children != null) {
               for(int i = 0; i < children.length; ++i) {
                  if(children[i].isFile()) {
                     if(children[i].delete()) {
                        continue;
                     }

                     // Stops at the first failure, so later siblings and the directory itself are
                     // left in place.
                     return false;
                  }

                  if(!deleteRecursively(children[i])) {
                     return false;
                  }

                  children[i].delete();
               }
            }
         }

         file.delete();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Creates only the missing ancestors of file, not file itself, starting from the highest
    * missing one and working down.
    */
   public static void createParentDirs(File file) {
      File parentDir;
      if(!(parentDir = file.getParentFile()).exists()) {
         createParentDirs(parentDir);
         parentDir.mkdir();
      }

   }

   public static String getExternalBasePath(Context context) {
      return context.getExternalFilesDir("").getAbsolutePath() + File.separatorChar;
   }

   public static boolean isSafeEntryName(String name) {
      // Rejects any name containing "..", a backslash or "%": "maps/../x" fails, while
      // "maps/a.dat" passes.
      return !name.contains("..") && !name.contains("\\") && !name.contains("%");
   }

   public static String getMapBasePath(Context context) {
      if(context == null) {
         return null;
      } else {
         SharedPreferences preferences = context.getSharedPreferences("base_path", 0);
         String savedPath = preferences.getString("map_base_path_v44", "");
         String externalPath = getExternalBasePath(context);
         String basePath;
         // a saved path is only reused when it lies inside the external files dir
         if(savedPath != null && !savedPath.contains(externalPath)) {
            basePath = null;
         } else {
            basePath = savedPath;
         }

         File dir;
         // Paths of two characters or fewer are treated as unset.
         if(basePath != null && basePath.length() > 2) {
            if(!(dir = new File(basePath)).exists()) {
               dir.mkdir();
            }

            if(dir.isDirectory()) {
               boolean writable = false;
               if(dir.canWrite()) {
                  // probe write access with a temporary file
                  File probe = new File(dir, "amap.tmp");
                  boolean created = true;
                  try {
                     probe.createNewFile();
                  } catch (IOException e) {
                     e.printStackTrace();
                     created = false;
                  }

                  if(created && probe.exists()) {
                     try {
                        probe.delete();
                        writable = true;
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }

               if(writable) {
                  return basePath;
               }

               // If the saved directory fails the probe, the cache-dir folder is returned without
               // being saved to preferences.
               basePath = context.getCacheDir().toString() + "/amap/";
               if(basePath != null && basePath.length() > 2) {
                  if(!(dir = new File(basePath)).exists()) {
                     dir.mkdir();
                  }

                  if(dir.isDirectory()) {
                     return basePath;
                  }
               }
            }
         }

         basePath = getExternalBasePath(context) + "/amap/";
         if(basePath != null && basePath.length() > 2) {
            if(!(dir = new File(basePath)).exists()) {
               dir.mkdir();
            }

            if(dir.isDirectory() && dir.canWrite()) {
               // Saving the path lets the next call reuse it through the saved-path branch; commit
               // writes it synchronously.
               SharedPreferences.Editor editor = preferences.edit();
               editor.putString("map_base_path_v44", basePath);
               editor.commit();
               return basePath;
            }
         }

         // Last resort: this path is returned even when the directory could not be created.
         basePath = context.getCacheDir().toString() + "/amap/";
         if(basePath != null && basePath.length() > 2) {
            if(!(dir = new File(basePath)).exists()) {
               dir.mkdir();
            }

            dir.isDirectory();
         }

         return basePath;
      }
   }

   /**
    * Returns null for a missing file or for any failure, and logs the failure. The file is read in
    * 1024-byte chunks into memory.
    */
   public static byte[] readFileBytes(String path) {
      FileInputStream input = null;
      ByteArrayOutputStream output = null;

      try {
         File file = new File(path);
         if(!file.exists()) {
            return null;
         }

         input = new FileInputStream(file);
         byte[] buffer = new byte[1024];
         output = new ByteArrayOutputStream();

         int read;
         while((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         return output.toByteArray();
      } catch (Throwable e) {
         ExceptionLogger.logException(e, "FileUtil", "readFileContents");
         LogManager.error("[map][function][res]", "read file from disk failed " + e.getMessage());
         return null;
      } finally {
         closeOutputStream(output);
         closeInputStream(input);
      }
   }

   public static byte[] readAssetBytes(Context context, String fileName) {
      AssetManager assets = context.getAssets();
      InputStream input = null;

      try {
         input = assets.open(fileName);
         // The buffer size comes from available(), and a report of 0 returns null rather than an
         // empty array.
         int available = input.available();
         if(available == 0) {
            return null;
         }

         byte[] buffer = new byte[available];

         // Advances by each read count; for example, if available is 3000 and the reads return
         // 1024, 1024 and 952, the offset reaches 3000 and the loop ends.
         for(int offset = 0; offset < available; offset += input.read(buffer, offset, available - offset)) {
            ;
         }

         return buffer;
      } catch (IOException e) {
         LogManager.error("[map][function][res]", "read file from assets failed " + e.getMessage());
         return null;
      } catch (OutOfMemoryError e) {
         LogManager.error("[map][function][res]", "read file from assets failed " + e.getMessage());
         return null;
      } finally {
         closeInputStream(input);
      }
   }

   /**
    * Does nothing for null, and ignores any error from close.
    */
   public static void closeOutputStream(OutputStream outputStream) {
      if(outputStream != null) {
         try {
            outputStream.close();
            return;
         } catch (Throwable e) {
            return;
         }
      }

   }
}
