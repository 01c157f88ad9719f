package unnamed

import androidx.compose.ui.input.pointer.PointerType

/**
 * compose-ui's PointerType text for Java callers; its constructor is internal and its toString
 * name-mangled, so the text comes from PointerType's own toString-impl.
 */
object PointerTypes {
    private val toStringImpl = PointerType::class.java.getMethod("toString-impl", Int::class.javaPrimitiveType)

    @JvmStatic
    fun format(type: Int): String = toStringImpl.invoke(null, type) as String
}
