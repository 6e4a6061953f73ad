package app.ui.dialog;

/**
 * Empty marker interface. It declares no methods for implementers to provide.
 */
public interface Marker {}
