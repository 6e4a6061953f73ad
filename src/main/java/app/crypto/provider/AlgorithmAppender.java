package app.crypto.provider;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Appends an algorithm name to the given builder and registers the result with the provider.
 */
public final class AlgorithmAppender {

    public static StringBuilder appendAndRegisterAlgorithm(StringBuilder stringBuilder,
                                                           String algorithmName,
                                                           ConfigurableProvider provider,
                                                           String classStart,
                                                           String prefix) {
        // The caller's builder is mutated here and keeps the appended name after this returns.
        stringBuilder.append(algorithmName);
        provider.addAlgorithm(classStart, stringBuilder.toString());
        // The registered text is discarded. A fresh builder holding only prefix is returned for
        // the next entry.
        return new StringBuilder().append(prefix);
    }
}
