/*
 * Stand-in for the Durban image-crop library's Controller (com.yanzhenjie:durban 1.0.1 is served, but the profile
 * editor names this class's R8 forms, OooO0O0_2 and its fields, and the served DurbanActivity, built on the support
 * library, cannot run here): only the members the profile editor calls. The crop screen's options travel in the intent.
 */
package com.yanzhenjie.durban;

import java.io.Serializable;

public class Controller implements Serializable {

    public final boolean enable;
    public final boolean rotation;
    public final boolean rotationTitle;

    public Controller(OooO0O0_2 builder, Object unused) {
        this.enable = builder.OooO00o;
        this.rotation = builder.OooO0O0;
        this.rotationTitle = builder.OooO0OO;
    }

    /** The options builder: whether the controls show, rotation, rotation title. */
    public static class OooO0O0_2 {
        public boolean OooO00o = true;
        public boolean OooO0O0 = true;
        public boolean OooO0OO = true;

        public OooO0O0_2(Object unused) {
        }
    }
}
