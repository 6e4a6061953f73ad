/*
 * Passes an invoke instruction's opcode, owner, name and descriptor to the writer, then returns an
 * empty StringBuilder.
 */
package app.json;

import bytecode.BytecodeWriter;

public final class Forwarder {
    public static StringBuilder forward(BytecodeWriter writer, int opcode, String owner, String name, String descriptor) {
        writer.writeInvokeInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }
}
