/*
 * One recognized text item from OCR: its words, an RCLocation box, a row id, a list of vertex
 * points and a selection flag that toggleCheck flips. Only words, location and isChecked appear in
 * toString.
 */
package com.hd.trans.network.bean;

import com.zaltevio.recognize.model.bean.RCLocation;

import java.util.List;

public class OCRImageResult {

    private String words;
    private RCLocation location;
    /**
     * Boxed Integer, so it is null until set, and unboxing it while unset throws
     * NullPointerException.
     */
    private Integer rowid;
    private boolean isChecked;

    /**
     * Null until set; each entry is one x/y point whose coordinates are also boxed and may be
     * null.
     */
    private List<VertexesLocationBean> vertexes_location;


    public RCLocation getLocation() {
        return location;
    }

    public Integer getRowid() {
        return rowid;
    }

    public List<VertexesLocationBean> getVertexes_location() {
        return vertexes_location;
    }

    public String getWords() {
        return words;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setLocation(RCLocation location) {
        this.location = location;
    }

    public void setRowid(Integer rowid) {
        this.rowid = rowid;
    }

    public void setVertexes_location(List<VertexesLocationBean> vertexes_location) {
        this.vertexes_location = vertexes_location;
    }

    public void setWords(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return "OCRImageResult{" +
                "words='" + words + '\'' +
                ", location=" + location +
                ", isChecked=" + isChecked +
                '}';
    }

    public static class VertexesLocationBean {

        private Integer x;
        private Integer y;


        public Integer getX() {
            return x;
        }

        public Integer getY() {
            return y;
        }


        public void setX(Integer x) {
            this.x = x;
        }

        public void setY(Integer y) {
            this.y = y;
        }
    }


    /**
     * Inverts the flag, so two calls restore the original state.
     */
    public void toggleCheck() {
        isChecked = !isChecked;
    }
}
