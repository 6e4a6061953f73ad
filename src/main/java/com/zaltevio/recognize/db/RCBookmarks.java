package com.zaltevio.recognize.db;

import android.text.TextUtils;

import java.io.Serializable;

public class RCBookmarks implements Serializable {
    public static String updateNameFormat(String filePath, String realName, String tableName) {
        // Returns null when either the path or the name is null or empty; callers must check
        // before running the result.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(realName)) {
            return null;
        }
        // Single quotes are doubled so the values stay inside their SQL string literals
        return "UPDATE " + tableName + " SET " + "record_real_name" + " = '" + realName.replace("'", "''")
                + "' WHERE " + "file_path" + " = '" + filePath.replace("'", "''") + "' ;";
    }
}
