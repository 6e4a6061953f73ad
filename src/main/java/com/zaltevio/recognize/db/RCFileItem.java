/*
 * Mutable, serializable record for one stored file, with public fields for its names, paths
 * (filePath, txtPath, xlsPath, pdfPath), size, time, ocrType, parentId and string flags, and
 * setters that only assign them. Identity is narrower than the data: equals and hashCode read only
 * id, fileName, filePath and ocrType, so the other fields can change without affecting equality.
 */
package com.zaltevio.recognize.db;

import java.io.Serializable;
import java.util.Objects;

public class RCFileItem implements Serializable {

    public int id;

    public String recordname;

    public String recordRealname;

    public String recordExpression;

    public String recordTxtPath;

    public String isNew;

    private boolean isSelected;

    public String isUpload;

    public String fileName;

    public String filePath;

    public String fileTag;

    public String txtPath;

    public String xlsPath;

    public String pdfPath;

    public long size;

    public long time;

    public String ocrType;

    public String parentId;

    public String langType;

    public String typography;

    @Override
    public String toString() {
        // Returns fileName alone, which is null until a name is set, so string concatenation then
        // shows the text null.
        return fileName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain RCFileItem, even with matching fields.
        if (o == null || getClass() != o.getClass()) return false;
        RCFileItem that = (RCFileItem) o;
        // Example: two items with id 7 and the same fileName, filePath and ocrType but a different
        // txtPath or size are equal; Objects.equals also treats two null names as matching.
        return id == that.id &&
                Objects.equals(this.fileName, that.fileName) &&
                Objects.equals(this.filePath, that.filePath) &&
                Objects.equals(this.ocrType, that.ocrType);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals, so changing id, fileName, filePath or ocrType
        // of an item held in a hash-based collection changes its hash.
        return Objects.hash(id, fileName, filePath, ocrType);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setTxtPath(String txtPath) {
        this.txtPath = txtPath;
    }

    public void setXlsPath(String xlsPath) {
        this.xlsPath = xlsPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public void setFileTag(String fileTag) {
        this.fileTag = fileTag;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTxtPath() {
        return txtPath;
    }

    public void setRecordRealname(String recordRealname) {
        this.recordRealname = recordRealname;
    }

    public void setRecordExpression(String recordExpression) {
        this.recordExpression = recordExpression;
    }

    public void setRecordTxtPath(String recordTxtPath) {
        this.recordTxtPath = recordTxtPath;
    }

    public void setRecordname(String recordname) {
        this.recordname = recordname;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }
}
