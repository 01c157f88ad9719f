/*
 * Routes a single Function1 call either to a CameraViewModel setter (modes 4 to 7) or, in every
 * other mode, to a per-frame analysis for BarcodeDetector. The analysis reads bytes from plane 0
 * of the frame's Image and feeds several stages. First it keeps a center-weighted brightness
 * sample in cachedResults. Next it sets a motion flag by comparing a 16x12 cell grid with one
 * about 330 ms older. Then, each behind its own flag and millisecond throttle, it builds a luma
 * histogram, a thinned edge bitmap and a packed luma copy that is posted to workerHandler. The
 * publishing stages capture generation first and publish under stateLock only if it is unchanged.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.internal.ProgressionUtilKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * One callback type whose behaviour is picked by mode. Each case casts the receiver and the
 * argument to a different type, so a receiver that doesn't match its mode throws
 * ClassCastException when invoked.
 * Modes 0 to 3 (Compose node internals) live in NodeCallbackReference; the default mode is the
 * frame analysis of BarcodeDetector.analyze.
 */
public final class FrameProcessor2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Chooses the branch in invoke; the one-argument constructor fixes it at 4, and the other
     * constructor takes it from the caller.
     */
    public final byte mode;

    /**
     * Passes arity, bound receiver, owner class, name and signature straight to
     * FunctionReferenceImpl; the receiver must match what the chosen mode casts it to.
     */
    public FrameProcessor2(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.mode = b;
    }

    public FrameProcessor2(CameraViewModel cameraController) {
        super(1, cameraController, CameraViewModel.class, "onScreenLit", "onScreenLit(Z)V", 0);
        this.mode = 4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 4:
                // Writes the value straight into screenLitState rather than calling onScreenLit; a
                // null argument fails at getClass.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                MutableStateFlow screenLit = ((CameraViewModel) this.receiver).screenLitState;
                screenLit.getClass();
                screenLit.setValue(bool);
                return Unit.INSTANCE;
            case 5:
                // Mode 5 hands a non-null FlashMode to setFlashMode.
                FlashMode flashMode = (FlashMode) obj;
                flashMode.getClass();
                ((CameraViewModel) this.receiver).setFlashMode(flashMode);
                return Unit.INSTANCE;
            case 6:
                int intValue = ((Number) obj).intValue();
                CameraViewModel cameraController = (CameraViewModel) this.receiver;
                MutableStateFlow state = cameraController._uiState;
                Object value = state.getValue();
                // Retries the compare-and-set with a freshly read value until no other writer has
                // intervened, so a concurrent state change is not overwritten; applyRequestState
                // runs once, after the store succeeds.
                while (!state.compareAndSet(value, CameraUiState.copy((CameraUiState) value, 0, null, 0.0d, 0, null, false, false, null, intValue, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 4194047))) {
                    value = state.getValue();
                }
                cameraController.applyRequestState();
                return Unit.INSTANCE;
            // Mode 7 passes the number, converted to int, to setBurstCount.
            case 7:
                ((CameraViewModel) this.receiver).setBurstCount(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                // Every mode other than 4 to 7 reaches this branch, so the receiver must be a
                // BarcodeDetector and the argument a CameraFrame.
                CameraFrame frame = (CameraFrame) obj;
                frame.getClass();
                BarcodeDetector barcodeDetector = (BarcodeDetector) this.receiver;
                barcodeDetector.getClass();
                Image image = frame.image;
                long timestamp = image.getTimestamp();
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                // With hdr set, each pixel is read from its second byte instead of its first, and
                // each stage below applies the same offset.
                int offset = frame.hdr ? 1 : 0;
                // Average luma over a 16x12 grid of cells
                int cellWidth = image.getWidth() / 16;
                // Example for 1920x1080: cells are 120x90 pixels, the steps are 15 and 11, and
                // samples start at 7 and 5, giving 8 x 8 = 64 samples per cell.
                int cellHeight = image.getHeight() / 12;
                // The floor of 1 keeps the sample loops advancing on small images; below 16 pixels
                // wide the cells contain no samples and score 0.
                int stepX = Math.max(1, cellWidth / 8);
                int stepY = Math.max(1, cellHeight / 8);
                int[] cells = new int[192];
                for (int row = 0; row < 12; row++) {
                    for (int col = 0; col < 16; col++) {
                        int y = stepY / 2 + row * cellHeight;
                        int count = 0;
                        int sum = 0;
                        for (; y < (row + 1) * cellHeight; y += stepY) {
                            for (int x = stepX / 2 + col * cellWidth; x < (col + 1) * cellWidth; x += stepX) {
                                int rowStart = plane.getRowStride() * y;
                                sum += buffer.get(plane.getPixelStride() * x + rowStart + offset) & 0xff;
                                count++;
                            }
                        }
                        // row << 4 is row * 16, giving row-major indices 0 to 191; an empty cell
                        // stores 0 instead of dividing by zero.
                        cells[(row << 4) + col] = count > 0 ? sum / count : 0;
                    }
                }
                boolean hdr = frame.hdr;
                double weightedSum = 0.0d;
                double weightTotal = 0.0d;
                // Center-weighted mean of the linearized cell luma
                for (int row = 0; row < 12; row++) {
                    for (int col = 0; col < 16; col++) {
                        double dx = (col + 0.5d) / 16.0d - 0.5d;
                        // divisor is reset to 12 for every cell and is changed, to 3, only by the
                        // lower HDR segment.
                        double divisor = 12.0d;
                        double dy = (row + 0.5d) / 12.0d - 0.5d;
                        // Weight falls with squared distance from the image center in normalised
                        // units: the central cell at row 5, column 7 gets about 0.98, and a corner
                        // cell about 0.23.
                        double weight = 1.0d / ((dy * dy + dx * dx) * 8.0d + 1.0d);
                        double level = RangesKt.coerceIn(cells[(row << 4) + col] / 255.0d, 0.0d, 1.0d);
                        double linear;
                        if (!hdr) {
                            // Standard-range input uses a 2.2 power, so a cell level of 0.5
                            // becomes about 0.218.
                            linear = Math.pow(level, 2.2d);
                        } else {
                            double curve;
                            // The HDR curve is quadratic up to 0.5 and exponential above it; both
                            // pieces give about 0.083 at 0.5, and level 1.0 maps to about 12.0 /
                            // 12 = 1.0.
                            if (level <= 0.5d) {
                                curve = level * level;
                                divisor = 3.0d;
                            } else {
                                curve = Math.exp((level - 0.55991073d) / 0.17883277d) + 0.28466892d;
                            }
                            linear = curve / divisor;
                        }
                        weightedSum += linear * weight;
                        weightTotal += weight;
                    }
                }
                // The sample deque is its own lock; new samples go in front, and the loop below
                // drops from the back until at most 8 remain, so the newest sample is first.
                synchronized (barcodeDetector.cachedResults) {
                    kotlin.collections.ArrayDeque samples = barcodeDetector.cachedResults;
                    BrightnessSample sample = new BrightnessSample();
                    // Each linear value lies in 0..1 and every weight is positive, so the weighted
                    // mean also lies in 0..1.
                    sample.brightness = weightedSum / weightTotal;
                    sample.hdr = hdr;
                    sample.timestamp = timestamp;
                    // The fence orders the sample's field writes before the sample is placed in
                    // the shared deque.
                    VarHandle.storeStoreFence();
                    samples.addFirst(sample);
                    while (true) {
                        kotlin.collections.ArrayDeque current = barcodeDetector.cachedResults;
                        if (current.size() <= 8) {
                            break;
                        }
                        current.removeLast();
                    }
                }
                // pendingWindows holds (timestamp, cell grid) pairs in arrival order, oldest
                // first.
                kotlin.collections.ArrayDeque history = barcodeDetector.pendingWindows;
                Object last = history.isEmpty() ? null : history.last();
                Pair lastEntry = (Pair) last;
                Long lastTimestamp = lastEntry != null ? (Long) lastEntry.getFirst() : null;
                // Image timestamps are in nanoseconds, so the history is dropped when time runs
                // backwards or when more than 0.5 s has passed since the last stored frame.
                if (lastTimestamp != null && (timestamp < lastTimestamp.longValue() || timestamp - lastTimestamp.longValue() > 500000000L)) {
                    barcodeDetector.pendingWindows.clear();
                }
                kotlin.collections.ArrayDeque recent = barcodeDetector.pendingWindows;
                // Walks back from the newest entry to find the latest grid at least 330 ms older
                // than this frame. Example: frames at 0, 100, 200 and 300 ms plus a new one at 400
                // ms give a cutoff of 70 ms, so the 0 ms grid is chosen.
                ListIterator listIterator = recent.listIterator(recent.getSize());
                Object match;
                while (true) {
                    if (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        if (((Number) ((Pair) previous).getFirst()).longValue() <= timestamp - 330000000L) {
                            match = previous;
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                Pair previousEntry = (Pair) match;
                int[] previousCells = previousEntry != null ? (int[]) previousEntry.getSecond() : null;
                // The current grid is appended only after the search, so it can never be its own
                // baseline.
                barcodeDetector.pendingWindows.addLast(new Pair(Long.valueOf(timestamp), cells));
                while (true) {
                    kotlin.collections.ArrayDeque window = barcodeDetector.pendingWindows;
                    // Drops the oldest entry while the next one is already at or before the
                    // cutoff, so at most one entry at or before the cutoff remains as the next
                    // baseline. Continuing the example, a frame at 500 ms (cutoff 170) removes the
                    // 0 ms entry and keeps the 100 ms one.
                    if (window.size() <= 1 || ((Number) ((Pair) window.get(1)).getFirst()).longValue() > timestamp - 330000000L) {
                        break;
                    }
                    barcodeDetector.pendingWindows.removeFirst();
                }
                // Motion: count cells that changed apart from the median change
                if (previousCells != null) {
                    // A cell only counts as changed if its change differs from the median change
                    // by more than 12 levels, so a uniform shift of +20 in every cell gives a
                    // median of 20 and no changed cells.
                    int[] diffs = new int[192];
                    for (int i = 0; i < 192; i++) {
                        diffs[i] = cells[i] - previousCells[i];
                    }
                    Integer[] sorted = new Integer[192];
                    for (int i = 0; i < 192; i++) {
                        sorted[i] = diffs[i];
                    }
                    Arrays.sort((Comparable[]) sorted);
                    List sortedList = Arrays.asList(sorted);
                    sortedList.getClass();
                    // Index 96 of the 192 sorted differences is the upper of the two middle
                    // values.
                    int median = ((Number) sortedList.get(96)).intValue();
                    int changed = 0;
                    for (int i = 0; i < 192; i++) {
                        if (Math.abs(diffs[i] - median) > 12) {
                            changed++;
                        }
                    }
                    // windowLock guards blockedWindows; each entry is a (timestamp, moved) pair,
                    // with moved true when at least 4 of the 192 cells changed.
                    synchronized (barcodeDetector.windowLock) {
                        kotlin.collections.ArrayDeque motion = barcodeDetector.blockedWindows;
                        motion.addLast(new Pair(Long.valueOf(timestamp), Boolean.valueOf(changed >= 4)));
                        // Removes entries older than 6 s (6,000,000,000 ns) from the front, but
                        // never the last remaining one.
                        while (true) {
                            kotlin.collections.ArrayDeque oldest = barcodeDetector.blockedWindows;
                            if (oldest.size() <= 1) {
                                break;
                            }
                            if (oldest.isEmpty()) {
                                throw new NoSuchElementException("ArrayDeque is empty.");
                            }
                            if (((Number) ((Pair) oldest.first()).getFirst()).longValue() >= timestamp - 6000000000L) {
                                break;
                            }
                            barcodeDetector.blockedWindows.removeFirst();
                        }
                    }
                }
                // One uptime reading is shared by the three throttled stages below, and each stage
                // keeps its own last-run field.
                long uptimeMillis = SystemClock.uptimeMillis();
                // Luma histogram of the centered crop
                if (barcodeDetector.enabled && uptimeMillis - barcodeDetector.lastDecodeTime >= 200L) {
                    // The timestamp is stored before the work, which limits this stage to one run
                    // per 200 ms even if its result is later discarded.
                    barcodeDetector.lastDecodeTime = uptimeMillis;
                    // generation is read now and compared under stateLock before publishing, so a
                    // histogram started before a generation change is not stored.
                    int generation = barcodeDetector.generation;
                    Image histogramImage = frame.image;
                    Image.Plane histogramPlane = histogramImage.getPlanes()[0];
                    ByteBuffer histogramBuffer = histogramPlane.getBuffer();
                    int histogramOffset = frame.hdr ? 1 : 0;
                    // Each sampled byte is shifted right by 2 into one of 64 bins, so the value
                    // 200 lands in bin 50.
                    int[] histogram = new int[64];
                    double imageAspect = ((double) histogramImage.getWidth()) / ((double) histogramImage.getHeight());
                    double targetAspect = barcodeDetector.lastScale;
                    // The crop matches lastScale as a width/height ratio. A 1920x1080 frame with
                    // lastScale 1.0 crops to columns 420 until 1500 and all 1080 rows, then
                    // samples every fourth pixel both ways, giving 270 x 270 = 72,900 samples.
                    int cropWidth = targetAspect < imageAspect ? (int) (((double) histogramImage.getHeight()) * targetAspect) : histogramImage.getWidth();
                    int cropHeight = targetAspect > imageAspect ? (int) (((double) histogramImage.getWidth()) / targetAspect) : histogramImage.getHeight();
                    IntRange columns = RangesKt.until((histogramImage.getWidth() - cropWidth) / 2, (histogramImage.getWidth() + cropWidth) / 2);
                    IntRange rows = RangesKt.until((histogramImage.getHeight() - cropHeight) / 2, (histogramImage.getHeight() + cropHeight) / 2);
                    int y = rows.getFirst();
                    // getProgressionLastElement gives the last value reachable from the start in
                    // steps of 4, so the loops can stop on equality instead of overshooting.
                    int lastY = ProgressionUtilKt.getProgressionLastElement(y, rows.getLast(), 4);
                    if (y <= lastY) {
                        while (true) {
                            int rowStart = (histogramPlane.getRowStride() * y) + histogramOffset;
                            int x = columns.getFirst();
                            int lastX = ProgressionUtilKt.getProgressionLastElement(x, columns.getLast(), 4);
                            if (x <= lastX) {
                                while (true) {
                                    int bin = (histogramBuffer.get(rowStart + (histogramPlane.getPixelStride() * x)) & 255) >> 2;
                                    histogram[bin] = histogram[bin] + 1;
                                    if (x == lastX) {
                                        break;
                                    }
                                    x += 4;
                                }
                            }
                            if (y == lastY) {
                                break;
                            }
                            y += 4;
                        }
                    }
                    synchronized (barcodeDetector.stateLock) {
                        // enabled is read again under stateLock, so the histogram is dropped if
                        // the flag was cleared while it was being built.
                        if (barcodeDetector.enabled && generation == barcodeDetector.generation) {
                            MutableStateFlow result = barcodeDetector.enabledResult;
                            result.getClass();
                            result.setValue(histogram);
                        }
                    }
                }
                // Thinned edge map from Sobel gradients on a downscaled frame
                if (barcodeDetector.paused && uptimeMillis - barcodeDetector.lastFrameTime >= 100L) {
                    // Limited to one run per 100 ms while paused is set, with the same generation
                    // check before publishing as the histogram.
                    barcodeDetector.lastFrameTime = uptimeMillis;
                    int generation = barcodeDetector.generation;
                    Image edgeImage = frame.image;
                    Image.Plane edgePlane = edgeImage.getPlanes()[0];
                    ByteBuffer edgeBuffer = edgePlane.getBuffer();
                    int edgeOffset = frame.hdr ? 1 : 0;
                    // Integer downscale factor: a frame 1920 wide gives 3 and a 640x360 grid,
                    // while any frame under 1280 wide keeps scale 1 and full size.
                    int scale = edgeImage.getWidth() / 640;
                    if (scale < 1) {
                        scale = 1;
                    }
                    int width = edgeImage.getWidth() / scale;
                    int height = edgeImage.getHeight() / scale;
                    int[] luma = barcodeDetector.rowBuffer;
                    int length = luma.length;
                    int size = width * height;
                    // The five work arrays are reallocated together only when the pixel count
                    // changes, and are otherwise reused across frames.
                    if (length != size) {
                        luma = new int[size];
                        barcodeDetector.rowBuffer = luma;
                        barcodeDetector.columnBuffer = new int[size];
                        barcodeDetector.tempBuffer = new int[size];
                        barcodeDetector.argbPixels = new int[size];
                        barcodeDetector.rowPixels = new int[size];
                    }
                    int[] gradientX = barcodeDetector.columnBuffer;
                    int[] gradientY = barcodeDetector.tempBuffer;
                    int[] magnitude = barcodeDetector.argbPixels;
                    int[] coarseMagnitude = barcodeDetector.rowPixels;
                    Arrays.fill(magnitude, 0, magnitude.length, 0);
                    for (int row = 0; row < height; row++) {
                        int rowStart = edgePlane.getRowStride() * (scale * row) + edgeOffset;
                        for (int col = 0; col < width; col++) {
                            // Nearest sampling: one source byte per output pixel, with no
                            // averaging.
                            luma[row * width + col] = edgeBuffer.get(edgePlane.getPixelStride() * (scale * col) + rowStart) & 255;
                        }
                    }
                    int doubleWidth = width << 1;
                    int rowEnd = height - 2;
                    // The border of 2 lets the wider kernel read two rows and columns away. sobelX
                    // is the right column minus the left column with the centre doubled, and
                    // sobelY is bottom minus top; magnitude is their absolute sum. A vertical step
                    // from 0 to 100 gives sobelX 400, sobelY 0 and magnitude 400. coarseMagnitude
                    // repeats this with taps 2 pixels apart.
                    for (int row = 2; row < rowEnd; row++) {
                        int colEnd = width - 2;
                        for (int col = 2; col < colEnd; col++) {
                            int index = row * width + col;
                            int above = index - width;
                            int aboveRight = luma[above + 1];
                            int partialX = aboveRight + (luma[index + 1] << 1);
                            int below = index + width;
                            int belowRight = luma[below + 1];
                            int aboveLeft = luma[above - 1];
                            int partialSum = partialX + belowRight - aboveLeft - (luma[index - 1] << 1);
                            int belowLeft = luma[below - 1];
                            int sobelX = partialSum - belowLeft;
                            int sobelY = belowLeft + (luma[below] << 1) + belowRight - aboveLeft - (luma[above] << 1) - aboveRight;
                            int farAbove = index - doubleWidth;
                            int farAboveRight = luma[farAbove + 2];
                            int farPartialX = farAboveRight + (luma[index + 2] << 1);
                            int farBelow = index + doubleWidth;
                            int farBelowRight = luma[farBelow + 2];
                            int farAboveLeft = luma[farAbove - 2];
                            int farPartialSum = farPartialX + farBelowRight - farAboveLeft - (luma[index - 2] << 1);
                            int farBelowLeft = luma[farBelow - 2];
                            int farSobelY = farBelowLeft + (luma[farBelow] << 1) + farBelowRight - farAboveLeft - (luma[farAbove] << 1) - farAboveRight;
                            gradientX[index] = sobelX;
                            gradientY[index] = sobelY;
                            int absX = Math.abs(sobelX);
                            magnitude[index] = Math.abs(sobelY) + absX;
                            int farAbsX = Math.abs(farPartialSum - farBelowLeft);
                            coarseMagnitude[index] = Math.abs(farSobelY) + farAbsX;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
                    bitmap.getClass();
                    int rowBytes = bitmap.getRowBytes();
                    // Rows are addressed with rowBytes, which can exceed width, rather than with
                    // width.
                    byte[] pixels = new byte[(rowBytes * height)];
                    int rowLimit = height - 3;
                    // A margin of 3 keeps index ± step, which is at most width + 1 away, inside
                    // the region where gradients were written.
                    for (int row = 3; row < rowLimit; row++) {
                        int colLimit = width - 3;
                        for (int col = 3; col < colLimit; col++) {
                            int index = (row * width) + col;
                            int edge = magnitude[index];
                            int coarse = coarseMagnitude[index];
                            // A candidate needs a magnitude of at least 64 and at least 0.75 of
                            // the coarse magnitude; edge 100 with coarse 150 fails because 100 <
                            // 112.5.
                            if (edge >= 64 && !(edge < coarse * 0.75f)) {
                                int absX = Math.abs(gradientX[index]);
                                int absY = Math.abs(gradientY[index]);
                                // Neighbour offset along the gradient direction
                                int step;
                                // step picks the neighbour along the gradient. A mostly horizontal
                                // gradient (|gy| / |gx| < 0.4) compares left and right, and a
                                // mostly vertical one compares above and below. Otherwise a
                                // diagonal is chosen by whether the gradient signs agree. For gx
                                // 100 and gy 30, 150 < 200, so step is 1.
                                if (absY * 5 < absX << 1) {
                                    step = 1;
                                } else if (absX * 5 < absY << 1) {
                                    step = width;
                                } else if ((gradientX[index] > 0 ? 1 : 0) == (gradientY[index] > 0 ? 1 : 0)) {
                                    step = width + 1;
                                } else {
                                    step = width - 1;
                                }
                                // Non-maximum suppression: the mixed test (>= on one side, > on
                                // the other) marks only one pixel of an equal pair, and -1 sets
                                // the alpha byte to 255.
                                if (edge >= magnitude[index - step] && edge > magnitude[index + step]) {
                                    pixels[(row * rowBytes) + col] = -1;
                                }
                            }
                        }
                    }
                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
                    synchronized (barcodeDetector.stateLock) {
                        if (barcodeDetector.paused && generation == barcodeDetector.generation) {
                            MutableStateFlow result = barcodeDetector.pausedResult;
                            int rotation = frame.rotation;
                            boolean mirrored = frame.mirrored;
                            // The aspect ratio comes from the full-size image, not from the
                            // downscaled bitmap.
                            double aspectRatio = ((double) edgeImage.getWidth()) / ((double) edgeImage.getHeight());
                            EdgeMap edgeMap = new EdgeMap();
                            edgeMap.bitmap = bitmap;
                            edgeMap.rotation = rotation;
                            edgeMap.mirrored = mirrored;
                            edgeMap.aspectRatio = aspectRatio;
                            VarHandle.storeStoreFence();
                            result.getClass();
                            result.setValue(edgeMap);
                        }
                    }
                }
                // Copy the luma plane and hand it to the worker thread
                if (barcodeDetector.running && !barcodeDetector.busy && uptimeMillis - barcodeDetector.startTime >= 200L) {
                    // Runs only when running is set, busy is clear and 200 ms have passed; busy is
                    // set before the post, so later frames skip this stage.
                    barcodeDetector.startTime = uptimeMillis;
                    Image copyImage = frame.image;
                    int width = copyImage.getWidth();
                    int height = copyImage.getHeight();
                    // frameBytes and frameBitmap are resized together whenever the frame's pixel
                    // count changes.
                    if (barcodeDetector.frameBytes.length != width * height) {
                        barcodeDetector.frameBytes = new byte[(width * height)];
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
                        bitmap.getClass();
                        barcodeDetector.frameBitmap = bitmap;
                    }
                    Image.Plane copyPlane = copyImage.getPlanes()[0];
                    ByteBuffer copyBuffer = copyPlane.getBuffer();
                    int rowStride = copyPlane.getRowStride();
                    int pixelStride = copyPlane.getPixelStride();
                    int copyOffset = frame.hdr ? 1 : 0;
                    for (int row = 0; row < height; row++) {
                        int rowStart = (row * rowStride) + copyOffset;
                        int base = row * width;
                        for (int col = 0; col < width; col++) {
                            // Packs the plane into width bytes per row, dropping row padding and
                            // any pixel stride above 1.
                            barcodeDetector.frameBytes[base + col] = copyBuffer.get((col * pixelStride) + rowStart);
                        }
                    }
                    barcodeDetector.busy = true;
                    int generation = barcodeDetector.generation;
                    int rotation = frame.rotation;
                    boolean mirrored = frame.mirrored;
                    Handler handler = barcodeDetector.workerHandler;
                    // The task carries the dimensions, rotation, mirroring and captured
                    // generation; the fence orders these writes before the post.
                    FrameTask task = new FrameTask();
                    task.detector = barcodeDetector;
                    task.width = width;
                    task.height = height;
                    task.rotation = rotation;
                    task.mirrored = mirrored;
                    task.generation = generation;
                    VarHandle.storeStoreFence();
                    handler.post(task);
                }
                return Unit.INSTANCE;
        }
    }
}
