package unnamed

/** What a picked file holds, as TextDecoder reads it: a backup ([BackupFile]) or not ours ([NotOursResult]). */
interface ParsedText
