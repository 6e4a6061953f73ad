/*
 * Writes a four-slot table through BufferEncoder (slot 0 byte 1, slot 1 id, slot 2 value, slot 3
 * flag) and returns endTable's result.
 */
package app.crashreport;

public final class MessageEncoder extends BaseMessage {
    /* constants */
    public static final int VERSION = 0;

    public static int writeMessage(BufferEncoder encoder, int id, int value, short flag) {
        encoder.startTable(4);
        encoder.addInt(2, value);
        encoder.addInt(1, id);
        encoder.addShort(3, flag);
        encoder.addByte(0, (byte)1);
        return encoder.endTable();
    }
}
