/*
 * Registers one algorithm with a configurable provider and returns a fresh builder seeded with a
 * class name for the caller's next step.
 */
package app.crypto.provider;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Registers {@link java.security} algorithms.
 */
public final class AlgorithmRegistrar {

    public static StringBuilder registerAlgorithm(String prefix, String algorithmName,
                                                  ConfigurableProvider provider,
                                                  String type, String clazz) {
        // The registered value is prefix and name joined, so "A." and "X" give "A.X".
        provider.addAlgorithm(type, prefix + algorithmName);
        return new StringBuilder().append(clazz);
    }
}
