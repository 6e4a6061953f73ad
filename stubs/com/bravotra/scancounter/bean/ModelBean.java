/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). A counting model (what it counts, and the lowest score a detection
 * needs).
 */
package com.bravotra.scancounter.bean;

public class ModelBean {
    public int id;
    public String name;
    public float minScore;

    public int getId() { return id; }
    public String getName() { return name; }
    public float getMinScore() { return minScore; }
}
