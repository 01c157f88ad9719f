package unnamed

/** A picked file read for import: its [name], then what it holds ([parsed]) or why it could not be read ([error]). */
class LoadResult(@JvmField val name: String, @JvmField val parsed: ParsedText?, @JvmField val error: String?)
