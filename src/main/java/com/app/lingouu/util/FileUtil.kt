/*
 * Gathers file, image and database helpers: writing text or JPEG bitmaps to disk, rendering PDF
 * pages to bitmaps, measuring and formatting file sizes, capturing the window or one view as an
 * image, and copying a bundled SQLite database out of assets. Capture and save chain together:
 * screenShot and viewShot build a Bitmap and hand it to saveBitmapToAlbum, which writes it under
 * DCIM/Camera, inserts it into MediaStore and asks for a media scan. copyDbFile and query share
 * DB_NAME and getPath, so the asset copy has to run before query opens the file. Many methods
 * catch their own exceptions and report failure through an empty string, zero, null or a shorter
 * list rather than throwing.
 */
package com.app.lingouu.util

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

object FileUtil {
    /**
     * Writes the string passed as context into path/name as UTF-8 bytes, creating missing parent
     * directories and the file first; an existing file is truncated and overwritten. Returns the
     * file's path, or an empty string when opening or writing throws an IOException,
     * FileNotFoundException included.
     */
    fun createFile(path: String, name: String, context: String): String {
        try {
            var file = File(path, name)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            FileOutputStream(file).use { outputStream: FileOutputStream ->
                outputStream.write(context.toByteArray())
                outputStream.flush();
            }
            return file.path
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * 去获得每页图片的bitmap
     *
     * @param pdfFile
     * @param context
     */
    fun pdfToBitmap(pdfFile: File, context: Context): List<Bitmap> {
        // Holds one bitmap per page in page order; if any later step throws, the pages already
        // rendered are still returned.
        var bitList = mutableListOf<Bitmap>()
        try {
            // Below API 21 nothing is rendered and the list comes back empty.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                var fileDescriptor = ParcelFileDescriptor.open(pdfFile,ParcelFileDescriptor.MODE_READ_ONLY)
                // Kept nullable so the finally block can tell whether the renderer took ownership
                // of the descriptor: closing the PdfRenderer closes the descriptor, and if the
                // constructor failed the descriptor is closed directly.
                var  render: PdfRenderer? = null
                try {
                render = PdfRenderer(fileDescriptor);

                val pageCount = render.getPageCount();
                Log.e("test_sign","图片de 张数： "+pageCount)
                for (i in 0 until pageCount) {
                    val page: PdfRenderer.Page = render.openPage(i)
                    // PdfRenderer allows only one open page at a time, so each page is closed in
                    // finally before the next openPage.
                    try {
                    // Page size is in points (1/72 inch) and densityDpi / 72 is integer division:
                    // at 480 dpi the factor is 6, so a 595×842 page becomes 3570×5052 pixels,
                    // while 420 dpi truncates to a factor of 5.
                    val pageWidth: Int = context.resources.displayMetrics.densityDpi/ 72 * page.getWidth()
                    val pageHeight: Int = context.resources.displayMetrics.densityDpi / 72 * page.getHeight()
                    val bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // The new ARGB bitmap starts transparent and the white fill gives areas the
                    // page leaves undrawn a white background.
                    canvas.drawColor(Color.WHITE); //设置画布背景颜色
                    canvas.drawBitmap(
                        bitmap,
                        0f,
                        0f,
                        null
                    );
                    // The destination rect spans the whole bitmap, so the page is scaled to fill
                    // it; the null matrix leaves the mapping to that rect.
                    page.render(
                        bitmap,
                        Rect(0, 0, pageWidth, pageHeight),
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    );
                    bitList.add(bitmap)
                    } finally {
                    page.close()
                    }
                }
                } finally {
                    if (render != null) render.close() else fileDescriptor.close()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitList
    }

    /**
     * 获取文件或目录大小
     *
     * @param path
     * @return
     */
    fun getFileLength(path: String): Long {
        // Directories are summed recursively and plain files are measured directly; any exception,
        // such as listFiles returning null for a directory, leaves the result at 0.
        var size: Long = 0
        val file = File(path)
        try {
            size = if (file.isDirectory) getFileSizes(file) else getFileSize(file)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("获取文件大小", "获取失败!")
        }

        return size
    }

    /**
     * 计算文件文件大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    @Throws(Exception::class)
    private fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            // The size is the available() count of a freshly opened stream; a missing file gives 0
            // with a log entry instead of an exception.
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        return size
    }

    /**
     * 计算文件文件大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    @Throws(Exception::class)
    private fun getFileSizes(file: File): Long {
        var size: Long = 0
        // listFiles() returns null when a directory cannot be listed; the !! then throws, which
        // getFileLength catches and getFileLengthToString lets reach its caller.
        val flist = file.listFiles()
        for (i in flist!!.indices) {
            if (flist[i].isDirectory) {
                // Recursing into each subdirectory makes the total cover every nested file.
                size = size + getFileSizes(flist[i])
            } else {
                size = size + getFileSize(flist[i])
            }
        }
        return size
    }


    /**
     * Same measurement as getFileLength but with no try/catch, so exceptions from getFileSize or
     * getFileSizes reach the caller before formatFileSize runs.
     */
    fun getFileLengthToString(path: String): String {
        var size: Long = 0
        val file = File(path)
        if (file.isDirectory()) {
            size = getFileSizes(file)
        } else {
            size = getFileSize(file)
        }
        return formatFileSize(size)
    }

    fun formatFileSize(fileS: Long): String {//转换文件大小
        // Chooses the largest unit that keeps the value under 1024 and prints two decimals: 500
        // gives 500.00B, 1536 gives 1.50KB, 5242880 gives 5.00MB.
        val df: DecimalFormat = DecimalFormat("#.00")
        var fileSizeString = ""
        // Zero returns early as 0B, without the two decimals the other branches add.
        if (fileS == 0L){
            return fileS.toString()+ "B"
        }
        if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            var f = fileS.toDouble()
            fileSizeString = df.format(f / 1073741824) + "GB"
        }
        return fileSizeString
    }

    /**
     * 保存bitmap到本地
     * @param bitmap bitmap图片
     * @param path 路径
     * @param pathName 文件名
     */
     fun saveBitmap(bitmap: Bitmap,path:String,pathName:String): String{
        // Encodes the bitmap as JPEG at quality 100 into path/pathName whatever the name's
        // extension, creating parent directories for a new file and overwriting an existing one.
        // Returns the path, or an empty string on IOException.
        try {
            var file = File(path, pathName)
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            } else {
                file.path
            }
            FileOutputStream(file).use { out ->
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out!!.flush()
            }
            return file.path
        }  catch (ex: IOException) {
            ex.printStackTrace()
        }
        return ""
    }

    fun saveBitmapToAlbum(context: Context,bitmap: Bitmap,pathName:String): String{
        // The target is the Camera folder under DCIM on primary external storage, and the file
        // name always gets a .jpg suffix.
        val mPicTargetDir = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator+"Camera"+ File.separator

        try {
            var file = File(mPicTargetDir, pathName+".jpg")
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            FileOutputStream(file).use { out ->
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out!!.flush()
            }

            // Besides the file written above, insertImage stores the bitmap in MediaStore under
            // pathName, and the scan broadcast then asks the media scanner to index the written
            // file.
            MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                bitmap,
                pathName,
                null
            )
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            context.sendBroadcast(intent)
            // Only IOException is caught; it gives an empty string and skips the MediaStore insert
            // and the broadcast, while other exceptions reach the caller.
            return file.path
        }  catch (ex: IOException) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * 截图保存至本地
     * @param activity 保存图片的Activity
     * @param filePath 文件名
     * @return bitmap
     */
    fun screenShot(activity: AppCompatActivity?, filePath: String): Bitmap? {
        if(activity == null) {
            return null
        }
        // View是你需要截图的View
        val view = activity.window.decorView
        // The decor view's drawing cache holds the rendered window; it is built here and released
        // right after cropping.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()

        // statusBarHeight holds the navigation-bar height from BarUtils, added to the window
        // height for the first crop attempt.
        val statusBarHeight = BarUtils.getNavigationBarHeight(activity)
        val phoneWidth = AndroidUtil.getWindowWidth(activity)
        val phoneHeight = AndroidUtil.getWindowHeight(activity)

        var bitmap: Bitmap?  = null
        try {
            // Crops from the cache's top-left with up to three heights: window height plus that
            // bar height, then window height alone, then window height minus the status-bar
            // height. A retry happens only when createBitmap fails because the requested height
            // exceeds the cached image; with a cache 2000 px tall, window height 2000 and bar 120,
            // the first attempt asks for 2120 and fails, and the second asks for 2000 and
            // succeeds.
            bitmap =
                Bitmap.createBitmap(view.drawingCache, 0, 0, phoneWidth, phoneHeight + statusBarHeight)
        } catch (e: Exception) {
            val message = e.message
            if (message != null) {
                if (message.contains("<= bitmap.height()")) {
                    try {
                        bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, phoneWidth, phoneHeight)
                    } catch (e1: Exception) {
                        val message1 = e1.message
                        if (message1 != null) {
                            if (message1.contains("<= bitmap.height()")) {
                                // 通过view获取状态栏高度
                                try {
                                    val statusBarHeight1 = BarUtils.getStatusBarHeight(view.context)
                                    bitmap = Bitmap.createBitmap(
                                        view.drawingCache,
                                        0,
                                        0,
                                        phoneWidth,
                                        phoneHeight - statusBarHeight1
                                    )
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }
                            } else {
                                e1.printStackTrace()
                            }
                        }
                    }
                } else {
                    // Any other failure is printed and bitmap stays null.
                    e.printStackTrace()
                }
            }
        }

        // Drawing cache is switched off again so the decor view does not keep building it after
        // the capture.
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        // 保存图片
        if(bitmap != null) {
            try {
                // The bitmap is returned whether the album save worked or not; saveBitmapToAlbum
                // reports IOException only through its empty return value, which is ignored here.
                saveBitmapToAlbum(activity,bitmap, filePath)
                return bitmap
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * 截图保存至相册
     * @param context
     * @param view 需要截图的View
     * @param name 文件名
     * @return 保存的路径，失败时为空
     */
    fun viewShot(context: Context,view: View?, name: String): String {
        if(view == null) {
            return ""
        }
        // The view must already have nonzero width and height, since createBitmap rejects zero
        // dimensions; view.draw then paints the view and its children at their current size.
        var bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        view.draw(canvas)
        // 保存图片
        return saveBitmapToAlbum(context,bitmap,name)
    }
    /**
     * Name of both the bundled asset and the copied database file, shared by copyDbFile and query.
     */
    private val DB_NAME = "IVCompatibility.db" //保存的数据库文件名
private fun getPath(context: Context):String{
    // Builds the app's databases directory under /data/data/<package>; copyDbFile writes there and
    // query opens from there.
    return "/data/data/" + context.packageName + "/databases"
}
    /**
     * 从asset目录下拷贝数据库到设备
     */
    fun copyDbFile(context: Context){
        // The asset replaces the device copy on every call, so anything previously written to that
        // database file is lost.
        val DB_PATH = getPath(context)
        val dbp = File(DB_PATH+"/"+DB_NAME)
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            val dir = File(DB_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            if (!dbp.exists()) {
                dbp.createNewFile()
            }
            `is` = context.getAssets().open(DB_NAME)
            fos = FileOutputStream(dbp)

//每次读取1K内容
            val buffer = ByteArray(1024)
            // read returns -1 at the end of the asset; only len bytes of each 1 KB chunk are
            // written, so the last partial chunk is not padded.
            var len = 0
            while (`is`.read(buffer).also { len = it } != -1) {//循环读取文件内容
                fos.write(buffer, 0, len) //将读取的内容写入到指定文件中
            }
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed here whether the copy finished or threw.
            try {
                `is`?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    fun query(context: Context,table: String?,columns: Array<String>,selection: String?,selectionArgs: Array<String>?, orderBy: String?):Cursor?{
        // Opens the copied database, creating an empty one if copyDbFile has not run, and queries
        // with no GROUP BY or HAVING. On success the database stays open behind the returned
        // cursor, which the caller must close; on failure the database is closed and null is
        // returned.
        var c: Cursor? = null
        val DB_PATH = getPath(context)
        val db = SQLiteDatabase.openOrCreateDatabase(
            (DB_PATH+"/"+DB_NAME),
            null
        )
        try {
            //查询
            c = db.query(table, columns,selection ,selectionArgs, null,null,orderBy)
        }catch (e:Exception){
            e.printStackTrace()
            db.close()
        }
         return c
    }

}
