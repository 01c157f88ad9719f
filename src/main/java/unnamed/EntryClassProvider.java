/*
 * A value object of four fields whose equals and hashCode cover all of them: clazz and metadata
 * are compared with equals, the nullable clazzContentKey with null-safe equality, and content by
 * reference.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EntryClassProvider {
    public KClass clazz;
    public Function1 clazzContentKey;
    public Function1 metadata;
    public ComposableLambdaImpl content;

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        else if (!(that instanceof EntryClassProvider)) return false;
        else {
            EntryClassProvider other = (EntryClassProvider) that;
            // clazz and metadata must not be null, or equals and hashCode throw.
            if (!clazz.equals(other.clazz)) return false;
            else if (!Intrinsics.areEqual(clazzContentKey, other.clazzContentKey)) return false;
            else if (!metadata.equals(other.metadata)) return false;
            else return content == other.content;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        {
            result = clazz.hashCode() * 31;
            // A null key adds 0 before multiplying by 31.
            result = ((clazzContentKey == null ? 0 : clazzContentKey.hashCode()) + result) * 31;
            result = (metadata.hashCode() + result) * 31;
            result = result + content.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        return "EntryClassProvider(clazz=" + clazz + ", clazzContentKey=" + clazzContentKey + ", metadata=" + metadata + ", content=" + content + ')';
    }
}
