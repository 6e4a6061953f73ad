package injection;

/**
 * Marker type; a value of this type counts as not yet initialized in
 * {@link ScopedProvider#checkCircularDependency}.
 */
public final class Absent {}
