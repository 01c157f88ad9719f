/*
 * Runs the app's video paths under Robolectric: shutter recording, encoder formats, the microphone
 * permission, thermal and storage limits, VIDEO_CAPTURE for other apps, and motion photos. It
 * borrows launch, await, setting and the application from a MainActivityTest instance, along with
 * that class's static tap, texts and settle. It watches the CameraEngine's state, its encoders and
 * the repeating request in CameraStandIn.Session. Tests that read published media call
 * MediaStoreStandIn.install first, and videos() and photo() query those rows through the content
 * resolver. enterVideo and record wrap the common waits, and motionPhoto drives MediaWriteTask
 * directly on a JPEG built by hand.
 */
package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.ContentUris;
import android.content.Intent;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Range;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import java.nio.charset.StandardCharsets;
import unnamed.CameraEngine;
import unnamed.CameraMode;
import unnamed.MediaWriteTask;
import unnamed.MotionData;
import unnamed.RecordingSession;
import java.io.File;

/** VIDEO mode records from the shutter into MediaStore Video, with sound when RECORD_AUDIO is granted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    /**
     * One MainActivityTest instance lends its launch, await and setting helpers and its
     * application to every test here.
     */
    private final MainActivityTest main = new MainActivityTest();

    @Test
    public void theShutterStartsAndStopsARecordingThatIsPublished() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        // Granted after launch but before VIDEO is entered, so the recording gets a sound track.
        shadowOf(main.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CameraEngine engine = enterVideo(activity);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
        // Kept before the stop because its codec, sink and muxer are read after the recording
        // ends, and the later H.264 recording puts a new sink in frameSink.
        RecordingSession recording = engine.videoEncoder.frameSink;
        // While it records, the camera draws into the encoder's input surface, and only then.
        android.view.Surface input = engine.videoEncoder.inputSurface;
        main.await(activity, "the encoder as a target", () -> CameraStandIn.Session.repeatingRequest.getTargets().contains(input));
        // The back camera stabilizes the video, at the frame rate of the settings (30 fps).
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON),
                CameraStandIn.Session.repeatingRequest.get(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE));
        assertEquals(new Range<>(30, 30), CameraStandIn.Session.repeatingRequest.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
        // HEVC and HDR (the default settings, on a camera with HLG) reach the encoder's format.
        android.media.MediaFormat format = recording.codec.getOutputFormat();
        assertEquals("video/hevc", format.getString(android.media.MediaFormat.KEY_MIME));
        assertEquals(android.media.MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10, format.getInteger(android.media.MediaFormat.KEY_PROFILE));
        assertEquals(android.media.MediaFormat.COLOR_TRANSFER_HLG, format.getInteger(android.media.MediaFormat.KEY_COLOR_TRANSFER));
        // The screen shows the recording's clock.
        main.await(activity, "the clock", () -> MainActivityTest.texts(activity).stream().anyMatch(t -> t.matches("0:0\\d")));
        // A tap on the clock pauses the recording: the clock stops, the samples from then on are left out; a second tap resumes it
        // with the paused span taken off the file's time.
        MainActivityTest.tap(activity, "Recording time");
        // A pause sets stopMillis on the recording and a start time on the sink.
        main.await(activity, "the pause", () -> ((CameraMode) engine.engineState.getValue().recording).stopMillis != null && recording.sink.startTime != null);
        MainActivityTest.tap(activity, "Recording time");
        // Resuming clears stopMillis and leaves exactly one segment in the sink.
        main.await(activity, "the resume", () -> ((CameraMode) engine.engineState.getValue().recording).stopMillis == null && recording.sink.segments.size() == 1);
        // 300 ms of recording after the resume, so samples follow the paused span before the stop.
        Thread.sleep(300);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "a published video", () -> !videos().isEmpty());
        // The pattern matches exactly one published row: DCIM/Camera with an optional slash
        // (videos() joins path and name directly), then VID_, eight digits, an underscore, six
        // digits, .mp4, and a size of at least 1.
        assertTrue(videos(), videos().matches("DCIM/Camera/?VID_\\d{8}_\\d{6}\\.mp4 [1-9]\\d*;"));
        assertEquals(null, engine.engineState.getValue().recording);
        // After the stop, the encoder's surface leaves the targets of the repeating request.
        main.await(activity, "the preview alone", () -> !CameraStandIn.Session.repeatingRequest.getTargets().contains(input));
        // The file has a video track with frames, and a sound track (RECORD_AUDIO is granted).
        assertEquals(0, recording.muxer.videoTrackIndex);
        assertTrue(recording.muxer.videoFrameCount > 0);
        // Index 1 means an audio track was added after the video track.
        assertEquals(1, recording.muxer.audioTrackIndex);

        // With HEVC off the encoder is H.264.
        unnamed.CameraViewModel viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(unnamed.CameraViewModel.class);
        // Turning HEVC off rebuilds the session, so the wait checks that switching is done and
        // that a preview request exists again.
        main.setting(unnamed.CameraSettingsRepository.VIDEO_HEVC_KEY, false);
        // hdrToneMapping being off in the view model's settings is part of the sign that the new
        // settings have arrived.
        main.await(activity, "H.264 settings", () -> !main.app.getCameraEngine().engineState.getValue().isSwitching
                && engine.previewRequest != null && !viewModel.uiState.getValue().settings.hdrToneMapping);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
        // frameSink now holds the new recording, whose codec reports AVC.
        assertEquals("video/avc", engine.videoEncoder.frameSink.codec.getOutputFormat().getString(android.media.MediaFormat.KEY_MIME));
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the stop", () -> engine.engineState.getValue().recording == null);
    }

    @Test
    public void hevcAndUhdReachTheEncodersFormat() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        // Both keys are set before VIDEO is entered, so the VIDEO session is built with them.
        main.setting(unnamed.CameraSettingsRepository.VIDEO_HEVC_KEY, true);
        main.setting(unnamed.CameraSettingsRepository.VIDEO_UHD_KEY, true);
        CameraEngine engine = enterVideo(activity);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
        // The session opened again with the UHD encoder, which the camera draws into.
        main.await(activity, "the UHD encoder as a target", () -> CameraStandIn.Session.repeatingRequest.getTargets().contains(engine.videoEncoder.inputSurface));
        // The back camera offers 3840x2160 among its video sizes, so the encoder records UHD.
        android.media.MediaFormat format = engine.videoEncoder.frameSink.codec.getOutputFormat();
        assertEquals("video/hevc", format.getString(android.media.MediaFormat.KEY_MIME));
        assertEquals(3840, format.getInteger(android.media.MediaFormat.KEY_WIDTH));
        assertEquals(2160, format.getInteger(android.media.MediaFormat.KEY_HEIGHT));
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the stop", () -> engine.engineState.getValue().recording == null);
    }

    @Test
    public void withoutTheMicrophoneVideoAsksForItAndAfterAFinalDenialItsPromptOpensTheAppSettings() throws Exception {
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        enterVideo(activity);
        // Entering VIDEO without RECORD_AUDIO requests it, and the request is read back from the
        // shadow.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        String prompt = "Allow microphone access to record sound";
        main.await(activity, "the microphone prompt", () -> MainActivityTest.texts(activity).contains(prompt));
        // After a first denial the prompt asks again; denied again where the system will not ask, it leads to the app's settings.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        // After one denial the prompt asks again, so this tap makes a second request.
        MainActivityTest.tap(activity, prompt);
        asked = shadowOf(activity).getLastRequestedPermission();
        // The second denial makes the next tap open the app's details settings instead of asking
        // again.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        MainActivityTest.tap(activity, prompt);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is package: followed by the app's package name.
        assertEquals("package:sh.hnet.camera", settings.getDataString());
    }

    @Test
    public void aHighThermalStatusRefusesTheStart() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = enterVideo(activity);
        // Status 4 is set through CameraStandIn after VIDEO is entered; the limit notice on screen
        // confirms that the app read it.
        CameraStandIn.setThermalStatus(4);
        main.await(activity, "the thermal status", () -> MainActivityTest.texts(activity).contains("Camera is limited"));
        MainActivityTest.tap(activity, "Shutter");
        // Time for any start the shutter might trigger. After it, the encoder's frame sink and the
        // recording state must both still be null.
        Thread.sleep(500);
        MainActivityTest.settle(activity);
        assertEquals(null, engine.videoEncoder.frameSink);
        assertEquals(null, engine.engineState.getValue().recording);
    }

    @Test
    public void shortStorageShowsThePhotosOrVideoMinutesLeft() throws Exception {
        // 300,000,000 bytes: 35 photos of 5 + 3 MiB (motion photo AUTO); 147 s of HEVC 1080p30 (16 Mbps + audio).
        CameraStandIn.freeBytes = 300_000_000L;
        try {
            MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
            // UHD off so the estimate uses the 1080p30 rate, where 147 s shows as 2 min. For
            // photos, 300,000,000 / 8,388,608 (5 + 3 MiB) ≈ 35.8, shown as 35.
            main.setting(unnamed.CameraSettingsRepository.VIDEO_UHD_KEY, false);
            main.await(activity, "the photos left", () -> MainActivityTest.texts(activity).contains("35 photos left"));
            MainActivityTest.tap(activity, "VIDEO");
            main.await(activity, "the minutes left", () -> MainActivityTest.texts(activity).contains("2 min left"));
        } finally {
            // Restores the free space the other tests see: 64 << 30 is 64 GiB.
            CameraStandIn.freeBytes = 64L << 30;
        }
    }

    @Test
    public void aVideoForAnotherAppIsRecordedIntoTheCacheReviewedAndReturned() throws Exception {
        MediaStoreStandIn.install();
        main.start(true);
        // Starting a capture video removes cached ones older than a day.
        File capture = new File(main.app.getCacheDir(), "capture");
        capture.mkdirs();
        File stale = new File(capture, "video_1.mp4");
        File fresh = new File(capture, "video_2.mp4");
        assertTrue(stale.createNewFile() && fresh.createNewFile());
        // Two days back is past the one-day limit; the fresh file, one minute old, must stay.
        stale.setLastModified(System.currentTimeMillis() - 2 * 86400000L);
        fresh.setLastModified(System.currentTimeMillis() - 60000L);
        // Without an output uri: the cache file through the FileProvider, with the read grant.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).setClass(main.app, CaptureActivity.class);
        // record discards one video on the review before taking the second.
        ActivityController<CaptureActivity> controller = record(intent, true);
        Activity activity = controller.get();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // With the video file name cut off, the result URI must point into the capture path of the
        // app's FileProvider.
        assertEquals("content://sh.hnet.camera.files/capture/", result.getData().toString().replaceAll("video_\\d+\\.mp4$", ""));
        assertTrue(result.toString(), (result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The last path segment names the cache file the provider serves.
        File video = new File(capture, result.getData().getLastPathSegment());
        assertTrue(video.length() > 0);
        assertFalse(stale.exists());
        assertTrue(fresh.exists());
        // A capture for another app adds nothing to MediaStore Video.
        assertEquals("", videos());

        // With an output uri of another app: the video is copied there and the cache file goes. The
        // caller's duration limit (1 s) ends the recording.
        controller.destroy();
        // An output row is made in MediaStore Video and given another package as its owner, as a
        // caller's row would be.
        Uri output = main.app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        ContentValues owner = new ContentValues();
        owner.put("owner_package_name", "org.example.caller");
        main.app.getContentResolver().update(output, owner, null, null);
        // With EXTRA_DURATION_LIMIT 1, record skips the second shutter tap, so the recording has
        // to end by itself after 1 s.
        activity = record(new Intent(intent).putExtra(MediaStore.EXTRA_OUTPUT, output).putExtra(MediaStore.EXTRA_DURATION_LIMIT, 1), false).get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(output, shadowOf(activity).getResultIntent().getData());
        // The copied video has a size above zero at the output URI.
        try (ParcelFileDescriptor file = main.app.getContentResolver().openFileDescriptor(output, "r")) {
            assertTrue(file.getStatSize() > 0);
        }
        // The cache keeps the fresh file and the video returned first; the second video's cache
        // file was removed after the copy.
        assertEquals(2, capture.listFiles().length);
    }

    @Test
    public void aMotionPhotoOnAutoGetsItsClipOnlyWhereThePreviewMovedAndAnExistingXmpIsMerged() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = main.app.getCameraEngine();
        // The PHOTO session has the motion encoder's surface among its outputs; while the clip records, the camera draws into it.
        main.await(activity, "preview", () -> engine.previewRequest != null && engine.videoTarget != null);
        android.view.Surface input = engine.motionEncoder.inputSurface;
        // AUTO (the default): a still scene records the clip and drops it.
        CameraStandIn.streamFrames(engine, 3);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the motion encoder as a target", () -> CameraStandIn.Session.repeatingRequest.getTargets().contains(input));
        main.await(activity, "the preview alone", () -> !CameraStandIn.Session.repeatingRequest.getTargets().contains(input));
        // The stored photo starts with the JPEG start marker FF D8, read here as ISO-8859-1
        // characters.
        main.await(activity, "a photo", () -> photo().startsWith("\u00ff\u00d8"));
        // Something that moves into the frame before the shot gives the photo its clip.
        CameraStandIn.streamFrames(engine, 2);
        try {
            // Setting qrText changes the content of one frame, which counts as movement; finally
            // clears it so later frames stay still.
            CameraStandIn.qrText = "moving";
            CameraStandIn.streamFrames(engine, 1);
        } finally {
            CameraStandIn.qrText = null;
        }
        MainActivityTest.tap(activity, "Shutter");
        // This time the stored JPEG carries the motion photo flag in its XMP.
        main.await(activity, "a motion photo", () -> photo().contains("GCamera:MotionPhoto=\"1\""));
        main.await(activity, "the preview alone", () -> !CameraStandIn.Session.repeatingRequest.getTargets().contains(input));
        String made = photo();
        // The oldest photo, taken of the still scene, has no motion photo fields.
        assertFalse(photo(" ASC").contains("GCamera:MotionPhoto"));
        // Exactly one XMP namespace header with its NUL, so the motion fields share one packet.
        assertEquals(1, count(made, "http://ns.adobe.com/xap/1.0/\0"));
        // The clip's length is the video item's, and the clip starts right after the JPEG's end.
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("Item:Semantic=\"MotionPhoto\" Item:Length=\"(\\d+)\"").matcher(made);
        // The first 2000 characters go into the failure message, which is enough to show the XMP.
        assertTrue(made.substring(0, 2000), item.find());
        int clip = Integer.parseInt(item.group(1));
        assertTrue(clip > 0);
        // With ISO-8859-1 each character is one byte, so length − clip is where the clip starts,
        // and the two bytes before it must be the JPEG end marker FF D9.
        assertEquals("\u00ff\u00d9", made.substring(made.length() - clip - 2, made.length() - clip));
        // The whole file, clip included, still decodes as a bitmap.
        assertTrue(made.substring(0, 2000), BitmapFactory.decodeByteArray(made.getBytes(StandardCharsets.ISO_8859_1), 0, made.length()) != null);

        // ASCII bytes with ftypisom at offset 4 serve as the clip; their length is what
        // Item:Length must report.
        byte[] clipBytes = "....ftypisom clip of a motion photo".getBytes(StandardCharsets.US_ASCII);
        // A JPEG that carries an XMP packet keeps it, with the motion photo's fields added to it.
        byte[] packet = ("http://ns.adobe.com/xap/1.0/\0<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\" xmp:CreatorTool=\"Test\"/></rdf:RDF></x:xmpmeta>")
                .getBytes(StandardCharsets.ISO_8859_1);
        java.io.ByteArrayOutputStream tagged = new java.io.ByteArrayOutputStream();
        // The start marker FF D8, then the APP1 marker FF E1 and its big-endian length, which
        // counts the two length bytes plus the packet.
        tagged.write(new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe1, (byte) ((packet.length + 2) >> 8), (byte) (packet.length + 2)});
        tagged.write(packet);
        // The plain JPEG without its own start marker, so the result has a single FF D8 followed
        // by the APP1 segment.
        tagged.write(plain(), 2, plain().length - 2);
        made = motionPhoto(tagged.toByteArray(), clipBytes);
        assertEquals(1, count(made, "http://ns.adobe.com/xap/1.0/\0"));
        // A single rdf:Description shows the motion fields were merged into the existing one,
        // which keeps CreatorTool.
        assertEquals(1, count(made, "<rdf:Description "));
        assertTrue(made, made.contains("xmp:CreatorTool=\"Test\""));
        // The timestamp set on MotionData, 1,500,000 µs, appears as the presentation timestamp.
        assertTrue(made, made.contains("GCamera:MotionPhotoPresentationTimestampUs=\"1500000\""));
        assertTrue(made, made.contains("Item:Semantic=\"MotionPhoto\" Item:Length=\"" + clipBytes.length + "\""));
        // The file ends with the JPEG end marker followed by exactly the clip bytes.
        assertTrue(made.endsWith("\u00ff\u00d9" + new String(clipBytes, StandardCharsets.ISO_8859_1)));
    }

    /** A small JPEG without metadata. */
    private static byte[] plain() {
        // A 64×48 ARGB bitmap, compressed as JPEG at quality 90.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** The bytes of the newest photo in MediaStore, as ISO-8859-1 text; empty without one. */
    private String photo() {
        return photo(" DESC");
    }

    /** The bytes of the first photo in MediaStore in that order of ids. */
    private String photo(String order) {
        // Orders by _ID with the given suffix, so DESC gives the newest row and ASC the oldest;
        // only the first row is opened.
        try (Cursor cursor = main.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns._ID + order);
                java.io.InputStream in = cursor != null && cursor.moveToFirst() ? main.app.getContentResolver().openInputStream(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))) : null) {
            // ISO-8859-1 maps each byte to one character, so the string can be compared and
            // indexed byte for byte.
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves jpeg as a MediaStore photo, adds clip to it through MediaWriteTask case 2, and reads the file back. */
    private String motionPhoto(byte[] jpeg, byte[] clip) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_1.jpg");
        // Inserts the row, then writes the JPEG through the returned URI.
        Uri uri = main.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (java.io.OutputStream out = main.app.getContentResolver().openOutputStream(uri)) {
            out.write(jpeg);
        }
        MotionData motion = new MotionData();
        motion.data = clip;
        motion.timestamp = 1_500_000L;
        // The task runs on the current thread through invokeSuspend with Unit as input; byte 2
        // selects its case 2.
        new MediaWriteTask(main.app.getGalleryRepository(), uri, motion, null, (byte) 2).invokeSuspend(kotlin.Unit.INSTANCE);
        try (java.io.InputStream in = main.app.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty parts, so the count of occurrences is the number of parts
        // − 1: aXbX split on X gives three parts, so the count is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Waits for the preview, taps VIDEO and waits for the VIDEO session; the camera engine. */
    private CameraEngine enterVideo(MainActivity activity) throws Exception {
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "preview", () -> engine.previewRequest != null);
        MainActivityTest.tap(activity, "VIDEO");
        // Waits until the engine's session config is in VIDEO mode, not just until VIDEO has been
        // tapped.
        main.await(activity, "video session", () -> engine.previewRequest != null && engine.sessionConfig != null
                && engine.sessionConfig.mode == unnamed.CaptureMode.VIDEO);
        return engine;
    }

    /** Records a video in a VIDEO_CAPTURE launch (with discardFirst, one discarded on the review first), then takes it. */
    private ActivityController<CaptureActivity> record(Intent capture, boolean discardFirst) throws Exception {
        // setup takes the CaptureActivity through create, start and resume with the capture
        // intent.
        ActivityController<CaptureActivity> controller =
                Robolectric.buildActivity(CaptureActivity.class, capture).setup();
        Activity activity = controller.get();
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "video session", () -> engine.previewRequest != null && engine.sessionConfig != null
                && engine.sessionConfig.mode == unnamed.CaptureMode.VIDEO);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
        // A duration limit ends the recording by itself; otherwise 300 ms are recorded and a
        // shutter tap stops it.
        if (!capture.hasExtra(MediaStore.EXTRA_DURATION_LIMIT)) {
            Thread.sleep(300);
            MainActivityTest.tap(activity, "Shutter");
        }
        // The review is recognized by its Retake button.
        main.await(activity, "the review", () -> MainActivityTest.texts(activity).contains("Retake"));
        if (discardFirst) {
            // Back on the review discards the video and stays, for another one.
            File first = ((unnamed.CacheFileHolder) new androidx.lifecycle.ViewModelProvider(controller.get())
                    .get(unnamed.CameraViewModel.class).pendingCapture.getValue()).file;
            // Back on the review discards the pending file; the activity must stay open and the
            // file must be gone.
            controller.get().getOnBackPressedDispatcher().onBackPressed();
            main.await(activity, "the camera again", () -> !MainActivityTest.texts(activity).contains("Retake"));
            assertFalse(activity.isFinishing());
            assertFalse(first.exists());
            MainActivityTest.tap(activity, "Shutter");
            main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
            Thread.sleep(300);
            MainActivityTest.tap(activity, "Shutter");
            main.await(activity, "the review", () -> MainActivityTest.texts(activity).contains("Retake"));
        }
        // The review plays the recorded video once its player is prepared.
        android.widget.VideoView player = find(activity.getWindow().getDecorView(), android.widget.VideoView.class);
        // The review's player must point at the file of the pending capture.
        File recorded = ((unnamed.CacheFileHolder) new androidx.lifecycle.ViewModelProvider(controller.get())
                .get(unnamed.CameraViewModel.class).pendingCapture.getValue()).file;
        assertEquals(recorded.getPath(), shadowOf(player).getVideoPath());
        // Firing the prepared listener by hand must start playback.
        shadowOf(player).getOnPreparedListener().onPrepared(null);
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // OK hands the capture back and finishes the activity.
        MainActivityTest.tap(activity, "OK");
        main.await(activity, "the result", activity::isFinishing);
        return controller;
    }

    /** The first view of the type in the tree. */
    private static <T> T find(android.view.View view, Class<T> type) {
        // Depth-first in child order, with the root itself checked first.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop runs only for ViewGroups; any other view that does not match gives null.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Published rows of MediaStore Video as "path name size;". */
    private String videos() {
        StringBuilder out = new StringBuilder();
        // Only rows with IS_PENDING 0 count, so a video that is still being written is left out.
        try (Cursor cursor = main.app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME},
                MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                // The size is the stat size of the file descriptor.
                try (ParcelFileDescriptor file = main.app.getContentResolver().openFileDescriptor(uri, "r")) {
                    // Path and name are joined with no separator, and each row ends with a
                    // semicolon.
                    out.append(cursor.getString(1)).append(cursor.getString(2)).append(' ').append(file.getStatSize()).append(';');
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out.toString();
    }
}
