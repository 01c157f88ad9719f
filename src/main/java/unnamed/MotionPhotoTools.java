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
import java.nio.charset.StandardCharsets;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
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

public final class MotionPhotoTools {
    public static final MotionPhotoTools INSTANCE = new MotionPhotoTools((byte) 0);
    public final byte kind;

    public MotionPhotoTools(byte kind) {
        this.kind = kind;
    }

    public static String buildXmpMetadata(int originalVideoLength, long presentationTimestampUs) {
        return (
                "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" xmlns:Container=\"http://ns.google.com/photos/1.0/container/\" xmlns:Item=\"http://ns.google.com/photos/1.0/container/item/\" " +
                "GCamera:MotionPhoto=\"1\" GCamera:MotionPhotoVersion=\"1\" GCamera:MotionPhotoPresentationTimestampUs=\""
                + presentationTimestampUs + "\"" +
                "><Container:Directory><rdf:Seq><rdf:li rdf:parseType=\"Resource\"><Container:Item Item:Mime=\"image/jpeg\" Item:Semantic=\"Primary\" Item:Length=\"0\" Item:Padding=\"0\"/></rdf:li>" +
                buildVideoItem(originalVideoLength) +
                "</rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>"
        );
    }

    public static String buildVideoItem(int videoLength) {
        return
                (
                "<rdf:li rdf:parseType=\"Resource\"><Container:Item Item:Mime=\"video/mp4\" Item:Semantic=\"MotionPhoto\" Item:Length=\"" + videoLength +
                "\" Item:Padding=\"0\"/></rdf:li>"
        );
    }

    public static Long getLongOrIntExtra(Intent intent, String key) {
        if (intent.hasExtra(key)) {
            long longExtra = intent.getLongExtra(key, Long.MIN_VALUE);
            if (longExtra != Long.MIN_VALUE) {
                return longExtra;
            }

            int intExtra = intent.getIntExtra(key, Integer.MIN_VALUE);
            Integer intValue = intExtra;
            if (intExtra == Integer.MIN_VALUE) {
                intValue = null;
            }

            if (intValue != null) {
                return (long) intValue.intValue();
            }
        }

        return null;
    }

