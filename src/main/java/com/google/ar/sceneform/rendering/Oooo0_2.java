package com.google.ar.sceneform.rendering;

import java.util.function.Function;

public final class Oooo0_2 implements Function {
    public final int OooO00o;
    public final Renderable.Builder OooO0O0;

    public Oooo0_2(Renderable.Builder builder, int i) {
        OooO00o = i;
        OooO0O0 = builder;
    }

    @Override
    public final Object apply(Object o) {
        // Selector 0 calls Renderable.Builder.OooO0O0 and every other value calls OooO00o, both
        // with the held builder.
        switch (OooO00o) {
            case 0:
                return Renderable.Builder.OooO0O0(OooO0O0, (Renderable) o);
            default:
                return Renderable.Builder.OooO00o(OooO0O0, (Renderable) o);
        }
    }
}
