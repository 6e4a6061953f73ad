/*
 * Entity stored under the table named in its class annotation, with one file-name column.
 * adcodeCondition builds an equality clause on mAdcode for a given adcode.
 */
package app.offlinemap;

import app.util.StringConcat4;

@com.amap.api.mapcore.util.o000O00_2(a = "update_item_file")
public class UpdateItem {

    @EntityField(name = "file", type = 6)
    public String fileName = "";

    public static String adcodeCondition(String adcode) {
        return StringConcat4.concat("mAdcode", "='", adcode, "'");
    }

    public UpdateItem() {
    }

    public UpdateItem(String cityName, String file) {
        this.fileName = file;
    }
}
