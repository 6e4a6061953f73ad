/*
 * Stand-in for the Durban image-crop library's Controller (com.yanzhenjie:durban 1.0.1 is served, but the profile
 * editor sets the Builder's fields directly, and the served DurbanActivity, built on the support library, cannot run
 * here): only the members the profile editor calls. The crop screen's options travel in the intent.
 */
package com.yanzhenjie.durban;

import java.io.Serializable;

public class Controller implements Serializable {

    public final boolean enable;
    public final boolean rotation;
    public final boolean rotationTitle;

    public Controller(Builder builder, Object unused) {
        this.enable = builder.enable;
        this.rotation = builder.rotation;
        this.rotationTitle = builder.rotationTitle;
    }

    /** The options builder: whether the controls show, rotation, rotation title. */
    public static class Builder {
        public boolean enable = true;
        public boolean rotation = true;
        public boolean rotationTitle = true;

        public Builder(Object unused) {
        }
    }
}
