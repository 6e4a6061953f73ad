/*
 * As an LZW reader, the no-argument constructor sets 9- to 12-bit masks, initDictionary seeds
 * single-byte entries, readCode pulls variable-width codes from a byte array kept in symbolTable,
 * and writeBytes sends data to an OutputStream kept in output. As a JVM bytecode emitter, the
 * five-argument constructor links the writer into a SymbolTable, then each write method appends
 * opcodes to a ByteVector in output and adds constant-pool entries to the table when they are
 * missing. A forward branch writes a placeholder offset that resolveForwardRefs patches once its
 * label's position is known.
 */
package bytecode;

import com.itextpdf.kernel.PdfException;

import java.io.IOException;
import java.io.OutputStream;

import bytecode.ByteVector;

// The fields serve two roles: writing class-file instructions through a symbol table,
// and decoding LZW codes from a byte array held in the same slot.
public class BytecodeWriter
{
    public Object symbolTable;
    public Object output;
    public int[] codeMasks;
    public int exceptionCount;
    public int codeSize;
    public int nextCode;
    public int bitBuffer;
    public int bitCount;
    public int inputPos;
    public Object dictionary;

    public BytecodeWriter()
    {
        this.symbolTable = null;
        this.codeSize = 9;
        this.bitBuffer = 0;
        this.bitCount = 0;
        // Masks are indexed by codeSize - 9, so codeSize must stay between 9 and 12.
        this.codeMasks = new int[] { 511, 1023, 2047, 4095 };
    }

    /**
     * The first writer becomes st.pdfObject; each later one is chained through the previous
     * writer's dictionary field, and st.child always points at the newest. codeSize and inputPos
     * are reused to hold the string indices of sn and sd, and codeMasks holds the class indices of
     * f.
     */
    public BytecodeWriter(SymbolTable st, int nc, String sn, String sd, String[] f)
    {
        this.output = new ByteVector(2);
        if (st.pdfObject == null) {
            st.pdfObject = this;
        } else st.child.dictionary = this;
        st.child = this;
        this.symbolTable = st;
        this.nextCode = nc;
        this.codeSize = st.addString(sn);
        this.inputPos = st.addString(sd);
        if ((f != null) && (f.length > 0)) {
            this.exceptionCount = f.length;
            this.codeMasks = new int[this.exceptionCount];
            for (int fItr = 0; fItr < this.exceptionCount; fItr++) {
                this.codeMasks[fItr] = st.addType(f[fItr]).index;
            }
        }
    }

    /**
     * Keeps leftover bits in bitBuffer and reads one byte, or two if still short, then takes the
     * top codeSize unread bits. Example: codeSize 9 and bitCount 0 read two bytes (16 bits),
     * return bitBuffer >> 7 & 511, and leave bitCount at 7.
     */
    public int readCode()
    {
        try {
            this.bitBuffer = (this.bitBuffer << 8 | ((byte[]) symbolTable)[this.inputPos++] & 0xFF);
            this.bitCount += 8;
            if (this.bitCount < this.codeSize) {
                this.bitBuffer = (this.bitBuffer << 8 | ((byte[]) symbolTable)[this.inputPos++] & 0xFF);
                this.bitCount += 8;
            }
            int code = this.bitBuffer >> this.bitCount - this.codeSize & this.codeMasks[(this.codeSize - 9)];
            this.bitCount -= this.codeSize;
            return code;
        } catch (ArrayIndexOutOfBoundsException e) {}
        return 257;
    }

    public void initDictionary()
    {
        // Entries 256 and 257 are left empty, so new codes start at 258 with 9-bit width.
        this.dictionary = new byte[8192][];
        for (int k = 0; k < 256; k++) {
            ((byte[][])this.dictionary)[k] = new byte[1];
            ((byte[][])this.dictionary)[k][0] = ((byte)k);
        }
        this.nextCode = 258;
        this.codeSize = 9;
    }

    public void writeBytes(byte[] str)
    {
        try { ((OutputStream)output).write(str);
        } catch (IOException ioe) {
            // I/O failures surface as unchecked PdfException with the cause kept.
            throw new PdfException("LZW decoder exception.", ioe);
        }
    }

