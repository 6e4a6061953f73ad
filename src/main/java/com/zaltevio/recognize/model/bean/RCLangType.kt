/*
 * Language options, each holding a code string and a string-resource id for its display name.
 */
package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.R

enum class RCLangType(var value: String, var nameRes:Int) {
    CHN_ENG("CHN_ENG",R.string.chn_eng),
    /**
     * Shares the "CHN_ENG" code with CHN_ENG, so a lookup by value alone cannot tell the two
     * apart.
     */
    CHN("CHN_ENG",R.string.chn),
    POR("POR",R.string.por),
    FRE("FRE",R.string.fre),
    GER("GER",R.string.ger),
    ITA("ITA",R.string.ita),
    SPA("SPA",R.string.spa),
    RUS("RUS",R.string.rus),
    JAP("JAP",R.string.jap),
    KOR("KOR",R.string.kor)
}
