/*
 * One coroutine body serves six jobs, chosen by mode. Mode 0 takes a Boolean on each invoke. False
 * at once clears a flag in the view model's UI state. True waits 2000 ms and then sets that flag,
 * but only if the controller has a session, the device is not low-RAM and no transition is active.
 * Modes 1 to 5 take enabled when built and write it to the settings store through
 * DataStoreEdits.edit, each with its own PreferenceWriter kind, except that mode 2 goes through
 * writeToggle. Every invoke builds a fresh instance and runs invokeSuspend on it. The invoked flag
 * tells a first run from a resumption after suspension.
 */
package unnamed

import android.app.ActivityManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope


// Mode 0 waits before raising a flag in the camera state; modes 1 to 5 write a settings toggle.
class StatePollContinuation : CoroutineLambda, Function2<Any?, Any?, Any?> {
  /**
   * Set true just before the suspending call, so that on resumption invokeSuspend only checks the
   * result and returns Unit.
   */
  var invoked: Boolean = false
  /**
   * Fixed for each instance and chosen in invoke, create and invokeSuspend alike; the two-argument
   * constructor always uses 0.
   */
  val mode: Byte
  val viewModel: CameraViewModel
  /**
   * Mode 0 takes this from invoke's first argument; the other modes get it from the constructor,
   * and create copies it into each new instance.
   */
  var enabled: Boolean = false

  constructor(viewModel: CameraViewModel, completion: Continuation<Any?>?) : super(2, completion) {
    mode = 0
    this.viewModel = viewModel
  }

  constructor(viewModel: CameraViewModel, enabled: Boolean, completion: Continuation<Any?>?, mode: Byte) : super(2, completion) {
    this.mode = mode
    this.viewModel = viewModel
    this.enabled = enabled
  }

