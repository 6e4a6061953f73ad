package testing

import dalvik.system.DexFile
import java.io.File
import java.net.JarURLConnection
import java.util.Collections
import java.util.Enumeration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's dex listing, which Robolectric lacks: ARouter finds its route tables by listing the classes of the
 * app's dex files (package com.alibaba.android.arouter.routes); here they are listed from the class path.
 */
@Implements(DexFile::class)
class ShadowDexFile {
    @Implementation
    protected fun __constructor__(fileName: String) {
    }

    @Implementation
    protected fun entries(): Enumeration<String> {
        val names = ArrayList<String>()
        val dir = "com/alibaba/android/arouter/routes/"
        for (url in Collections.list(ShadowDexFile::class.java.classLoader!!.getResources(dir))) {
            val files = when (url.protocol) {
                "file" -> File(url.toURI()).list()?.map { dir + it }.orEmpty()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar ->
                    jar.entries().toList().map { it.name }.filter { it.startsWith(dir) }
                }
                else -> emptyList()
            }
            files.filter { it.endsWith(".class") }.mapTo(names) { it.removeSuffix(".class").replace('/', '.') }
        }
        return Collections.enumeration(names)
    }
}