    /**
     * Values 0 to 3 use the one-byte load or store form, for example iload (21) with 2 gives 26 +
     * 0 + 2 = 28, and istore (54) with 3 gives 59 + 3 = 62. Values of 256 or more need the wide
     * prefix (196) and a two-byte index, and ret (169) never uses the short form.
     */
    public void writeIntConst(int opcode, int value)
    {
        if ((value < 4) && (opcode != 169)) {
            int opt = (opcode < 54 ? (opcode - 21 << 2) + 26 : (opcode - 54 << 2) + 59) + value;
            ((ByteVector)output).putByte(opt);
        } else if (value >= 256) {
            ((ByteVector)output).putByte(196);
            ((ByteVector)output).put12(opcode, value);
        } else {
            ((ByteVector)output).put11(opcode, value);
        }
    }

    public void writeOpShort(int opcode, int value)
    {
        ((ByteVector)output).put11(opcode, value);
    }

    public void writeByte(int value)
    {
        ((ByteVector)output).putByte(value);
    }

    /**
     * Status bit 2 marks a label whose position is already known, so the jump is backward and its
     * offset is written at once. Example: a label at 10 and the opcode at 40 give -30. Otherwise
     * the opcode and placeholder positions are recorded and -1 is written for resolveForwardRefs
     * to replace.
     */
    public void writeBranch(int opcode, StringBuilderFactory label)
    {
        if ((label.status & 0x2) != 0) {
            int offset = label.position - ((ByteVector)output).length;
            if (offset < -32768) {
                throw new UnsupportedOperationException();
            }
        }
        ((ByteVector)output).putByte(opcode);
        ByteVector bv = (ByteVector)output;
        int source = ((ByteVector)output).length - 1;
        if ((label.status & 0x2) == 0) {
            label.addReference(source, bv.length);
            bv.putShort(-1);
        } else {
            bv.putShort(label.position - source);
        }
    }

    /**
     * Marks the label as placed at the current length and patches each recorded jump with the
     * distance from its opcode, big-endian. The loop reads the entries in pairs, advancing i twice
     * per pass. Example: source 5, placeholder 6, current 20 writes 0 and 15 at bytes 6 and 7.
     */
    public void resolveForwardRefs(StringBuilderFactory label)
    {
        ByteVector byteVector = (ByteVector)output;
        int currentOffset = byteVector.length;
        byte[] data = (byte[])byteVector.data;
        label.status |= 2;
        label.position = currentOffset;
        for (int i = 0; i < label.referenceCount; i++) {
            int sourceInsn = ((int[])label.srcAndRefPositions)[(i++)];
            int reference = ((int[])label.srcAndRefPositions)[i];
            int offset = currentOffset - sourceInsn;
            data[reference] = ((byte)(offset >>> 8));
            data[(reference + 1)] = ((byte)offset);
        }
    }

    /**
     * Restores the LZW bit buffer and its count of valid bits.
     */
    public void setBitState(int bits, int count)
    {
        this.bitBuffer = bits;
        this.bitCount = count;
    }

    /**
     * A Fieldref (tag 9) is looked up through the shared key3 scratch item, and the owner class
     * and name-and-type are only added on a miss. The new entry takes the next constCount index.
     */
    public void writeFieldInsn(int opcode, String owner, String name, String desc)
    {
        SymbolTable table = (SymbolTable) symbolTable;
        table.key3.set(9, owner, name, desc);
        Item member = table.get(table.key3);
        if (member == null) {
            int ownerIndex = table.addType(owner).index;
            int nameAndTypeIndex = table.addNameType(name, desc).index;
            ByteVector byteVector = table.pool;
            byteVector.put12(9, ownerIndex);
            byteVector.putShort(nameAndTypeIndex);
            member = new Item(table.constCount++, table.key3);
            table.put(member);
        }
        ((ByteVector)output).put12(opcode, member.index);
    }

