package unnamed;
import android.content.res.Resources;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws the row of manual camera controls and, below it, a value picker for the control named by
 * the current mode.
 */
public abstract class CameraControls {
    public static final Set LargeSizeSteps = SetUtils.setOf(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});
    public static final Set isoValues = SetUtils.setOf(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});
    public static final LinkedHashSet SHUTTER_SPEED_NANOS;

    /**
     * A null mode is accepted: it is tracked as ordinal -1 and shows the row without any picker.
     */
    public static final void drawControls(CameraViewModel viewModel, CameraSpec spec, CameraSettings settings, ControlMode mode,
            Callback onCommand, Action onSuspendablePatch, Action onBack, float lazyListState, ViewModifier contentPadding,
            ViewModifier modifier, UiComposer composer, int changed) {
        Double focusSetting = settings.focusDistance;
        Number isoSetting = settings.iso;
        composer.startRestartGroup(-588731176);
        // Each argument gets its own bit group: 4 or 2 for viewModel, 32 or 16 for spec, and so
        // on, with the higher bit meaning changed. The onCommand and onSuspendablePatch groups are
        // not compared here and come only from the caller's bits.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(spec) ? 32 : 16)
                | (composer.changed(settings) ? 256 : 128)
                | (composer.changedInt(mode == null ? -1 : mode.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 1048576 : 524288)
                | (composer.changedFloat(lazyListState) ? 8388608 : 4194304)
                | (composer.changed(contentPadding) ? 67108864 : 33554432);
        int dirtyAll = (composer.changed(modifier) ? 536870912 : 268435456) | dirty;
        // 0x12492493 keeps bit 0 and the low "unchanged" bit of every group; the result equals
        // 306783378 (0x12492492) only when bit 0 is clear and each group reports unchanged. Only
        // then may the body be skipped.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            ValueState state = FlowStates.collectAsState(viewModel.controlState, composer, 0);
            ValueFormatter formatter = ValueFormatters.rememberValueFormatter(composer);
            Resources resources = (Resources) composer.consume(ResourcesLocals.RESOURCES);
            String cameraId = spec.id;
            LongBounds shutterRange = spec.shutterRange;
            IntBounds isoRange = spec.isoRange;

            // ISO steps supported by this camera
            boolean isoKeyChanged = composer.changed(cameraId);
            Object isoCached = composer.rememberedValue();
            EmptyValue empty = Remembered.EMPTY;
            // Keyed on the camera id alone, so a range change under the same id reuses the old
            // list.
            if (isoKeyChanged || isoCached == empty) {
                Iterable isoSteps = ScaleTable.ISO_STEPS;
                ArrayList isoFiltered = new ArrayList<>();
                isoCached = isoFiltered;
                for (Object step : isoSteps) {
                    int value = ((Number) step).intValue();
                    int lower = isoRange.lower;
                    // Both bounds are inclusive; a step equal to lower or upper is kept.
                    if (value <= isoRange.upper && lower <= value) {
                        isoFiltered.add(step);
                    }
                }
                composer.updateRememberedValue(isoCached);
            }
            List isoChoices = (List) isoCached;

            // Shutter steps supported by this camera, capped at 16 s
            boolean shutterKeyChanged = composer.changed(cameraId);
            Object shutterCached = composer.rememberedValue();
            if (shutterKeyChanged || shutterCached == empty) {
                ArrayList shutterSteps = ScaleTable.SHUTTER_STEPS_NS;
                ArrayList shutterFiltered = new ArrayList<>();
                shutterCached = shutterFiltered;
                int size = shutterSteps.size();
                int index = 0;
                while (index < size) {
                    Object step = shutterSteps.get(index);
                    index++;
                    long value = ((Number) step).longValue();
                    // 16000000000 ns is 16 s. A camera allowing 30 s still lists nothing above 16
                    // s, and one whose upper bound is 8 s stops at 8 s.
                    if (value >= shutterRange.lower && value <= Math.min(shutterRange.upper, 16000000000L)) {
                        shutterFiltered.add(step);
                    }
                }
                composer.updateRememberedValue(shutterCached);
            }
            List shutterChoices = (List) shutterCached;

            int evSetting = settings.exposureCompensation;
            Number shutterSetting = settings.shutterNs;
            Number isoSource;
            // A manual setting wins; otherwise the value currently reported in the control state
            // is shown.
            if (isoSetting == null) {
                isoSource = ((ControlValues) state.getValue()).iso;
            } else {
                isoSource = isoSetting;
            }
            Integer isoValue;
            if (isoSource != null) {
                int intValue = isoSource.intValue();
                isoValue = (Integer) ScaleTable.closest(isoChoices, Ranges.clampIso(intValue, isoRange));
            } else {
                isoValue = null;
            }
            Number shutterSource;
            if (shutterSetting == null) {
                shutterSource = ((ControlValues) state.getValue()).shutterNs;
            } else {
                shutterSource = shutterSetting;
            }
            Number shutterValue;
            if (shutterSource != null) {
                long longValue = shutterSource.longValue();
                shutterValue = (Long) ScaleTable.closest(shutterChoices, Ranges.clampShutter(longValue, shutterRange));
            } else {
                shutterValue = null;
            }
            // Exposure compensation is editable only while ISO or shutter is left automatic.
            boolean bothManual = isoSetting != null && shutterSetting != null;
            String autoLabel = Strings.stringResource(2131427694, composer);
            Capability whiteBalanceCapability = Capabilities.resolve(spec, ((ControlValues) state.getValue()).whiteBalanceCapability);
            Capability focusCapability = Capabilities.resolve(spec, ((ControlValues) state.getValue()).focusCapability);
            boolean calibrated = focusCapability.calibrated;
            double maxDiopter = focusCapability.maxValue;
            // A camera without manual focus, or one reporting a zero or negative maximum, never
            // offers focus choices.
            boolean focusAvailable = spec.manualFocus && maxDiopter > 0.0;

            // Focus choices in diopters
            boolean focusKeyChanged = composer.changed(cameraId) | composer.changed(focusCapability);
            Object focusCached = composer.rememberedValue();
            if (focusKeyChanged || focusCached == empty) {
                if (!calibrated) {
                    // 21 evenly spaced values from the maximum down to 0
                    IntSteps steps = new IntSteps(20, 0, -1);
                    ArrayList linear = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
                    focusCached = linear;
                    Iterator iterator = steps.iterator();
                    while (true) {
                        IntStepsIterator stepIterator = (IntStepsIterator) iterator;
                        if (!stepIterator.hasMore) {
                            break;
                        }
                        // Example: with maxDiopter 10.0, step 20 gives 10.0, step 1 gives 0.5 and
                        // step 0 gives 0.0, so the list runs from the maximum down to 0.
                        linear.add(Double.valueOf(stepIterator.nextInt() * maxDiopter / 20.0));
                    }
                } else {
                    Iterable distances = FocusStops.DISTANCES;
                    ArrayList diopters = new ArrayList<>(CollectionUtils.sizeOrDefault(distances, 10));
                    for (Number distance : (Iterable<Number>) distances) {
                        // Example: a distance of 50 gives 2.0. A distance of 0 gives infinity,
                        // which the reachability filter below drops.
                        diopters.add(Double.valueOf(100.0 / distance.doubleValue()));
                    }
                    ArrayList reachable = new ArrayList<>();
                    int size = diopters.size();
                    int index = 0;
                    while (index < size) {
                        Object diopter = diopters.get(index);
                        index++;
                        // The 1e-06 tolerance keeps a stop that equals the maximum but differs
                        // from it by rounding.
                        if (((Number) diopter).doubleValue() <= maxDiopter + 1e-06) {
                            reachable.add(diopter);
                        }
                    }
                    // 0.0 is appended last, so in both branches the final entry is 0 diopters.
                    focusCached = ListUtils.plusElement(reachable, 0.0);
                }
                composer.updateRememberedValue(focusCached);
            }
            List focusChoices = (List) focusCached;

            // Index of the focus choice closest to the current focus distance
            Number focusTarget = ((ControlValues) state.getValue()).focusDistance;
            Integer focusIndex;
            if (focusTarget != null) {
                double target = focusTarget.doubleValue();
                IntStepsIterator indices = (IntStepsIterator) Lists.indices(focusChoices).iterator();
                Object nearest;
                if (!indices.hasMore) {
                    nearest = null;
                } else {
                    nearest = indices.next();
                    if (indices.hasMore) {
                        double bestDistance = Math.abs(((Number) focusChoices.get(((Number) nearest).intValue())).doubleValue() - target);
                        do {
                            Object candidate = indices.next();
                            double distance = Math.abs(((Number) focusChoices.get(((Number) candidate).intValue())).doubleValue()
                                    - target);
                            // Only a strictly smaller distance replaces the current best.
                            if (Double.compare(bestDistance, distance) > 0) {
                                bestDistance = distance;
                                nearest = candidate;
                            }
                        } while (indices.hasMore);
                    }
                }
                focusIndex = (Integer) nearest;
            } else {
                focusIndex = null;
            }

            boolean focusLabelChanged = composer.changedInstance(focusCapability) | composer.changedInstance(formatter)
                    | composer.changedInstance(resources);
            Object focusLabelCached = composer.rememberedValue();
            if (focusLabelChanged || focusLabelCached == empty) {
                LabelLambda label = new LabelLambda((byte) 26);
                focusLabelCached = label;
                label.first = focusCapability;
                label.second = formatter;
                label.third = resources;
                // Publishes the captured fields before the lambda is stored, so a reader of the
                // remembered value does not see it half-filled.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(focusLabelCached);
            }
            Callback focusLabel = (Callback) focusLabelCached;

            List presets;
            // A camera with a custom white balance range gets the extended preset list.
            if (whiteBalanceCapability.customRange != null) {
                presets = WhiteBalancePresets.EXTENDED;
            } else {
                presets = WhiteBalancePresets.STANDARD;
            }

            // Preset closest to the current white balance
            Number whiteBalanceTarget = ((ControlValues) state.getValue()).whiteBalance;
            Number whiteBalanceValue;
            if (whiteBalanceTarget != null) {
                int target = whiteBalanceTarget.intValue();
                Iterator iterator = presets.iterator();
                Object nearest;
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        int bestDistance = Math.abs(((Number) nearest).intValue() - target);
                        do {
                            Object candidate = iterator.next();
                            int distance = Math.abs(((Number) candidate).intValue() - target);
                            if (bestDistance > distance) {
                                bestDistance = distance;
                                nearest = candidate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                whiteBalanceValue = (Integer) nearest;
            } else {
                whiteBalanceValue = null;
            }
            // Shown as manual only when a setting exists and the state reports the white balance
            // as locked.
            boolean whiteBalanceManual = settings.whiteBalance != null && ((ControlValues) state.getValue()).whiteBalanceLocked;

            boolean evLabelChanged = composer.changedInstance(formatter);
            Object evLabelCached = composer.rememberedValue();
            if (evLabelChanged || evLabelCached == empty) {
                FormatterLambda evFormat = new FormatterLambda((byte) 4);
                evLabelCached = evFormat;
                evFormat.first = formatter;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(evLabelCached);
            }
            Callback evLabel = (Callback) evLabelCached;

            String isoTitle = Strings.stringResource(2131427478, composer);
            String isoText;
            if (isoValue == null || (isoText = String.valueOf(isoValue.intValue())) == null) {
                isoText = autoLabel;
            }
            ButtonState isoButton = selectionStateOf(mode, ControlMode.ISO, isoSetting != null);
            Object isoClickCached = composer.rememberedValue();
            if (isoClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 0);
                isoClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(isoClickCached);
            }
            Action isoClick = (Action) isoClickCached;
            ControlItem isoItem = new ControlItem(isoTitle, isoText, isoButton, null, isoClick);

            String shutterTitle = Strings.stringResource(2131427480, composer);
            String shutterText = shutterValue != null ? formatExposureTime(shutterValue.longValue(), formatter, resources) : autoLabel;
            ButtonState shutterButton = selectionStateOf(mode, ControlMode.SHUTTER, shutterSetting != null);
            Object shutterClickCached = composer.rememberedValue();
            if (shutterClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 1);
                shutterClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(shutterClickCached);
            }
            Action shutterClick = (Action) shutterClickCached;
            ControlItem shutterItem = new ControlItem(shutterTitle, shutterText, shutterButton, null, shutterClick);

            String focusTitle = Strings.stringResource(2131427477, composer);
            Double focusShown;
            String focusText;
            // Auto is shown when focus is unavailable, when there is no manual focus setting on an
            // uncalibrated camera, when no distance is reported, or when the label callback
            // returns null.
            if (!focusAvailable || focusSetting == null && !calibrated || (focusShown = ((ControlValues) state.getValue()).focusDistance) == null
                    || (focusText = (String) focusLabel.invoke(focusShown)) == null) {
                focusText = autoLabel;
            }
            ButtonState focusButton = selectionStateOf(mode, ControlMode.FOCUS, focusSetting != null && focusAvailable);
            Action focusClick;
            if (focusAvailable) {
                // Both branches open and close a group with a distinct key, so the branch that
                // creates no click handler still has its own group structure.
                composer.startReplaceGroup(1759152816);
                Object focusClickCached = composer.rememberedValue();
                if (focusClickCached == empty) {
                    ModeCommandLambda command = new ModeCommandLambda((byte) 2);
                    focusClickCached = command;
                    command.first = onCommand;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(focusClickCached);
                }
                focusClick = (Action) focusClickCached;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1759184869);
                composer.endGroup(false);
                focusClick = null;
            }
            ControlItem focusItem = new ControlItem(focusTitle, focusText, focusButton, null, focusClick);

            String whiteBalanceTitle = Strings.stringResource(2131427481, composer);
            String kelvinText;
            // The empty branch still opens a group with its own key, keeping the group structure
            // distinct per branch.
            if (whiteBalanceValue == null) {
                composer.startReplaceGroup(1759276536);
                composer.endGroup(false);
                kelvinText = null;
            } else {
                composer.startReplaceGroup(1759276537);
                kelvinText = Strings.stringResourceWithArgs(2131427700, new Object[]{whiteBalanceValue.intValue()}, composer);
                composer.endGroup(false);
            }
            String whiteBalanceText = kelvinText == null ? autoLabel : kelvinText;
            ButtonState whiteBalanceButton = selectionStateOf(mode, ControlMode.WHITE_BALANCE, whiteBalanceManual);
            String whiteBalanceHint = Strings.stringResource(2131427686, composer);
            Object whiteBalanceClickCached = composer.rememberedValue();
            if (whiteBalanceClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 3);
                whiteBalanceClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(whiteBalanceClickCached);
            }
            Action whiteBalanceClick = (Action) whiteBalanceClickCached;
            ControlItem whiteBalanceItem = new ControlItem(whiteBalanceTitle, whiteBalanceText, whiteBalanceButton, whiteBalanceHint,
                    whiteBalanceClick);

            ControlItem evItem;
            if (bothManual) {
                // With ISO and shutter both fixed, the exposure value is only shown
                composer.startReplaceGroup(1759516136);
                String evTitle = Strings.stringResource(2131427479, composer);
                Number exposureValue = ((ControlValues) state.getValue()).exposureValue;
                // A dash is shown while no exposure value has been reported.
                String evText = exposureValue != null ? formatter.format(exposureValue.doubleValue()) : "\u2013";
                // Fixed to AUTO with no click handler, so this item is read-only.
                ButtonState evButton = ButtonState.AUTO;
                evItem = new ControlItem(evTitle, evText, evButton, null, null);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1759775296);
                String evTitle = Strings.stringResource(2131427476, composer);
                String evText = (String) evLabel.invoke(evSetting);
                // Highlighted as manual whenever the compensation is not zero.
                ButtonState evButton = selectionStateOf(mode, ControlMode.EV, evSetting != 0);
                Object evClickCached = composer.rememberedValue();
                if (evClickCached == empty) {
                    ModeCommandLambda command = new ModeCommandLambda((byte) 4);
                    evClickCached = command;
                    command.first = onCommand;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(evClickCached);
                }
                Action evClick = (Action) evClickCached;
                evItem = new ControlItem(evTitle, evText, evButton, null, evClick);
                composer.endGroup(false);
            }
            // Shifting by 15 moves the onBack, lazyListState and contentPadding groups (bits 19 to
            // 27) to bits 4 to 12, which 0x1ff0 keeps. This passes their change bits on to the
            // row.
            ControlWidgets.controlRow(Lists.listOf(new ControlItem[]{isoItem, shutterItem, focusItem, whiteBalanceItem, evItem}), onBack,
                    lazyListState, contentPadding, composer, dirtyAll >> 15 & 0x1ff0);

            // Picker for the selected control
            if (mode == ControlMode.ISO) {
                composer.startReplaceGroup(1165154437);
                int size = isoChoices.size();
                int selectedIndex;
                if (isoValue != null) {
                    // The int is boxed to Integer, so a match requires the list to hold Integer
                    // steps. Otherwise the search returns -1 and the middle index is used.
                    int indexOf = isoChoices.indexOf(isoValue.intValue());
                    Integer found = indexOf;
                    if (indexOf < 0) {
                        found = null;
                    }
                    if (found != null) {
                        selectedIndex = found;
                    } else {
                        // Example: with 10 ISO steps the picker starts at index 5. With an empty
                        // list it starts at 0.
                        selectedIndex = isoChoices.size() / 2;
                    }
                } else {
                    selectedIndex = isoChoices.size() / 2;
                }
                boolean labelChanged = composer.changedInstance(isoChoices);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    ListItemLambda label = new ListItemLambda((byte) 2);
                    labelCached = label;
                    label.first = isoChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Callback pickerLabel = (Callback) labelCached;
                Object keyCached = composer.rememberedValue();
                if (keyCached == empty) {
                    keyCached = new StaticLambda((byte) 27);
                    composer.updateRememberedValue(keyCached);
                }
                Callback pickerKey = (Callback) keyCached;
                // 0xe holds the viewModel bit group. A value of 4 means it was already reported as
                // changed, so the instance check is skipped.
                int viewModelBits = dirtyAll & 0xe;
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(isoChoices);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 3);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = isoChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Callback onSelect = (Callback) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    ConfirmLambda confirm = new ConfirmLambda((byte) 0);
                    confirmCached = confirm;
                    confirm.first = onSuspendablePatch;
                    confirm.second = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                // Shifting by 9 moves the modifier group (bits 28 to 30) down to bits 19 to 21,
                // which 0x380000 keeps.
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Action) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000 | 0xc00, 128);
                composer.endGroup(false);
            } else if (mode == ControlMode.SHUTTER) {
                composer.startReplaceGroup(1165172234);
                int size = shutterChoices.size();
                int selectedIndex;
                if (shutterValue != null) {
                    // The long is boxed to Long, so only Long steps can match. Anything else falls
                    // back to the middle index.
                    int indexOf = shutterChoices.indexOf(shutterValue.longValue());
                    Integer found = indexOf;
                    if (indexOf < 0) {
                        found = null;
                    }
                    if (found != null) {
                        selectedIndex = found;
                    } else {
                        selectedIndex = shutterChoices.size() / 2;
                    }
                } else {
                    selectedIndex = shutterChoices.size() / 2;
                }
                boolean labelChanged = composer.changedInstance(shutterChoices) | composer.changedInstance(formatter)
                        | composer.changedInstance(resources);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    LabelLambda label = new LabelLambda((byte) 27);
                    labelCached = label;
                    label.first = shutterChoices;
                    label.second = formatter;
                    label.third = resources;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Callback pickerLabel = (Callback) labelCached;
                Object keyCached = composer.rememberedValue();
                if (keyCached == empty) {
                    keyCached = new StaticLambda((byte) 27);
                    composer.updateRememberedValue(keyCached);
                }
                Callback pickerKey = (Callback) keyCached;
                int viewModelBits = dirtyAll & 0xe;
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel))
                        | composer.changedInstance(shutterChoices);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 0);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = shutterChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Callback onSelect = (Callback) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    ConfirmLambda confirm = new ConfirmLambda((byte) 1);
                    confirmCached = confirm;
                    confirm.first = onSuspendablePatch;
                    confirm.second = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Action) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000 | 0xc00, 128);
                composer.endGroup(false);
            } else if (mode == ControlMode.FOCUS) {
                composer.startReplaceGroup(1165192558);
                if (focusAvailable) {
                    composer.startReplaceGroup(1165193023);
                    int size = focusChoices.size();
                    // With no reported distance the last entry is selected, which is 0 diopters in
                    // both focus lists.
                    int selectedIndex = focusIndex != null ? focusIndex.intValue() : focusChoices.size() - 1;
                    boolean labelChanged = composer.changedInstance(focusChoices) | composer.changedInstance(resources)
                            | composer.changedInstance(focusCapability) | composer.changed(focusLabel);
                    Object labelCached = composer.rememberedValue();
                    if (labelChanged || labelCached == empty) {
                        FocusLabelLambda label = new FocusLabelLambda((byte) 9);
                        labelCached = label;
                        label.first = focusChoices;
                        label.second = resources;
                        label.fourth = focusCapability;
                        label.third = focusLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(labelCached);
                    }
                    Callback pickerLabel = (Callback) labelCached;
                    boolean keyChanged = composer.changedInstance(focusChoices);
                    Object keyCached = composer.rememberedValue();
                    if (keyChanged || keyCached == empty) {
                        ListItemLambda key = new ListItemLambda((byte) 0);
                        keyCached = key;
                        key.first = focusChoices;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(keyCached);
                    }
                    Callback pickerKey = (Callback) keyCached;
                    int viewModelBits = dirtyAll & 0xe;
                    boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel))
                            | composer.changedInstance(focusChoices);
                    Object selectCached = composer.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        PickerSelectLambda select = new PickerSelectLambda((byte) 1);
                        selectCached = select;
                        select.first = onSuspendablePatch;
                        select.second = viewModel;
                        select.third = focusChoices;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(selectCached);
                    }
                    Callback onSelect = (Callback) selectCached;
                    boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object confirmCached = composer.rememberedValue();
                    if (confirmChanged || confirmCached == empty) {
                        ConfirmLambda confirm = new ConfirmLambda((byte) 2);
                        confirmCached = confirm;
                        confirm.first = onSuspendablePatch;
                        confirm.second = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(confirmCached);
                    }
                    Action onConfirm = (Action) confirmCached;
                    // Built on every pass rather than remembered, so it always captures the
                    // current settings.
                    FocusExtraLambda extra = new FocusExtraLambda((byte) 14);
                    extra.first = settings;
                    extra.second = onSuspendablePatch;
                    extra.third = viewModel;
                    VarHandle.storeStoreFence();
                    ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, onConfirm, modifier,
                            ComposableLambdas.rememberLambda(1138294816, extra, composer), composer,
                            dirtyAll >> 9 & 0x380000 | 0xc00000, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1762236138);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (mode == ControlMode.WHITE_BALANCE) {
                composer.startReplaceGroup(1165226858);
                int size = presets.size();
                int selectedIndex;
                resolveIndex: {
                    if (whiteBalanceValue != null) {
                        // The int is boxed to Integer, and the presets must hold Integer values
                        // for a match.
                        int indexOf = presets.indexOf(whiteBalanceValue.intValue());
                        Integer found = indexOf;
                        if (indexOf < 0) {
                            found = null;
                        }
                        if (found != null) {
                            selectedIndex = found;
                            break resolveIndex;
                        }
                    }
                    // Default to the first preset of at least 5500, else the first one
                    Iterator iterator = presets.iterator();
                    int position = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((Number) iterator.next()).intValue() < 5500) {
                                position++;
                                continue;
                            }
                        } else {
                            // -1 marks that no preset reached 5500 and is turned into index 0 just
                            // below.
                            position = -1;
                        }
                        selectedIndex = position < 0 ? 0 : position;
                        break;
                    }
                }
                boolean labelChanged = composer.changedInstance(presets) | composer.changedInstance(whiteBalanceCapability);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    WhiteBalanceLabelLambda label = new WhiteBalanceLabelLambda((byte) 29);
                    labelCached = label;
                    label.first = presets;
                    label.second = whiteBalanceCapability;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Callback pickerLabel = (Callback) labelCached;
                boolean keyChanged = composer.changedInstance(presets);
                Object keyCached = composer.rememberedValue();
                if (keyChanged || keyCached == empty) {
                    ListItemLambda key = new ListItemLambda((byte) 1);
                    keyCached = key;
                    key.first = presets;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(keyCached);
                }
                Callback pickerKey = (Callback) keyCached;
                int viewModelBits = dirtyAll & 0xe;
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(presets);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 2);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = presets;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Callback onSelect = (Callback) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    ConfirmLambda confirm = new ConfirmLambda((byte) 3);
                    confirmCached = confirm;
                    confirm.first = onSuspendablePatch;
                    confirm.second = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Action) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000, 128);
                composer.endGroup(false);
            } else if (mode == ControlMode.EV) {
                composer.startReplaceGroup(1165251524);
                if (!bothManual) {
                    composer.startReplaceGroup(1165252051);
                    // 13 positions, from -6 to +6
                    int evIndex = evSetting + 6;
                    boolean labelChanged = composer.changed(evLabel);
                    Object labelCached = composer.rememberedValue();
                    if (labelChanged || labelCached == empty) {
                        WrappingLambda label = new WrappingLambda((byte) 5);
                        labelCached = label;
                        label.first = evLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(labelCached);
                    }
                    Callback pickerLabel = (Callback) labelCached;
                    Object keyCached = composer.rememberedValue();
                    if (keyCached == empty) {
                        keyCached = new StaticLambda((byte) 28);
                        composer.updateRememberedValue(keyCached);
                    }
                    Callback pickerKey = (Callback) keyCached;
                    int viewModelBits = dirtyAll & 0xe;
                    boolean selectChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object selectCached = composer.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        EvChangeLambda select = new EvChangeLambda((byte) 0);
                        selectCached = select;
                        select.first = onSuspendablePatch;
                        select.second = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(selectCached);
                    }
                    Callback onSelect = (Callback) selectCached;
                    boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object confirmCached = composer.rememberedValue();
                    if (confirmChanged || confirmCached == empty) {
                        ConfirmLambda confirm = new ConfirmLambda((byte) 4);
                        confirmCached = confirm;
                        confirm.first = onSuspendablePatch;
                        confirm.second = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(confirmCached);
                    }
                    // The picker size is fixed at 13 to match the -6 to +6 range.
                    ControlWidgets.valuePicker(13, evIndex, pickerLabel, pickerKey, onSelect, (Action) confirmCached, modifier, null,
                            composer, dirtyAll >> 9 & 0x380000 | 0xc06, 128);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1763562442);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                // No picker is shown for a null mode, or for any mode not handled above.
                composer.startReplaceGroup(1165268316);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted on its own, so every argument except
        // the changed bits is captured for the rerun.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            RestartLambda restart = new RestartLambda();
            restart.viewModel = viewModel;
            restart.spec = spec;
            restart.settings = settings;
            restart.mode = mode;
            restart.onCommand = onCommand;
            restart.onSuspendablePatch = onSuspendablePatch;
            restart.onBack = onBack;
            restart.lazyListState = lazyListState;
            restart.contentPadding = contentPadding;
            restart.modifier = modifier;
            // The fence orders the captured fields before the lambda is handed to the scope.
            VarHandle.storeStoreFence();
            scope.block = restart;
        }
    }
}
