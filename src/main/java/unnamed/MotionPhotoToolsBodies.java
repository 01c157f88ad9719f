/*
 * Converts the settings between a protobuf message and an in-memory preferences editor, draws a
 * small labelled surface through Compose, and acts as an equality policy chosen by its kind byte.
 * readPreferences parses a stream, copies each typed entry into a fresh editor and returns a copy
 * of its map; writePreferences goes the other way, building one protobuf value per map entry and
 * streaming the finished message through a buffered encoder. The static fields are shared
 * instances created once when the class loads. equivalent and toString both switch on the same
 * kind field.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


// MotionPhotoTools' members that are library copies (alignments, DataStore's preferences serializer,
// a Compose surface, equality policies, context keys), cut out while their classes are missing; the
// motion photo members (insertXmp and its helpers) build.
public final class MotionPhotoToolsBodies implements EqualityPolicy, ContextKey, Describable, Tagged {
    /**
     * Each alignment takes a horizontal bias, then a vertical bias, in the range -1 to 1: -1 is
     * the start or top edge, 0 the centre, 1 the end or bottom edge.
     */
    public static final BiasAlignment TopStart = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment TopCenter = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment TopEnd = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment CenterStart = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment Center = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment CenterEnd = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment BottomStart = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment BottomCenter = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment BottomEnd = new BiasAlignment(1.0F, 1.0F);
    /**
     * Single-axis biases with the same -1, 0, 1 meaning as the alignments above.
     */
    public static final AxisBias AxisBiasNegative = new AxisBias(-1.0F);
    public static final AxisBias AxisBiasZero = new AxisBias(0.0F);
    public static final AxisBias AxisBiasPositive = new AxisBias(1.0F);
    public static final LineBias LineBiasNegative = new LineBias(-1.0F);
    public static final LineBias LineBiasZero = new LineBias(0.0F);
    public static final LineBias LineBiasPositive = new LineBias(1.0F);
    /**
     * Shared instances tagged with a kind byte; the byte selects which case each instance runs in
     * its class's switch.
     */
    public static final MotionPhotoTools KIND_1 = new MotionPhotoTools((byte)1);
    public static final MotionPhotoTools KIND_2 = new MotionPhotoTools((byte)2);
    public static final Failures FAILURES_KIND_3 = new Failures((byte)3);
    public static final MotionPhotoTools KIND_4 = new MotionPhotoTools((byte)4);
    public static final SharedAction SHARED_ACTION_22 = new SharedAction((byte)22);
    public static final SharedCallback SHARED_CALLBACK_11 = new SharedCallback((byte)11);
    public static final SharedCallback SHARED_CALLBACK_12 = new SharedCallback((byte)12);
    public static final SharedCallback SHARED_CALLBACK_13 = new SharedCallback((byte)13);
    public static final SharedCallback SHARED_CALLBACK_14 = new SharedCallback((byte)14);
    public static final SharedHandler SHARED_HANDLER_12 = new SharedHandler((byte)12);
    public static final MotionPhotoTools KIND_5 = new MotionPhotoTools((byte)5);
    public static final MotionPhotoTools KIND_6 = new MotionPhotoTools((byte)6);
    public static final MotionPhotoTools KIND_7 = new MotionPhotoTools((byte)7);
    public static final MotionPhotoTools KIND_8 = new MotionPhotoTools((byte)8);
    public static final MotionPhotoTools KIND_9 = new MotionPhotoTools((byte)9);
    /**
     * All four values are NaN to mark the quad as unspecified; NaN never equals itself, so test
     * for it with isNaN rather than ==.
     */
    public static final FloatQuad UNSPECIFIED_QUAD = new FloatQuad(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final MotionPhotoTools KIND_12 = new MotionPhotoTools((byte)12);
    public static final MotionPhotoTools KIND_13 = new MotionPhotoTools((byte)13);
    public static final MotionPhotoTools KIND_14 = new MotionPhotoTools((byte)14);
    public static final MotionPhotoTools KIND_15 = new MotionPhotoTools((byte)15);
    public static final MotionPhotoTools KIND_16 = new MotionPhotoTools((byte)16);
    public static final MotionPhotoTools KIND_17 = new MotionPhotoTools((byte)17);
    public static final MotionPhotoTools KIND_18 = new MotionPhotoTools((byte)18);
    public static final MotionPhotoTools KIND_19 = new MotionPhotoTools((byte)19);
    public static final MotionPhotoTools KIND_20 = new MotionPhotoTools((byte)20);
    public static final MotionPhotoTools KIND_21 = new MotionPhotoTools((byte)21);
    public static final MotionPhotoTools KIND_22 = new MotionPhotoTools((byte)22);
    public static final MotionPhotoTools KIND_23 = new MotionPhotoTools((byte)23);
    /**
     * Kinds 24 and 29 are the cases that equivalent and toString below treat as never-equal and as
     * identity-equal.
     */
    public static final MotionPhotoTools NEVER_EQUAL_POLICY = new MotionPhotoTools((byte)24);
    public static final MotionPhotoTools KIND_25 = new MotionPhotoTools((byte)25);
    public static final MotionPhotoTools KIND_26 = new MotionPhotoTools((byte)26);
    public static final MotionPhotoTools KIND_27 = new MotionPhotoTools((byte)27);
    public static final MotionPhotoTools REFERENTIAL_EQUALITY_POLICY = new MotionPhotoTools((byte)29);
    /**
     * Read by equivalent and toString; any value other than 24 makes equivalent compare by
     * identity.
     */
    private byte kind;
    /**
     * Any failure reaches the caller unchecked through rethrowUnchecked; only a parse failure is
     * first wrapped in DataStoreException.
     */
    public static PreferencesEditor readPreferences(FileInputStream input) {
        try {
            PreferencesProto proto;
            try {
                if (false) {
                    throw (InvalidProtoException) null;
                }
                proto = PreferencesProto.parseFrom(input);
            } catch (InvalidProtoException exception) {
                // Unparsable bytes become DataStoreException, and the parser's exception is kept
                // as the cause.
                throw new DataStoreException(
                        "Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.",
                        exception
                );
            }

            PreferenceMigration[] noPairs = new PreferenceMigration[0];
            PreferencesEditor editor = new PreferencesEditor(false);
            PreferenceMigration[] pairs = Arrays.copyOf(noPairs, 0);
            editor.clear();
            if (pairs.length > 0) {
                PreferenceMigration migration = pairs[0];
                throw null;
            }

            // Each proto entry is keyed by the preference name, and its value case decides which
            // typed key and getter are used.
            Map preferences = proto.getPreferencesMap();
            for (Map.Entry entry : (Set<Map.Entry>) preferences.entrySet()) {
                String key = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                int valueCase = value.getValueCase();
                // A valueCase of 0 maps to -1 and throws "Value case is null"; any other case goes
                // through caseMap to 1..9. For example, a boolean entry lands in case 1 and is
                // stored under booleanKey(name) with value.getBoolean().
                switch (valueCase == 0 ? -1 : ValueCases.caseMap[Helpers.ordinalOf(valueCase)]) {
                    case -1:
                        throw new DataStoreException("Value case is null.", null);
                    // Boolean, int and string entries use the library's key factories; float,
                    // double, long, string-set and bytes entries build a SettingKey by hand.
                    case 1:
                        editor.put(PreferencesKeys.booleanKey(key), value.getBoolean());
                        continue;
                    case 2:
                        {
                            SettingKey settingKey = new SettingKey();
                            settingKey.name = key;
                            // The fence orders the store to name before the key is passed to put,
                            // so the key is not shared with its name unset.
                            VarHandle.storeStoreFence();
                            editor.put(settingKey, value.getFloat());
                            continue;
                        }
                    case 3:
                        {
                            SettingKey settingKey = new SettingKey();
                            settingKey.name = key;
                            VarHandle.storeStoreFence();
                            editor.put(settingKey, value.getDouble());
                            continue;
                        }
                    case 4:
                        editor.put(PreferencesKeys.intKey(key), value.getInt());
                        continue;
                    case 5:
                        {
                            SettingKey settingKey = new SettingKey();
                            settingKey.name = key;
                            VarHandle.storeStoreFence();
                            editor.put(settingKey, value.getLong());
                            continue;
                        }
                    case 6:
                        editor.put(PreferencesKeys.stringKey(key), value.getString());
                        continue;
                    case 7:
                        {
                            SettingKey settingKey = new SettingKey();
                            settingKey.name = key;
                            VarHandle.storeStoreFence();
                            // toSet turns the repeated strings into a Kotlin Set, so duplicate
                            // strings collapse to one and the first occurrence keeps its order.
                            ProtoList strings = value.getStringSet().getStrings();
                            editor.put(settingKey, CollectionsKt.toSet(strings));
                            continue;
                        }
                    case 8:
                        {
                            SettingKey settingKey = new SettingKey();
                            settingKey.name = key;
                            VarHandle.storeStoreFence();
                            editor.put(settingKey, value.getBytes().toByteArray());
                            continue;
                        }
                    // An entry whose value was never set fails the whole read rather than being
                    // skipped.
                    case 9:
                        throw new DataStoreException("Value not set.", null);
                    // Any mapped case outside 1..9 goes to Failures.unreachable.
                    default:
                        Failures.unreachable();
                        return null;
                }
            }

            // The result wraps a new LinkedHashMap copy of the editor's entries, so later changes
            // to editor do not reach the returned object.
            Map asMap = editor.asMap();
            LinkedHashMap copy = new LinkedHashMap<>(asMap);
            return new PreferencesEditor(copy, true);
        } catch (Throwable thrown) {
            // The call never returns normally; the throw keyword is there only so the compiler
            // accepts the catch block as ending the method.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes the editor's map as one PreferencesProto. The runtime type of each value picks the
     * proto field; a type outside the eight handled throws IllegalStateException naming its class,
     * and a null value fails with NullPointerException at getClass.
     */
    public static void writePreferences(Object preferences, SinkStream output) {
        Map map = ((PreferencesEditor) preferences).asMap();
        ProtoBuilder mapBuilder = PreferencesProto.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Every key is cast to SettingKey, and only its name is written, so the key's type is
            // rebuilt from the value's case on the next read.
            SettingKey key = (SettingKey) entry.getKey();
            Object value = entry.getValue();
            String name = key.name;
            PreferenceValue protoValue;
            if (value instanceof Boolean) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean booleanValue = (Boolean) value;
                // copyOnWrite comes before every mutation of a builder's instance, so a message
                // already built from that builder is left unchanged.
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBoolean(booleanValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Float) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setFloat(floatValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Double) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setDouble(doubleValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Integer) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                int intValue = ((Number) value).intValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setInt(intValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Long) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                long longValue = ((Number) value).longValue();
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setLong(longValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof String) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                String stringValue = (String) value;
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setString(stringValue);
                protoValue = (PreferenceValue) valueBuilder.build();
            } else if (value instanceof Set) {
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                ProtoBuilder setBuilder = StringSetValue.newBuilder();
                // The set's strings are written in its iteration order.
                Iterable strings = (Set) value;
                setBuilder.copyOnWrite();
                ((StringSetValue) setBuilder.instance).addAllStrings(strings);
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setStringSet((StringSetValue) setBuilder.build());
                protoValue = (PreferenceValue) valueBuilder.build();
            } else {
                // byte[] is the last accepted type; anything else reaching here is unsupported.
                if (!(value instanceof byte[])) {
                    throw new IllegalStateException("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                }
                ProtoBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                LiteralProtoBytes protoBytes;
                try {
                    if (false) {
                        throw (InvalidProtoException) null;
                    }
                    // Copies all length bytes, from offset 0, into the proto's byte value.
                    protoBytes = ProtoBytes.copyFrom(bytes, 0, length);
                } catch (InvalidProtoException exception) {
                    throw new AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.",
                            exception);
                }
                valueBuilder.copyOnWrite();
                ((PreferenceValue) valueBuilder.instance).setBytes(protoBytes);
                protoValue = (PreferenceValue) valueBuilder.build();
            }
            mapBuilder.copyOnWrite();
            ((PreferencesProto) mapBuilder.instance).getMutablePreferencesMap().put(name, protoValue);
        }
        ProtoMessage message = (PreferencesProto) mapBuilder.build();
        // The buffer is the serialized size capped at 4096 and raised to at least 20. For example,
        // a 300-byte message gets a 300-byte buffer, a 10,000-byte one gets 4096, and an 8-byte
        // one gets 20.
        int bufferSize = message.computeSerializedSize(null);
        if (bufferSize > 4096) {
            bufferSize = 4096;
        }
        StreamEncoder encoder = new StreamEncoder();
        encoder.output = output;
        // A negative size from computeSerializedSize skips the write and throws
        // IllegalArgumentException.
        if (bufferSize >= 0) {
            int capacity = Math.max(bufferSize, 20);
            encoder.buffer = new byte[capacity];
            encoder.limit = capacity;
            VarHandle.storeStoreFence();
            message.writeTo(encoder);
            // Bytes still in the buffer after writeTo are flushed here; without this, a message
            // shorter than the buffer would never reach output.
            if (encoder.position > 0) {
                encoder.flushBuffer();
            }
            return;
        }
        throw new IllegalArgumentException("bufferSize must be >= 0");
    }

    /**
     * A restartable composable that draws a handle-sized Surface. When defaults apply, it replaces
     * the caller's modifier, width, height, shape and color with the theme card shape,
     * ThemeDefaults color 18, an empty modifier and a 32 by 4 size.
     */
    public final void renderContent(Modifier modifier, float width, float height, Shape shape, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1364277227);
        int dirty = changed | 0x2496;
        Modifier resolvedModifier;
        Shape resolvedShape;
        // Because dirty always carries 0x2496, dirty & 0x2493 equals 0x2492 (9362) plus bit 0 of
        // changed, so the first argument is true exactly when bit 0 of changed is set.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the caller's modifier and shape
            // are kept and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                resolvedShape = ((LocalTheme) composer.consume(ThemeKeys.LOCAL_THEME)).shapes.card;
                color = ThemeDefaults.defaultColor(18, composer);
                resolvedModifier = Modifier.Companion;
                width = 32.0F;
                height = 4.0F;
            }
            composer.endDefaults();

            // The label is looked up on every composition, so a locale change reaches the
            // remembered holder below.
            String label = StringResources_androidKt.stringResource(2131427520, composer, 0);
            int spacing = Dimens.spacing;
            // The mask 1 zeroes the horizontal padding, so the surface gets 0 dp at start and end
            // and 22 dp at top and bottom.
            Modifier padded = MathUtils.padding(resolvedModifier, 0.0F, 22.0F, 1);
            boolean labelChanged = composer.changed(label);
            Object remembered = composer.rememberedValue();
            // A new TextHolder is made only when the label changed or nothing is remembered yet,
            // so the lambda passed to border keeps its identity across recompositions with the
            // same label.
            if (labelChanged || remembered == Composer.Companion.getEmpty()) {
                TextHolder holder = new TextHolder((byte)2);
                remembered = holder;
                holder.text = label;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }

            Modifier bordered = BorderSupport.border(padded, false, (Function1) remembered);
            ContentParams params = new ContentParams();
            params.width = width;
            params.height = height;
            VarHandle.storeStoreFence();
            Surfaces.Surface(bordered, resolvedShape, color, 0L, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-1039573072, true, params, composer, 0), composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
        }

        // endRestartGroup returns a scope only when this composition can restart; RenderScope
        // captures the resolved values, so a restart uses them rather than the original arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            RenderScope restart = new RenderScope();
            restart.owner = this;
            restart.modifier = resolvedModifier;
            restart.width = width;
            restart.height = height;
            restart.shape = resolvedShape;
            restart.color = color;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Kind 24 reports every pair as different, even the same object; every other kind counts two
     * values as equal only when they are the same reference.
     */
    @Override
    public final boolean equivalent(Object a, Object b) {
        switch (this.kind) {
            case 24:
                return false;
            default:
                return a == b;
        }
    }

    /**
     * Kinds 24 and 29 get their policy names; every other kind falls back to Object's
     * class-and-hash text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 24:
                return "NeverEqualPolicy";
            case 29:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
