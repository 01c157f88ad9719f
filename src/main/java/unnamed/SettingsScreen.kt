package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sh.hnet.camera.CameraApplication
import sh.hnet.camera.R

/**
 * The settings screens on top of the camera screen, by the top of [backStack]: the settings
 * screen, About, What's new, Licenses and Language. Back pops them.
 */
@Composable
fun SettingsArea(backStack: BackStack) {
    val pop: () -> Unit = { backStack.removeAt(backStack.size - 1) }
    when (val top = backStack.entries.last()) {
        SettingsDestination -> SettingsScreen(pop, backStack)
        else -> SettingsPage(top, pop, backStack)
    }
}

/**
 * The settings screen (the SETTINGS extra, or Settings in the options sheet): its pages Photo,
 * General and Video, each opening as a dialog over it; the backup section (ComposeLambda case 1:
 * export to a picked file) and import from one; Language and About. Back leaves it through [onBack].
 */
@Composable
fun SettingsScreen(onBack: () -> Unit, backStack: BackStack) {
    BackHandler(onBack = onBack)
    val colors = ThemeLocals.localTheme.current.colors
    var page by remember { mutableIntStateOf(0) }
    val app = LocalContext.current.applicationContext as CameraApplication
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    val runner = remember { MutexRunner() }
    val exporting = remember { mutableStateOf(false) }
    val exportAction = remember { mutableStateOf(false) }
    val pending = remember { mutableStateOf<Any?>(null) }
    val exportAsked = remember { mutableStateOf(false) }
    val exported = stringResource(R.string.backup_exported)
    val exportFailed = stringResource(R.string.backup_export_failed)
    val restored = stringResource(R.string.backup_restored)
    val notOurs = stringResource(R.string.backup_not_ours)
    val importFailed = stringResource(R.string.backup_import_failed)
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) {
            scope.launch {
                PhotoActionCoroutine(app, uri, snackbarHost, exported, scope, exportFailed, "backup", exporting, exportAction).run(scope)
            }
        }
    }
    val import = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            scope.launch { importBackup(app, uri, scope, pending, runner, restored, notOurs, importFailed) }
        }
    }
    LaunchedEffect(exportAsked.value) {
        if (exportAsked.value) {
            exportAsked.value = false
            export.launch("camera-settings.json")
        }
    }
    // The rows' texts take the theme's content colour, which the surface hands them.
    Surface(Modifier.fillMaxSize(), color = Color(colors.background.toULong()), contentColor = Color(colors.content.toULong())) {
        Box {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(stringResource(2131427419), color = Color(colors.content.toULong()), fontSize = 22.sp)
                TextButton({ page = 1 }) { Text(stringResource(2131427661)) }
                TextButton({ page = 2 }) { Text(stringResource(2131427666)) }
                TextButton({ page = 3 }) { Text(stringResource(2131427668)) }
                // The backup section (ComposeLambda case 1); its action asks for the export's file.
                remember { ComposeLambda(1).apply { content = exportAsked } }.invoke(this, currentComposer, 0)
                TextButton({ import.launch(arrayOf("application/json", "text/plain")) }) { Text(stringResource(R.string.action_backup_import)) }
                PageRow(stringResource(R.string.title_language), backStack, SettingsLanguage.INSTANCE)
                PageRow(stringResource(R.string.title_about), backStack, AboutDestination)
            }
            SnackbarHost(snackbarHost, Modifier.align(Alignment.BottomCenter))
            MessageHost(runner, Modifier.align(Alignment.BottomCenter))
        }
    }
    val close = { page = 0 }
    when (page) {
        1 -> CameraPermissionScreens.CameraErrorDialog(close, currentComposer, 0)
        2 -> CameraPermissionScreens.CameraSettingsDialog(close, currentComposer, 0)
        3 -> CameraPermissionScreens.LocationSettingsDialog(close, currentComposer, 0)
    }
}

/** A row that opens the page [key] on [backStack] (ScreenContentLambda tag 0). */
@Composable
fun PageRow(title: String, backStack: BackStack, key: Any) {
    val row = remember(title, key) {
        ScreenContentLambda(0).apply {
            text = title
            first = { backStack.push(key) }
            holder = Modifier
            flag = false
        }
    }
    row.invoke(currentComposer, 0)
}

/**
 * The import: reads the file at [uri] (ActionContinuation label 1) and, when it is a backup,
 * applies it (LaunchContinuation label 0); otherwise tells on [runner] why not.
 */
suspend fun importBackup(
    app: CameraApplication,
    uri: Uri,
    scope: CoroutineScope,
    pending: MutableState<Any?>,
    runner: MutexRunner,
    restored: String,
    notOurs: String,
    failed: String,
) {
    @Suppress("UNCHECKED_CAST")
    val read = ActionContinuation(app.backupLoader, uri, null, 1) as suspend CoroutineScope.() -> Any?
    val loaded = withContext(Dispatchers.IO, read) as LoadResult
    pending.value = loaded
    when (val parsed = loaded.parsed) {
        is BackupFile -> LaunchContinuation(0).apply {
            this.scope = scope
            loadingState = pending
            application = app
            settings = parsed
            continuation = { }
            callback = runner
            text = restored
        }.invoke()
        is NotOursResult -> {
            pending.value = null
            runner.show(notOurs.format(loaded.name, parsed.details))
        }
        else -> {
            pending.value = null
            runner.show(failed.format(loaded.name, loaded.error))
        }
    }
}

/**
 * Shows the message [runner] holds as a snackbar until its action is taken or its duration ends:
 * about four seconds when short, ten when long, never when indefinite.
 */
@Composable
fun MessageHost(runner: MutexRunner, modifier: Modifier) {
    val pending by runner.state.collectAsState()
    pending?.let { shown ->
        LaunchedEffect(shown) {
            when (shown.request.duration) {
                MessageDuration.Short -> { delay(4000); shown.finish(false) }
                MessageDuration.Long -> { delay(10000); shown.finish(false) }
                MessageDuration.Indefinite -> Unit
            }
        }
        Snackbar(
            modifier = modifier.padding(16.dp),
            action = shown.request.actionLabel?.let { label -> { TextButton({ shown.finish(true) }) { Text(label) } } },
        ) { Text(shown.request.message) }
    }
}
