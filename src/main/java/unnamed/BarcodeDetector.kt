/*
 * Turns camera frames into barcode detections: processFrame copies the frame bytes into
 * frameBitmap, decodes it with barcodeReader, maps the symbol's corners into normalized view
 * coordinates and classifies its text as plain text, Wi-Fi, vCard, MECARD or unknown content. The
 * result is published through resultHolder only when the content changes or a corner moves
 * noticeably, and an old result loses its corners and then expires when nothing is seen. The
 * generation counter and the running flag let reset discard a decode that was already in flight.
 * The enabled and paused flags are written under stateLock together with their own flows.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.abs
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import zxingcpp.BarcodeReader

/**
 * Invoking imageAspect must return a Number; normalizePoint reads it as a width-to-height ratio
 * and compares it with the frame's ratio.
 */
class BarcodeDetector(
    @JvmField var imageAspect: CameraActionTask,
    @JvmField var enabledResult: MutableStateFlow<DetectionState?>,
    @JvmField var pausedResult: MutableStateFlow<DetectionState?>,
    @JvmField var resultHolder: MutableStateFlow<DetectionState?>,
) {
    lateinit var resultView: StateFlow<DetectionState?>
    lateinit var enabledView: StateFlow<DetectionState?>
    lateinit var pausedView: StateFlow<DetectionState?>
    @JvmField var pendingWindows = ArrayDeque<Pair<Long, IntArray>>()
    /**
     * Each entry pairs a time with a flag, and hasFlaggedFrame reads the entries under windowLock.
     */
    @JvmField var blockedWindows = ArrayDeque<Pair<Long, Boolean>>()
    @JvmField var windowLock = Any()
    @JvmField var rowBuffer = IntArray(0)
    @JvmField var columnBuffer = IntArray(0)
    @JvmField var argbPixels = IntArray(0)
    @JvmField var tempBuffer = IntArray(0)
    @JvmField var rowPixels = IntArray(0)
    /**
     * A read that throws is caught in processFrame and handled like a frame with no symbol.
     */
    @JvmField var barcodeReader = BarcodeReader()
    @JvmField var workerThread: HandlerThread? = null
    @JvmField var workerHandler: Handler? = null
    /**
     * processFrame checks this after decoding, so clearing it stops any result from a decode that
     * is still running.
     */
    @JvmField @Volatile var running = false
    @JvmField @Volatile var busy = false
    /**
     * reset increments this value, and processFrame compares it with the value it was given after
     * decoding, so a result from before the reset is dropped.
     */
    @JvmField @Volatile var generation = 0
    @JvmField var frameBytes: ByteArray? = null
    /**
     * processFrame returns at once while this is null, so the bitmap and frameBytes must be set
     * before frames arrive.
     */
    @JvmField var frameBitmap: Bitmap? = null

    /**
     * Writes to enabled and paused, and the clearing of their flows, take this lock so a flag and
     * its flow change together.
     */
    @JvmField var stateLock = Any()
    @JvmField @Volatile var enabled = false
    @JvmField @Volatile var paused = false

    @JvmField var lastFrameTime = 0L
    @JvmField var lastDecodeTime = 0L
    @JvmField var startTime = SystemClock.uptimeMillis()
    /**
     * reset clears this deque while holding the deque's own monitor.
     */
    @JvmField var cachedResults = ArrayDeque<BrightnessSample>()

    /** Analyses one frame of the analysis stream: FrameProcessor2's frame mode, bound to this detector. */
    fun analyze(frame: CameraFrame) {
        FrameProcessor2(1, this, BarcodeDetector::class.java, "analyze", "analyze(Lunnamed/CameraFrame;)V", 0, 8).invoke(frame)
    }

    /**
     * The range is inclusive at both ends, and an empty deque gives false; for example, a flagged
     * entry at 150 matches from=100, to=150, but not from=151, to=200.
     */
    fun hasFlaggedFrame(from: Long, to: Long): Boolean {
        synchronized(windowLock) {
            return blockedWindows.any { (time, flagged) -> flagged && from <= time && time <= to }
        }
    }

    fun reset() {
        // The increment comes first so that a processFrame call reaching its generation check
        // afterwards drops its result instead of republishing it.
        generation++
        resultHolder.value = null
        synchronized(cachedResults) { cachedResults.clear() }
        synchronized(stateLock) {
            enabledResult.value = null
            pausedResult.value = null
        }
    }

    /**
     * Calls that repeat the current value return early without locking; disabling also clears
     * enabledResult, while enabling leaves it as it is.
     */
    fun setEnabled(enabled: Boolean) {
        if (this.enabled == enabled) return
        synchronized(stateLock) {
            this.enabled = enabled
            if (!enabled) enabledResult.value = null
        }
    }

    /**
     * Resuming clears pausedResult, and pausing leaves it untouched.
     */
    fun setPaused(paused: Boolean) {
        if (this.paused == paused) return
        synchronized(stateLock) {
            this.paused = paused
            if (!paused) pausedResult.value = null
        }
    }

    /**
     * Set on every frame that yields a symbol, and the ages used when nothing is found are
     * measured from it.
     */
    @JvmField @Volatile var lastDetectionTime = 0L
    @JvmField @Volatile var lastScale = 0.0

    /**
     * The gen argument must be the generation value read when the frame was taken; rotation is in
     * degrees, and rotated is passed on as the mirror flag of normalizePoint.
     */
    fun processFrame(rotated: Boolean, width: Int, height: Int, rotation: Int, gen: Int) {
        val bitmap = frameBitmap ?: return
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(frameBytes, 0, width * height))

        // Only the first symbol with non-empty text is used, so later symbols in the same frame
        // are ignored.
        val symbols = runCatching { barcodeReader.read(bitmap) }.getOrNull()
        val symbol = symbols?.firstOrNull { !it.text.isNullOrEmpty() }
        // The check comes after the decode because reset or a stop can happen while the reader
        // runs.
        if (gen != generation || !running) return

        val now = SystemClock.uptimeMillis()
        val current = resultHolder.value

        // With no symbol, the age since the last detection decides what happens: if that was at
        // 1000, the result is kept at 1200, loses its corners at 1400 and is cleared at 3100; the
        // 2000 ms test comes first, so it wins over the 300 ms one.
        if (symbol == null) {
            when {
                current == null -> { /* nothing to do */ }
                now - lastDetectionTime > 2000L -> resultHolder.value = null
                now - lastDetectionTime > 300L && current.corners.isNotEmpty() ->
                    resultHolder.value = DetectionState(current.content, emptyList())
                else -> { /* keep current */ }
            }
            return
        }

        lastDetectionTime = now
        // Corners stay in clockwise order starting at the top left, and each is divided by the
        // frame size to give a fraction between 0 and 1 before it is mapped.
        val corners = listOf(
            symbol.position.topLeft,
            symbol.position.topRight,
            symbol.position.bottomRight,
            symbol.position.bottomLeft,
        ).map {
            normalizePoint(
                it.x.toDouble() / width,
                it.y.toDouble() / height,
                rotation, rotated, width.toDouble() / height,
            )
        }

        val text = symbol.text ?: return
        val trimmed = text.trim()
        // Parse known formats
        val label: LabeledItem = when {
            // Plain text is chosen only when the trimmed text starts with one of
            // TextParsing.prefixes, ignoring case, and has no whitespace; otherwise the parsers
            // are tried in turn and the first non-null wins, with UnknownContent keeping the
            // untrimmed text.
            TextParsing.prefixes.any { trimmed.startsWith(it, ignoreCase = true) }
                    && trimmed.none { it.isWhitespace() } ->
                PlainTextContent(trimmed)

            else -> parseWifi(trimmed)
                ?: parseVcard(trimmed)
                ?: parseMecard(trimmed)
                ?: UnknownContent(text)
        }
        val newResult = DetectionState(label, corners)

        // When the same content comes back with the same number of corners, it is republished only
        // if some coordinate moved by 0.02 or more: x going from 0.50 to 0.515 is ignored, but
        // going to 0.53 publishes.
        if (current != null && current.content == newResult.content && current.corners.size == newResult.corners.size) {
            val hasMoved = current.corners.zip(newResult.corners).any { (old, new) ->
                !(abs(old.x - new.x) < 0.02) || !(abs(old.y - new.y) < 0.02)
            }
            if (hasMoved) resultHolder.value = newResult
        } else {
            resultHolder.value = newResult
        }
    }

    /**
     * The body is split into key:value pairs at ';'. A backslash copies the next character
     * literally, only the first ':' of a pair starts the value, keys are upper-cased with
     * Locale.ROOT, and a repeated key overwrites the earlier one; for example, the body
     * "K:a\;b;X:1" gives K="a;b" and X="1".
     */
    private fun parseWifi(text: String): LabeledItem? {
        if (!text.startsWith("WIFI:", ignoreCase = true)) return null
        val pairs = LinkedHashMap<String, String>()
        val body = text.substring(5)
        var key = StringBuilder()
        var value = StringBuilder()
        var inValue = false
        var index = 0
        while (index < body.length) {
            val c = body[index]
            // A backslash that is the last character has no next character, so it falls through
            // and is appended as an ordinary character.
            if (c == '\\' && index + 1 < body.length) {
                (if (inValue) value else key).append(body[index + 1])
                index++
            } else if (c == ':' && !inValue) {
                inValue = true
            } else if (c == ';') {
                if (key.isNotEmpty()) pairs[key.toString().uppercase(Locale.ROOT)] = value.toString()
                key = StringBuilder()
                value = StringBuilder()
                inValue = false
            } else {
                (if (inValue) value else key).append(c)
            }
            index++
        }
        // A final pair with no closing ';' is kept as well.
        if (key.isNotEmpty()) pairs[key.toString().uppercase(Locale.ROOT)] = value.toString()

        // The text is rejected when this first value is missing or empty, and the hidden
        // comparison ignores case and is false when the entry is absent.
        val ssid = pairs[""]?.takeIf { it.isNotEmpty() } ?: return null
        val password = pairs[""]?.takeIf { it.isNotEmpty() }
        val security = pairs[""]?.takeIf { it.isNotEmpty() }
        val hidden = pairs[""].equals("true", ignoreCase = true)
        return WifiContent(text, ssid, password, security, hidden)
    }

    /**
     * Before parsing, folded lines are joined: a quoted-printable line ending in '=' loses the '='
     * and takes the next line, and a line starting with a space or tab is added to the previous
     * line minus that one character.
     */
    private fun parseVcard(trimmed: String): LabeledItem? {
        if (!trimmed.startsWith("BEGIN:VCARD", ignoreCase = true)) return null
        // Unfold continuation lines and quoted-printable soft line breaks
        val lines = ArrayList<String>()
        for (line in trimmed.replace("\r\n", "\n").split(*charArrayOf())) {
            if (lines.isNotEmpty() && lines.last().endsWith("=")
                && lines.last().contains("QUOTED-PRINTABLE", ignoreCase = true)
            ) {
                lines[lines.size - 1] = lines.last().dropLast(1) + line
                continue
            }
            if ((line.startsWith(" ") || line.startsWith("\t")) && lines.isNotEmpty()) {
                lines[lines.size - 1] = lines[lines.size - 1] + line.substring(1)
            } else {
                lines.add(line)
            }
        }

        val contactValues = ArrayList<String>()
        val emails = ArrayList<String>()
        val urls = ArrayList<String>()
        var singleName: String? = null
        var composedName: String? = null
        var org: String? = null
        var title: String? = null
        var joinedParts: String? = null
        for (line in lines) {
            val colon = line.indexOf(':')
            // Lines with no colon, or with a colon as their first character, are skipped.
            if (colon <= 0) continue
            val nameParts = line.substring(0, colon).split(*charArrayOf())
            // substringAfter returns the whole name when there is no dot, so a property without a
            // group prefix keeps its full name.
            val key = nameParts[0].substringAfter('.').uppercase(Locale.ROOT)
            val params = nameParts.drop(1).map { it.uppercase(Locale.ROOT) }
            var value = line.substring(colon + 1)
            // Quoted-printable values are rebuilt as bytes: "=41" becomes the single byte 0x41,
            // other ASCII characters pass through, and non-ASCII characters are encoded in the
            // charset. A CHARSET= parameter that is missing or unsupported falls back to UTF-8,
            // and an '=' without two hex digits after it is kept literally.
            if (params.any { it.contains("QUOTED-PRINTABLE") }) {
                val charsetName = params.firstOrNull { it.startsWith("CHARSET=") }?.substringAfter('=')
                val charset = charsetName?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: Charsets.UTF_8
                val bytes = ByteArrayOutputStream()
                var index = 0
                while (index < value.length) {
                    val c = value[index]
                    if (c == '=' && index + 2 < value.length) {
                        val code = value.substring(index + 1, index + 3).toIntOrNull(16)
                        if (code != null) {
                            bytes.write(code)
                            index += 3
                            continue
                        }
                    }
                    if (c < '\u0080') {
                        bytes.write(c.code)
                    } else {
                        bytes.write(c.toString().toByteArray(charset))
                    }
                    index++
                }
                value = String(bytes.toByteArray(), charset)
            }
            // Dispatch on the property name's hash, then confirm the name
            when (key.hashCode()) {
                78 -> if (key == "") {
                    // Components are reordered as indices 3, 1, 2, 0, 4 and empty ones are
                    // dropped, so ["Doe","Jane","Q","Dr","Jr"] becomes "Dr Jane Q Doe Jr".
                    val parts = TextParsing.splitComponents(value).map { TextParsing.unescapeVCard(it).trim() }
                    composedName = listOfNotNull(
                        parts.getOrNull(3), parts.getOrNull(1), parts.getOrNull(2),
                        parts.getOrNull(0), parts.getOrNull(4),
                    ).filter { it.isNotEmpty() }.joinToString(" ").takeIf { it.isNotEmpty() }
                }
                2248 -> if (key == "") {
                    singleName = TextParsing.unescapeVCard(value).trim().takeIf { it.isNotEmpty() }
                }
                // Only the first matching line is used, because of the null check.
                64655 -> if (key == "" && joinedParts == null) {
                    joinedParts = TextParsing.splitComponents(value)
                        .map { TextParsing.unescapeVCard(it).trim() }
                        .filter { it.isNotEmpty() }
                        .joinToString(", ")
                        .takeIf { it.isNotEmpty() }
                }
                // A later ORG line replaces an earlier one, and its components are joined with ",
                // ".
                78532 -> if (key == "ORG") {
                    org = TextParsing.splitComponents(value)
                        .map { TextParsing.unescapeVCard(it).trim() }
                        .filter { it.isNotEmpty() }
                        .joinToString(", ")
                        .takeIf { it.isNotEmpty() }
                }
                82939 -> if (key == "") {
                    TextParsing.unescapeVCard(value).removePrefix("").trim()
                        .takeIf { it.isNotEmpty() }?.let { contactValues.add(it) }
                }
                // URL and EMAIL lines add to their lists in order, while a later TITLE replaces an
                // earlier one.
                84303 -> if (key == "URL") {
                    TextParsing.unescapeVCard(value).trim().takeIf { it.isNotEmpty() }?.let { urls.add(it) }
                }
                66081660 -> if (key == "EMAIL") {
                    TextParsing.unescapeVCard(value).trim().takeIf { it.isNotEmpty() }?.let { emails.add(it) }
                }
                79833656 -> if (key == "TITLE") {
                    title = TextParsing.unescapeVCard(value).trim().takeIf { it.isNotEmpty() }
                }
            }
        }

        // singleName is preferred over the name built from components, and a card with only URLs,
        // a title or joined parts is rejected.
        val name = singleName ?: composedName
        if (name == null && org == null && contactValues.isEmpty() && emails.isEmpty()) return null
        return ContactContent(trimmed, trimmed, name, org, title, contactValues, emails, urls, joinedParts)
    }

    /**
     * Uses the same tokenizer as parseWifi, but keeps its pairs in a list, so repeated keys all
     * survive in their original order.
     */
    private fun parseMecard(text: String): LabeledItem? {
        if (!text.startsWith("MECARD:", ignoreCase = true)) return null
        val pairs = ArrayList<Pair<String, String>>()
        val body = text.substring(7)
        var key = StringBuilder()
        var value = StringBuilder()
        var inValue = false
        var index = 0
        while (index < body.length) {
            val c = body[index]
            if (c == '\\' && index + 1 < body.length) {
                (if (inValue) value else key).append(body[index + 1])
                index++
            } else if (c == ':' && !inValue) {
                inValue = true
            } else if (c == ';') {
                if (key.isNotEmpty()) pairs.add(Pair(key.toString().uppercase(Locale.ROOT), value.toString()))
                key = StringBuilder()
                value = StringBuilder()
                inValue = false
            } else {
                (if (inValue) value else key).append(c)
            }
            index++
        }

        // The first value is split at commas and the second part is placed before the first, so
        // "Doe,Jane" gives the name "Jane Doe".
        val nameParts = TextParsing.valuesFor(pairs, "").firstOrNull()?.split(',')?.map { it.trim() }
        val name = nameParts?.let {
            listOfNotNull(it.getOrNull(1), it.getOrNull(0))
                .filter { part -> part.isNotEmpty() }
                .joinToString(" ")
                .takeIf { joined -> joined.isNotEmpty() }
        }
        val org = TextParsing.valuesFor(pairs, "ORG").firstOrNull()
        val contactValues = TextParsing.valuesFor(pairs, "")
        val emails = TextParsing.valuesFor(pairs, "EMAIL")
        // As with vCards, URLs alone are not enough to count as a contact.
        if (name == null && org == null && contactValues.isEmpty() && emails.isEmpty()) return null

        val urls = TextParsing.valuesFor(pairs, "URL")
        val extra = TextParsing.valuesFor(pairs, "").firstOrNull()
        // Rebuild the contact as a vCard
        val vcard = StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\nN:")
        vcard.append(TextParsing.escapeVCard(nameParts?.getOrNull(0) ?: ""))
        vcard.append(';')
        vcard.append(TextParsing.escapeVCard(nameParts?.getOrNull(1) ?: ""))
        vcard.append("")
        // Falls back to the organisation, then to an empty string, when no name was built.
        vcard.append(TextParsing.escapeVCard(name ?: org ?: ""))
        vcard.append("\r\n")
        if (org != null) {
            vcard.append("ORG:")
            vcard.append(TextParsing.escapeVCard(org))
            vcard.append("\r\n")
        }
        for (entry in contactValues) {
            vcard.append("")
            vcard.append(TextParsing.escapeVCard(entry))
            vcard.append("\r\n")
        }
        for (email in emails) {
            vcard.append("EMAIL:")
            vcard.append(TextParsing.escapeVCard(email))
            vcard.append("\r\n")
        }
        for (url in urls) {
            vcard.append("URL:")
            vcard.append(TextParsing.escapeVCard(url))
            vcard.append("\r\n")
        }
        if (extra != null) {
            vcard.append("")
            vcard.append(TextParsing.escapeVCard(extra))
            vcard.append("")
        }
        val note = TextParsing.valuesFor(pairs, "NOTE").firstOrNull()
        if (note != null) {
            vcard.append("NOTE:")
            vcard.append(TextParsing.escapeVCard(note))
            vcard.append("\r\n")
        }
        val vcardText = vcard.append("END:VCARD\r\n").toString()
        // Both the scanned text and the rebuilt vCard are kept, and no title is passed because the
        // MECARD fields read here provide none.
        return ContactContent(text, vcardText, name, org, null, contactValues, emails, urls, extra)
    }

    /**
     * The point first undoes the crop between the frame and the display ratios, then is rotated,
     * then mirrored; results are not clamped, so points outside the visible band fall outside 0 to
     * 1.
     */
    fun normalizePoint(x: Double, y: Double, rotation: Int, mirror: Boolean, imageAspect: Double): NormalizedPoint {
        val aspect = (this.imageAspect.invoke() as Number).toDouble()
        // When the display is wider than the frame, only the y range is rescaled: with a frame
        // ratio of 1.0 and a display ratio of 2.0, ratio is 0.5, so y values 0.25, 0.5 and 0.75
        // map to 0, 0.5 and 1.
        val scale: NormalizedPoint = if (aspect > imageAspect) {
            val ratio = imageAspect / aspect
            NormalizedPoint(
                x = x,
                y = (y - (1.0 - ratio) / 2.0) / ratio,
            )
        } else {
            val ratio = aspect / imageAspect
            NormalizedPoint(
                x = (x - (1.0 - ratio) / 2.0) / ratio,
                y = y,
            )
        }
        // With a rotation of 90, (0.2, 0.1) maps to (0.9, 0.2); values other than 90, 180 and 270
        // leave the point unchanged.
        val rotated: NormalizedPoint = when (rotation) {
            90 -> NormalizedPoint(1.0 - scale.y, scale.x)
            180 -> NormalizedPoint(1.0 - scale.x, 1.0 - scale.y)
            270 -> NormalizedPoint(scale.y, 1.0 - scale.x)
            else -> scale
        }
        // The mirror is applied after rotation, so it always flips the final x axis.
        return if (mirror) NormalizedPoint(1.0 - rotated.x, rotated.y) else rotated
    }
}
