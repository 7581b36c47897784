package unnamed

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class SafeFileReader(val file: File): Closeable {

    val closed = AtomicBoolean(false)

    suspend fun readFile(): Any? {
        // Reads fail once close() has run; close only sets the flag and holds no stream.
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        return try {
            // Each read opens its own stream and use closes it.
            FileInputStream(file).use { StoreSerializer.readFrom(it) }
        } catch (e: FileNotFoundException) {
            // Retry once if the file exists, otherwise fall back to an empty value
            if (file.exists()) {
                FileInputStream(file).use { StoreSerializer.readFrom(it) }
            } else {
                // A missing file returns MutablePreferences(true) instead of throwing.
                MutablePreferences(true)
            }
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
