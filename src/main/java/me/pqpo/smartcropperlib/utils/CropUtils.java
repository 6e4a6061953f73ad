package me.pqpo.smartcropperlib.utils;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;

public class CropUtils {

    private static final String TAG = "CropUtils";

    /**
     * 点的距离
     */
    public static double getPointsDistance(Point start, Point end) {
        return getPointsDistance(start.x, start.y, end.x, end.y);
    }

    /**
     * 两点间斜率
     */
    public static double getPointsK(Point pointA, Point pointB) {
        return pointA.x == pointB.x ? Integer.MAX_VALUE : Math.abs(pointA.y * 1.0 - pointB.y) / Math.abs(pointA.x * 1.0 - pointB.x);
    }


    /**
     * 点的距离
     */
    public static double getPointsDistance(float x1, float y1, float x2, float y2) {
        return  Math.sqrt(Math.pow(x1 - x2, 2) +  Math.pow(y1 - y2, 2));
    }

    /**
     * 获取图片Exif方向角度
     */
    public static int getOrientation(byte[] data) {
        if (data == null) {
            return 0;
        }
        int offset = 0, length = 0;
        // Walk the JPEG markers.
        while (offset + 3 < data.length && (data[offset++] & 0xFF) == 0xFF) {
            int marker = data[offset] & 0xFF;
            // Check if the marker is a padding.
            if (marker == 0xFF) {
                continue;
            }
            offset++;

            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                length = 0;
                break;
            }

            // Get the length and check if it is reasonable.
            length = pack(data, offset, 2, false);
            // The segment length counts its own two bytes, so anything below 2 is invalid.
            if (length < 2 || offset + length > data.length) {
                Log.e(TAG, "Invalid length");
                return 0;
            }
            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8 &&
                    pack(data, offset + 2, 4, false) == 0x45786966 &&
                    pack(data, offset + 6, 2, false) == 0) {
                // Skip the 2-byte length and the 6-byte Exif identifier to reach the TIFF header.
                // length then holds only the bytes left in the segment.
                offset += 8;
                length -= 8;
                break;
            }

            // Skip other markers.
            offset += length;
            length = 0;
        }

        // Parse the Exif header.
        if (length > 8) {
            // Identify the byte order.
            int tag = pack(data, offset, 4, false);
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                Log.e(TAG, "Invalid byte order");
                return 0;
            }
            boolean littleEndian = (tag == 0x49492A00);

            // Get the offset and check if it is reasonable.
            int count = pack(data, offset + 4, 4, littleEndian) + 2;
            // The IFD offset is relative to the TIFF header, and +2 steps over the entry count.
            // Offset 8, right after the 8-byte header, gives the minimum of 10.
            if (count < 10 || count > length) {
                Log.e(TAG, "Invalid offset");
                return 0;
            }
            offset += count;
            length -= count;

            // Get the count and go through all the elements.
            count = pack(data, offset - 2, 2, littleEndian);
            // Each IFD entry is 12 bytes: tag, type, count and value. The orientation value is
            // read from +8.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = pack(data, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    int orientation = pack(data, offset + 8, 2, littleEndian);
                    // Only Exif values 1, 3, 6 and 8 map to degrees. Others, such as the mirrored
                    // ones, give 0.
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    Log.i(TAG, "Unsupported orientation");
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        Log.i(TAG, "Orientation not found");
        return 0;
    }

    /**
     * Reads length bytes as an integer. For example, {0x12, 0x34} gives 0x1234 big-endian and
     * 0x3412 little-endian. Four bytes with the top bit set come out negative.
     */
    private static int pack(byte[] bytes, int offset, int length, boolean littleEndian) {
        int step = 1;
        if (littleEndian) {
            offset += length - 1;
            step = -1;
        }

        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xFF);
            offset += step;
        }
        return value;
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 2 dp gives 5.5 + 0.5 = 6 px. Uses the system
     * display density.
     */
    public static int dp2px(int dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}
