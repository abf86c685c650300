/*
 * Holds the app's top-level helpers for sharing a rendered bitmap or a record's text, saving a
 * bitmap to the shared image store and opening it, parsing color strings, detecting swipes, and
 * decoding scaled-down bitmaps. The share and save helpers each build an intent and start an
 * activity from the given context. Both decoders make two passes. The first reads only the image
 * bounds, calculateInSampleSize turns those bounds into a sampling factor, and the second pass
 * decodes the pixels at that factor.
 */
package com.briverex.apps

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateFormat
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.core.content.FileProvider
import com.briverex.apps.db.Record
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Save the bitmap in a cache and then share the user the option to post result to any social media
 */
fun saveBitmapAndShare(context: Context, bitmap: Bitmap) {
    // Passing false truncates the file, so each share replaces the previous image. The path must
    // match the one built for imagePath below.
    FileOutputStream("${context.cacheDir}" + "/ImageQuote.jpeg", false).use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    val imagePath = File(context.cacheDir.toString() + "/ImageQuote.jpeg")
    // getUriForFile throws IllegalArgumentException if the file is not under a path configured for
    // this authority.
    val imageUri = FileProvider.getUriForFile(
        context, context.applicationContext.packageName + ".provider", imagePath
    )
    // NEW_TASK lets a non-activity context start the chooser. The read grant lets the receiving
    // app open the content URI.
    sharingIntent.flags = sharingIntent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
    sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
    sharingIntent.type = "image/jpeg"
    // Putting the URI in clipData as well lets the read-permission grant reach it through the
    // chooser.
    sharingIntent.clipData = ClipData("Quote to share", arrayOf("image/jpeg"), ClipData.Item(imageUri))
    context.startActivity(Intent.createChooser(sharingIntent, null))


}

/**
 * Share the text and author of the record through any app the user chooses
 */
fun shareRecord(context: Context, record: Record) {
    val sharingIntent = Intent()
    sharingIntent.action = Intent.ACTION_SEND
    sharingIntent.flags = sharingIntent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
    // For text "Hi" and author "Ann" this sends "Hi  \n -Ann".
    sharingIntent.putExtra(Intent.EXTRA_TEXT, record.text + "  \n -"+record.author)
    sharingIntent.type = "text/plain"
    context.startActivity(Intent.createChooser(sharingIntent, null))


}

/**
 * Save the bitmap to the device's image store and then the user as the possibility of viewing
 * the image directly from their gallery
 */
fun saveAndView(context: Context, bitmap: Bitmap) {

    val time = DateFormat.format("yyyy-MM-dd_hh:mm:ss", Date())
    val values = ContentValues()
    values.put(MediaStore.Images.Media.TITLE, time.toString())
    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // insert can return null. The uri!! on the next line then throws NullPointerException before
    // anything is written.
    val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    context.contentResolver.openOutputStream(uri!!).use { out ->
        bitmap.compress(
            Bitmap.CompressFormat.PNG,
            100,
            out!!,
        )
    }

    MediaScannerConnection.scanFile(context, arrayOf(File(uri.toString()).toString()), null, null)
    val i = Intent()
    i.action = Intent.ACTION_VIEW
    i.setDataAndType(uri, "image/*")
    context.startActivity(i)

}

/**
 * parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
 * for unknown strings. For example, "#FF0000" gives opaque red.
 */
fun getColor(colorValue: String): Color {
    return Color(android.graphics.Color.parseColor(colorValue))
}


/**
 * Custom gesture for handling swipes
 */
suspend fun PointerInputScope.onSwipe(function: (SwipeDirection) -> Unit) {

    // Lives outside the detector callbacks and is not cleared when a drag starts. The callback
    // fires only after some drag has set it.
    var direction: SwipeDirection? = null
    // The whole movement of the current drag.
    var dragTotal = Offset.Zero

    // The direction is reported once, when the drag ends, not on every move.
    detectDragGestures(onDragStart = { dragTotal = Offset.Zero }, onDragEnd = {
        direction?.let { function(it) }
    }, onDrag = { change, dragAmount ->
        change.consumeAllChanges()
        dragTotal += dragAmount
        val (dragX, dragY) = dragTotal

        // The dominant axis of the whole drag decides the direction; a zero movement keeps the
        // previous one
        if (Math.abs(dragX) > Math.abs(dragY)) {
            // When both axes have equal magnitude, the vertical branch wins. For example, a total
            // of (5, -5) gives UP.
            if (dragX > 0)
                direction = SwipeDirection.RIGHT
            else if (dragX < 0)
                direction = SwipeDirection.LEFT
        } else {
            if (dragY > 0)
                direction = SwipeDirection.DOWN
            else if (dragY < 0)
                direction = SwipeDirection.UP
        }
    })

}

/**
 * Returns the largest power of two that keeps both halved dimensions at or above the request. For
 * a 2000x1000 image and a 500x250 request, the halves are 1000x500. The factor grows 1→2→4, stops
 * because 1000/4=250 is below 500, and gives 4, so the image decodes at 500x250.
 */
private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val (height: Int, width: Int) = options.run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {

        val halfWidth: Int = width / 2
        val halfHeight: Int = height / 2


        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}


fun decodeSampledBitmapFromResource(
    res: Resources,
    resId: Int,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {


    return BitmapFactory.Options().run {

        // In bounds-only mode, decoding returns no bitmap but fills outWidth and outHeight.
        inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, this)


        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false

        BitmapFactory.decodeResource(res, resId, this)
    }
}

fun decodeSampledBitmapFromResource(
    res: Resources,
    filePath: String,
    reqWidth: Int,
    reqHeight: Int
): Bitmap {


    return BitmapFactory.Options().run {

        inJustDecodeBounds = true
        // The asset is opened twice because the bounds pass consumes the first stream. Paths are
        // relative to the assets' "images/" folder.
        res.assets.open("images/$filePath").use { BitmapFactory.decodeStream(it, null, this) }


        inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
        inJustDecodeBounds = false

        // The !! throws if the stream cannot be decoded into a bitmap.
        res.assets.open("images/$filePath").use { BitmapFactory.decodeStream(it, null, this) }!!
    }

}
