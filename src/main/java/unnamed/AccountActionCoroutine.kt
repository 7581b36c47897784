/*
 * Runs one of several suspend blocks inside a single coroutine class, picked by stateIndex:
 * account deletion, a forgot-password request, email code verification, a text field session,
 * bringing the cursor into view, a gesture operation, a recomposer run loop, a lifecycle-bound
 * launch, an event stream collection and a drag loop. invoke asks create for a fresh instance with
 * the same stateIndex, then runs its invokeSuspend with Unit. create may store the call's receiver
 * in firstArg or secondArg. Each block uses resumed to tell the first entry from a resumption, and
 * keeps in firstArg and secondArg whatever it needs after suspending. Blocks 1, 4, 7 and 8 run
 * their cleanup on both the normal and the failing path.
 */
package unnamed

import android.content.Context
import android.view.View

import java.util.Collections

/**
 * Shared coroutine body for several suspend blocks; [stateIndex] selects the block that runs.
 * [resumed] marks that the block already suspended once and is now being resumed.
 */
class AccountActionCoroutine(
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    completion: CoroutineContinuation?,
    val stateIndex: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * Every block sets this to true just before its suspending call, so the next invokeSuspend
     * takes the resume branch instead of starting the work again. An instance therefore runs its
     * first-entry branch at most once.
     */
    var resumed: Boolean = false

    /**
     * Leaves firstArg null. create uses this for block 1 and then puts the scope value into
     * firstArg.
     */
    constructor(
        secondArg: Any?,
        thirdArg: OptionalCallback?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: CoroutineContinuation?,
        stateIndex: Byte
    ) : this(null, secondArg, thirdArg, fourthArg, fifthArg, completion, stateIndex)

    /**
     * Takes its parameters in a different order from the primary constructor and maps them back by
     * name, so fourthArg and fifthArg come first here. Blocks 2 and 3 are built through it.
     */
    constructor(
        fourthArg: Any?,
        fifthArg: ScreenNavigator?,
        firstArg: ObservableState?,
        secondArg: ObservableState?,
        thirdArg: ObservableState?,
        completion: CoroutineContinuation?,
        stateIndex: Byte
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, stateIndex)

    /**
     * Leaves firstArg and secondArg null. Blocks 7, 8 and 10 use it, and blocks 7 and 10 fill
     * secondArg from create's value.
     */
    constructor(
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        completion: CoroutineContinuation?,
        stateIndex: Byte
    ) : this(null, null, thirdArg, fourthArg, fifthArg, completion, stateIndex)

    /**
     * The only constructor without a stateIndex parameter; it always builds block 4.
     */
    constructor(
        secondArg: TextFieldSession?,
        firstArg: ObservableState?,
        thirdArg: TextValueHolder?,
        fourthArg: TextController?,
        fifthArg: ImeSettings?,
        completion: CoroutineContinuation?
    ) : this(firstArg, secondArg, thirdArg, fourthArg, fifthArg, completion, 4)

    /**
     * p2 is the completion and p1 the receiver value. The cast of p1 depends on the block: blocks
     * 0 to 9 cast it to CoroutineScopeRef?, and any other index casts it to DragScope?.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (stateIndex.toInt()) {
            // For block 1 the result of invokeSuspend is dropped and COROUTINE_SUSPENDED is
            // returned whatever the block did.
            1 -> {
                (create(p2 as CoroutineContinuation?, p1 as CoroutineScopeRef?) as AccountActionCoroutine).invokeSuspend(unit)
                CoroutineState.COROUTINE_SUSPENDED
            }
            0, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                (create(p2 as CoroutineContinuation?, p1 as CoroutineScopeRef?) as AccountActionCoroutine).invokeSuspend(unit)
            }
            else -> {
                (create(p2 as CoroutineContinuation?, p1 as DragScope?) as AccountActionCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Builds a new instance that carries this one's arguments, cast to the types its block
     * expects, plus the given completion. value is stored only for blocks 1, 9, 7 and any other
     * index. For the other blocks it is ignored.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val fifth = fifthArg
        val fourth = fourthArg
        val third = thirdArg
        return when (stateIndex.toInt()) {
            0 -> AccountActionCoroutine(
                firstArg as ObservableState?, secondArg as ObservableState?, third as ObservableState?,
                fourth as ObservableState?, fifth as ObservableState?, completion, 0
            )
            1 -> {
                val coroutine = AccountActionCoroutine(
                    secondArg as ViewHost?, third as SessionListener?, fourth as RequestHolder?,
                    fifth as InputConfig?, completion, 1
                )
                // Block 1 reads firstArg as the scope it launches into.
                coroutine.firstArg = value
                coroutine
            }
            2 -> AccountActionCoroutine(
                fourth as Context?, fifth as ScreenNavigator?, firstArg as ObservableState?,
                secondArg as ObservableState?, third as ObservableState?, completion, 2
            )
            3 -> AccountActionCoroutine(
                fourth as String?, fifth as ScreenNavigator?, firstArg as ObservableState?,
                secondArg as ObservableState?, third as ObservableState?, completion, 3
            )
            4 -> AccountActionCoroutine(
                secondArg as TextFieldSession?, firstArg as ObservableState?, third as TextValueHolder?,
                fourth as TextController?, fifth as ImeSettings?, completion
            )
            5 -> AccountActionCoroutine(
                firstArg as ViewRequester?, secondArg as EditValue?, third as TextFieldSession?,
                fourth as LayoutResultHolder?, fifth as OffsetTranslator?, completion, 5
            )
            6 -> AccountActionCoroutine(
                firstArg as GestureTarget?, secondArg as PointerState?, third as GestureState?,
                fourth as GestureCallback?, fifth as GestureNode?, completion, 6
            )
            7 -> {
                val coroutine = AccountActionCoroutine(
                    third as RecomposerCore?, fourth as RecomposeTarget?, fifth as FrameSource?, completion, 7
                )
                // Block 7 reads secondArg as the scope whose job it registers as the runner job.
                // Later it overwrites secondArg with that job.
                coroutine.secondArg = value
                coroutine
            }
            8 -> AccountActionCoroutine(
                third as LifecycleHost?, fourth as CoroutineScopeRef?, fifth as InputLaunchBlock?, completion, 8
            )
            9 -> {
                val coroutine = AccountActionCoroutine(
                    secondArg as EventStream?, third as TargetState?, fourth as AnimationDriver?,
                    fifth as AnimationOptions?, completion, 9
                )
                coroutine.firstArg = value
                coroutine
            }
            else -> {
                val coroutine = AccountActionCoroutine(
                    third as DragController?, fourth as AxisConverter?, fifth as ObjectRef?, completion, 10
                )
                coroutine.secondArg = value
                coroutine
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (stateIndex.toInt()) {
            0 -> {
                // Used in place of a blank reason, so the reason field is sent as null.
                val reasonFallback: String? = null
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // On resumption, result holds the request's outcome. It is checked for failure and
                // then handled exactly as a direct return would be.
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Only the password is sent untrimmed. The confirm and reason values are
                    // trimmed before they are put in the form.
                    val password = (firstArg as ObservableState).getValue() as String?
                    val passwordPair = Pair("password", password)
                    val confirm = TextUtils.trim((secondArg as ObservableState).getValue() as String).toString()
                    val confirmPair = Pair("confirm", confirm)
                    val reason = TextUtils.trim((thirdArg as ObservableState).getValue() as String).toString()
                    // A blank reason is sent as null
                    val reasonValue = if (!TextUtils.isBlank(reason)) reason else reasonFallback
                    val form = mapOf(passwordPair, confirmPair, Pair("reason", reasonValue))
                    // Set before the request, so a suspending ApiClient.request resumes this
                    // instance straight into the response handling.
                    resumed = true
                    outcome = ApiClient.request("me/delete", form, this, 4)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as ApiResponse
                (fourthArg as ObservableState).setValue(false)
                if (response.isSuccess()) {
                    Notifier.show(response.message())
                } else {
                    val errorState = fifthArg as ObservableState
                    // The first non-null of three is shown. If the response has no password error
                    // but has confirm = "mismatch", the error state gets "mismatch". The general
                    // message is used only when both field errors are null.
                    var error = response.fieldError("password")
                    if (error == null) {
                        error = response.fieldError("confirm")
                        if (error == null) {
                            error = response.message()
                        }
                    }
                    errorState.setValue(error)
                }
                return UnitResult.INSTANCE
            }

            1 -> {
                val holder = fourthArg as RequestHolder
                val host = secondArg as ViewHost
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val failure: Throwable
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A resumption of block 1 never returns normally. A failed result rethrows,
                    // and a successful one becomes NothingValueException. Either way the throwable
                    // falls through to the clearing of currentRequest and is rethrown.
                    failure = try {
                        ResultChecks.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e1: Throwable) {
                        e1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = firstArg as CoroutineScopeRef?
                    val view: View = host.view
                    // The same SharedHolder goes both into the request and into the optional
                    // launched block, so the two work on one shared object.
                    val shared = SharedHolder(view)
                    val request = InputSessionRequest(host.view, RequestFactory(fifthArg as InputConfig?), shared)
                    // The side coroutine is launched in the scope held in firstArg only when the
                    // flag is set. Without the flag, only the request is created and started.
                    if (FeatureFlags.enabled) {
                        Scopes.launch(scope, null, null, InputLaunchBlock(holder, shared, null, 0), 3)
                    }
                    val listener = thirdArg as SessionListener?
                    if (listener != null) {
                        listener.onSessionCreated(request)
                    }
                    // The request is published to the holder before startInput, so it is visible
                    // while input runs. It is cleared again on every path that ends the block.
                    holder.currentRequest = request
                    failure = try {
                        resumed = true
                        // If startInput returns normally the block suspends at once. If it throws,
                        // the throwable is caught here and flows into the same
                        // clearing-and-rethrow code as a resumption.
                        host.startInput(request, this)
                        return suspended
                    } catch (e2: Throwable) {
                        e2
                    }
                }
                // Runs on a throwing startInput and on every resumption, so currentRequest never
                // stays set after the block ends.
                holder.currentRequest = null
                throw failure
            }

            2 -> {
                val emailState: ReadableState = firstArg as ObservableState
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Sends a single "email" field holding the trimmed current value of the first
                    // state.
                    val form = Collections.singletonMap("email", TextUtils.trim(emailState.getValue() as String).toString())
                    resumed = true
                    outcome = ApiClient.post("auth/forgot", form, false, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as ApiResponse
                (secondArg as ObservableState).setValue(false)
                if (response.isSuccess()) {
                    Toasts.show(fourthArg as Context, response.message())
                    val navigator = fifthArg as ScreenNavigator
                    // Reads and trims the email state again rather than reusing the sent form, so
                    // the route gets the state's value as it is now.
                    val route = PasswordResetRoute(TextUtils.trim(emailState.getValue() as String).toString())
                    // The route pops the current screen first and then pushes the reset route, so
                    // the reset screen replaces the current one instead of stacking on top of it.
                    navigator.pop()
                    navigator.push(route)
                } else {
                    val errorState = thirdArg as ObservableState
                    val error = response.fieldError("email")
                    // Prefers the "email" field error and falls back to the response's general
                    // message when there is none.
                    errorState.setValue(if (error == null) response.message() else error)
                }
                return UnitResult.INSTANCE
            }

            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Neither the email nor the code is trimmed here, unlike the forgot-password
                    // block.
                    val email = fourthArg as String?
                    val emailPair = Pair("email", email)
                    val code = (firstArg as ObservableState).getValue() as String?
                    val pairs = arrayOf(emailPair, Pair("code", code))
                    val form = mapOf(*pairs)
                    resumed = true
                    outcome = ApiClient.post("auth/verify-email", form, false, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val response = outcome as ApiResponse
                (secondArg as ObservableState).setValue(false)
                // A success whose body acceptLogin signs in with only clears the flag. Any other
                // success publishes the message and empties the back stack. A failure shows the code
                // error.
                if (!response.isSuccess() || !acceptLogin(response.body)) {
                    if (response.isSuccess()) {
                        val pending = AppState.message
                        val message = response.message()
                        // Stores the message only when no message is already pending, so an
                        // earlier unread message is kept and this one is dropped.
                        pending.compareAndSet(null, message)
                        (fifthArg as ScreenNavigator).backStack.clear()
                    } else {
                        val errorState = thirdArg as ObservableState
                        val error = response.fieldError("code")
                        errorState.setValue(if (error == null) response.message() else error)
                    }
                }
                return UnitResult.INSTANCE
            }

            4 -> {
                // The session is released once on every way out of this block: normal completion,
                // a failed resumption, or an exception while building or collecting the flow.
                val session = secondArg as TextFieldSession
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e1: Throwable) {
                        // A failed resumption must still release the session before rethrowing.
                        SessionCleanup.release(session)
                        throw e1
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val valueState = firstArg as ObservableState?
                        val producer = ValueProducer(valueState, 14)
                        val flowBlock = FlowProducer(producer, null)
                        val flow = SimpleFlow(flowBlock, 1)
                        val collector = StateCollector(
                            session, thirdArg as TextValueHolder?, fourthArg as TextController?,
                            fifthArg as ImeSettings?, 1
                        )
                        // Set before collect starts, so a suspension in collect resumes into the
                        // branch above.
                        resumed = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e1: Throwable) {
                        SessionCleanup.release(session)
                        throw e1
                    }
                }
                // Reached after collect completes without suspending, or after a successful
                // resumption. Either way the session is released exactly once.
                SessionCleanup.release(session)
                return UnitResult.INSTANCE
            }

            5 -> {
                val unit = UnitResult.INSTANCE
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = firstArg as ViewRequester
                    val editValue = secondArg as EditValue
                    val measureSpec = (thirdArg as TextFieldSession).measureSpec
                    val layout = (fourthArg as LayoutResultHolder).value
                    val translator = fifthArg as OffsetTranslator
                    resumed = true
                    // The selection end is mapped through the translator, and the box is taken in
                    // transformed text. For text "abc" (length 3) with the cursor at 3, offset 3
                    // is not less than 3, so the box of character 2 is used. Offset 1 uses box 1.
                    val offset = translator.toTransformed(SelectionTools.end(editValue.selection))
                    val rect: FloatRect
                    // Three cases: an offset inside the text uses its own character box, an offset
                    // at or past the end uses the previous character, and offset 0 in empty text
                    // uses the measured rectangle.
                    if (offset < layout.layoutInput.annotated.text.length) {
                        rect = layout.boundingBox(offset)
                    } else if (offset != 0) {
                        rect = layout.boundingBox(offset - 1)
                    } else {
                        // Empty text: a thin rect as tall as one measured line
                        val size = TextSizing.measure(measureSpec.style, measureSpec.density, measureSpec.fontResolver)
                        // The height is the low 32 bits of the packed size read as an integer and
                        // converted to float, not reinterpreted as float bits.
                        rect = FloatRect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    // Only the suspension marker matters here. Any other value from bringIntoView
                    // is replaced by Unit and the block completes.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val outcome: Any?
                if (wasResumed) {
                    if (wasResumed) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The target is passed twice to the operation. fifthArg is only checked for
                    // null, and that check becomes a boolean flag.
                    val target = firstArg as GestureTarget?
                    val operation = GestureOperation(
                        target, (secondArg as PointerState).config.value, 0, target,
                        thirdArg as GestureState?, fourthArg as GestureCallback?,
                        (fifthArg as GestureNode?) != null
                    )
                    resumed = true
                    val step = operation.run(this)
                    // The operation's value is returned unchanged, both on first entry and after a
                    // resumption.
                    outcome = if (step === suspended) suspended else step
                }
                return outcome
            }

            7 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val job: JobHandle
                val handle: ObserverHandle
                var failure: Throwable? = null
                if (!wasResumed) {
                    ResultChecks.throwOnFailure(result)
                    // The job of the scope given to create is recorded as the runner job. It is
                    // kept in secondArg so the cleanup can compare it after a resumption.
                    job = CoroutineHelpers.jobOf((secondArg as CoroutineScopeRef).context())
                    val recomposer = thirdArg as RecomposerCore
                    // Checks and registration happen under one lock. A stored close cause is
                    // rethrown, a state at or below ShuttingDown fails, and an existing runner job
                    // fails. Checks that throw leave runnerJob unchanged.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // compareTo ≤ 0 means the current state is ShuttingDown or ordered before
                        // it, and any such state rejects the run.
                        if ((recomposer.stateFlow.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.pendingContinuation() != null) {
                            ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // The global snapshot is advanced first. Then the observer is appended to the
                    // shared observer list under the snapshot lock, using a new list rather than
                    // changing the old one.
                    val observer = ApplyObserver(thirdArg as RecomposerCore, 22)
                    SnapshotGlobals.advance(SnapshotGlobals.globalSnapshot)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = ListTools.plus(SnapshotGlobals.applyObservers, observer)
                    }
                    // The handle is disposed in the common cleanup, which takes the observer back
                    // out however the block ends.
                    handle = ObserverHandle(observer, 4)
                    val info = (thirdArg as RecomposerCore).info
                    // Append this recomposer to the shared linked set until the swap succeeds
                    do {
                        // Compare-and-set retry loop. When the set already contains info, updated
                        // is current and the loop ends without a swap. Otherwise a new value is
                        // built from a fresh read until the swap succeeds.
                        val cell = RecomposerCore.runningRecomposers
                        val current = cell.getValue() as LinkedSetValue
                        val updated: LinkedSetValue
                        val sentinel = LinkSentinel.NONE
                        val links = current.links
                        // Example: from an empty set, info becomes both first and last with no
                        // neighbours. From a set whose last key is L, L's next link becomes info,
                        // info gets L as previous, and info becomes the last key.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.plusEntry(info, LinkEntry(sentinel, sentinel))
                            updated = LinkedSetValue(info, info, newLinks)
                        } else {
                            val last = current.lastKey
                            val lastEntry = links.get(last) as LinkEntry
                            val newLinks = links.plusEntry(last, LinkEntry(lastEntry.previous, info))
                                .plusEntry(info, LinkEntry(last, sentinel))
                            updated = LinkedSetValue(current.firstKey, info, newLinks)
                        }
                    } while (current !== updated && !cell.compareAndSet(current, updated))
                    // Failures from here on are caught into failure, so the cleanup below still
                    // runs before they are rethrown.
                    try {
                        val core = thirdArg as RecomposerCore
                        val compositions = synchronized(core.stateLock) {
                            core.knownCompositions()
                        }
                        val size = compositions.size
                        // Every ScopeRecord in the slot tables of the known compositions is
                        // invalidated through its owner, if it has one. Records without an owner
                        // are skipped.
                        for (index in 0 until size) {
                            for (slot in (compositions[index] as CompositionHandle).slotTable.slots) {
                                val record: ScopeRecord? = if (slot is ScopeRecord) slot else null
                                if (record != null) {
                                    val owner = record.owner
                                    if (owner != null) {
                                        owner.invalidate(record, null)
                                    }
                                }
                            }
                        }
                        val block = RecomposeBlock(fourthArg as RecomposeTarget?, fifthArg as FrameSource?, null, 17)
                        // The job and the observer handle are stored in the argument fields,
                        // because a resumption reads them back from there to run the same cleanup.
                        secondArg = job
                        firstArg = handle
                        resumed = true
                        // The block runs in its own scope, and this coroutine suspends until that
                        // scope finishes.
                        val outcome = CoroutineHelpers.scoped(block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                } else {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After a resumption the handle and job saved before suspending are read back.
                    // A failed result becomes failure instead of being thrown at once.
                    handle = firstArg as ObserverHandle
                    job = secondArg as JobHandle
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                }
                // Common cleanup for the first-entry failure path, a completion without
                // suspending, and every resumption.
                handle.dispose()
                val core = thirdArg as RecomposerCore
                synchronized(core.stateLock) {
                    // runnerJob is cleared only if it is still the job this block recorded, so a
                    // runner registered by someone else is left alone.
                    if (core.runnerJob === job) {
                        core.runnerJob = null
                    }
                    if (core.pendingContinuation() != null) {
                        ComposeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                // Removes this recomposer's info from the registry. A failure caught earlier is
                // rethrown only after this, so cleanup always finishes first.
                RecomposerRegistry.unregister((thirdArg as RecomposerCore).info)
                if (failure != null) {
                    throw failure
                }
                return UnitResult.INSTANCE
            }

            8 -> {
                val unit = UnitResult.INSTANCE
                val lifecycle = thirdArg as LifecycleHost
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                val observerRef: ObjectRef
                val jobRef: ObjectRef
                var failure: Throwable? = null
                if (!wasResumed) {
                    ResultChecks.throwOnFailure(result)
                    // A host that is already DESTROYED returns Unit at once. No observer is added
                    // and no job is created.
                    if (lifecycle.currentState != LifecycleStage.DESTROYED) {
                        jobRef = ObjectRef()
                        observerRef = ObjectRef()
                        try {
                            val scope = fourthArg as CoroutineScopeRef?
                            val block = fifthArg as InputLaunchBlock?
                            firstArg = jobRef
                            // Both refs are stored before suspending so a resumption can find the
                            // job and the observer to clean up.
                            secondArg = observerRef
                            resumed = true
                            // This coroutine suspends on a cancellable continuation. It ends when
                            // something resumes that continuation; nothing in this block resumes
                            // it.
                            val continuation = CancellableCont(1, ContinuationTools.intercepted(this))
                            continuation.initCancellability()
                            val startEvent = LifecycleEvent.ON_START
                            val stopEvent = LifecycleEvent.ON_STOP
                            val lock = LockImpl()
                            // The watcher gets both events, the job ref, the scope, the
                            // continuation, a lock and the launch block. It is recorded in
                            // observerRef before being added, so cleanup can remove it even if
                            // addObserver throws.
                            val watcher = LifecycleWatcher(startEvent, jobRef, scope, stopEvent, continuation, lock, block)
                            observerRef.element = watcher
                            lifecycle.addObserver(watcher)
                            // getResult returns the suspension marker while the continuation is
                            // still pending. Any other value means it has already completed, and
                            // cleanup runs straight away.
                            val outcome = continuation.getResult()
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e1: Throwable) {
                            failure = e1
                        }
                    } else {
                        return unit
                    }
                } else {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = secondArg as ObjectRef
                    jobRef = firstArg as ObjectRef
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                }
                // Cleanup cancels whatever job the watcher left in jobRef and removes the watcher
                // from the host. A null element in either ref is skipped.
                val job = jobRef.element as JobHandle?
                if (job != null) {
                    job.cancel(null)
                }
                // removeObserver is called only when observerRef holds an element, so a failure
                // before the watcher was built does not try to remove anything.
                val observer = observerRef.element as LifecycleObserverRef?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return unit
            }

            9 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The scope comes from create's value and is handed to the collect block
                    // together with the target, driver and options.
                    val scope = firstArg as CoroutineScopeRef?
                    val stream = secondArg as EventStream?
                    val block = CollectBlock(
                        scope, thirdArg as TargetState?, fourthArg as AnimationDriver?,
                        fifthArg as AnimationOptions?, null
                    )
                    resumed = true
                    // Completes with Unit once collectWith returns without suspending, or on a
                    // successful resumption.
                    if (FlowTools.collectWith(stream, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }

            else -> {
                val axis = fourthArg as AxisConverter
                val eventRef = fifthArg as ObjectRef
                val controller = thirdArg as DragController
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val wasResumed = resumed
                var received: Any?
                var ref: ObjectRef
                val scope: DragScope
                if (wasResumed) {
                    if (!wasResumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = firstArg as ObjectRef
                    scope = secondArg as DragScope
                    ResultChecks.throwOnFailure(result)
                    received = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = secondArg as DragScope
                    // The first event in eventRef is applied before any waiting. Its axis value is
                    // direction-adjusted and then reversed, converted to an offset, scrolled by,
                    // and the consumed part is reported back through consumeDelta.
                    val delta = axis.applyDirection(axis.axisValue((eventRef.element as DragEvent).position))
                    val converter = controller.converter
                    converter.consumeDelta(converter.axisValue(scope.scrollBy(1, converter.toOffset(converter.reverseDirection(delta)))))
                    // A final first event ends the drag after a single scroll and never waits for
                    // more events.
                    if ((eventRef.element as DragEvent).isFinal) {
                        return UnitResult.INSTANCE
                    }
                    val events = controller.events
                    // scope and eventRef are kept in the argument fields so a resumption can
                    // continue the loop with them.
                    secondArg = scope
                    firstArg = eventRef
                    resumed = true
                    // Waits in its own scope for the next event from the controller's event
                    // source. The value received goes into eventRef at the top of the loop.
                    received = CoroutineHelpers.scoped(ReceiveBlock(events, null, 24), this)
                    if (received === suspended) {
                        return suspended
                    }
                    ref = eventRef
                }
                while (true) {
                    // ref is always eventRef, so each received event replaces the current one.
                    // Velocity points are recorded only for events received here, not for the
                    // first event.
                    ref.element = received
                    val event = eventRef.element as DragEvent
                    val trackers = controller.trackers
                    val time = event.time
                    val position = event.position
                    // The position packs x in the high and y in the low 32 bits
                    (trackers.horizontalTracker as AxisTracker).addPoint(Float.fromBits((position shr 32).toInt()), time)
                    (trackers.verticalTracker as AxisTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
                    // At most one already-queued event is polled per pass. Its point is recorded,
                    // and it is merged into the current event so a single scroll covers both.
                    val pending = DragController.pollEvent(controller.events)
                    if (pending != null) {
                        val pendingTrackers = controller.trackers
                        val pendingTime = pending.time
                        val pendingPosition = pending.position
                        (pendingTrackers.horizontalTracker as AxisTracker).addPoint(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
                        (pendingTrackers.verticalTracker as AxisTracker).addPoint(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingTime)
                        // Example: with x packed in the high bits and y in the low bits, a
                        // position of 0x3F800000_40000000 gives the trackers x = 1.0 and y = 2.0.
                        eventRef.element = (eventRef.element as DragEvent).merge(pending)
                    }
                    val nextDelta = axis.applyDirection(axis.axisValue((eventRef.element as DragEvent).position))
                    val nextConverter = controller.converter
                    nextConverter.consumeDelta(nextConverter.axisValue(scope.scrollBy(1, nextConverter.toOffset(nextConverter.reverseDirection(nextDelta)))))
                    // The loop ends with Unit only when the current event, after any merge, is
                    // final.
                    if ((eventRef.element as DragEvent).isFinal) {
                        return UnitResult.INSTANCE
                    }
                    val nextEvents = controller.events
                    secondArg = scope
                    firstArg = eventRef
                    resumed = true
                    received = CoroutineHelpers.scoped(ReceiveBlock(nextEvents, null, 24), this)
                    // A suspension leaves the loop, and the block returns the suspension marker.
                    // The resume branch later feeds the received value back into the loop.
                    if (received === suspended) {
                        break
                    }
                    ref = eventRef
                }
                // Reached only by the break, so this path always reports suspension.
                return suspended
            }
        }
    }
}
