package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Composable card content. Kind 1 reads the theme and composes a kind 0 copy with the same fields,
 * and kind 0 lays out the card.
 */
public final class PhotoCardContent implements im0 {
    public final byte kind;
    public Spec colorA;
    public Spec colorB;

    public PhotoCardContent(byte b) {
        this.kind = b;
    }

    public PointerState painterA;
    public PointerState painterB;
    public PointerState painterC;
    public boolean enabled;
    public boolean flagB;
    public boolean flagC;
    public CardModel model;
    public CardShape shape;
    public long timeA;
    public long timeB;
    public long timeC;

    @Override
    public final Object h(Object obj, Object obj2) {
        byte contentKind = this.kind;
        wn2 unit = wn2.a;
        switch (contentKind) {
            case 0:
                CardModel cardModel = model;
                CardShape cardShape = shape;
                boolean enabled = this.enabled;
                long timeA = this.timeA;
                long timeB = this.timeB;
                boolean flagB = this.flagB;
                long timeC = this.timeC;
                PointerState pointerState = painterA;
                PointerState pointerState2 = painterB;
                PointerState pointerState3 = painterC;
                an0 composer = (an0) obj;
                int changed = (Integer) obj2;
                // Runs unless the low two bits of changed equal 2. A skipped call goes to b0
                // instead.
                if (composer.Y(changed & 1, (changed & 3) != 2)) {
                    Modifier2 modifier = CardLayouts.withModel(CardShapes.rounded(Modifier3.INSTANCE, 112.0f, 44.0f, 280.0f, 8), cardModel);
                    int i = 48;
                    RowLayoutPolicy rowPolicy = RowLayouts.policy(cardShape, MotionPhotoTools.MEASURE_POLICY, composer, 48);
                    int hash = Long.hashCode(composer.U);
                    LocalsMap locals = composer.m();
                    Modifier2 composed = ComposeUtils.composeModifierRemembered(composer, modifier);
                    composer.k0();
                    // A new layout node is created when T is set, otherwise the existing one is
                    // reused. The property setters below apply in either case.
                    if (composer.T) {
                        composer.l(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.t0();
                    }
                    Failures.set(MotionPhotoTools.SET_MODIFIER, composer, rowPolicy);
                    Failures.set(MotionPhotoTools.SET_DENSITY, composer, locals);
                    Integer hashValue = hash;
                    Failures.set(MotionPhotoTools.SET_VERSION, composer, hashValue);
                    Failures.endRestartGroup(composer);
                    Failures.set(MotionPhotoTools.SET_INNER, composer, composed);
                    // Each optional slot opens a group with its own key in both branches, so the
                    // group structure stays the same whether or not the slot is shown.
                    if (enabled) {
                        composer.h0(1095555178);
                        zr1 p = ProviderHolder.LOCAL.provide(LocalValues.provides(timeA));
                        ContentLambda y = new ContentLambda((byte) 22);
                        // The fence publishes the lambda before it is handed to the composition.
                        VarHandle.storeStoreFence();
                        dm.c(p, dm.M(1187981798, y, composer), composer, 48 | 8);
                        composer.r(false);
                    } else {
                        composer.h0(1097145633);
                        composer.r(false);
                    }
                    // The middle slot is always composed, with timeB and two of the pointer
                    // states.
                    ProviderHolderType temp = ProviderHolder.LOCAL;
                    zr1 prov = temp.provide(LocalValues.provides(timeB));
                    StateContinuationHolder cont = new StateContinuationHolder((byte) 3);
                    cont.state = pointerState;
                    cont.flag = pointerState2;
                    VarHandle.storeStoreFence();
                    dm.c(prov, dm.M(1225266913, cont, composer), composer, i | 8);
                    if (flagB) {
                        composer.h0(1097786651);
                        zr1 p2 = temp.provide(LocalValues.provides(timeC));
                        StateContinuation2 cont2 = new StateContinuation2((byte) 7);
                        cont2.state = pointerState3;
                        VarHandle.storeStoreFence();
                        dm.c(p2, dm.M(-1361714353, cont2, composer), composer, i | 8);
                        composer.r(false);
                    } else {
                        composer.h0(1098315201);
                        composer.r(false);
                    }
                    // Closes the node opened above. Each h0 is paired with r(false) before this
                    // point.
                    composer.r(true);
                } else {
                    composer.b0();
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
                PointerState pointerState4 = painterA;
                PointerState pointerState5 = painterB;
                PointerState pointerState6 = painterC;
                an0 composer2 = (an0) obj;
                int changed2 = (Integer) obj2;
                if (composer2.Y(changed2 & 1, (changed2 & 3) != 2)) {
                    ModelHolder model2 = ((CompositionTheme) composer2.k(LocalTheme.CURRENT)).scheme.body;
                    // Every field is copied into a kind 0 instance, so the inner content sees the
                    // same values under the theme's body model.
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
                    CameraScreens.provide(model2, dm.M(48767109, cont3, composer2), composer2, 48);
                } else {
                    composer2.b0();
                }
                return unit;
        }
    }
}
