package com.hd.trans.network.bean;

/**
 * Response of ApiService.photoOCR (quick OCR). No caller reads its fields yet, so it carries none: Gson skips the keys it does
 * not declare.
 */
public class OCRResponse {
}
