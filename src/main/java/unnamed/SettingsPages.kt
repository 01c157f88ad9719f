/*
 * Renders one settings page, chosen by key, inside a scrolling surface in the theme's background
 * and content colours, with system back calling onBack. About shows the app name, the version from
 * loadWhatsNew and the remembered camera ids, plus rows that push What's new and Licenses onto
 * backStack. What's new reads the notice once and lists its items. Licenses reads its text on
 * Dispatchers.IO through produceState. Language offers a system row plus each tag in languages,
 * and writes the picked tag to the platform's per-app locale.
 */
package unnamed

import android.app.LocaleManager
import android.os.LocaleList
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sh.hnet.camera.CameraApplication
import sh.hnet.camera.R

/** The languages the app's strings are written in; the platform's per-app locale picks among them. */
private val languages = listOf("en")

/** The settings pages above the settings screen: About, What's new, Licenses and Language. Back calls [onBack]. */
@Composable
fun SettingsPage(key: Any, onBack: () -> Unit, backStack: BackStack) {
    // Registered for as long as any of these pages is composed, so the caller's onBack alone
    // decides what back does.
    BackHandler(onBack = onBack)
    // The theme holds colours as packed Long values; toULong keeps the same bits for Color's
    // packed-value constructor, so a negative Long converts without loss.
    val colors = ThemeLocals.localTheme.current.colors
    val content = Color(colors.content.toULong())
    val context = LocalContext.current
    // The rows' texts take the theme's content colour, which the surface hands them.
    Surface(Modifier.fillMaxSize(), color = Color(colors.background.toULong()), contentColor = content) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Keys are compared with equals; a key matching none of the four branches leaves the
            // column empty.
            when (key) {
                AboutDestination -> {
                    Text(stringResource(R.string.title_about), color = content, fontSize = 22.sp)
                    Text(stringResource(R.string.app_name), color = content)
                    // When loadWhatsNew returns null, the version argument falls back to a blank
                    // string instead of failing.
                    Text(stringResource(R.string.about_version, loadWhatsNew(context)?.versionName ?: ""), color = content)
                    // The device's cameras under their header (ComposeLambda case 0).
                    val cameras = remember { mutableStateOf((context.applicationContext as CameraApplication).cameraEngine.cameras().map { it.id }) }
                    // remember keeps one ComposeLambda and one id list while this branch stays
                    // composed, so cameras are listed once per visit to the page; changed flags
                    // are passed as 0.
                    remember { ComposeLambda(0).apply { this.content = cameras } }.invoke(this, currentComposer, 0)
                    // PageRow pushes the key onto backStack; since that key is not
                    // SettingsDestination, SettingsArea then routes it back into SettingsPage.
                    PageRow(stringResource(R.string.title_whats_new), backStack, WhatsNewDestination)
                    PageRow(stringResource(R.string.title_licenses), backStack, SettingsLicenses.INSTANCE)
                }
                WhatsNewDestination -> {
                    // Remembered so the notice is read once per visit, not on every recomposition.
                    val notice = remember { loadWhatsNew(context) }
                    Text(stringResource(R.string.whats_new_in, notice?.versionName ?: ""), color = content, fontSize = 22.sp)
                    // A null notice or null items turns into an empty list through orEmpty,
                    // leaving only the heading.
                    for (item in notice?.notice?.items.orEmpty()) {
                        Text(item, Modifier.padding(top = 8.dp), color = content)
                    }
                }
                SettingsLicenses.INSTANCE -> {
                    Text(stringResource(R.string.title_licenses), color = content, fontSize = 22.sp)
                    // Unit while the asset is read, then its text, or null when it could not be read.
                    val text by produceState<Any?>(Unit, context) {
                        // ActionContinuation is run as a suspend block on Dispatchers.IO so the
                        // read stays off the main thread; produceState restarts it if context
                        // changes.
                        @Suppress("UNCHECKED_CAST")
                        val read = ActionContinuation(context, null, 0) as suspend CoroutineScope.() -> Any?
                        value = withContext(Dispatchers.IO, read)
                    }
                    // The initial Unit matches neither branch, so only the heading shows while
                    // reading.
                    when (val shown = text) {
                        is AnnotatedString -> Text(shown, color = content)
                        null -> Text(stringResource(R.string.licenses_missing), color = content)
                    }
                }
                SettingsLanguage.INSTANCE -> {
                    Text(stringResource(R.string.title_language), color = content, fontSize = 22.sp)
                    // The !! throws a NullPointerException if the system returns no LocaleManager.
                    val manager = context.getSystemService(LocaleManager::class.java)!!
                    // Example: with the per-app locale set to en, the tag string is "en" and the
                    // en row starts selected; with several locales, such as "en,fr", no row
                    // matches.
                    val chosen = remember { mutableStateOf(manager.applicationLocales.toLanguageTags()) }
                    // The empty tag stands for following the system locale and is listed first.
                    for (tag in listOf("") + languages) {
                        // Each language is named in its own locale, so the tag en reads as
                        // English.
                        val name = if (tag.isEmpty()) stringResource(R.string.language_system) else Locale.forLanguageTag(tag).let { it.getDisplayName(it) }
                        Row(
                            Modifier.fillMaxWidth().selectable(chosen.value == tag) {
                                // An empty tag yields an empty LocaleList, which clears the
                                // per-app locale.
                                manager.applicationLocales = LocaleList.forLanguageTags(tag)
                                // Updating the remembered copy moves the selection at once,
                                // without reading the manager again.
                                chosen.value = tag
                            }.padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The onClick is null because the row's selectable handles the tap;
                            // the radio only shows the state.
                            RadioButton(chosen.value == tag, null)
                            Text(name, Modifier.padding(start = 8.dp), color = content)
                        }
                    }
                }
            }
        }
    }
}
