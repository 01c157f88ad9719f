package unnamed

import android.media.Image
import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import zxingcpp.BarcodeReader

/**
 * Analyses preview frames from the engine's analysis stream (the view model's analyzeFrame):
 * centre-weighted metering for PRO, and the QR, statistics, histogram and peaking results the
 * screen shows. QR decoding runs on its own "camera-qr" thread.
 */
class FrameAnalyzer {
    lateinit var callback: AnalyzerCallback
    lateinit var _qrResult: MutableStateFlow<Any?>
    lateinit var qrResult: StateFlow<Any?>
    @Volatile var qrEnabled = false
    lateinit var reader: BarcodeReader
    lateinit var thread: HandlerThread
    lateinit var handler: Handler
    lateinit var frameBuffer: ByteArray
    /** Aspect ratio of the photo, long side over short side. */
    var aspectRatio = 0.0
    lateinit var _previewStats: MutableStateFlow<Any?>
    lateinit var previewStats: StateFlow<Any?>
    lateinit var statsLock: Any
    lateinit var _analysisResult: MutableStateFlow<Any?>
    lateinit var analysisResult: StateFlow<Any?>
    lateinit var redHistogram: IntArray
    lateinit var greenHistogram: IntArray
    lateinit var blueHistogram: IntArray
    lateinit var lumaHistogram: IntArray
    lateinit var peakingPixels: IntArray
    lateinit var freeFrames: ArrayDeque<ByteArray>
    lateinit var queuedFrames: ArrayDeque<ByteArray>
    lateinit var frameLock: Any
    /** Newest metering samples first; the deque is its own lock. */
    lateinit var meteringSamples: ArrayDeque<MeteringSample>
    @JvmField @Volatile var histogramEnabled = false
    @JvmField @Volatile var focusPeakingEnabled = false

    /**
     * Meters one frame: the mean luma of a 16×12 grid, cells weighted towards the centre. Mean
     * luma under 0.05 counts as low light. The newest 8 samples are kept.
     */
    fun analyze(image: Image) {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val cellWidth = image.width / 16
        val cellHeight = image.height / 12
        if (cellWidth <= 0 || cellHeight <= 0) return
        var weighted = 0.0
        var weights = 0.0
        for (row in 0 until 12) {
            for (col in 0 until 16) {
                val x = col * cellWidth + cellWidth / 2
                val y = row * cellHeight + cellHeight / 2
                val luma = (buffer.get(y * plane.rowStride + x * plane.pixelStride).toInt() and 0xff) / 255.0
                val dx = (col - 7.5) / 8.0
                val dy = (row - 5.5) / 6.0
                val weight = 1.0 / (1.0 + 2.0 * (dx * dx + dy * dy))
                weighted += luma * weight
                weights += weight
            }
        }
        val luminance = weighted / weights
        val sample = MeteringSample(image.timestamp, luminance, luminance < 0.05)
        synchronized(meteringSamples) {
            meteringSamples.addFirst(sample)
            while (meteringSamples.size > 8) meteringSamples.removeLast()
        }
        callback.onFrame(sample)
    }

    fun setHistogramEnabled(enabled: Boolean) {
        histogramEnabled = enabled
        if (!enabled) _analysisResult.value = null
    }

    fun setFocusPeakingEnabled(enabled: Boolean) {
        focusPeakingEnabled = enabled
        if (!enabled) _analysisResult.value = null
    }

    /** Forgets everything learned from earlier frames, for a new mode or camera. */
    fun reset() {
        synchronized(meteringSamples) { meteringSamples.clear() }
        _qrResult.value = null
        synchronized(statsLock) { _previewStats.value = null }
        _analysisResult.value = null
    }
}
