/*
 * Holds a value whose text form is the literal "null", used both by toString and when appending to
 * a builder. Serialization goes through NullValueCodec.
 */
package unnamed;

@SerializableWith(with = NullValueCodec.class)
public abstract class JsonNullValue extends ValueBox {
    public static final ValueCompanion Companion = new ValueCompanion();

    @Override
    public void appendTo(StringBuilder sb) {
        sb.append(asString());
    }

    public String asString() {
        return "null";
    }

    @Override
    public String toString() {
        return asString();
    }
}
