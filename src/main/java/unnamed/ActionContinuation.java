/*
 * Runs one of many small coroutine bodies, chosen by the label byte. The bodies read the HTML
 * asset licenses/gpl-3.0.html, load a file at a Uri for import, change zoom, exposure or ISO on a
 * camera engine, write camera settings into a preferences editor, and update focus or analysis
 * state on a camera view model. An instance is built with a label and a captured value. invoke or
 * create then calls r, which makes a fresh instance with the same label and binds either the
 * lambda's input or the stored receiver. invokeSuspend runs the body for that label. No body ever
 * suspends, so each finishes and returns its result in a single pass.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.Result;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Bodies of several suspend lambdas, selected by label.
public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects which body r and invokeSuspend run. A label not matched by the switches falls to the
    * default branch, which r always rebuilds as label 20.
    */
   public final byte label;
   /**
    * The captured argument for the body, such as a Context, Uri, new camera setting or settings
    * snapshot; set once by either constructor.
    */
   public final Object value;
   /**
    * For labels 1 to 4, 19 and 20 this holds a second captured object: the engine, loader, view
    * model or detection state. For labels 0 and 8 to 16, r fills it with the lambda input instead,
    * a CoroutineScope or a MutablePreferences editor.
    */
   public Object receiver;

   /**
    * Leaves receiver null; r assigns it right after construction for labels that take it from the
    * lambda input. The 2 passed to super is the lambda's arity.
    */
   public ActionContinuation(Object value, Continuation completion, byte label) {
      super(2, completion);
      this.label = label;
      this.value = value;
   }

   /**
    * Used by labels whose receiver is captured up front rather than supplied as the lambda input.
    */
   public ActionContinuation(Object receiver, Object value, Continuation completion, byte label) {
      super(2, completion);
      this.label = label;
      this.receiver = receiver;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      byte kind = this.label;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)input;
            return ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope)input;
            return ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 9: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 10: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 11: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 13: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 14: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 15: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 16: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 8: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 12: {
            MutablePreferences editor = (MutablePreferences)input;
            ((ActionContinuation)this.r((Continuation)completion, editor)).invokeSuspend(unit);
            return unit;
         }
         case 19: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         // Reached for label 20 and for any label the cases above do not list.
         default: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // Delegates to r so that both entry points bind the input the same way.
      return r(completion, input);
   }

   /**
    * Copies this instance's label and captured value into a new continuation owned by completion,
    * so each run keeps its own state. Labels 0 and 8 to 16 bind input as the new receiver. Labels
    * 1 to 4, 19 and the default reuse this.receiver and ignore input. A captured value of the
    * wrong type throws ClassCastException here.
    */
   public final Continuation r(Continuation completion, Object input) {
      byte kind = this.label;
      Object captured = this.value;
      switch(kind) {
         case 0: {
            ActionContinuation continuation = new ActionContinuation((Context)captured, completion, (byte)0);
            continuation.receiver = input;
            return continuation;
         }
         case 1:
            return new ActionContinuation((BackupLoader)this.receiver, (Uri)captured, completion, (byte)1);
         case 2:
            return new ActionContinuation((CameraEngine)this.receiver, (Integer)captured, completion, (byte)2);
         case 3:
            return new ActionContinuation((CameraEngine)this.receiver, (ExposureSetting)captured, completion, (byte)3);
         case 4:
            return new ActionContinuation((CameraEngine)this.receiver, (Double)captured, completion, (byte)4);
         case 9: {
            ActionContinuation continuation = new ActionContinuation((AspectRatio)captured, completion, (byte)9);
            continuation.receiver = input;
            return continuation;
         }
         case 10: {
            ActionContinuation continuation = new ActionContinuation((GridType)captured, completion, (byte)10);
            continuation.receiver = input;
            return continuation;
         }
         case 11: {
            ActionContinuation continuation = new ActionContinuation((MotionPhotoMode)captured, completion, (byte)11);
            continuation.receiver = input;
            return continuation;
         }
         case 13: {
            ActionContinuation continuation = new ActionContinuation((Double)captured, completion, (byte)13);
            continuation.receiver = input;
            return continuation;
         }
         case 14: {
            ActionContinuation continuation = new ActionContinuation((Long)captured, completion, (byte)14);
            continuation.receiver = input;
            return continuation;
         }
         case 15: {
            ActionContinuation continuation = new ActionContinuation((SamplingMode)captured, completion, (byte)15);
            continuation.receiver = input;
            return continuation;
         }
         case 16: {
            ActionContinuation continuation = new ActionContinuation((VolumeKeysAction)captured, completion, (byte)16);
            continuation.receiver = input;
            return continuation;
         }
         case 8: {
            ActionContinuation continuation = new ActionContinuation((SettingsSnapshot)captured, completion, (byte)8);
            continuation.receiver = input;
            return continuation;
         }
         case 12: {
            ActionContinuation continuation = new ActionContinuation((TextStyleValues)captured, completion, (byte)12);
            continuation.receiver = input;
            return continuation;
         }
         case 19:
            return new ActionContinuation((CameraViewModel)this.receiver, (MutableState)captured, completion, (byte)19);
         default:
            return new ActionContinuation((DetectionState)this.receiver, (CameraViewModel)captured, completion, (byte)20);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.label;
      // Only label 19 reads this: it starts true and is cleared when the control mode is not
      // FOCUS.
      boolean focused = true;
      // Label 0 returns this null in place of a failure, so that body yields null whenever the
      // asset cannot be opened, read, parsed or closed.
      Object outcome = null;
      switch(kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Context context = (Context)this.value;

            Object text;
            done: {
               Throwable error;
               failed: {
                  BufferedReader reader;
                  try {
                     // If opening the asset fails, for example because the file is missing,
                     // control skips to the failure path before a reader exists, so there is
                     // nothing to close.
                     InputStream stream = context.getAssets().open("licenses/gpl-3.0.html");
                     stream.getClass();
                     Charset charset = Charsets.UTF_8;
                     reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                  } catch (Throwable e) {
                     error = e;
                     break failed;
                  }

                  try {
                     TextLinkStyles style = HtmlText.DEFAULT;
                     // Reads the whole asset into one string before HtmlText.parse sees any of it.
                     text = HtmlText.parse(TextStreamsKt.readText(reader));
                  } catch (Throwable e) {
                     // On a read or parse error, closeFinally closes the reader and keeps any
                     // close error as suppressed. The original error is then rethrown and becomes
                     // the failure cause.
                     try {
                        throw e;
                     } catch (Throwable rethrown) {
                        try {
                           CloseableKt.closeFinally(reader, e);
                           throw rethrown;
                        } catch (Throwable closeError) {
                           error = closeError;
                           break failed;
                        }
                     }
                  }

                  try {
                     // A close that fails after a successful parse still counts as a failure, so
                     // the parsed text is dropped and null is returned.
                     reader.close();
                     break done;
                  } catch (Throwable e) {
                     error = e;
                  }
               }

               text = ResultKt.createFailure(error);
            }

            return !(text instanceof Result.Failure) ? text : outcome;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            BackupLoader loader = (BackupLoader)this.receiver;
            Uri uri = (Uri)this.value;
            List permissions = BackupLoader.LOCATION_PERMISSIONS;
            // The name falls back to the Uri's last path segment and then to an empty string, so
            // every LoadResult built below carries a non-null name.
            String name = loader.queryDisplayName(uri);
            if (name == null) {
               name = uri.getLastPathSegment();
               if (name == null) {
                  name = "";
               }
            }

            LoadResult loadResult;
            Throwable ioError;
            ioFailure: {
               SecurityException securityError;
               securityFailure: {
                  InputStream stream;
                  try {
                     // A null stream from the resolver is turned into an IOException, so it is
                     // reported like any other read failure.
                     stream = loader.resolver.openInputStream(uri);
                     if (stream == null) {
                        throw new IOException("No input");
                     }
                  } catch (IOException e) {
                     ioError = e;
                     break ioFailure;
                  } catch (SecurityException e) {
                     securityError = e;
                     break securityFailure;
                  }

                  byte[] bytes;
                  // Reads one byte past the limit to detect files larger than 256 kB.
                  withinLimit: {
                     try {
                        bytes = stream.readNBytes(262145);
                        // 262144 bytes is 256 × 1024. A file of exactly that size is accepted; a
                        // larger one reads 262145 bytes and is rejected.
                        if (bytes.length <= 262144) {
                           break withinLimit;
                        }

                        // An oversized file still yields a normal result, not an error: its
                        // content slot holds a NotOursResult with the size reason, and its error
                        // slot stays null.
                        NotOursResult notOurs = new NotOursResult();
                        notOurs.details = "Larger than 256 kB";
                        loadResult = new LoadResult(name, notOurs, null);
                     } catch (Throwable e) {
                        // Errors while reading close the stream first. IOException and
                        // SecurityException then go to their reporting paths; any other throwable
                        // propagates out of the body.
                        try {
                           throw e;
                        } catch (Throwable rethrown) {
                           try {
                              CloseableKt.closeFinally(stream, e);
                              throw rethrown;
                           } catch (IOException closeError) {
                              ioError = closeError;
                              break ioFailure;
                           } catch (SecurityException closeError) {
                              securityError = closeError;
                              break securityFailure;
                           }
                        }
                     }

                     try {
                        // The stream is closed before the oversized result is returned; if that
                        // close fails, an error result is returned instead.
                        stream.close();
                        return loadResult;
                     } catch (IOException e) {
                        ioError = e;
                        break ioFailure;
                     } catch (SecurityException e) {
                        securityError = e;
                        break securityFailure;
                     }
                  }

                  try {
                     stream.close();
                     TextDecoder decoder = TextDecoder.instance;
                     Charset charset = Charsets.UTF_8;
                     // new String with UTF-8 replaces malformed byte sequences instead of
                     // throwing, so a non-text file still reaches TextDecoder.parse as a string.
                     ParsedText parsed = TextDecoder.parse(new String(bytes, charset));
                     return new LoadResult(name, parsed, null);
                  } catch (IOException e) {
                     ioError = e;
                     break ioFailure;
                  } catch (SecurityException e) {
                     securityError = e;
                  }
               }

               // Permission failures report only the exception's simple class name, with no
               // message, and no parsed content.
               String simpleName = securityError.getClass().getSimpleName();
               return new LoadResult(name, null, simpleName);
            }

            // I/O failures report the simple class name plus ": " and the message when there is
            // one. For example, the null-stream case gives "IOException: No input", and an
            // exception with a null message gives just its class name.
            String simpleName = ioError.getClass().getSimpleName();
            String message = ioError.getMessage();
            String suffix = "";
            if (message != null) {
               suffix = ": " + message;
            }

            String details = simpleName.concat(suffix);
            loadResult = new LoadResult(name, null, details);
            return loadResult;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CameraEngine engine = (CameraEngine)this.receiver;
            // If a buildRequest job is pending, it is cancelled before the new parameters are
            // stored.
            Job request = engine.buildRequest;
            if (request != null) {
               request.cancel(null);
            }

            CameraParams params = engine.cameraParams;
            Integer zoomIndex = (Integer)this.value;
            // A null index keeps the current zoomIndex. Such a call still cancels the pending job,
            // publishes state and reapplies unchanged parameters; publishState runs before
            // applyParams.
            engine.cameraParams = CameraParams.copy(params, 0.0, zoomIndex != null ? zoomIndex : params.zoomIndex, null, false, false, null, null, null, null, null, null, 2033);
            engine.publishState(2, false, false);
            engine.applyParams();
            return Unit.INSTANCE;
         }
         case 3: {
            Unit unit = Unit.INSTANCE;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CameraEngine engine = (CameraEngine)this.receiver;
            // When the new setting equals the current one, both the copy and applyParams are
            // skipped, so repeating the same exposure does no camera work.
            if (!Objects2.areEqual(engine.cameraParams.exposure, (ExposureSetting)this.value)) {
               engine.cameraParams = CameraParams.copy(engine.cameraParams, 0.0, 0, null, false, false, null, null, (ExposureSetting)this.value, null, null, null, 1919);
               engine.applyParams();
            }

            return unit;
         }
         case 4: {
            Unit unit = Unit.INSTANCE;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Double currentIso = ((CameraEngine)this.receiver).cameraParams.iso;
            Double newIso = (Double)this.value;
            // Null-aware comparison: the ISO changes when exactly one side is null, or when both
            // are set and differ. For example, 100.0 to 200.0 and 100.0 to null both apply; null
            // to null and 100.0 to 100.0 do nothing.
            if (currentIso == null ? newIso != null : newIso == null || currentIso != newIso.doubleValue()) {
               CameraEngine engine = (CameraEngine)this.receiver;
               // On a change, the new ISO is stored, lastFlashTime is stamped from the uptime
               // clock and the parameters are applied, in that order.
               engine.cameraParams = CameraParams.copy(engine.cameraParams, 0.0, 0, null, false, false, null, null, null, (Double)this.value, null, null, 1791);
               ((CameraEngine)this.receiver).lastFlashTime = SystemClock.uptimeMillis();
               ((CameraEngine)this.receiver).applyParams();
               // Clearing the ISO back to null republishes state only while a focus target is set.
               if ((Double)this.value == null) {
                  CameraEngine target = (CameraEngine)this.receiver;
                  if (target.cameraParams.focusTarget != null) {
                     target.publishState(1, false, false);
                  }
               }
            }

            return unit;
         }
         // Labels 9, 10, 11, 15 and 16 each write one enum setting as its name() string. Renaming
         // a constant changes the text stored under its key.
         case 9: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key aspectKey = CameraSettingsRepository.ASPECT_KEY;
            AspectRatio mode = (AspectRatio)this.value;
            editor.set(aspectKey, mode.name());
            return Unit.INSTANCE;
         }
         case 10: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key gridKey = CameraSettingsRepository.GRID_KEY;
            GridType grid = (GridType)this.value;
            editor.set(gridKey, grid.name());
            return Unit.INSTANCE;
         }
         case 11: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key motionPhotoKey = CameraSettingsRepository.MOTION_PHOTO_KEY;
            MotionPhotoMode motionPhoto = (MotionPhotoMode)this.value;
            editor.set(motionPhotoKey, motionPhoto.name());
            return Unit.INSTANCE;
         }
         case 13: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key aspectKey = CameraSettingsRepository.ASPECT_KEY;
            Preferences.Key focusKey = CameraSettingsRepository.PRO_FOCUS_KEY;
            Double diopters = (Double)this.value;
            float focus;
            if (diopters != null) {
               // The nullable diopter value is narrowed to float, and null is stored as -1.0. For
               // example, 2.5 stores 2.5f and null stores -1.0f.
               focus = (float)(double)diopters;
            } else {
               focus = -1.0F;
            }

            editor.set(focusKey, focus);
            return Unit.INSTANCE;
         }
         case 14: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key aspectKey = CameraSettingsRepository.ASPECT_KEY;
            Preferences.Key shutterKey = CameraSettingsRepository.PRO_SHUTTER_KEY;
            Long shutterNs = (Long)this.value;
            long shutter;
            // A null shutter time is stored as 0, so the stored value cannot tell 0 and null
            // apart.
            if (shutterNs != null) {
               shutter = shutterNs;
            } else {
               shutter = 0L;
            }

            editor.set(shutterKey, shutter);
            return Unit.INSTANCE;
         }
         case 15: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key rawModeKey = CameraSettingsRepository.RAW_MODE_KEY;
            SamplingMode sampling = (SamplingMode)this.value;
            editor.set(rawModeKey, sampling.name());
            return Unit.INSTANCE;
         }
         case 16: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key aspectKey = CameraSettingsRepository.ASPECT_KEY;
            Preferences.Key volumeKeysKey = CameraSettingsRepository.VOLUME_KEYS_KEY;
            VolumeKeysAction volumeKeys = (VolumeKeysAction)this.value;
            editor.set(volumeKeysKey, volumeKeys.name());
            return Unit.INSTANCE;
         }
         // Writes the whole snapshot in one edit, storing enum fields by name. Nullable values use
         // the same fallbacks as the single-value labels: ISO, shutter and kelvin fall back to 0,
         // and focus to -1.0.
         case 8: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key aspectKey = CameraSettingsRepository.ASPECT_KEY;
            SettingsSnapshot settings = (SettingsSnapshot)this.value;
            editor.set(aspectKey, settings.aspect.name());
            editor.set(CameraSettingsRepository.ULTRA_HDR_KEY, settings.ultraHdr);
            editor.set(CameraSettingsRepository.HDR_VIDEO_KEY, settings.hdrVideo);
            editor.set(CameraSettingsRepository.LOCATION_KEY, settings.location);
            editor.set(CameraSettingsRepository.GRID_KEY, settings.grid.name());
            editor.set(CameraSettingsRepository.LEVEL_KEY, settings.level);
            editor.set(CameraSettingsRepository.VIDEO_UHD_KEY, settings.videoUhd);
            editor.set(CameraSettingsRepository.VIDEO_FPS_KEY, settings.videoFps);
            editor.set(CameraSettingsRepository.TIMER_FLASH_KEY, settings.timerFlash);
            editor.set(CameraSettingsRepository.VOLUME_KEYS_KEY, settings.volumeKeys.name());
            editor.set(CameraSettingsRepository.QR_CODES_KEY, settings.qrCodes);
            editor.set(CameraSettingsRepository.MOTION_PHOTO_KEY, settings.motionPhoto.name());
            editor.set(CameraSettingsRepository.MIRROR_KEY, settings.mirror);
            editor.set(CameraSettingsRepository.SHUTTER_SOUND_KEY, settings.shutterSound);
            editor.set(CameraSettingsRepository.VIDEO_HEVC_KEY, settings.videoHevc);
            editor.set(CameraSettingsRepository.NIGHT_SUGGESTION_KEY, settings.nightSuggestion);
            Preferences.Key isoKey = CameraSettingsRepository.PRO_ISO_KEY;
            Integer proIso = settings.proIso;
            int iso;
            if (proIso != null) {
               iso = proIso;
            } else {
               iso = 0;
            }

            editor.set(isoKey, iso);
            Preferences.Key shutterKey = CameraSettingsRepository.PRO_SHUTTER_KEY;
            Long proShutter = settings.proShutterNs;
            long shutter;
            if (proShutter != null) {
               shutter = proShutter;
            } else {
               shutter = 0L;
            }

            editor.set(shutterKey, shutter);
            editor.set(CameraSettingsRepository.PRO_EV_KEY, settings.proEvThirds);
            Preferences.Key focusKey = CameraSettingsRepository.PRO_FOCUS_KEY;
            Double proFocus = settings.proFocusDiopters;
            float focus;
            if (proFocus != null) {
               focus = (float)(double)proFocus;
            } else {
               focus = -1.0F;
            }

            editor.set(focusKey, focus);
            Preferences.Key kelvinKey = CameraSettingsRepository.PRO_KELVIN_KEY;
            Integer proKelvin = settings.proKelvin;
            int kelvin;
            if (proKelvin != null) {
               kelvin = proKelvin;
            } else {
               kelvin = 0;
            }

            editor.set(kelvinKey, kelvin);
            editor.set(CameraSettingsRepository.PRO_HISTOGRAM_KEY, settings.proHistogram);
            editor.set(CameraSettingsRepository.PRO_PEAKING_KEY, settings.proPeaking);
            editor.set(CameraSettingsRepository.RAW_MODE_KEY, settings.rawMode.name());
            return Unit.INSTANCE;
         }
         // Writes only the five manual-control values (ISO, shutter, EV, focus, kelvin) with the
         // same fallbacks as the full snapshot, leaving every other key untouched.
         case 12: {
            MutablePreferences editor = (MutablePreferences)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            Preferences.Key isoKey = CameraSettingsRepository.PRO_ISO_KEY;
            TextStyleValues values = (TextStyleValues)this.value;
            Integer valueIso = values.iso;
            int iso;
            if (valueIso != null) {
               iso = valueIso;
            } else {
               iso = 0;
            }

            editor.set(isoKey, iso);
            Preferences.Key shutterKey = CameraSettingsRepository.PRO_SHUTTER_KEY;
            Long valueShutter = values.shutterNs;
            long shutter;
            if (valueShutter != null) {
               shutter = valueShutter;
            } else {
               shutter = 0L;
            }

            editor.set(shutterKey, shutter);
            editor.set(CameraSettingsRepository.PRO_EV_KEY, values.evThirds);
            Preferences.Key focusKey = CameraSettingsRepository.PRO_FOCUS_KEY;
            Double valueFocus = values.focusDiopters;
            float focus;
            if (valueFocus != null) {
               focus = (float)(double)valueFocus;
            } else {
               focus = -1.0F;
            }

            editor.set(focusKey, focus);
            Preferences.Key kelvinKey = CameraSettingsRepository.PRO_KELVIN_KEY;
            Integer valueKelvin = values.kelvin;
            int kelvin;
            if (valueKelvin != null) {
               kelvin = valueKelvin;
            } else {
               kelvin = 0;
            }

            editor.set(kelvinKey, kelvin);
            return Unit.INSTANCE;
         }
         case 19: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CameraViewModel controller = (CameraViewModel)this.receiver;
            MutableState focusState = (MutableState)this.value;
            Set steps = CameraControls.LargeSizeSteps;
            // focused ends up true only when the current control mode is FOCUS.
            if ((ControlMode)focusState.getValue() != ControlMode.FOCUS) {
               focused = false;
            }

            // Keep focus for two more seconds after leaving focus mode.
            if (controller.isFocusAdjusting() && !focused) {
               // isFocusAdjusting is read before setFocusAdjusting below; swapping the two would
               // lose the earlier state, and the peaking deadline would never be set. For example,
               // an uptime of 10000 ms gives a deadline of 12000 ms.
               controller.setFocusPeakingUntil(SystemClock.uptimeMillis() + 2000L);
            }

            controller.setFocusAdjusting(focused);
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CameraViewModel controller = (CameraViewModel)this.value;
            // Only a non-null detection state triggers updateAnalysisMode; a null one does
            // nothing.
            if ((DetectionState)this.receiver != null) {
               controller.updateAnalysisMode();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
