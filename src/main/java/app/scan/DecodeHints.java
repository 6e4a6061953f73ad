/*
 * Fills four shared ZXing hint maps once, when the class loads: every listed format, linear codes
 * only, matrix codes only, and a short product list. Each map goes through putHints, which adds
 * the format list along with the try-harder and UTF-8 hints, so the maps differ only in their
 * formats. They are public static EnumMaps, and callers such as DecodeConfig use them directly
 * instead of copying them.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class DecodeHints {

    /**
     * 条码格式
     */
    public final static Map<DecodeHintType, Object> ALL_FORMATS_HINTS = new EnumMap<>(DecodeHintType.class);

    public final static Map<DecodeHintType, Object> ONE_D_HINTS = new EnumMap<>(DecodeHintType.class); //一维条码

    public final static Map<DecodeHintType, Object> TWO_D_HINTS = new EnumMap<>(DecodeHintType.class); //二维条码

    public final static Map<DecodeHintType, Object> PRODUCT_HINTS = new EnumMap<>(DecodeHintType.class); //商品条码


    static {
        List<BarcodeFormat> code128Formats = Collections.singletonList(BarcodeFormat.CODE_128);
        putHints(new EnumMap<>(DecodeHintType.class), code128Formats);

        List<BarcodeFormat> qrCodeFormats = Collections.singletonList(BarcodeFormat.QR_CODE);
        putHints(new EnumMap<>(DecodeHintType.class), qrCodeFormats);

        // Seventeen formats, exactly the twelve linear formats plus the five matrix formats listed
        // below.
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(ALL_FORMATS_HINTS, formats);  // 可以识别所有类型条码

        // 可以识别的一维条码类型
        ArrayList<BarcodeFormat> formatsForOneD = new ArrayList<>();
        formatsForOneD.add(BarcodeFormat.CODABAR);
        formatsForOneD.add(BarcodeFormat.CODE_39);
        formatsForOneD.add(BarcodeFormat.CODE_93);
        formatsForOneD.add(BarcodeFormat.CODE_128);
        formatsForOneD.add(BarcodeFormat.EAN_8);
        formatsForOneD.add(BarcodeFormat.EAN_13);
        formatsForOneD.add(BarcodeFormat.ITF);
        formatsForOneD.add(BarcodeFormat.RSS_14);
        formatsForOneD.add(BarcodeFormat.RSS_EXPANDED);
        formatsForOneD.add(BarcodeFormat.UPC_A);
        formatsForOneD.add(BarcodeFormat.UPC_E);
        formatsForOneD.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(ONE_D_HINTS, formatsForOneD);

        // 可以识别的二维码条码类型
        ArrayList<BarcodeFormat> formatsForTwoD = new ArrayList<>();
        formatsForTwoD.add(BarcodeFormat.AZTEC);
        formatsForTwoD.add(BarcodeFormat.DATA_MATRIX);
        formatsForTwoD.add(BarcodeFormat.MAXICODE);
        formatsForTwoD.add(BarcodeFormat.PDF_417);
        formatsForTwoD.add(BarcodeFormat.QR_CODE);
        putHints(TWO_D_HINTS, formatsForTwoD);

        // 可以识别的商品条码类型
        ArrayList<BarcodeFormat> formatsForProduct = new ArrayList<>();
        // Four formats: QR_CODE plus UPC_A, EAN_13 and CODE_128. With POSSIBLE_FORMATS set, ZXing
        // tries only the readers for listed formats, so a shorter list means less work per frame,
        // but codes such as EAN_8 are not read with this map.
        formatsForProduct.add(BarcodeFormat.QR_CODE);
        formatsForProduct.add(BarcodeFormat.UPC_A);
        formatsForProduct.add(BarcodeFormat.EAN_13);
        formatsForProduct.add(BarcodeFormat.CODE_128);
        putHints(PRODUCT_HINTS, formatsForProduct);
    }

    /**
     * Stores decodeFormats by reference, so later changes to that list show through the map, and
     * replaces any earlier values under the same three keys. TRY_HARDER makes ZXing spend more
     * time searching for a code, and CHARACTER_SET gives UTF-8 as the encoding for byte-mode
     * content.
     */
    public static void putHints(Map<DecodeHintType, Object> map, List<BarcodeFormat> decodeFormats) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

}
