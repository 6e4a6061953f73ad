/*
 * Reports whether a path names an existing file or directory on the filesystem.
 */
package file;

import java.io.File;

public final class FileChecks
{
  public static boolean fileExists(String path)
  {
    return new File(path).exists();
  }
}
