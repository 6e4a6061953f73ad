/*
 * A null seed appends the text null, as StringBuffer.append does.
 */
package app.offlinemap;

/**
 * 创建以给定内容开头的 StringBuffer。
 */
public final class StringBuffers {

    public static StringBuffer newBuffer(String seed) {
        return new StringBuffer().append(seed);
    }
}
