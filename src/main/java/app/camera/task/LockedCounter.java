/*
 * Holds a mutable count, starting at the given value, beside a dedicated lock object.
 */
package app.camera.task;

import owners.Owner;

public class LockedCounter {
    public final Object lock = new Object();
    public int count;

    public LockedCounter(Owner owner, int count) {
        this.count = count;
    }
}
