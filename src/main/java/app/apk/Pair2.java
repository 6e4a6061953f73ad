package app.apk;

/**
 * Immutable pair of two nullable values. Equality is on both fields.
 */
public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Field-wise equality on (first, second), with null handling
     * on both sides.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // The class is final, so only an exact Pair2 can be equal.
        if (Pair2.class != other.getClass()) return false;
        Pair2 that = (Pair2) other;
        if (this.first == null) {
            if (that.first != null) return false;
        } else if (!this.first.equals(that.first)) {
            return false;
        }
        if (this.second == null) {
            if (that.second != null) return false;
        } else if (!this.second.equals(that.second)) {
            return false;
        }
        return true;
    }

    /**
     * Same result as {@code Objects.hash(first, second)}.
     */
    @Override
    public int hashCode() {
        int h1 = (this.first == null) ? 0 : this.first.hashCode();
        int h2 = (this.second == null) ? 0 : this.second.hashCode();
        // With h1 = 1 and h2 = 2: (1 + 31) * 31 + 2 = 994. Equal pairs hash equally because both
        // methods use the fields' equals and hashCode.
        return ((h1 + 31) * 31) + h2;
    }
}
