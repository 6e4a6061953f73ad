package com.hd.trans.db.bean;

/**
 * A photo-translation image kept in the module's database (table OCRIMAGE_HISTORY). Only MyOpenHelper's
 * upgrade names it (OCRImageHistoryDao); no screen reads it, so it holds the image path and its time only.
 */
public class OCRImageHistory {
    private Long id;
    private String imagePath;
    private long triggerTime;

    public OCRImageHistory(Long id, String imagePath, long triggerTime) {
        this.id = id;
        this.imagePath = imagePath;
        this.triggerTime = triggerTime;
    }

    public OCRImageHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
