/*
 * Maps a voice index to a descriptor string "name&number&label" for online speech synthesis; the
 * label is a localized string read through the application context that TransInit provides.
 */
package app.util4;

import com.hd.trans.R;
import com.hd.trans.ui.base.TransInit;

/**
 * Function：获取在线语音合成的语音发音人
 */

public class VoiceNames {
    /**
     * 0 and 1 pick the first two voices; any other value, negatives included, falls back to the
     * last one.
     */
    public static String getChineseVoice(int i) {
        String voice;
        if(i == 0){
            voice = "Aitong" + "&" + 2 + "&" + TransInit.getTransApplicationContext().getResources().getString(R.string.standard_female_voice);
        }else if(i == 1){
            voice = "cuijie" + "&" + 2 +"&" + TransInit.getTransApplicationContext().getResources().getString(R.string.energetic_female_voice);
        }else{
            voice = "Aida" + "&" + 1 + "&" + TransInit.getTransApplicationContext().getResources().getString(R.string.steady_male_voice);
        }
        return voice;
    }

    /**
     * Only 0 selects the first voice; every other index gives the second.
     */
    public static String getEnglishVoice(int i) {
        String voice;
        if(i == 0){
            voice = "Halen" + "&" + 2 + "&" + TransInit.getTransApplicationContext().getResources().getString(R.string.female_voice);
        }else{
            voice = "William" + "&" + 1 +"&" + TransInit.getTransApplicationContext().getResources().getString(R.string.male_voice);
        }
        return voice;
    }
}
