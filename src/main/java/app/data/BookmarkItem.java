/*
 * Plain bookmark record with public mutable fields; toString returns only the name.
 */
package app.data;

/**
 * 书签实体类
 */
public class BookmarkItem {
    /**
     * 书签名
     */
    public String name;
    public String tag;
    /**
     * 书签所指向文件的路径
     */
    public String path;
    /**
     * 当前书签所指向文件的页数
     */
    public int count;
    /**
     * 当前书签所指向文件的大小
     */
    public int size;

    @Override
    public String toString() {
        return name;
    }
}
