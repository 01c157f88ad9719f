package unnamed

/** The text of a QR code that opens in a browser: a URL or other text with a known prefix. */
data class PlainTextContent(@JvmField val text: String) : LabeledItem {
    override fun getLabel(): String = text
}

/** Text of a QR code that is none of the known kinds; it is shown as it is. */
data class UnknownContent(@JvmField val text: String) : LabeledItem {
    override fun getLabel(): String = text
}

/** A Wi-Fi network (WIFI:) as scanned in [text]: its name, password, security type and hidden flag. */
data class WifiContent(
    @JvmField val text: String,
    @JvmField val ssid: String,
    @JvmField val password: String?,
    @JvmField val security: String?,
    @JvmField val hidden: Boolean,
) : LabeledItem {
    override fun getLabel(): String = text
}

/**
 * A contact (vCard or MECARD) as scanned in [text], with [vcard] its vCard text and the fields the
 * contacts editor is prefilled with.
 */
data class ContactContent(
    @JvmField val text: String,
    @JvmField val vcard: String,
    @JvmField val name: String?,
    @JvmField val company: String?,
    @JvmField val jobTitle: String?,
    @JvmField val phones: ArrayList<String>,
    @JvmField val emails: ArrayList<String>,
    @JvmField val urls: ArrayList<String>,
    @JvmField val postal: String?,
) : LabeledItem {
    override fun getLabel(): String = text
}