  /**
   * Mode 0 casts p1 to Boolean, so a null or non-Boolean p1 throws; the other modes cast p1 to a
   * scope, which create then ignores.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val mode = this.mode
    val unit = UnitResult.INSTANCE
    when (mode.toInt()) {
      0 -> {
        val value = p1 as Boolean
        val completion = p2 as Continuation<Any?>?
        val task = StatePollContinuation(viewModel, completion)
        task.enabled = value
        return task.invokeSuspend(unit)
      }
      1 -> {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as StatePollContinuation).invokeSuspend(unit)
      }
      2 -> {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as StatePollContinuation).invokeSuspend(unit)
      }
      3 -> {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as StatePollContinuation).invokeSuspend(unit)
      }
      4 -> {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as StatePollContinuation).invokeSuspend(unit)
      }
      else -> {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation<Any?>?, scope) as StatePollContinuation).invokeSuspend(unit)
      }
    }
  }

  /**
   * Mode 0 reads the Boolean from value; every other mode ignores value and copies this.enabled,
   * keeping the mode. A mode above 4 falls to else and comes back as mode 5.
   */
  override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
    val mode = this.mode
    val viewModel = this.viewModel
    return when (mode.toInt()) {
      0 -> {
        val task = StatePollContinuation(viewModel, completion)
        task.enabled = value as Boolean
        task
      }
      1 -> StatePollContinuation(viewModel, enabled, completion, 1)
      2 -> StatePollContinuation(viewModel, enabled, completion, 2)
      3 -> StatePollContinuation(viewModel, enabled, completion, 3)
      4 -> StatePollContinuation(viewModel, enabled, completion, 4)
      else -> StatePollContinuation(viewModel, enabled, completion, 5)
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val mode = this.mode
    var outcome: Any? = null
    when (mode.toInt()) {
      0 -> {
        val unit = UnitResult.INSTANCE
        val enabled = this.enabled
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          // The disabled path skips the delay and returns as soon as the state is updated.
          if (!enabled) {
            val holder = viewModel._uiState
            // Re-reads the state and retries whenever another writer has changed it between the
            // read and compareAndSet, so no concurrent update is lost.
            while (true) {
              val current = holder.value
              if (holder.compareAndSet(
                  current,
                  CameraUiState.copy(current as CameraUiState, 0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 3145727)
                )) {
                break
              }
            }
            return unit
          }
          this.enabled = enabled
          this.invoked = true
          // After the 2000 ms delay, a suspended run resumes through the invoked branch and
          // continues with the session check below.
          if (Timing.delay(2000L, this) === suspended) {
            return suspended
          }
        }
        // A missing controller leaves outcome null, which stops the update below.
        val camera = viewModel.controller
        if (camera != null) {
          outcome = camera.currentSession
        }
        // If getSystemService returns null, the != true test counts the device as not low-RAM.
        if (outcome != null && viewModel.app.getSystemService(ActivityManager::class.java)?.isLowRamDevice != true && !viewModel.transitionActive.value) {
          // Same retry loop and copy as the disabled path, but it passes true instead of false in
          // that one position.
          val holder = viewModel._uiState
          while (true) {
            val current = holder.value
            if (holder.compareAndSet(
                current,
                CameraUiState.copy(current as CameraUiState, 0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, true, null, 3145727)
              )) {
              break
            }
          }
        }
        // Mode 0 returns Unit whether or not the flag was set.
        outcome = unit
        return outcome
      }
      1 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val source = viewModel.settingsRepository
          val enabled = this.enabled
          this.invoked = true
          // Mode 1 writes enabled with PreferenceWriter kind 2; the edit's result is discarded
          // once it is checked for failure.
          if (DataStoreEdits.edit(SettingsStore.getSettingsStore(source.context), PreferenceWriter(enabled, null, 2), this) === suspended) {
            return suspended
          }
        }
        outcome = UnitResult.INSTANCE
        return outcome
      }
      2 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val source = viewModel.settingsRepository
          val enabled = this.enabled
          this.invoked = true
          // Mode 2 writes through writeToggle, which passes kind 7, the same kind mode 4 uses
          // directly.
          if (source.writeToggle(enabled, this) === suspended) {
            return suspended
          }
        }
        outcome = UnitResult.INSTANCE
        return outcome
      }
      3 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val source = viewModel.settingsRepository
          val enabled = this.enabled
          this.invoked = true
          // Mode 3 uses kind 6.
          if (DataStoreEdits.edit(SettingsStore.getSettingsStore(source.context), PreferenceWriter(enabled, null, 6), this) === suspended) {
            return suspended
          }
        }
        outcome = UnitResult.INSTANCE
        return outcome
      }
      4 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val source = viewModel.settingsRepository
          val enabled = this.enabled
          this.invoked = true
          // Mode 4 uses kind 7.
          if (DataStoreEdits.edit(SettingsStore.getSettingsStore(source.context), PreferenceWriter(enabled, null, 7), this) === suspended) {
            return suspended
          }
        }
        outcome = UnitResult.INSTANCE
        return outcome
      }
      else -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val invoked = this.invoked
        if (invoked) {
          if (!invoked) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return outcome
          }
          ResultChecks.throwOnFailure(result)
        } else {
          ResultChecks.throwOnFailure(result)
          val source = viewModel.settingsRepository
          val enabled = this.enabled
          this.invoked = true
          // Mode 5, and any mode above 4, uses kind 13.
          if (DataStoreEdits.edit(SettingsStore.getSettingsStore(source.context), PreferenceWriter(enabled, null, 13), this) === suspended) {
            return suspended
          }
        }
        outcome = UnitResult.INSTANCE
        return outcome
      }
    }
  }
}

/**
 * The repository's own toggle writer that mode 2 and ResumeCoroutine variant 7 go through: it
 * writes geotagging (LOCATION), as the location toggle asks.
 */
internal fun CameraSettingsRepository.writeToggle(enabled: Boolean, completion: Continuation<*>): Any? =
  DataStoreEdits.edit(SettingsStore.getSettingsStore(context), PreferenceWriter(enabled, null, 7), completion)
