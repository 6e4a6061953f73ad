/*
 * Integer codes that name each limited feature action, used as the code of Limit4Use rules, plus
 * clickCode, an array listing the action codes.
 */
package com.hd.trans.limit4Use;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LimitConstants {
    /**
     * ALL and DEFAULT are the only constants not in clickCode.
     */
    public static final int ALL = -1;
    public static final int DEFAULT = 0;
    /**
     * The values are not grouped by number: the voice share codes 1017 to 1019 come before the
     * text codes, and 1024 is not used.
     */
    public static final int TEXT_COPY = 1020;
    public static final int TEXT_SHARE_WORD = 1021; //word分享
    public static final int TEXT_SHARE_TXT = 1022;
    public static final int TEXT_SHARE_PDF = 1023;
    public static final int TEXT_TRANSLATE = 1025;
    public static final int TEXT_HISTORY = 1026;
    public static final int VOICE_TRANSLATE = 1027;
    public static final int VOICE_SHARE_WORD = 1017;
    public static final int VOICE_SHARE_TXT = 1018;
    public static final int VOICE_SHARE_PDF = 1019;
    public static final int VOICE_COPY_TRANSLATED = 1029;
    public static final int VOICE_SHARE_TRANSLATED = 1030;
    public static final int VOICE_DELETE_TRANSLATED = 1031;
    public static final int VOICE_EDIT_TRANSLATED_CONFRIM = 1032;
    public static final int VOICE_EDIT_TRANSLATED = 1028;
    public static final int TEXT_NATION_TRANSLATE = 1037;
    public static final int TEXT_NATION_HISTORY = 1038;
    public static final int TEXT_NATION_COPY = 1039;      //复制
    public static final int SIMUL_TRANSLATE = 1033;
    public static final int SIMUL_COPY_TRANSLATED = 1034;
    public static final int SIMUL_COPY_ORIGINAL = 1035;
    public static final int SIMUL_ROTATE_TRANSLATED = 1036;
    public static final int VOICE_PLAY_ORIGINAL = 1040; //原文朗读
    public static final int VOICE_PLAY_TRANS = 1041; //译文朗读
    public static final int WEB_TRANS = 1042;//网页翻译

    /**
     * This holds every action constant, 25 in all. It is public, static and not final, and
     * getClickCode returns this same array, so a write through either path changes it for all
     * callers.
     */
    public static int[] clickCode = new int[]{
            TEXT_COPY,
            TEXT_TRANSLATE,
            TEXT_HISTORY,
            TEXT_SHARE_WORD,
            TEXT_SHARE_TXT,
            TEXT_SHARE_PDF,
            VOICE_TRANSLATE,
            VOICE_SHARE_WORD,
            VOICE_SHARE_TXT,
            VOICE_SHARE_PDF,
            VOICE_EDIT_TRANSLATED,
            VOICE_COPY_TRANSLATED,
            VOICE_SHARE_TRANSLATED,
            VOICE_DELETE_TRANSLATED,
            VOICE_EDIT_TRANSLATED_CONFRIM,
            SIMUL_TRANSLATE,
            SIMUL_COPY_TRANSLATED,
            SIMUL_COPY_ORIGINAL,
            SIMUL_ROTATE_TRANSLATED,
            TEXT_NATION_TRANSLATE,
            TEXT_NATION_HISTORY,
            TEXT_NATION_COPY,
            VOICE_PLAY_ORIGINAL,
            VOICE_PLAY_TRANS,
            WEB_TRANS
    };

    public static int[] getClickCode() {
        return clickCode;
    }

    /**
     * Source retention means the compiler drops this annotation, and it carries no list of allowed
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickCode {
    }
}
