package com.app.lingouu.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.app.lingouu.SampleApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object PhotoUtil {
    /**
     * Re-encodes the bitmap as JPEG at the given quality (0-100) and decodes it again.
     */
    fun compressImage(bitmap: Bitmap, quality: Int): Bitmap {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        val bytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Returns the file itself when it is at most maxSize KB, otherwise a JPEG copy in the cache
     * folder whose quality is lowered in steps of 10 until it fits (or quality 10 is reached).
     */
    fun compressImage(file: File, maxSize: Long): File {
        if (file.length() <= maxSize * 1024) return file
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return file
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxSize * 1024 && quality >= 10)
        val target = File(SampleApplication.app.cacheDir, "compress_" + file.nameWithoutExtension + ".jpg")
        FileOutputStream(target).use { out.writeTo(it) }
        return target
    }

    fun deletePhoto(path: String) {
        val file = File(path)
        if (file.isFile) file.delete()
    }

    /**
     * Opens the system crop screen on src and has it write the result to out.
     */
    fun cropImageUri(
        activity: Activity, src: Uri?, out: Uri?, aspectX: Int, aspectY: Int,
        outputX: Int, outputY: Int, requestCode: Int
    ) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(src, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", aspectX)
        intent.putExtra("aspectY", aspectY)
        intent.putExtra("outputX", outputX)
        intent.putExtra("outputY", outputY)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * File path behind a gallery uri ("file" uris, media content uris and media documents);
     * "" when it cannot be found.
     */
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if ("file" == uri.scheme) return uri.path ?: ""
        var target: Uri = uri
        var selection: String? = null
        var args: Array<String>? = null
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents" == uri.authority) {
            target = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = MediaStore.Images.Media._ID + "=?"
            args = arrayOf(DocumentsContract.getDocumentId(uri).substringAfter(':'))
        }
        context.contentResolver.query(target, arrayOf(MediaStore.Images.Media.DATA), selection, args, null)?.use {
            if (it.moveToFirst()) return it.getString(0) ?: ""
        }
        return ""
    }
}
