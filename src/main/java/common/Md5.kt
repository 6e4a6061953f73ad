package common

import app.common3.HashUtils

/**
 * The MD5 of this string as 32 lower-case hex characters (the signing helper of the request beans).
 */
fun String.md5(): String = HashUtils.md5(this)
