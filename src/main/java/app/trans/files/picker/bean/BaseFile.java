package app.trans.files.picker.bean;

/**
 * The base of the file picker's beans Audio and FilesBean (written for the module from them): a file's id, album,
 * title, size, length and modified time; the beans report their own size.
 */
public abstract class BaseFile {
    public int fileId;
    public String fileAlbum;
    public String fileTitle;
    public long fileSize;
    public long fileLength;
    public long fileModifiedTime;

    public BaseFile() {
    }

    public BaseFile(int id, String album, String title, long size, long length, long modifiedTime) {
        this.fileId = id;
        this.fileAlbum = album;
        this.fileTitle = title;
        this.fileSize = size;
        this.fileLength = length;
        this.fileModifiedTime = modifiedTime;
    }

    public abstract long getSize();
}
