package unnamed

/** The what's-new notice of the installed version, with that version's name. */
class NoticeResult(@JvmField val versionName: String, @JvmField val notice: Notice?)
