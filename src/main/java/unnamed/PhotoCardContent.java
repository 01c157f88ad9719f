/*
 * Composes a photo card in two stages, selected by kind. Any kind other than 0 reads the current
 * theme's body value and copies every field into a new kind-0 instance. It passes that instance to
 * CameraScreens.provide as a remembered composable lambda. Kind 0 emits one layout node with a
 * rounded, model-bound modifier and a row measure policy. Inside that node it composes up to three
 * child slots, each under a CompositionLocal provider built from one of the time values. The first
 * slot depends on enabled and the third on flagB.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoCardContent implements Function2 {
    public final byte kind;
    /**
     * The fields are filled by the caller, or by the outer kind before it builds the inner kind-0
     * instance. invoke reads them once at the start, so changes after that do not affect the
     * current composition.
     */
    public Spec colorA;
    public Spec colorB;

    public PhotoCardContent(byte b) {
        this.kind = b;
    }

    public ComposableLambdaImpl painterA;
    public ComposableLambdaImpl painterB;
    public ComposableLambdaImpl painterC;
    public boolean enabled;
    public boolean flagB;
    public boolean flagC;
    public CardModel model;
    public CardShape shape;
    public long timeA;
    public long timeB;
    public long timeC;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte contentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (contentKind) {
            case 0:
                CardModel cardModel = model;
                CardShape cardShape = shape;
                boolean enabled = this.enabled;
                long timeA = this.timeA;
                long timeB = this.timeB;
                boolean flagB = this.flagB;
                long timeC = this.timeC;
                ComposableLambdaImpl pointerState = painterA;
                ComposableLambdaImpl pointerState2 = painterB;
                ComposableLambdaImpl pointerState3 = painterC;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs unless the low two bits of the changed flags equal 2, the case the
                // composer may skip. In that case skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The rounded shape takes four float dimensions and an int argument. The card
                    // model is then applied to the resulting modifier.
                    Modifier modifier = CardLayouts.withModel(CardShapes.rounded(Modifier.Companion, 112.0f, 44.0f, 280.0f, 8), cardModel);
                    int i = 48;
                    RowLayoutPolicy rowPolicy = RowLayouts.policy(cardShape, MotionPhotoTools.MEASURE_POLICY, composer, 48);
                    // The composite key hash is read before the node starts and stored into the
                    // node, along with the current CompositionLocal map.
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composed = ComposedModifierKt.materializeModifier(composer, modifier);
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, so its state survives.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, hash and materialized modifier are set on the
                    // node before any child composes. endRestartGroup is called between the hash
                    // and the modifier.
                    Failures.set(MotionPhotoTools.SET_MODIFIER, composer, rowPolicy);
                    Failures.set(MotionPhotoTools.SET_DENSITY, composer, locals);
                    Integer hashValue = hash;
                    Failures.set(MotionPhotoTools.SET_VERSION, composer, hashValue);
                    Failures.endRestartGroup(composer);
                    Failures.set(MotionPhotoTools.SET_INNER, composer, composed);
                    // Both branches open a replace group with its own fixed key, even the empty
                    // one, so the group structure stays aligned when enabled toggles.
                    if (enabled) {
                        composer.startReplaceGroup(1095555178);
                        zr1 p = ProviderHolder.LOCAL.provide(LocalValues.provides(timeA));
                        ContentLambda y = new ContentLambda((byte) 22);
                        // The fence orders the writes to the new lambda object before it is handed
                        // to rememberComposableLambda.
                        VarHandle.storeStoreFence();
                        CompositionLocalKt.CompositionLocalProvider(p, ComposableLambdaKt.rememberComposableLambda(1187981798, true, y, composer, 0), composer, 48 | 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1097145633);
                        composer.endReplaceGroup();
                    }
                    ProviderHolderType temp = ProviderHolder.LOCAL;
                    zr1 prov = temp.provide(LocalValues.provides(timeB));
                    StateContinuationHolder cont = new StateContinuationHolder((byte) 3);
                    cont.state = pointerState;
                    cont.flag = pointerState2;
                    VarHandle.storeStoreFence();
                    // The middle slot is always composed. It provides timeB and renders painterA
                    // and painterB through a StateContinuationHolder.
                    CompositionLocalKt.CompositionLocalProvider(prov, ComposableLambdaKt.rememberComposableLambda(1225266913, true, cont, composer, 0), composer, i | 8);
                    // The third slot follows the same keyed-group pattern as the first, using
                    // timeC and painterC, and appears only when flagB is true.
                    if (flagB) {
                        composer.startReplaceGroup(1097786651);
                        zr1 p2 = temp.provide(LocalValues.provides(timeC));
                        StateContinuation2 cont2 = new StateContinuation2((byte) 7);
                        cont2.state = pointerState3;
                        VarHandle.storeStoreFence();
                        CompositionLocalKt.CompositionLocalProvider(p2, ComposableLambdaKt.rememberComposableLambda(-1361714353, true, cont2, composer, 0), composer, i | 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1098315201);
                        composer.endReplaceGroup();
                    }
                    // endNode closes the node opened by startReusableNode after all three slot
                    // decisions, so the children stay inside it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                CardModel cardModel2 = model;
                CardShape cardShape2 = shape;
                boolean enabled2 = this.enabled;
                long timeA2 = this.timeA;
                long timeB2 = this.timeB;
                boolean flagB2 = this.flagB;
                long timeC2 = this.timeC;
                boolean flagC2 = this.flagC;
                Spec spec = colorA;
                Spec spec2 = colorB;
                ComposableLambdaImpl pointerState4 = painterA;
                ComposableLambdaImpl pointerState5 = painterB;
                ComposableLambdaImpl pointerState6 = painterC;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The theme is consumed from LocalTheme.CURRENT on each run, so a theme change
                    // recomposes the card with the new body value.
                    ModelHolder model2 = ((CompositionTheme) composer2.consume(LocalTheme.CURRENT)).scheme.body;
                    // Every field, including flagC and the two specs, is copied into the kind-0
                    // instance that does the actual layout.
                    PhotoCardContent cont3 = new PhotoCardContent((byte) 0);
                    cont3.model = cardModel2;
                    cont3.shape = cardShape2;
                    cont3.enabled = enabled2;
                    cont3.timeA = timeA2;
                    cont3.timeB = timeB2;
                    cont3.flagB = flagB2;
                    cont3.timeC = timeC2;
                    cont3.flagC = flagC2;
                    cont3.colorA = spec;
                    cont3.colorB = spec2;
                    cont3.painterA = pointerState4;
                    cont3.painterB = pointerState5;
                    cont3.painterC = pointerState6;
                    VarHandle.storeStoreFence();
                    CameraScreens.provide(model2, ComposableLambdaKt.rememberComposableLambda(48767109, true, cont3, composer2, 0), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
