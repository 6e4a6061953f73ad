/*
 * Calls the writer's dispatch with value, then writeBranch, then writes byte n to writer.output,
 * which must be a ByteOutput; returns an empty StringBuilder.
 */
package app.json;

import core.ByteOutput;

import bytecode.ByteReader;
import bytecode.BytecodeWriter;

public final class Dispatcher {
    public static StringBuilder dispatch(int value, BytecodeWriter writer, int branchOffset, ByteReader reader, int n) {
        writer.dispatch(value);
        writer.writeBranch(branchOffset, reader);
        ((ByteOutput) writer.output).writeByte(n);
        return new StringBuilder();
    }
}
