package unnamed

/** Text helpers of the QR code parser (BarcodeDetector): link prefixes and vCard escaping. */
object TextParsing {
    /** Text starting with one of these (and without spaces) opens in a browser. */
    @JvmField
    val prefixes = listOf("http://", "https://")

    /** The values of every pair named [key], in order. */
    fun valuesFor(pairs: List<Pair<String, String>>, key: String): ArrayList<String> =
        pairs.filter { it.first == key }.mapTo(ArrayList()) { it.second }

    /** Splits a structured vCard value at each ';' that is not escaped. */
    fun splitComponents(value: String): List<String> {
        val parts = ArrayList<String>()
        var start = 0
        var index = 0
        while (index < value.length) {
            when (value[index]) {
                '\\' -> index++
                ';' -> {
                    parts.add(value.substring(start, index))
                    start = index + 1
                }
            }
            index++
        }
        parts.add(value.substring(start.coerceAtMost(value.length)))
        return parts
    }

    /** Undoes vCard escaping: \n (or \N) is a line break, \x is x. */
    fun unescapeVCard(value: String): String {
        val out = StringBuilder()
        var index = 0
        while (index < value.length) {
            val c = value[index]
            if (c == '\\' && index + 1 < value.length) {
                val next = value[++index]
                out.append(if (next == 'n' || next == 'N') '\n' else next)
            } else {
                out.append(c)
            }
            index++
        }
        return out.toString()
    }

    /** Escapes backslash, comma, semicolon and line breaks for a vCard value. */
    fun escapeVCard(value: String): String =
        value.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n")
}
