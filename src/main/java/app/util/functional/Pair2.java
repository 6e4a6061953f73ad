/*
 * Immutable two-value holder whose equality and hash depend only on its two components, either of
 * which may be null.
 */
package app.util.functional;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F f2, S s) {
        this.first = f2;
        this.second = s;
    }

    @Override
    public boolean equals(Object obj) {
        // Generic types are erased, so any Pair2 with equal components matches whatever its
        // declared types.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        return ObjectHelper.objectsEqual(pair2.first, this.first) && ObjectHelper.objectsEqual(pair2.second, this.second);
    }

    @Override
    public int hashCode() {
        F f2 = this.first;
        int hashCode = f2 == null ? 0 : f2.hashCode();
        S s = this.second;
        // XORs the component hashes, counting null as zero; two equal strings as components
        // therefore hash to 0.
        return hashCode ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}
