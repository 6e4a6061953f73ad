/*
 * Record type bound by o000O00_2 to update_item_download_info. adcodeClause builds a match on
 * mAdcode with the value quoted exactly as given; for example, 110000 becomes mAdcode='110000'.
 */
package app.offlinemap;

import app.util.StringConcat4;
import com.amap.api.mapcore.util.o000O00_2;

@o000O00_2(a = "update_item_download_info")
public class DownloadInfoRecord {

    public static String adcodeClause(String adcode) {
        return StringConcat4.concat("mAdcode", "='", adcode, "'");
    }

    public DownloadInfoRecord() {
    }

    public DownloadInfoRecord(String adcode, long mCompleteCode, int mPercent, long mFileLength, long mVersionName) {
    }
}
