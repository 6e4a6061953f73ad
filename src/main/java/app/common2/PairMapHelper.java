/*
 * Writes four int values into a raw HashMap under four String keys in one call.
 */
package app.common2;

import java.util.HashMap;

/**
 * Puts four key/value pairs into a map.
 */
public final class PairMapHelper {
    /**
     * Each int goes under the key parameter right after it, for example value under reuseKey; if
     * two keys are equal, the later put wins.
     */
    public static void putEntries(int value, HashMap hashMap, String reuseKey, int alreadyCached, String providerMippedKey, int builderBuilderKey, String builderKey, int defaultViewModelFactoryKey, String cachePolicyFactoryKey) {
        hashMap.put(reuseKey, value);

        hashMap.put(providerMippedKey, alreadyCached);

        hashMap.put(builderKey, builderBuilderKey);

        hashMap.put(cachePolicyFactoryKey, defaultViewModelFactoryKey);
    }
}
