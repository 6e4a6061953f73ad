package com.google.ar.sceneform.rendering;

import java.util.function.Function;

public final class Oooo000_2 implements Function {
    public final int OooO00o;
    public final Texture OooO0O0;

    public Oooo000_2(Texture texture, int i) {
        OooO00o = i;
        OooO0O0 = texture;
    }

    @Override
    public final Object apply(Object o) {
        // Selector 0 calls MaterialFactory.OooO00o and every other value calls OooO0Oo, both with
        // the held texture.
        switch (OooO00o) {
            case 0:
                return MaterialFactory.OooO00o(OooO0O0, (Material) o);
            default:
                return MaterialFactory.OooO0Oo(OooO0O0, (Material) o);
        }
    }
}
