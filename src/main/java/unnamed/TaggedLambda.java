package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One Callback whose behaviour is picked by kind. receiver and argument are the values captured at
 * creation, and arg is the value passed to invoke. The casts in each case fix what these must hold
 * for that kind; any mismatch fails with ClassCastException.
 */
public final class TaggedLambda implements Function1 {
    public final byte kind;
    public Object receiver;
    public Object argument;

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 18: {
                // adds the given GCamera attribute to the XMP packet unless a burst id is already present
                String attribute = (String) argument;
                String xmp = (String) arg;
                // With no input, the result is a new packet that holds only this attribute.
                if (xmp != null) {
                    if (!StringsKt.contains(xmp, "GCamera:BurstID=", false)) {
                        // Matches an rdf:Description opening tag. Group 1 captures "/" when the
                        // tag is self-closing.
                        Pattern pattern = Pattern.compile("<rdf:Description\\b[^>]*?(/?)>");
                        Matcher matcher = pattern.matcher(xmp);
                        // Searching from index 0 means only the first Description tag is edited.
                        boolean found = matcher.find(0);
                        // With no Description tag, the whole input is replaced by a new packet and
                        // its earlier content is not kept.
                        if (!found) {
                            xmp = ("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" "
                                    + attribute + "/></rdf:RDF></x:xmpmeta>");
                        } else {
                            boolean selfClosing = Intrinsics.areEqual(matcher.group(1), "/");
                            String tag = matcher.group();
                            String opening = StringsKt.removeSuffix(StringsKt.removeSuffix(tag, "/>"), ">");
                            String namespace = !StringsKt.contains(xmp, "xmlns:GCamera=", false)
                                    ? " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\"" : "";
                            // The attribute text is inserted verbatim, so it must already be a
                            // complete name="value" pair.
                            xmp = StringsKt.replaceRange(xmp, matcher.start(), matcher.end(), opening + namespace + " " + attribute + (!selfClosing ? ">" : "/>")).toString();
                        }
                    }
                } else {
                    xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description rdf:about=\"\" xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\" "
                            + attribute + "/></rdf:RDF></x:xmpmeta>";
                }
                return xmp;
            }
            // Kinds 0 to 17 and 19 to 28 live in TaggedLambdaBodies.
            default:
                throw new IllegalArgumentException("TaggedLambda kind " + kind);
        }
    }

    public TaggedLambda(byte kind) {
        this.kind = kind;
    }
}
