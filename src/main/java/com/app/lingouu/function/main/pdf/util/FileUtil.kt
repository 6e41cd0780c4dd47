/*
 * Streams an OkHttp ResponseBody into a local file chunk by chunk. It returns the given name on
 * success and an empty string on failure.
 */
package com.app.lingouu.function.main.pdf.util

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

object FileUtil {
    /**
     * Writes the response body to the given file and returns the file name, or "" on failure.
     */
    fun writeFileToDisk(fileName: String, body: ResponseBody): String {
        try {
            val futureStudioIconFile = File(fileName)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                // Each read may fill only part of the 4096-byte buffer, so only the bytes actually
                // read are written; -1 marks the end of the stream.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream!!.write(fileReader, 0, read)
                }
                outputStream!!.flush()
                return fileName
            } catch (e: FileNotFoundException) {
                return ""
            } catch (e: IOException) {
                return ""
            } finally {
                // An IOException from close escapes this block to the outer catch, which returns
                // an empty string even after a full copy.
                outputStream?.close()
                inputStream?.close()
            }
        } catch (e: IOException) {
            return ""
        }

    }
}
