package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

/**
 * Utility methods for reading image headers with a list of {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

    /**
     * Returns the orientation for the image read from the given InputStream using the given parsers
     * and {@link ArrayPool}.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers,
                                     InputStream is,
                                     ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Marking is required so that every parser can start from the same position; streams
        // without mark support are wrapped.
        if (!is.markSupported()) {  // 如果输入流不支持标记功能
            is = new RecyclableBufferedInputStream(is, byteArrayPool);  // 创建一个可回收的缓冲输入流
        }

        // Resetting succeeds only if a parser reads no more than 5242880 bytes (5 MiB) past the
        // mark.
        is.mark(5242880);  // 在输入流中设置一个标记

        int size = parsers.size();  // 获取解析器列表的大小
        for (int i = 0; i < size; i++) {  // 遍历解析器列表
            ImageHeaderParser parser = parsers.get(i);  // 获取当前解析器
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);  // 使用解析器解析输入流中的方向信息
                // -1 means the parser found no orientation, so the next parser is tried.
                if (orientation != -1) {  // 如果方向信息不是未定义
                    return orientation;  // 返回解析到的方向信息
                }
            } finally {
                // The reset runs even when a parser throws, so the stream is rewound before the
                // exception propagates.
                is.reset();  // 重置输入流到标记位置
            }
        }
        return -1;  // 如果没有找到方向信息，返回未定义
    }

    /**
     * Returns the type of the image read from the given InputStream using the given parsers.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                                      ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {  // 如果输入流为 null
            return ImageHeaderParser.ImageType.UNKNOWN;  // 返回未知图像类型
        }

        if (!is.markSupported()) {  // 如果输入流不支持标记功能
            is = new RecyclableBufferedInputStream(is, byteArrayPool);  // 创建一个可回收的缓冲输入流
        }
        // Same 5 MiB limit as getOrientation. Any parser reading past it makes the reset fail.
        is.mark(5242880);  // 在输入流中设置一个标记

        int size = parsers.size();  // 获取解析器列表的大小
        for (int i = 0; i < size; i++) {  // 遍历解析器列表
            ImageHeaderParser parser = parsers.get(i);  // 获取当前解析器
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);  // 使用解析器解析输入流中的图像类型
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {  // 如果解析到的图像类型不是未知类型
                    return type;  // 返回解析到的图像类型
                }
            } finally {
                is.reset();  // 重置输入流到标记位置
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;  // 如果没有找到图像类型，返回未知类型
    }
}