    public void writeLdc(Object value)
    {
        SymbolTable table = (SymbolTable) symbolTable;
        Item n;
        if ((value instanceof Integer)) {
            int intValue = (Integer) value;
            Item key = table.key;
            key.type = 3;
            key.intVal = intValue;
            // Matches the hash the table expects for tag-3 integer entries, masked so it is never
            // negative.
            key.hash = intValue + 3 & 0x7fffffff;
            n = table.get(key);
            if (n == null) {
                ByteVector pool = table.pool;
                pool.putByte(3);
                pool.putInt(intValue);
                n = new Item(table.constCount++, table.key);
                table.put(n);
            }
        } else if ((value instanceof String)) {
            String s = (String) value;
            table.key2.set(8, s, null, null);
            n = table.get(table.key2);
            if (n == null) {
                table.pool.put12(8, table.addString(s));
                n = new Item(table.constCount++, table.key2);
                table.put(n);
            }
        } else if ((value instanceof StringSlice)) {
            StringSlice slice = (StringSlice) value;
            n = table.addType(slice.kind == 10 ? new String(slice.buffer, slice.offset, slice.length)
                    : new String(slice.buffer, slice.offset, slice.length));
        }
        else {
            throw new IllegalArgumentException("value " + value);
        }
        int index = n.index;
        // Long and double entries (tags 5 and 6) need ldc2_w; other indices of 256 or more need
        // ldc_w with two bytes, and the rest fit ldc's single byte.
        if ((n.type == 5) || (n.type == 6)) {
            ((ByteVector)output).put12(20, index);
        } else if (index >= 256) {
            ((ByteVector)output).put12(19, index);
        } else {
            ((ByteVector)output).put11(18, index);
        }
    }

    public void writeInvokeInsn(int opcode, String owner, String name, String desc)
    {
        // invokeinterface (185) uses the interface-method tag 11, and every other invoke uses tag
        // 10.
        boolean itfs = opcode == 185;
        int tag = itfs ? 11 : 10;
        SymbolTable table = (SymbolTable) symbolTable;
        table.key3.set(tag, owner, name, desc);
        Item m = table.get(table.key3);
        if (m == null) {
            int ownerIndex = table.addType(owner).index;
            int nameAndTypeIndex = table.addNameType(name, desc).index;
            ByteVector byteVector = table.pool;
            byteVector.put12(tag, ownerIndex);
            byteVector.putShort(nameAndTypeIndex);
            m = new Item(table.constCount++, table.key3);
            table.put(m);
        }
        // An intVal of 0 means the argument size has not been computed yet; afterwards it is
        // cached on the entry. Example: "(IJLjava/lang/String;)D" counts 1 for the receiver, then
        // 2, 4 and 5, and a double return adds 2, giving 5 << 2 | 2 = 22.
        int argSize = m.intVal;
        if (itfs) {
            if (argSize == 0) {
                // argument slots (receiver included) in the upper bits, return size in the lower two
                int pos = 1;
                int size = 1;
                for (;;) {
                    char car = desc.charAt(pos++);
                    if (car == ')') {
                        char ret = desc.charAt(pos);
                        argSize = size << 2 | (ret == 'V' ? 0 : ((ret == 'D') || (ret == 'J') ? 2 : 1));
                        m.intVal = argSize;
                        break;
                    }
                    if (car == 'L') {
                        while (desc.charAt(pos++) != ';') {}
                        size++;
                    } else if (car == '[') {
                        // An array type skips its markers and element type and counts one slot.
                        while ((car = desc.charAt(pos)) == '[') {
                            pos++;
                        }
                        if (car == 'L') {
                            while (desc.charAt(pos++) != ';') {}
                        } else {
                            pos++;
                        }
                        size++;
                    } else {
                        // long and double take two slots, and every other primitive takes one.
                        size = car == 'D' ? size + 2 : 'J' == car ? size + 2 : size + 1;
                    }
                }
            }
            ((ByteVector)output).put12(185, m.index);
            ((ByteVector)output).put11(argSize >> 2, 0);
        } else {
            ((ByteVector)output).put12(opcode, m.index);
        }
    }

    /**
     * A local index above 255 or an increment outside -128 to 127 needs the wide form, with two
     * bytes for each.
     */
    public void writeIinc(int var, int increment)
    {
        if ((var > 255) || (increment > 127) || (increment < -128)) {
            ((ByteVector)output).putByte(196);
            ((ByteVector)output).put12(132, var);
            ((ByteVector)output).putShort(increment);
            return;
        }
        ((ByteVector)output).putByte(132);
        ((ByteVector)output).put11(var, increment);
    }

    /**
     * Adds or reuses the class constant and writes the opcode with its two-byte index.
     */
    public void writeTypeinsn(int opcode, String type) {
        Item item = ((SymbolTable)symbolTable).addType(type);
        ((ByteVector)output).put12(opcode, item.index);
    }
}
