/*
 * Immutable pair of a long numerator and denominator, stored as given and printed as
 * "numerator/denominator", e.g. "1/30".
 */
package app.util;

public final class LongRational {

    public final long numerator;

    public final long denominator;

    public LongRational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
