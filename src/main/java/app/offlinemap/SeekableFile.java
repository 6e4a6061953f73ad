/*
 * Opens a file for reading and writing at a given offset, first creating any missing parent
 * directories and the file itself. The open file is held in accessFile. close closes it and clears
 * the field, so a second close does nothing. Any failure while opening, including a checked
 * IOException, leaves the constructor unchanged through sneakyThrow, although the constructor
 * declares no exceptions.
 */
package app.offlinemap;

public final class SeekableFile
{
    public void close()
    {
        java.lang.Object current = accessFile;
        if (current != null) {
            try {
                ((java.io.RandomAccessFile) current).close();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            accessFile = null;
        }
    }

    public SeekableFile(java.lang.String path, long offset)
    {
        try {
            java.io.File file = new java.io.File(path);
            if (!file.exists()) {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (java.io.IOException e) {
                    // A failed create is only reported; the RandomAccessFile open below still
                    // runs.
                    com.amap.api.mapcore.util.o000O0o_2.OooO0o(e, "FileAccessI", "create");
                    e.printStackTrace();
                }
            }
            java.io.RandomAccessFile randomFile = new java.io.RandomAccessFile(path, "rw");
            accessFile = randomFile;
            // In Java, seeking past the end does not change the file length until something is
            // written.
            randomFile.seek(offset);
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public java.lang.Object accessFile;

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
