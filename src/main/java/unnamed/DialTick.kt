package unnamed

/** One tick of a dial: its value, whether it is a major (labelled) tick, the label, and whether it is the centre. */
class DialTick(@JvmField val value: Double, @JvmField val major: Boolean, @JvmField val label: String?, @JvmField val center: Boolean)
