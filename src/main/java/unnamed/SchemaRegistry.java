/*
 * Builds, once in the static initializer, the static schema object whose builder describes string
 * keys mapped to message values, with gq1.create() as the default value.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat;

import java.lang.invoke.VarHandle;

public abstract class SchemaRegistry {
    public static final f61 schema;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        gq1 defaultValue = gq1.create();
        f61 message = new f61();
        SchemaBuilder builder = new SchemaBuilder();
        builder.keyType = keyType;
        builder.valueType = valueType;
        builder.descriptor = defaultValue;
        // The fences order the builder's field writes before it is attached, and the whole object
        // before it is published.
        VarHandle.storeStoreFence();
        message.builder = builder;
        VarHandle.storeStoreFence();
        schema = message;
    }
}
