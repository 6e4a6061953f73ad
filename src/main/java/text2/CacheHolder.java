/*
 * Keeps the TileProvider passed at construction in a final field.
 */
package text2;

import java.util.HashMap;

import app.map.model.TileProvider;

public class CacheHolder {

    public final TileProvider provider;

    public CacheHolder(TileProvider atlasBitmap) {
        new HashMap<>();
        provider = atlasBitmap;
    }
}
