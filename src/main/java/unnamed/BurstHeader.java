package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The header file of a burst in the burst directory (SaveBurstFrame, kind 14): three lines, the
 * start time in ms, the frame size as WxH ("-" when unknown) and the flag ("1" when set), as
 * cleanBurstDirectory reads them back.
 */
public final class BurstHeader {
    public final byte kind;
    public BurstKey value;

    public BurstHeader(byte kind) {
        this.kind = kind;
    }

    public void write(File file) {
        BurstKey key = value;
        Size2 size = key.getSize();
        FilesKt.writeText(file, key.getTimestamp() + "\n" + (size != null ? size.width + "x" + size.height : "-") + "\n"
                + (key.getFlag() ? "1" : "0") + "\n", Charsets.UTF_8);
    }
}