    // Writes a fresh APP1 XMP segment into the JPEG, shifts MPF image offsets that follow it and appends the video.
    public static byte[] insertXmp(byte[] jpegInput, byte[] newVideo, boolean strict, Function1 makeXmp) throws IOException {
        ArrayList<Segment> segments;
        parsed: {
            invalid: {
                if (jpegInput.length >= 4 && (jpegInput[0] & 0xff) == 255 && (jpegInput[1] & 0xff) == 216) {
                    segments = new ArrayList<>();
                    int segmentLength;
                    for (int offset = 2; offset + 4 <= jpegInput.length; offset += segmentLength) {
                        if ((jpegInput[offset] & 0xff) != 255) {
                            break invalid;
                        }
                        int marker = jpegInput[offset + 1] & 0xff;
                        // EOI or SOS: no more metadata segments
                        if (marker == 217 || marker == 218) {
                            break;
                        }
                        int lengthOffset = offset + 2;
                        segmentLength = (jpegInput[lengthOffset] & 0xff) << 8 | jpegInput[offset + 3] & 0xff;
                        if (segmentLength < 2 || lengthOffset + segmentLength > jpegInput.length) {
                            break invalid;
                        }
                        segmentLength += 2;
                        Segment segment = new Segment();
                        segment.offset = offset;
                        segment.length = segmentLength;
                        segment.marker = marker;
                        VarHandle.storeStoreFence();
                        segments.add(segment);
                    }
                    break parsed;
                }
            }
            segments = null;
        }

        if (segments != null) {
            int size = segments.size();
            int index = 0;
            Segment existingXmp;
            do {
                if (index >= size) {
                    existingXmp = null;
                    break;
                }
                existingXmp = segments.get(index);
                index++;
            } while (existingXmp.marker != 225 || !matchesAt(jpegInput, existingXmp.offset + 4, "http://ns.adobe.com/xap/1.0/\u0000"));

            int mpfSize = segments.size();
            int mpfIndex = 0;
            Segment mpfSegment;
            do {
                if (mpfIndex >= mpfSize) {
                    mpfSegment = null;
                    break;
                }
                mpfSegment = segments.get(mpfIndex);
                mpfIndex++;
            } while (mpfSegment.marker != 226 || !matchesAt(jpegInput, mpfSegment.offset + 4, "MPF\u0000"));

            if (strict && existingXmp == null && mpfSegment != null) {
                return null;
            }

            String newXml = (String) makeXmp.invoke(existingXmp != null ? new String(jpegInput, existingXmp.offset + 33, existingXmp.length - 33, StandardCharsets.UTF_8) : null);
            byte[] header = "http://ns.adobe.com/xap/1.0/\u0000".getBytes(StandardCharsets.ISO_8859_1);
            byte[] xmlBytes = newXml.getBytes(StandardCharsets.UTF_8);
            int headerLength = header.length;
            int xmlLength = xmlBytes.length;
            byte[] payload = Arrays.copyOf(header, headerLength + xmlLength);
            System.arraycopy(xmlBytes, 0, payload, headerLength, xmlLength);

            int segmentDataLength = payload.length + 2;
            byte[] newSegment;
            if (segmentDataLength > 65535) {
                newSegment = null;
            } else {
                byte[] segmentHeader = {-1, -31, (byte) (segmentDataLength >> 8), (byte) segmentDataLength};
                int payloadLength = payload.length;
                newSegment = Arrays.copyOf(segmentHeader, 4 + payloadLength);
                System.arraycopy(payload, 0, newSegment, 4, payloadLength);
            }

            if (newSegment == null) {
                return null;
            }

            int insertOffset;
            if (existingXmp != null) {
                insertOffset = existingXmp.offset;
            } else {
                ArrayList<Segment> appSegments = new ArrayList<>();
                int segmentCount = segments.size();
                int segmentIndex = 0;
                while (segmentIndex < segmentCount) {
                    Segment segment = segments.get(segmentIndex);
                    segmentIndex++;
                    int marker = segment.marker;
                    if (marker != 224 && (marker != 225 || matchesAt(jpegInput, segment.offset + 4, "http://ns.adobe.com/xap/1.0/\u0000"))) {
                        continue;
                    }
                    appSegments.add(segment);
                }

                Iterator<Segment> iterator = appSegments.iterator();
                Integer maxEnd;
                if (!iterator.hasNext()) {
                    maxEnd = null;
                } else {
                    Segment first = iterator.next();
                    maxEnd = first.offset + first.length;
                    while (iterator.hasNext()) {
                        Segment segment = iterator.next();
                        Integer end = segment.offset + segment.length;
                        if (maxEnd.compareTo(end) < 0) {
                            maxEnd = end;
                        }
                    }
                }

                if (maxEnd != null) {
                    insertOffset = maxEnd;
                } else {
                    insertOffset = 2;
                }
            }

            int removedLength;
            if (existingXmp != null) {
                removedLength = existingXmp.length;
            } else {
                removedLength = 0;
            }

            int deltaSize = newSegment.length - removedLength;
            byte[] workingJpeg = Arrays.copyOf(jpegInput, jpegInput.length);
            if (mpfSegment != null) {
                int mpfOffset = mpfSegment.offset;
                if (mpfOffset < insertOffset && deltaSize != 0) {
                    int tiffHeaderOffset = mpfOffset + 8;
                    boolean low;
                    // "II" marks little-endian byte order
                    if (workingJpeg[tiffHeaderOffset] == 73) {
                        low = true;
                    } else {
                        low = false;
                    }
                    int mpfSegmentEnd = mpfSegment.length + mpfOffset;
                    mpfOffset += 12;
                    int ifdOffset = (int) readUnsignedInt(mpfOffset, low, workingJpeg) + tiffHeaderOffset;
                    if (ifdOffset < tiffHeaderOffset || ifdOffset + 2 > mpfSegmentEnd) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }

                    int entryCount = readUnsignedShort(ifdOffset, low, workingJpeg);
                    for (int entry = 0; entry < entryCount; entry++) {
                        int entryOffset = entry * 12 + (ifdOffset + 2);
                        if (entryOffset < tiffHeaderOffset || entryOffset + 12 > mpfSegmentEnd) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }

                        // MP Entry tag
                        if (readUnsignedShort(entryOffset, low, workingJpeg) == 45058) {
                            int count = (int) readUnsignedInt(entryOffset + 4, low, workingJpeg);
                            entryOffset += 8;
                            int valueOffset = (int) readUnsignedInt(entryOffset, low, workingJpeg) + tiffHeaderOffset;
                            if (valueOffset < tiffHeaderOffset || valueOffset + count > mpfSegmentEnd) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }

                            int fieldCount = count / 16;
                            for (int field = 0; field < fieldCount; field++) {
                                int fieldOffset = (field << 4) + valueOffset;
                                int dataOffsetField = fieldOffset + 8;
                                long oldOffset = readUnsignedInt(dataOffsetField, low, workingJpeg);
                                if (oldOffset != 0L) {
                                    int newOffset = (int) (oldOffset + deltaSize);
                                    if (low) {
                                        workingJpeg[dataOffsetField] = (byte) newOffset;
                                        workingJpeg[fieldOffset + 9] = (byte) (newOffset >> 8);
                                        workingJpeg[fieldOffset + 10] = (byte) (newOffset >> 16);
                                        fieldOffset += 11;
                                        workingJpeg[fieldOffset] = (byte) (newOffset >> 24);
                                    } else {
                                        workingJpeg[dataOffsetField] = (byte) (newOffset >> 24);
                                        workingJpeg[fieldOffset + 9] = (byte) (newOffset >> 16);
                                        workingJpeg[fieldOffset + 10] = (byte) (newOffset >> 8);
                                        fieldOffset += 11;
                                        workingJpeg[fieldOffset] = (byte) newOffset;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream(
                    workingJpeg.length + deltaSize + (newVideo != null ? newVideo.length : 0)
            );
            output.write(workingJpeg, 0, insertOffset);
            output.write(newSegment);
            output.write(workingJpeg, insertOffset + removedLength, workingJpeg.length - insertOffset - removedLength);
            if (newVideo != null) {
                output.write(newVideo);
            }

            return output.toByteArray();
        }

        return null;
    }

    public static final int readUnsignedShort(int offset, boolean low, byte[] bytes) {
        int first;
        int second;
        if (low) {
            first = bytes[offset] & 0xff;
            second = (bytes[offset + 1] & 0xff) << 8;
        } else {
            first = (bytes[offset] & 0xff) << 8;
            second = bytes[offset + 1] & 0xff;
        }
        return first | second;
    }

    public static final long readUnsignedInt(int offset, boolean low, byte[] bytes) {
        long high = readUnsignedShort(offset, low, bytes);
        long rest;
        if (low) {
            rest = (long) readUnsignedShort(offset + 2, low, bytes) << 16;
        } else {
            high <<= 16;
            rest = readUnsignedShort(offset + 2, low, bytes);
        }

        return high | rest;
    }

    public static boolean matchesAt(byte[] source, int offset, String string) {
        if (string.length() + offset <= source.length) {
            IntProgression indices = new IntRange(0, string.length() - 1);
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                int index;
                do {
                    IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
                    if (!progressionIterator.hasNext()) {
                        return true;
                    }
                    index = progressionIterator.nextInt();
                } while (source[offset + index] == (byte) string.charAt(index));
                return false;
            }
            return true;
        }
        return false;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
