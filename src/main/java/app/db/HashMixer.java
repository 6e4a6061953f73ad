package app.db;

/**
 * Helper for hash * prime patterns
 */
public final class HashMixer {
    
    /**
     * Computes (hashCode(str) + base) * prime
     */
    public static int hashMix(String str, int base, int prime) {
        // Overflow wraps silently. For example, "a" (hash 97) with base 0 and prime 31 gives 3007.
        return (str.hashCode() + base) * prime;
    }
}
