/*
 * Stand-in for the vivo identifier service client the app bundles (see IdentifierManager): the
 * observer of the id provider, which queries the id again when it changes.
 */
package app.identifier;

import android.database.ContentObserver;

public class IdObserver extends ContentObserver {
    private final IdentifierManager manager;
    private final int type;
    private final String packageName;

    public IdObserver(IdentifierManager manager, int type, String packageName) {
        super(null);
        this.manager = manager;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (manager != null) {
            manager.queryId(type, packageName);
        }
    }
}
