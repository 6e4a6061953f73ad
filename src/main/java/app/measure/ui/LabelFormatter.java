/*
 * Turns an arbitrary item into its display label string.
 */
package app.measure.ui;

public interface LabelFormatter { String format(Object item); }
