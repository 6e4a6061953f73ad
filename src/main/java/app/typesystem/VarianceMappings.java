/*
 * Maps each Variance constant's ordinal to a case number from 1 to 3 for switch statements; a
 * constant not listed stays 0. The array is sized from values(), so every ordinal is a valid
 * index.
 */
package app.typesystem;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class VarianceMappings {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = new int[Variance.values().length];

    static {
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.INVARIANT.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.IN_VARIANCE.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance[Variance.OUT_VARIANCE.ordinal()] = 3;
    }
}
