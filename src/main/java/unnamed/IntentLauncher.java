/*
 * Starts an activity for an item and reports the outcome through two callbacks. The mode set at
 * construction picks the path. Mode 0 opens the trimmed text of a PlainTextContent as a VIEW
 * intent. Any other mode shows a ContactContent, first as a vCard through
 * MiscUtils.createContactUri, then through a prefilled contact-insert screen if that fails.
 * context, data, onSuccess and onFailure must be assigned before invoke runs, and a data object of
 * the wrong type for the mode fails the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class IntentLauncher implements Function0 {
    public Context context;
    public LabeledItem data;
    public Function0 onSuccess;
    public Function0 onFailure;

    /**
     * Fixed per instance: 0 selects the URL path, and every other value selects the contact path.
     */
    public final byte mode;

    public IntentLauncher(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        byte m = mode;
        switch (m) {
            case 0:
                Context context = this.context;
                LabeledItem data = this.data;
                Function0 onSuccess = this.onSuccess;
                Function0 onFailure = this.onFailure;
                try {
                    // Surrounding whitespace is trimmed so the parsed URI begins at its scheme.
                    String url = StringsKt.trim(((PlainTextContent) data).text).toString();

                    Uri uri = Uri.parse(url);
                    uri.getClass();

                    // normalizeScheme lowercases the scheme, so an upper-case scheme still reaches
                    // handlers registered for the lower-case form.
                    Uri normalized = uri.normalizeScheme();
                    Intent intent = new Intent("android.intent.action.VIEW", normalized);

                    context.startActivity(intent);
                    onSuccess.invoke();

                } catch (ActivityNotFoundException e) {
                    // Only a missing handler counts as failure; other exceptions from parsing or
                    // starting the activity propagate to the caller.
                    onFailure.invoke();
                }
                break;

            default:
                context = this.context;
                data = this.data;
                onSuccess = this.onSuccess;
                onFailure = this.onFailure;
                ContactContent contact = (ContactContent) data;

                // A null URI skips the vCard attempt and goes straight to the insert intent below.
                Uri uri = MiscUtils.createContactUri(context, contact);
                mainCall:
                {
                    if (uri != null) {
                        try {
                            // The read-grant flag lets the receiving app open the URI that
                            // createContactUri returned.
                            context.startActivity(
                                    new Intent("android.intent.action.VIEW")
                                            .setDataAndType(uri, "text/x-vcard")
                                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                            // Leaving the labelled block skips the fallback and goes on to
                            // onSuccess.
                            break mainCall;
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }

                    // No vCard viewer available: open the contact editor prefilled instead
                    Intent intent = new Intent("android.intent.action.INSERT")
                            .setType("vnd.android.cursor.dir/raw_contact");

                    String name = contact.name;
                    ArrayList emails = contact.emails;
                    ArrayList phones = contact.phones;

                    if (name != null) {
                        intent.putExtra("name", name);
                    }

                    String company = contact.company;

                    if (company != null) {
                        intent.putExtra("company", company);
                    }

                    String jobTitle = contact.jobTitle;

                    if (jobTitle != null) {
                        intent.putExtra("job_title", jobTitle);
                    }

                    // Only the first two phone numbers and the first two emails are passed on.
                    // getOrNull returns null past the end, so shorter lists simply leave those
                    // extras out.
                    String phone = (String) CollectionsKt.getOrNull(phones, 0);

                    if (phone != null) {
                        intent.putExtra("phone", phone);
                    }

                    String phone2 = (String) CollectionsKt.getOrNull(phones, 1);

                    if (phone2 != null) {
                        intent.putExtra("secondary_phone", phone2);
                    }

                    String email = (String) CollectionsKt.getOrNull(emails, 0);

                    if (email != null) {
                        intent.putExtra("email", email);
                    }

                    String email2 = (String) CollectionsKt.getOrNull(emails, 1);

                    if (email2 != null) {
                        intent.putExtra("secondary_email", email2);
                    }

                    String postal = contact.postal;

                    if (postal != null) {
                        intent.putExtra("postal", postal);
                    }

                    intent.getClass();

                    try {
                        context.startActivity(intent);

                    } catch (ActivityNotFoundException e) {
                        onFailure.invoke();
                        // break leaves the whole switch, so onSuccess is not called after a
                        // failure.
                        break;
                    }
                }

                // Reached after either the vCard view or the insert screen has started.
                onSuccess.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
