/*
 * Receiver for a level and a count, with refresh, clear and a text summary.
 */
package app.measure.callback;

public interface ResultSink {

    void setLevel(int level);

    void setCount(int count);

    void refresh();

    void clear();

    String getSummary();
}
