/*
 * Serves two binary-packaging jobs, selected by kind. Kind 0 writes one TIFF image file directory
 * into a ByteBuffer and appends any value longer than four bytes to a separate output stream at a
 * computed offset. Any other kind takes an XMP string and returns it marked as a motion photo that
 * embeds a video of the given length. It adds the GCamera attributes, any missing namespace
 * declarations and a container directory item for the video. When there is no XMP, or no
 * rdf:Description element in it, this kind builds fresh metadata instead.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

public final class MotionPhotoWriter implements Function1 {
    public final byte kind;
    /**
     * The meaning of data, payload and timestamp depends on kind. For kind 0 they are the overflow
     * stream, the entry list and the stream's base offset. For other kinds they are the video
     * bytes, the tools object and the presentation timestamp in microseconds.
     */
    public Object data;
    public Object payload;
    public long timestamp;

    public MotionPhotoWriter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    List entries = (List) this.payload;
                    long dataOffset = this.timestamp;
                    ByteArrayOutputStream data = (ByteArrayOutputStream) this.data;
                    ByteBuffer buffer = (ByteBuffer) obj;
                    buffer.getClass();
                    // The entry count is cast to a short, so only its low 16 bits are written.
                    buffer.putShort((short) entries.size());
                    for (TiffEntry tiffEntry : (List<TiffEntry>) entries) {
                        // Each entry takes 12 bytes: a 2-byte tag, a 2-byte type, a 4-byte count,
                        // then 4 bytes holding either the value or an offset. For example, a
                        // 2-byte value is written followed by 2 zero bytes of padding.
                        buffer.putShort((short) tiffEntry.tag);
                        buffer.putShort((short) tiffEntry.type);
                        buffer.putInt(tiffEntry.count);
                        // Values of up to four bytes are stored inline, larger ones by offset.
                        if (tiffEntry.data.length <= 4) {
                            buffer.put(tiffEntry.data);
                            int length = 4 - tiffEntry.data.length;
                            for (int i = 0; i < length; i++) {
                                buffer.put((byte) 0);
                            }
                        } else {
                            // The offset is the base offset plus the bytes already in the stream.
                            // With a base of 100 and 10 bytes already written, the value lands at
                            // 110.
                            buffer.putInt((int) (data.size() + dataOffset));
                            data.write(tiffEntry.data);
                            // Odd-length values get one zero pad byte, so every later offset stays
                            // even. A 5-byte value moves the next offset forward by 6.
                            if ((tiffEntry.data.length & 1) == 1) {
                                data.write(0);
                            }
                        }
                    }
                    // A zero next-directory offset closes the directory after the last entry.
                    buffer.putInt(0);
                    return Unit.INSTANCE;
                default:
                    MotionPhotoTools tools = (MotionPhotoTools) this.payload;
                    byte[] videoBytes = (byte[]) this.data;
                    long timestampUs = this.timestamp;
                    String xmp = (String) obj;
                    int videoLength = videoBytes.length;
                    tools.getClass();
                    if (xmp == null) {
                        return MotionPhotoTools.buildXmpMetadata(videoLength, timestampUs);
                    }
                    // Group 1 captures the optional slash, which tells a self-closing
                    // rdf:Description from an opening tag. Only the first match in the string is
                    // used.
                    Pattern compile = Pattern.compile("<rdf:Description\\b[^>]*?(/?)>");
                    compile.getClass();
                    Matcher matcher = compile.matcher(xmp);
                    matcher.getClass();
                    MatchResult descriptionMatch = SerializerUtils.findMatch(matcher, 0, xmp);
                    if (descriptionMatch == null) {
                        return MotionPhotoTools.buildXmpMetadata(videoLength, timestampUs);
                    }
                    boolean selfClosing = Intrinsics.areEqual(descriptionMatch.getGroupValues().get(1), "/");
                    String matched = descriptionMatch.getValue();
                    matched.getClass();
                    // Stripping "/>" and then ">" leaves the open tag text, so new attributes can
                    // be appended before it is closed again.
                    String semanticTag = StringsKt.removeSuffix(StringsKt.removeSuffix(matched, "/>"), ">");
                    StringBuilder sb = new StringBuilder();
                    // Each namespace is declared only if its prefix declaration does not already
                    // appear anywhere in the XMP, so it is never declared twice. The check is
                    // case-sensitive.
                    if (!StringsKt.contains(xmp, "xmlns:GCamera=", false)) {
                        sb.append(" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\"");
                    }
                    if (!StringsKt.contains(xmp, "xmlns:Container=", false)) {
                        sb.append(" xmlns:Container=\"http://ns.google.com/photos/1.0/container/\"");
                    }
                    if (!StringsKt.contains(xmp, "xmlns:Item=", false)) {
                        sb.append(" xmlns:Item=\"http://ns.google.com/photos/1.0/container/item/\"");
                    }
                    String oldSemanticTag = semanticTag + sb.toString() + " " + "GCamera:MotionPhoto=\"1\" GCamera:MotionPhotoVersion=\"1\" GCamera:MotionPhotoPresentationTimestampUs=\"" + timestampUs + "\"" + ">";
                    // A self-closing description is rewritten as an opening tag plus an explicit
                    // closing tag, so the directory insertion below has a closing tag to find.
                    String updated = selfClosing ? StringsKt.replaceRange(xmp, descriptionMatch.getRange(), oldSemanticTag.concat("</rdf:Description>")).toString() : StringsKt.replaceRange(xmp, descriptionMatch.getRange(), oldSemanticTag).toString();
                    Pattern compile2 = Pattern.compile("</rdf:Seq>\\s*</Container:Directory>");
                    compile2.getClass();
                    Matcher matcher2 = compile2.matcher(updated);
                    matcher2.getClass();
                    MatchResult directoryMatch = SerializerUtils.findMatch(matcher2, 0, updated);
                    // The video item goes into the existing directory, before its closing rdf:Seq.
                    if (directoryMatch != null) {
                        // The video item is inserted at the start of the match, which leaves any
                        // existing items in the sequence in their places.
                        return StringsKt.replaceRange(updated, directoryMatch.getRange().getFirst(), directoryMatch.getRange().getFirst(), MotionPhotoTools.buildVideoItem(videoLength)).toString();
                    }
                    int insertAt = StringsKt.indexOf(updated, "</rdf:Description>", 0, false);
                    // The new directory lists a primary JPEG item with zero length and zero
                    // padding, followed by the video item. It is placed before the first closing
                    // rdf:Description.
                    return StringsKt.replaceRange(updated, insertAt, insertAt, "<Container:Directory><rdf:Seq><rdf:li rdf:parseType=\"Resource\"><Container:Item Item:Mime=\"image/jpeg\" Item:Semantic=\"Primary\" Item:Length=\"0\" Item:Padding=\"0\"/></rdf:li>" + MotionPhotoTools.buildVideoItem(videoLength) + "</rdf:Seq></Container:Directory>").toString();
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked IO errors from the stream writes, is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the stream writes without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
