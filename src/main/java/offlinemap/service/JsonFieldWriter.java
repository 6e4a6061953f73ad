/*
 * Writes an int constant looked up for s into the given local slot, then returns the value the
 * serial writer gives for fieldName.
 */
package offlinemap.service;

import com.alibaba.fastjson.serializer.OooO00o_2;

import bytecode.BytecodeWriter;

public final class JsonFieldWriter {

    public static int writeField(OooO00o_2.OooO00o_3 serialWriter, String s, BytecodeWriter bytecodeWriter, int localVar, String fieldName) {
        bytecodeWriter.writeIntConst(localVar, serialWriter.OooO00o(s));
        localVar = serialWriter.OooO00o(fieldName);
        return localVar;
    }

}
