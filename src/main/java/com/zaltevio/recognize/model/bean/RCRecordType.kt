package com.zaltevio.recognize.model.bean

/**
 * Kind of a record row; value is what the database stores. Lists sort by it descending, so
 * folders come before files.
 */
enum class RCRecordType(val value: Int) {
    FILE(0),
    FOLDER(1),
    /** The folder that holds the ID-photo records. */
    IDFOLDER(2)
}
