/*
 * Supplies a piece of text on demand through a single getter.
 */
package app.measure.ui;

public interface TextSource { String getText(); }
