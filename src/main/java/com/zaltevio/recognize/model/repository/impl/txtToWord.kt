/*
 * Writes the given string as a single run in a new Word document at outPath, on the IO dispatcher,
 * and returns outPath; an IOException is printed and rethrown.
 */
package com.zaltevio.recognize.model.repository.impl

import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * text 转  word
 */
suspend fun txtToWord(path: String, outPath: String): String = withContext(Dispatchers.IO) {
    // These properties pick the StAX factories POI uses, so they are set before the XWPFDocument
    // constructor.
    System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory",
                    "com.fasterxml.aalto.stax.InputFactoryImpl")
    System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory",
                    "com.fasterxml.aalto.stax.OutputFactoryImpl")
    System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory",
                    "com.fasterxml.aalto.stax.EventFactoryImpl")
    try {
        val document = XWPFDocument()
        document.createParagraph().createRun().setText(path)
        // use closes the stream, then the document, even if write throws.
        document.use { doc -> FileOutputStream(outPath).use { doc.write(it) } }
    } catch (e: IOException) {
        e.printStackTrace()
        throw e
    }
    return@withContext outPath
}
