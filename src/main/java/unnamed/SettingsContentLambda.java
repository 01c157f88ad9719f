/*
 * Composable content lambdas that each render one settings row from a SettingsSnapshot, chosen by
 * caseIndex, as either an OptionDropdown or a SettingsSwitch. Every case follows the same steps.
 * It records in the flag word whether the ColumnScope changed, then executes or skips the group.
 * It looks up the label string, remembers a change handler keyed on the settings scope and the
 * repository, and passes the current value and the handler on. The three mutable fields must be
 * set before invoke runs; the constructor sets only caseIndex.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class SettingsContentLambda implements Function3 {
    /**
     * Snapshot whose fields supply each row's current value; case 1 also reads it for the subtitle
     * and keys its remembered handler on it.
     */
    public SettingsSnapshot uiState;
    /**
     * Coroutine scope handed to each change handler; a new instance makes every case build a fresh
     * handler.
     */
    public CoroutineScope settings;
    /**
     * Repository handed to each change handler alongside settings, and part of every remember key.
     */
    public CameraSettingsRepository callbacks;

    /**
     * Chooses the row: 0 through 10 have their own case, and every other value renders the qrCodes
     * switch.
     */
    public final byte caseIndex;

    public SettingsContentLambda(byte b) {
        this.caseIndex = b;
    }

    /**
     * obj is the ColumnScope, obj2 the Composer and obj3 the Integer flag word; every path returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer returns when nothing has been remembered yet at this slot, so the
        // first composition always creates a handler.
        Object marker = Composer.Companion.getEmpty();
        // z and z2 only feed the conditional expressions below, which reduce to the plain
        // comparison.
        boolean z = true;
        boolean z2 = false;
        switch (b) {
            case 0:
                SettingsSnapshot uiState = this.uiState;
                CoroutineScope settings = this.settings;
                final CameraSettingsRepository callbacks = this.callbacks;
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // obj3 must be a non-null Integer; unboxing null throws.
                int intValue = ((Integer) obj3).intValue();
                // Null-checks the scope; a null scope throws NullPointerException before any
                // composer call.
                composeScope.getClass();
                // When bits 1 and 2 (mask 6) are both clear, the caller has not said whether the
                // scope changed, so the composer is asked and 4 (changed) or 2 (same) is ORed in.
                // Example: incoming 0 with an unchanged scope becomes 2, while incoming 4 is kept
                // as is.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(composeScope) ? 4 : 2;
                }
                // The first argument is false only when intValue & 19 is 18, meaning bits 1 and 4
                // are set and bit 0 is clear. For example, 2|16 = 18 gives false, while 4|16 = 20
                // masks to 16 and gives true. Bit 0 goes in as the second argument.
                if (composer.shouldExecute((intValue & 19) != 18 ? z : z2, intValue & 1)) {
                    // The label is resolved on each execution rather than cached in a field.
                    String stringResource = StringResources_androidKt.stringResource(2131427499, composer, 0);
                    // Options are exactly TRUE then FALSE, and the current value is videoUhd.
                    List listOfItems = CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                    Boolean bool = uiState.videoUhd;
                    // A fresh ContentLambda2 with index 7 is created on every execution and passed
                    // as the value-label argument; it is not remembered.
                    ContentLambda2 valueLabel = new ContentLambda2((byte) 7);
                    // The non-short-circuit | calls changedInstance on both, so both keys are
                    // checked and stored on every pass.
                    boolean changed = composer.changedInstance(settings) | composer.changedInstance(callbacks);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == marker) {
                        // A new handler is built only when a key changed or nothing is stored yet;
                        // otherwise the remembered one is reused, keeping the Function1 identity
                        // stable across recompositions.
                        ParamsLambda rez = new ParamsLambda((byte) 8);

                        rez.settings = settings;
                        rez.callbacks = callbacks;

                        rememberedValue = rez;
                        // Orders the handler's field stores before the handler is published to the
                        // composer.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // (intValue & 14) forwards the scope's flag bits, bits 1 to 3, to
                    // OptionDropdown.
                    CameraPermissionScreens.OptionDropdown(composeScope, stringResource, listOfItems, bool, valueLabel, (Function1) rememberedValue, null, null, composer, (intValue & 14) | 384, 192);
                } else {
                    // When execution is skipped, the composer jumps past the whole group and the
                    // row is left as last composed.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                SettingsSnapshot uiState2 = this.uiState;
                CoroutineScope settings2 = this.settings;
                final CameraSettingsRepository callbacks2 = this.callbacks;
                ColumnScope composeScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                composeScope2.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(composeScope2) ? 4 : 2;
                }
                // Same flag test as case 0, written without the z/z2 conditional.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    String stringResource2 = StringResources_androidKt.stringResource(2131427492, composer2, 0);
                    // The switch shows on only when both hdrVideo and videoHevc are set; hdrVideo
                    // true with videoHevc false displays off.
                    boolean z3 = uiState2.hdrVideo && uiState2.videoHevc;
                    // Unlike the other cases, uiState is a key too, so a new snapshot rebuilds the
                    // SessionConfigurator handler, which holds the snapshot itself.
                    boolean changed2 = (composer2.changedInstance(settings2) | composer2.changedInstance(uiState2)) | composer2.changedInstance(callbacks2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == marker) {
                        // SessionConfigurator index 2 receives scope, owner and state, the last
                        // two being the snapshot and the repository.
                        SessionConfigurator rez = new SessionConfigurator((byte) 2);

                        rez.scope = settings2;
                        rez.owner = uiState2;
                        rez.state = callbacks2;

                        rememberedValue2 = rez;

                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // The subtitle resource is picked by videoHevc, one id when true and another
                    // when false, and is looked up on every execution.
                    SettingsItem.SettingsSwitch(composeScope2, 2130968613, stringResource2, z3, (Function1) rememberedValue2, StringResources_androidKt.stringResource(uiState2.videoHevc ? 2131427393 : 2131427394, composer2, 0), composer2, intValue2 & 14, 0);
                } else {
                    // Skipping keeps the previously remembered SessionConfigurator.
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                SettingsSnapshot uiState3 = this.uiState;
                CoroutineScope settings3 = this.settings;
                final CameraSettingsRepository callbacks3 = this.callbacks;
                ColumnScope composeScope3 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                composeScope3.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(composeScope3) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    String stringResource3 = StringResources_androidKt.stringResource(2131427489, composer3, 0);
                    // Same TRUE, FALSE options as case 0, but the current value is videoHevc and
                    // the handler is ParamsLambda 0.
                    List listOfItems2 = CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                    Boolean bool2 = uiState3.videoHevc;
                    // Index 3 value-label lambda, again created anew on every execution.
                    ContentLambda2 valueLabel2 = new ContentLambda2((byte) 3);
                    boolean changed3 = composer3.changedInstance(settings3) | composer3.changedInstance(callbacks3);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == marker) {
                        ParamsLambda rez2 = new ParamsLambda((byte) 0);

                        // Both keys are copied into the handler, so it holds the scope and
                        // repository that were current when it was built.
                        rez2.settings = settings3;
                        rez2.callbacks = callbacks3;

                        rememberedValue3 = rez2;

                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    // Unlike case 0, a looked-up string fills the seventh argument and the
                    // trailing int is 128 instead of 192.
                    CameraPermissionScreens.OptionDropdown(composeScope3, stringResource3, listOfItems2, bool2, valueLabel2, (Function1) rememberedValue3, StringResources_androidKt.stringResource(2131427392, composer3, 0), null, composer3, (intValue3 & 14) | 384, 128);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                SettingsSnapshot uiState4 = this.uiState;
                CoroutineScope settings4 = this.settings;
                final CameraSettingsRepository callbacks4 = this.callbacks;
                ColumnScope composeScope4 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                composeScope4.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(composeScope4) ? 4 : 2;
                }
                if (composer4.shouldExecute((intValue4 & 19) != 18 ? z : z2, intValue4 & 1)) {
                    String stringResource4 = StringResources_androidKt.stringResource(2131427501, composer4, 0);
                    // Switch value is timerFlash; the handler keys match case 0, settings and
                    // callbacks only.
                    boolean z4 = uiState4.timerFlash;
                    boolean changed4 = composer4.changedInstance(settings4) | composer4.changedInstance(callbacks4);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed4 || rememberedValue4 == marker) {
                        // ParamsLambda 9 becomes the timerFlash handler.
                        ParamsLambda rez3 = new ParamsLambda((byte) 9);
                        rez3.settings = settings4;

                        rez3.callbacks = callbacks4;
                        rememberedValue4 = rez3;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    // A subtitle string is passed, so the final argument is 0. Every switch row
                    // that passes a subtitle uses 0, and every row passing null uses 32.
                    SettingsItem.SettingsSwitch(composeScope4, 2130968607, stringResource4, z4, (Function1) rememberedValue4, StringResources_androidKt.stringResource(2131427398, composer4, 0), composer4, intValue4 & 14, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                final SettingsSnapshot uiState5 = this.uiState;
                CoroutineScope settings5 = this.settings;
                final CameraSettingsRepository callbacks5 = this.callbacks;
                ColumnScope composeScope5 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                composeScope5.getClass();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer5.changed(composeScope5) ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue5 & 19) != 18 ? z : z2, intValue5 & 1)) {
                    String stringResource5 = StringResources_androidKt.stringResource(2131427491, composer5, 0);
                    // Options are every GridType entry in declaration order, and the current value
                    // is uiState.grid.
                    EnumEntries entries = GridType.getEntries();
                    GridType gridType = uiState5.grid;
                    // Index 5 value-label lambda for the grid options.
                    ContentLambda2 valueLabel3 = new ContentLambda2((byte) 5);
                    boolean changed5 = composer5.changedInstance(settings5) | composer5.changedInstance(callbacks5);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed5 || rememberedValue5 == marker) {
                        ParamsLambda rez4 = new ParamsLambda((byte) 3);

                        rez4.settings = settings5;
                        rez4.callbacks = callbacks5;

                        rememberedValue5 = rez4;

                        VarHandle.storeStoreFence();
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    // ControlPanel.DEFAULT_ITEM goes in the eighth argument and 12582912 is ORed
                    // into the flags alongside the scope bits; case 7 passes the same pair with
                    // DEFAULT_ROW.
                    CameraPermissionScreens.OptionDropdown(composeScope5, stringResource5, entries, gridType, valueLabel3, (Function1) rememberedValue5, null, ControlPanel.DEFAULT_ITEM, composer5, (intValue5 & 14) | 12582912, 64);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                SettingsSnapshot uiState6 = this.uiState;
                CoroutineScope settings6 = this.settings;
                final CameraSettingsRepository callbacks6 = this.callbacks;
                ColumnScope composeScope6 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                composeScope6.getClass();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer6.changed(composeScope6) ? 4 : 2;
                }
                if (composer6.shouldExecute((intValue6 & 19) != 18 ? z : z2, intValue6 & 1)) {
                    String stringResource6 = StringResources_androidKt.stringResource(2131427493, composer6, 0);
                    // Switch value is level, with no subtitle.
                    boolean z5 = uiState6.level;
                    boolean changed6 = composer6.changedInstance(settings6) | composer6.changedInstance(callbacks6);
                    Object rememberedValue6 = composer6.rememberedValue();
                    if (changed6 || rememberedValue6 == marker) {

                        // ParamsLambda 5 handles level changes.
                        ParamsLambda rez5 = new ParamsLambda((byte) 5);
                        rez5.settings = settings6;
                        rez5.callbacks = callbacks6;

                        rememberedValue6 = rez5;

                        VarHandle.storeStoreFence();
                        composer6.updateRememberedValue(rememberedValue6);
                    }
                    // A null subtitle with a trailing 32, the same pattern as the mirror and
                    // shutterSound rows.
                    SettingsItem.SettingsSwitch(composeScope6, 2130968654, stringResource6, z5, (Function1) rememberedValue6, null, composer6, intValue6 & 14, 32);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                SettingsSnapshot uiState7 = this.uiState;
                CoroutineScope settings7 = this.settings;
                final CameraSettingsRepository callbacks7 = this.callbacks;
                ColumnScope composeScope7 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                composeScope7.getClass();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(composeScope7) ? 4 : 2;
                }
                if (composer7.shouldExecute((intValue7 & 19) != 18 ? z : z2, intValue7 & 1)) {
                    String stringResource7 = StringResources_androidKt.stringResource(2131427497, composer7, 0);
                    // Switch value is nightSuggestion, with a subtitle looked up on each
                    // execution; the handler is ParamsLambda 7.
                    boolean z6 = uiState7.nightSuggestion;
                    boolean changed7 = composer7.changedInstance(settings7) | composer7.changedInstance(callbacks7);
                    Object rememberedValue7 = composer7.rememberedValue();
                    if (changed7 || rememberedValue7 == marker) {
                        ParamsLambda rez6 = new ParamsLambda((byte) 7);
                        rez6.settings = settings7;
                        rez6.callbacks = callbacks7;
                        rememberedValue7 = rez6;
                        VarHandle.storeStoreFence();
                        composer7.updateRememberedValue(rememberedValue7);
                    }
                    // Subtitle present, so the trailing argument is 0.
                    SettingsItem.SettingsSwitch(composeScope7, 2130968582, stringResource7, z6, (Function1) rememberedValue7, StringResources_androidKt.stringResource(2131427396, composer7, 0), composer7, intValue7 & 14, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                SettingsSnapshot uiState8 = this.uiState;
                CoroutineScope settings8 = this.settings;
                final CameraSettingsRepository callbacks8 = this.callbacks;
                ColumnScope composeScope8 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                composeScope8.getClass();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(composeScope8) ? 4 : 2;
                }
                // Plain comparison again, equivalent to the z/z2 form in the other cases.
                if (composer8.shouldExecute((intValue8 & 19) != 18, intValue8 & 1)) {
                    String stringResource8 = StringResources_androidKt.stringResource(2131427496, composer8, 0);
                    EnumEntries entries2 = MotionPhotoMode.getEntries();
                    // The options come from MotionPhotoMode entries, and the current choice comes from
                    // motionPhoto.
                    MotionPhotoMode alignment = uiState8.motionPhoto;
                    ContentLambda2 valueLabel4 = new ContentLambda2((byte) 4);
                    boolean changed8 = composer8.changedInstance(settings8) | composer8.changedInstance(callbacks8);
                    Object rememberedValue8 = composer8.rememberedValue();
                    if (changed8 || rememberedValue8 == marker) {
                        // The handler is ParamsLambda 2, keyed like the other dropdown rows on
                        // settings and callbacks.
                        ParamsLambda rez7 = new ParamsLambda((byte) 2);
                        rez7.settings = settings8;
                        rez7.callbacks = callbacks8;

                        rememberedValue8 = rez7;

                        VarHandle.storeStoreFence();
                        composer8.updateRememberedValue(rememberedValue8);
                    }
                    // Same trailing pattern as the grid row: DEFAULT_ROW, 12582912 in the flags
                    // and 64 last.
                    CameraPermissionScreens.OptionDropdown(composeScope8, stringResource8, entries2, alignment, valueLabel4, (Function1) rememberedValue8, null, ControlPanel.DEFAULT_ROW, composer8, (intValue8 & 14) | 12582912, 64);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                SettingsSnapshot uiState9 = this.uiState;
                CoroutineScope settings9 = this.settings;
                final CameraSettingsRepository callbacks9 = this.callbacks;
                ColumnScope composeScope9 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                composeScope9.getClass();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer9.changed(composeScope9) ? 4 : 2;
                }
                if (composer9.shouldExecute((intValue9 & 19) != 18 ? z : z2, intValue9 & 1)) {
                    String stringResource9 = StringResources_androidKt.stringResource(2131427502, composer9, 0);
                    // Switch value is ultraHdr; its first int argument, 2130968613, is the same
                    // one case 1 passes.
                    boolean z7 = uiState9.ultraHdr;
                    boolean changed9 = composer9.changedInstance(settings9) | composer9.changedInstance(callbacks9);
                    Object rememberedValue9 = composer9.rememberedValue();
                    if (changed9 || rememberedValue9 == marker) {
                        ParamsLambda rez8 = new ParamsLambda((byte) 1);

                        rez8.settings = settings9;
                        rez8.callbacks = callbacks9;

                        rememberedValue9 = rez8;

                        VarHandle.storeStoreFence();
                        composer9.updateRememberedValue(rememberedValue9);
                    }
                    // The subtitle is looked up separately from the label, each with its own
                    // resource id.
                    SettingsItem.SettingsSwitch(composeScope9, 2130968613, stringResource9, z7, (Function1) rememberedValue9, StringResources_androidKt.stringResource(2131427399, composer9, 0), composer9, intValue9 & 14, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                SettingsSnapshot uiState10 = this.uiState;
                CoroutineScope settings10 = this.settings;
                final CameraSettingsRepository callbacks10 = this.callbacks;
                ColumnScope composeScope10 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                composeScope10.getClass();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer10.changed(composeScope10) ? 4 : 2;
                }
                if (composer10.shouldExecute((intValue10 & 19) != 18 ? z : z2, intValue10 & 1)) {
                    String stringResource10 = StringResources_androidKt.stringResource(2131427495, composer10, 0);
                    // Switch value is mirror, with no subtitle; the handler is ParamsLambda 11.
                    boolean z8 = uiState10.mirror;
                    boolean changed10 = composer10.changedInstance(settings10) | composer10.changedInstance(callbacks10);
                    Object rememberedValue10 = composer10.rememberedValue();
                    if (changed10 || rememberedValue10 == marker) {
                        ParamsLambda rez9 = new ParamsLambda((byte) 11);
                        rez9.settings = settings10;

                        rez9.callbacks = callbacks10;

                        rememberedValue10 = rez9;
                        VarHandle.storeStoreFence();
                        composer10.updateRememberedValue(rememberedValue10);
                    }
                    // Shares the null-subtitle, trailing-32 form of cases 5 and 10.
                    SettingsItem.SettingsSwitch(composeScope10, 2130968608, stringResource10, z8, (Function1) rememberedValue10, null, composer10, intValue10 & 14, 32);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                SettingsSnapshot uiState11 = this.uiState;
                CoroutineScope settings11 = this.settings;
                final CameraSettingsRepository callbacks11 = this.callbacks;
                ColumnScope composeScope11 = (ColumnScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                composeScope11.getClass();
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer11.changed(composeScope11) ? 4 : 2;
                }
                if (composer11.shouldExecute((intValue11 & 19) != 18 ? z : z2, intValue11 & 1)) {
                    String stringResource11 = StringResources_androidKt.stringResource(2131427500, composer11, 0);
                    // Switch value is shutterSound, with no subtitle; the handler is ParamsLambda
                    // 4.
                    boolean z9 = uiState11.shutterSound;
                    boolean changed11 = composer11.changedInstance(settings11) | composer11.changedInstance(callbacks11);
                    Object rememberedValue11 = composer11.rememberedValue();
                    if (changed11 || rememberedValue11 == marker) {
                        ParamsLambda rez10 = new ParamsLambda((byte) 4);

                        rez10.settings = settings11;
                        rez10.callbacks = callbacks11;

                        rememberedValue11 = rez10;

                        VarHandle.storeStoreFence();
                        composer11.updateRememberedValue(rememberedValue11);
                    }
                    SettingsItem.SettingsSwitch(composeScope11, 2130968662, stringResource11, z9, (Function1) rememberedValue11, null, composer11, intValue11 & 14, 32);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Reached by any caseIndex outside 0 to 10, including negative bytes, and renders the
            // qrCodes switch with ParamsLambda 10.
            default:
                SettingsSnapshot uiState12 = this.uiState;
                CoroutineScope settings12 = this.settings;
                final CameraSettingsRepository callbacks12 = this.callbacks;
                ColumnScope composeScope12 = (ColumnScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                composeScope12.getClass();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer12.changed(composeScope12) ? 4 : 2;
                }
                if (composer12.shouldExecute((intValue12 & 19) != 18 ? z : z2, intValue12 & 1)) {
                    String stringResource12 = StringResources_androidKt.stringResource(2131427498, composer12, 0);
                    // qrCodes supplies the current switch value.
                    boolean z10 = uiState12.qrCodes;
                    boolean changed12 = composer12.changedInstance(settings12) | composer12.changedInstance(callbacks12);
                    Object rememberedValue12 = composer12.rememberedValue();
                    if (changed12 || rememberedValue12 == marker) {
                        ParamsLambda rez11 = new ParamsLambda((byte) 10);

                        rez11.settings = settings12;
                        rez11.callbacks = callbacks12;

                        rememberedValue12 = rez11;

                        VarHandle.storeStoreFence();
                        composer12.updateRememberedValue(rememberedValue12);
                    }
                    // Subtitle present with a trailing 0, like cases 1, 3, 6 and 8.
                    SettingsItem.SettingsSwitch(composeScope12, 2130968638, stringResource12, z10, (Function1) rememberedValue12, StringResources_androidKt.stringResource(2131427397, composer12, 0), composer12, intValue12 & 14, 0);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
        }
    }
}
