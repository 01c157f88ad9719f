package zxingcpp

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Stand-in for the zxing-cpp Android reader (a native library that is not served): the same API,
 * handing on to com.google.zxing:core. zxing core has no Micro QR reader, so only QR codes are
 * found.
 */
class BarcodeReader(var options: Options = Options()) {
    enum class Format { QR_CODE, MICRO_QR_CODE }

    data class Options(
        val formats: Set<Format> = emptySet(),
        val tryRotate: Boolean = true,
        val tryInvert: Boolean = true,
        val tryHarder: Boolean = false,
    )

    data class Point(val x: Int, val y: Int)

    data class Position(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)

    data class Result(val text: String?, val position: Position)

    /** Decodes the first QR code in the bitmap; an empty list when none is found. */
    fun read(bitmap: Bitmap): List<Result> {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // zxing-cpp reads an ALPHA_8 bitmap (a luma plane) as grey levels.
        if (bitmap.config == Bitmap.Config.ALPHA_8) {
            for (i in pixels.indices) pixels[i] = (pixels[i] ushr 24) * 0x010101
        }
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to options.tryHarder,
        )
        val result = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels))), hints)
        } catch (e: ReaderException) {
            return emptyList()
        }
        // zxing reports the finder patterns bottom-left, top-left, top-right; the fourth corner
        // completes the parallelogram.
        val p = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }
        if (p.size < 3) {
            return listOf(Result(result.text, Position(Point(0, 0), Point(0, 0), Point(0, 0), Point(0, 0))))
        }
        val bottomRight = Point(p[2].x + p[0].x - p[1].x, p[2].y + p[0].y - p[1].y)
        return listOf(Result(result.text, Position(p[1], p[2], bottomRight, p[0])))
    }
}
