package unnamed

import android.content.Context

class RangeTracker(density: Density, owner: Owner, context: Context) : TrackerBase(density, owner, context) {
	var sink: Collector? = null
	// Spans queued by shouldRefresh and drained by applyRange
	val channel = Channels.create(Int.MAX_VALUE)

	// Feed a span into the axis trackers, run the update and report the resulting velocity
	suspend fun applyRange(currentDensity: Density, span: Span) { var target = Target().also{ it.span = span}
		// The high 32 bits hold the x float and the low 32 bits hold the y float.
		scope.xAxis.set(Float.fromBits((span.offset shr 32).toInt()), span.time)
		scope.yAxis.set(Float.fromBits((span.offset and 0xFFFFFFFFL).toInt()), span.time)

		// Merge any queued spans into the current span
		mergeAll(channel)?.let(fun (s: Span) {
			val time = s.time; val offset = s.offset
			scope.xAxis.set(Float.fromBits((offset shr 32).toInt()), time)
			scope.yAxis.set(Float.fromBits((offset and 0xFFFFFFFFL).toInt()), time)
			target.span = target.span.merge(s)
		})

		runCoroutine(AccountActionCoroutine(this, currentDensity, target, null, 10))
		val velocity = packFloats(scope.xAxis.limit(Float.MAX_VALUE), scope.yAxis.limit(Float.MAX_VALUE))
		owner.emit(Delta(velocity))
	}

	// Should tracker process this stream event?
	override fun shouldRefresh(event: Event): Boolean { var queued = false
		Lists.firstOrNull(event.blocks)?.let { first ->
			first.samples().forEach {
				// Flip the sign bit of both packed floats
				val flipped = it.key xor ((0x80000000L shl 32) or 0x80000000L)
				if (density.measure(density.unpack(flipped)) != 0f) { val result = channel.send(Span(flipped, it.value, false))
					queued = queued || (result !is Invalid) }
			}
			// Flipping the sign bit negates both packed floats, so a key holding (3f, -2f) becomes
			// (-3f, 2f).
			val flipped = first.key xor ((0x80000000L shl 32) or 0x80000000L)
			// Type 12 events are queued even when the measure is zero, and only they carry the
			// flag set to true.
			if (density.measure(density.unpack(flipped)) != 0f || event.type == 12) {
				val result = channel.send(Span(flipped, first.value, event.type == 12))
				queued = queued || (result !is Invalid)
			}
		}
		// True when any send was not Invalid, or when already dirty.
		return queued || dirty
	}

	// Drains the channel and merges the received Span messages into one Span
	companion object { fun mergeAll(channel: Flow): Span? { var merged: Span? = null
		// Returns null when nothing is queued.
		FlowSource(channel).build().asSequence().forEach { val current = merged; merged = if (current != null) current.merge(it) else it }
		return merged
	}}
}
