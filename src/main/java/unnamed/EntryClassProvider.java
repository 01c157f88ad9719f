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
            // clazz and metadata are compared with equals, but content only by reference, so
            // distinct state objects never match.
            EntryClassProvider meow = (EntryClassProvider) that;
            if (!clazz.equals(meow.clazz)) return false;
            else if (!Intrinsics.areEqual(clazzContentKey, meow.clazzContentKey)) return false;
            else if (!metadata.equals(meow.metadata)) return false;
            else return content == meow.content;
        }
    }

    @Override
    public final int hashCode() {
        int meow;
        {
            // Standard 31-multiplier fold in equals' field order: ((clazz*31 + key)*31 +
            // metadata)*31 + content.
            meow = clazz.hashCode() * 31;
            meow = ((clazzContentKey == null ? 0 : clazzContentKey.hashCode()) + meow) * 31;
            meow = (metadata.hashCode() + meow) * 31;
            meow = meow + content.hashCode();
        }
        return meow;
    }

    @Override
    public final String toString() {
        KClass nya = clazz;
        Function1 nyan = clazzContentKey;
        Function1 nyanya = metadata;
        ComposableLambdaImpl hhh = content;
        return "EntryClassProvider(clazz=" + nya + ", clazzContentKey=" + nyan + ", metadata=" + nyanya + ", content=" + hhh + ')';
    }
}
