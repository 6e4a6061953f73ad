package ui.model;

/** Last argument of ViewItem's constructor; every caller passes null and ViewItem drops it. */
public interface ViewItemClickProvider {
}
