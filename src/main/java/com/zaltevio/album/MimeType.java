/*
 * Lists image and video media types, each with its MIME name and a set of file extensions. The
 * static methods isImage and isVideo sort any MIME string into one of the two groups by its
 * prefix, without using the constants. toString returns the MIME name, so a constant prints as its
 * MIME string.
 */
package com.zaltevio.album;

import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * The image constants come first and the video constants follow. An entry's extension set is built
 * once, when the enum class loads.
 */
public enum MimeType {
  JPEG("image/jpeg", arraySetOf("jpg", "jpeg")),
  PNG("image/png", arraySetOf("png")),
  HEIC("image/heic", arraySetOf("HEIC")),
  GIF("image/gif", arraySetOf("gif")),
  BMP("image/x-ms-bmp", arraySetOf("bmp")),
  WEBP("image/webp", arraySetOf("webp")),
  RAW("image/x-panasonic-raw", arraySetOf("raw")),
  RAW2("image/x-dcraw", arraySetOf("raw")),
  ARW("image/x-sony-arw", arraySetOf("arw")),
  RW2("image/x-panasonic-rw2", arraySetOf("rw2")),
  CR2("image/x-canon-cr2", arraySetOf("cr2")),
  CRW("image/x-canon-crw", arraySetOf("arw")),
  DCR("image/x-kodak-dcr", arraySetOf("dcr")),
  DNG("image/x-adobe-dng", arraySetOf("dng")),
  DNG2("image/DNG", arraySetOf("dng")),
  DNG3("image/x-dng", arraySetOf("dng")),
  ERF("image/x-epson-erf", arraySetOf("erf")),
  K25("image/x-kodak-k25", arraySetOf("k25")),
  KDC("image/x-kodak-kdc", arraySetOf("arw")),
  MRW("image/x-minolta-mrw", arraySetOf("mrw")),
  NEF("image/x-nikon-nef", arraySetOf("nef")),
  ORF("image/x-olympus-orf", arraySetOf("orf")),
  PEF("image/x-pentax-pef", arraySetOf("pef")),
  RAF("image/x-fuji-raf", arraySetOf("raf")),
  SR2("image/x-sony-sr2", arraySetOf("sr2")),
  SRF("image/x-sony-srf", arraySetOf("srf")),
  X3F("image/x-sigma-x3f", arraySetOf("x3f")),
  MPEG("video/mpeg", arraySetOf("mpeg", "mpg")),
  MP4("video/mp4", arraySetOf("mp4", "m4v")),
  QUICKTIME("video/quicktime", arraySetOf("mov")),
  THREEGPP("video/3gpp", arraySetOf("3gp", "3gpp")),
  THREEGPP2("video/3gpp2", arraySetOf("3g2", "3gpp2")),
  MKV("video/x-matroska", arraySetOf("mkv")),
  WEBM("video/webm", arraySetOf("webm")),
  TS("video/mp2ts", arraySetOf("ts")),
  OGG("video/ogg", arraySetOf("ogv")),
  FLV("video/x-flv", arraySetOf("flv")),
  F4V("video/x-f4v", arraySetOf("f4v")),
  AVI("video/avi", arraySetOf("avi"));


  private final String mMimeTypeName;
  private final Set<String> mExtensions;

  private MimeType(String mimeTypeName, Set<String> extensions) {
    this.mMimeTypeName = mimeTypeName;
    this.mExtensions = extensions;
  }

  /**
   * Copies the given extensions into an ArraySet, which keeps them as given and merges duplicates.
   * For example, arraySetOf("jpg", "jpg") has a size of 1. The result is a mutable set that each
   * constant holds for its own use.
   */
  public static Set<String> arraySetOf(String... suffixes) {
    List<String> list = Arrays.asList(suffixes);
    ArraySet<String> set = new ArraySet<>(0);
    if (list != null) {
      set.addAll(list);
    }
    return set;
  }


  /**
   * The check is a case-sensitive prefix test. "image/png" gives true, "IMAGE/PNG" gives false and
   * null gives false. Any string that begins with "image" passes, whether or not it is one of the
   * constants.
   */
  public static boolean isImage(String mimeType) {
    if (mimeType == null) {
      return false;
    } else {
      return mimeType.startsWith("image");
    }
  }

  /**
   * Works the same way as isImage with the prefix "video". For example, "video/mp4" gives true and
   * "audio/mp4" gives false.
   */
  public static boolean isVideo(String mimeType) {
    if (mimeType == null) {
      return false;
    } else {
      return mimeType.startsWith("video");
    }
  }


  public String getMimeTypeName() {
    return this.mMimeTypeName;
  }

  /**
   * Returns the MIME name, so printing or concatenating a constant gives, for example,
   * "image/jpeg" instead of the constant name JPEG.
   */
  public String toString() {
    return this.mMimeTypeName;
  }
}
