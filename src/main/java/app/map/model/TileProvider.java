package app.map.model;

/**
 * Interface with no methods. TileOverlayOptionsCreator casts a parcel value to it.
 */
public interface TileProvider {
}
