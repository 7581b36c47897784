/*
 * Exercises small library pieces one at a time under Robolectric, building each input directly and
 * asserting exact outputs instead of going through the app's screens. The tests share no state
 * except the server started once for the class, and each ends by waiting for background work.
 * Coroutine contexts and jobs, an ordered hash map's iterator, a SQL-backed long reader, layout
 * arithmetic, flow operators, a file reader, an image response mapper and coroutine-launching
 * lambdas are each checked on their own.
 */
package com.sybevex.app

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.*

/** The library fragments' public calls, each on a small input. */
@RunWith(RobolectricTestRunner::class)
class FragmentsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { AppHarness.server() }
    }

    /** Lets no background work of this test reach the next one. */
    @After fun tearDown() = AppHarness.settle()

    @Test
    fun coroutineCore() {
        // Records callbacks in the order they fire, so the final list also fixes the order of the
        // three starts below.
        val seen = ArrayList<Any?>()
        // Makes a fresh job for each start. Each job records a success value, or a cancellation
        // message followed by its handled flag, into seen.
        fun job() = object : CoroutineJob(EmptyContext.INSTANCE, true) {
            override fun onSuccess(value: Any?) { seen += value }
            override fun onCancelled(cause: Throwable, handled: Boolean) { seen += cause.message; seen += handled }
        }
        val a = job()
        a.startCoroutine(CoroutineStartMode.DEFAULT, a) { _: Any?, _: Any? -> 42 }
        val b = job()
        b.startCoroutine(CoroutineStartMode.UNDISPATCHED, b) { _: Any?, _: Any? -> throw IOException("boom") }
        // A LAZY start with no receiver does not run the block here, so this job adds nothing to
        // seen.
        job().startCoroutine(CoroutineStartMode.LAZY, null) { _: Any?, _: Any? -> 1 }
        // Trace: a succeeds with 42, b's IOException arrives as its message "boom" with handled
        // false, and the lazy job contributes nothing.
        assertEquals(listOf<Any?>(42, "boom", false), seen)
        // A job is its own context element, so looking up the job key in its context returns the
        // job itself.
        assertSame(a, a.context.get(ContextKeys.job))

        val empty = EmptyContext.INSTANCE
        assertNull(empty.get(ContextKeys.job))
        // Adding an element to the empty context yields that element unchanged. Folding the empty
        // context never calls the operation, so the initial "x" comes back.
        assertSame(a, empty.plus(a))
        assertEquals("x", empty.fold({ _: Any?, _: Any? -> "y" }, "x"))

        // inner sits inside a context that is already updating outerStore. Updating a different
        // store is allowed, but updating outerStore again from within must fail with
        // IllegalStateException.
        val outerStore = DataStoreImpl()
        val inner = DataStoreContext(DataStoreContext(null, outerStore), DataStoreImpl())
        inner.updateData(DataStoreImpl())
        assertThrows(IllegalStateException::class.java) { inner.updateData(outerStore) }
        // Combining the job with the store context keeps both keys reachable, and removing the
        // store key leaves exactly the job.
        val both = a.plus(inner)
        assertSame(inner, both.get(ContextKeys.updatingDataStore))
        assertSame(a, both.minusKey(ContextKeys.updatingDataStore))

        // ResumeContinuation must pass the result on to the wrapped continuation unchanged.
        val resumed = ArrayList<Any?>()
        ResumeContinuation(object : Continuation {
            override fun getContext(): ContextChain = EmptyContext.INSTANCE
            override fun resumeWith(result: Any?) { resumed += result }
        }).resumeWith("v")
        assertEquals(listOf<Any?>("v"), resumed)
    }

    @Test
    fun collectionsAndConstants() {
        // Three entries fill slots 0, 1 and 2. The iterator starts at slot 0 and holds the map's
        // current modCount, which later checks compare against.
        val map = OrderedHashMap().apply { put("a", 1); put("b", 2); put("c", 3) }
        val iter = object : ByteTableIterator(0) {}.apply { backing = map; expectedModCount = map.modCount; lastIndex = -1 }
        iter.remove() // before next(): only logged
        val keys = ArrayList<Any?>()
        // Steps the iterator by hand the way next() would: check for concurrent change, record the
        // slot, read its key, then skip past empty or removed slots.
        while (iter.hasNext()) {
            iter.checkForComodification()
            iter.lastIndex = iter.nextIndex++
            keys += map.keys[iter.lastIndex]
            // Removing through the iterator mid-loop must not disturb the walk. c is still
            // visited, and b's slot is marked by a negative hash rather than shifted.
            if (keys.last() == "b") iter.remove()
            iter.advanceToValid()
        }
        assertEquals(listOf<Any?>("a", "b", "c"), keys)
        assertTrue(map.hashes[1] < 0)
        // put changes the map without going through the iterator, so the iterator's expected
        // modCount is now stale and the next check throws.
        map.put("d", 4)
        assertThrows(ConcurrentModificationException::class.java) { iter.checkForComodification() }
        // The six bytes are read with lastIndex 2. The expected 7, 9 and 0 equal the big-endian
        // shorts found two bytes further on, with the read beyond the sixth byte giving 0.
        val table = object : ByteTableIterator() {}.apply {
            backing = ByteBuffer.wrap(byteArrayOf(0, 0, 0, 7, 0, 9)); expectedModCount = 4; lastIndex = 2
        }
        assertEquals(listOf(7, 9, 0), listOf(table.readShort(0), table.readShort(2), table.readShort(4)))
        assertTrue(SmallByteBuffers.instance != null)

        // Mode 0 returns the very iterator it was given, so that iterator can be walked only once.
        // Mode 1 iterates the characters of a string.
        val once = listOf(1, 2).iterator()
        assertSame(once, SwitchableIterable(once, 0).iterator())
        assertEquals(listOf('h', 'i'), SwitchableIterable("hi", 1).iterator().asSequence().toList())
        // Texts are looked up under the texts object of the raw JSON.
        assertEquals("Hi", AppConfig(JSONObject("""{"texts":{"greeting":"Hi"}}""")).getText("greeting"))

        // A window needs a non-negative start and a positive size. A null backing list is accepted
        // when only the size is read.
        assertEquals(2, ListWindow(0, 2, null).size)
        assertThrows(IllegalArgumentException::class.java) { ListWindow(-1, 1, null) }
        assertThrows(IllegalArgumentException::class.java) { ListWindow(0, 0, null) }
        // Elapsed time must be non-negative and must not go backwards between two consecutive
        // reads.
        val t = ElapsedTime.elapsedNanos()
        assertTrue(t >= 0 && ElapsedTime.elapsedNanos() >= t)
        assertEquals("HHHHHHHHHH\nHHHHHHHHHH", LineSeparators.DOUBLE_SEPARATOR)
        assertEquals("WM-UnfinishedWorkListen", UnfinishedWorkConfig.TAG)
        // The expected 17 equals 12 divided by 0.75, plus one.
        assertEquals(17, MapUtils.mapCapacity(12))
    }

    @Test
    fun longValueQuery() {
        // SQLiteDatabase.create(null) opens an in-memory database, so the table exists only for
        // this test and is gone on close.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE Preference(key TEXT PRIMARY KEY, long_value INTEGER)")
        db.execSQL("INSERT INTO Preference VALUES(?, ?)", arrayOf<Any>("last_cancel", 7L))
        val reader = LongValueReader(DatabaseHandle(db))
        assertEquals(7L, reader.readLong("last_cancel"))
        // A key holding quotes and OR text must find no row. That holds only if the key is
        // compared as a literal value and not joined into the SQL text.
        assertNull(reader.readLong("x' OR '1'='1"))
        db.close()
    }

    @Test
    fun layoutPieces() {
        // Rounds a dp value to whole pixels with no scaling, so a spacing of 10f is 10 px.
        val px = MeasureScope { Math.round(it) }
        val out = IntArray(2)
        // Left to right, the first child sits at 0 and the second after 20 px of child and 10 px
        // of space, at 30.
        SpacedArrangement(10f, false, null).arrange(px, 100, intArrayOf(20, 30), out)
        assertArrayEquals(intArrayOf(0, 30), out)
        // With the flag set and right-to-left direction, children are placed from the right edge:
        // 100 - 20 = 80, then 80 - 10 - 30 = 40.
        SpacedArrangement(10f, true, null).arrangeWithLayoutDirection(px, 100, intArrayOf(20, 30), LayoutDirection.Rtl, out)
        assertArrayEquals(intArrayOf(80, 40), out)

        val measured = ArrayList<Long>()
        val scope = object : LayoutScope {
            // Converts at 2.5 px per dp, truncating.
            override fun roundToPx(dp: Float) = (dp * 2.5f).toInt()
            override fun layout(w: Int, h: Int, lines: ContentActionView, placement: Any) = listOf(w, h)
            override fun layoutWithRulers(w: Int, h: Int, lines: ContentActionView, r: RulerBlock, p: PlacementBlock) = listOf(w, h, p.child)
        }
        // Records each constraints value the child is measured with, and always answers 300 by
        // 120.
        val child = MeasurableChild { measured += it; PlacedChild(300, 120) }
        // The constraints pack 400 into the high 32 bits and 200 into the low 32 bits.
        val c = ConstraintsValue((400L shl 32) or 200L)
        // Variant 1 measures with 450 in the high half and lays out 300 - 50 = 250 wide. Variant 2
        // measures with 250 in the low half and lays out 120 - 50 = 70 high. Variant 3 passes the
        // constraints unchanged and places the child at its own 300 by 120 through the ruler
        // layout.
        assertEquals(listOf(250, 120), ComposeSwitchLambda(1).invoke(scope, child, c))
        assertEquals(listOf(300, 70), ComposeSwitchLambda(2).invoke(scope, child, c))
        assertEquals(listOf(300, 120), (ComposeSwitchLambda(3).invoke(scope, child, c) as List<*>).take(2))
        assertEquals(listOf((450L shl 32) or 200L, (400L shl 32) or 250L, c.packed), measured)

        // The three slots take their weights from the content spec (2), the column source (1) and
        // the fallback (3), in declaration order.
        val weights = SlotWeightFunction(ContentSource().apply { config.spec = FloatHolder(2f) }, ColumnSource(), FallbackSource(3f))
        assertEquals(listOf(2f, 1f, 3f), Slot.values().map { weights.invoke(it) })

        // The tracker pushes merged movement onto its channel. mergeAll drains the channel and
        // returns null once nothing is queued.
        val tracker = RangeTracker(Density(), Owner {}, RuntimeEnvironment.getApplication())
        // A block at (-1,-1) with time 4, holding a nested block at (-2,0) with time 3, must
        // trigger a refresh. The expected merge is (3,1), the negated sum of both offsets, stamped
        // with the later time 4 and not final.
        assertTrue(tracker.shouldRefresh(Event(listOf(Block(packFloats(-1f, -1f), 4, listOf(Block(packFloats(-2f, 0f), 3, emptyList())))), 0)))
        val merged = RangeTracker.mergeAll(tracker.channel)!!
        assertEquals(listOf(packFloats(3f, 1f), 4L, false), listOf(merged.offset, merged.time, merged.isFinal))
        assertNull(RangeTracker.mergeAll(tracker.channel))
        // Zero movement at time 0 is no reason to refresh. The same blocks at time 12 are, and
        // that send is marked final.
        val still = Event(listOf(Block(packFloats(-0f, -0f), 1, emptyList())), 0)
        assertTrue(!tracker.shouldRefresh(still) && tracker.shouldRefresh(Event(still.blocks, 12)))
        assertTrue(RangeTracker.mergeAll(tracker.channel)!!.isFinal)
    }

    @Test
    fun suspendFragments() = runBlocking {
        // Mode 0 runs the start block before passing upstream values on, so "start" comes first.
        val noop: suspend FlowCollector<Any?>.() -> Unit = {}
        val start: suspend FlowCollector<Any?>.() -> Unit = { emit("start") }
        assertEquals(listOf<Any?>("start", 1, 2), FlowOperator(start, flowOf(1, 2), 0).toList())
        var attempts = 0
        // Retry predicates receive the failure and a zero-based attempt count. retryIo allows
        // IOException while the count is below 5, and retryOnce allows a single retry of any
        // failure.
        val retryIo: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean = { e, n -> e is IOException && n < 5 }
        val retryOnce: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean = { _, n -> n < 1 }
        // Emits the current attempt count and fails on the first two collections. The counter
        // lives outside the flow, so it is shared across re-collections.
        val upstream = flow { emit(attempts); if (attempts++ < 2) throw IOException() }
        // Trace: collection 0 emits 0 and fails, and retry 0 is allowed. Collection 1 emits 1 and
        // fails, and retry 1 is allowed. Collection 2 emits 2 and completes.
        assertEquals(listOf<Any?>(0, 1, 2), FlowOperator(upstream as Any, retryIo, 1).toList())
        // The counter is reset because the flow reads it. With retryOnce the second failure, at
        // count 1, is refused and the IOException escapes.
        attempts = 0
        assertThrows(IOException::class.java) { runBlocking { FlowOperator(upstream as Any, retryOnce, 1).toList() } }
        val small: suspend (Any?) -> Boolean = { (it as Int) < 2 }
        val belowThree: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        val timesTen: suspend (Any?) -> Any? = { (it as Int) * 10 }
        val isTwo: suspend (Any?) -> Boolean = { it == 2 }
        // Mode 2 drops leading values while the test holds and then passes everything, so the
        // trailing 1 survives.
        assertEquals(listOf<Any?>(2, 3, 1), FlowOperator(small, flowOf(1, 2, 3, 1), 2).toList())
        val inner = FlowOperator(noop, flowOf(1, 2, 3, 1), 0)
        // Mode 3 stops at the first value failing the test, so 3 ends the flow and the last 1 is
        // never seen. The inner operator, mode 0 with an empty start, just supplies plain values.
        assertEquals(listOf<Any?>(1, 2), FlowOperator(inner as Any, belowThree, 3).toList())
        // Mode 4 maps each value, and mode 5 keeps only the matching ones.
        assertEquals(listOf<Any?>(10, 20), FlowOperator(flowOf(1, 2), timesTen, 4).toList())
        assertEquals(listOf<Any?>(2), FlowOperator(flowOf(1, 2), isTwo, 5).toList())

        val file = File.createTempFile("store", ".pb")
        file.writeText("a=1")
        // The first read returns the file's text. After deletion a read yields frozen
        // MutablePreferences instead of failing, and after close a read throws
        // IllegalStateException.
        val reader = SafeFileReader(file)
        assertEquals("a=1", reader.readFile())
        file.delete()
        assertTrue((reader.readFile() as MutablePreferences).frozen)
        reader.close()
        assertThrows(IllegalStateException::class.java) { runBlocking { reader.readFile() } }

        val ctx = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // A successful result becomes a painter wrapping the same bitmap instance.
        val ok = ResponseMapper.mapResponse(ImageExecutor { SuccessResult(bitmap) }, ImageRequest(ctx)) as PainterSuccess
        assertSame(bitmap, (ok.painter as BitmapDrawable).bitmap)
        // An error result with no image maps to an error painter whose painter is null and which
        // keeps the original result instance.
        val failed = ErrorResult(null)
        val err = ResponseMapper.mapResponse(ImageExecutor { failed }, ImageRequest(ctx)) as PainterError
        assertNull(err.painter)
        assertSame(failed, err.result)

        val emitted = ArrayList<Any?>()
        val press = Event(emptyList(), 0)
        // invoke sends the event as it is and invokeWrapped sends it inside a WrappedEvent, and
        // the list records them in that order.
        SuspendInvoker({ emitted += it }, press).apply { invoke(this@runBlocking); invokeWrapped(this@runBlocking) }
        assertSame(press, emitted[0])
        assertSame(press, (emitted[1] as WrappedEvent).event)

        // The primary job is lazy, and join starts it if nothing has. The assertion requires the
        // secondary task to be complete by the time the primary finishes.
        val primary = launch(start = CoroutineStart.LAZY) {}
        val host = LoaderHost(LoaderController(primary, Job()))
        SuspendLoader(host).apply { invoke(this@runBlocking); loadSecond(this@runBlocking) }
        primary.join()
        assertTrue(primary.isCompleted && host.controller.secondaryTask.isCompleted)
    }
}
