/*
 * Holds the fields of a canonical 44-byte WAV header and serializes them in file order with
 * toBytes. Nothing is computed, so callers fill in sizes and rates. For 16 kHz mono 16-bit PCM,
 * byteRate is 32000 and blockAlign is 2. By the RIFF layout, chunkSize is 36 plus dataSize.
 */
package app.util4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

    /* RIFF Chunk Descriptor */
    public final char[] riffId = {'R', 'I', 'F', 'F'};
    public int chunkSize; // RIFF Chunk Size
    public char[] waveId = {'W', 'A', 'V', 'E'}; // format: 'WAVE'
    /* "fmt" sub-chunk */
    public char[] fmtId = {'f', 'm', 't', ' '}; // subChunk1ID: 'fmt '
    public int subchunk1Size; // subChunk1Size: 16 for PCM
    public short audioFormat; // AudioFormat: PCM = 1 (Linear quantization). value != 1 has compression
    public short numChannels; // NumChannels: Mono = 1, Stereo = 2, etc.
    public int sampleRate; // SampleRate: 8000, 44100, etc.
    public int byteRate; // ByteRate = SampleRate * NumChannels * BitsPerSample/8
    public short blockAlign; // blockAlign = NumChannels * BitsPerSample/8
    public short bitsPerSample; // BitsPerSample: 8 bits = 8, 16 bits = 16, etc.

    /* "data" sub-chunk */
    public char[] dataId = {'d', 'a', 't', 'a'};
    public int dataSize; // SubChunk2Size: NumSamples * NumChannels * BitsPerSample/8

    /**
     * Writes 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes; this write order is the header layout and must
     * not change.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        writeChars(bos, this.riffId);
        writeInt(bos, this.chunkSize);
        writeChars(bos, this.waveId);
        writeChars(bos, this.fmtId);
        writeInt(bos, this.subchunk1Size);
        writeShort(bos, this.audioFormat);
        writeShort(bos, this.numChannels);
        writeInt(bos, this.sampleRate);
        writeInt(bos, this.byteRate);
        writeShort(bos, this.blockAlign);
        writeShort(bos, this.bitsPerSample);
        writeChars(bos, this.dataId);
        writeInt(bos, this.dataSize);

        bos.flush();
        byte[] r = bos.toByteArray();
        bos.close();
        return r;
    }

    /**
     * Writes the low byte first (little-endian), so 0x1234 becomes 0x34 then 0x12; the shifts
     * isolate bits 0–7 and 8–15, and the byte cast drops the sign extension.
     */
    public final void writeShort(ByteArrayOutputStream bos, int s) throws IOException {
        byte[] mybyte = new byte[2];
        mybyte[1] = (byte) (s << 16 >> 24);
        mybyte[0] = (byte) (s << 24 >> 24);
        bos.write(mybyte);
    }

    /**
     * Uses the same little-endian order over four bytes, so 44100 (0xAC44) is written as 44 AC 00
     * 00.
     */
    public final void writeInt(final ByteArrayOutputStream bos, int n) throws IOException {
        byte[] buf = new byte[4];
        buf[3] = (byte) (n >> 24);
        buf[2] = (byte) (n << 8 >> 24);
        buf[1] = (byte) (n << 16 >> 24);
        buf[0] = (byte) (n << 24 >> 24);
        bos.write(buf);
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low byte, so each ASCII char becomes exactly
     * one byte.
     */
    public final void writeChars(final ByteArrayOutputStream bos, final char[] id) {
        for (int i = 0; i < id.length; i++) {
            bos.write(id[i]);
        }
    }
}
