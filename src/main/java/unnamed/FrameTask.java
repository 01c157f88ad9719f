package unnamed;

/** Decodes the luma copied from one frame on the "camera-qr" thread; the detector is free again afterwards. */
public final class FrameTask implements Runnable {
    public BarcodeDetector detector;
    public int width;
    public int height;
    public int rotation;
    public boolean mirrored;
    public int generation;

    @Override
    public final void run() {
        try {
            detector.processFrame(mirrored, width, height, rotation, generation);
        } finally {
            detector.busy = false;
        }
    }
}
