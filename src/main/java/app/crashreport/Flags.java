/*
 * Declares only a VERSION constant, zero, on top of BaseMessage.
 */
package app.crashreport;

public final class Flags extends BaseMessage {
    /* constants */
    public static final int VERSION = 0;
}
