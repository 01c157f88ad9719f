package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Kind 14: semantics of an icon chip, the content description when there is one. */
class DescriptionLambda(@JvmField val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    @JvmField var description: String? = null

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        description?.let { receiver.contentDescription = it }
    }
}
