// Stand-ins for DataStore's Closeable, its serializer (reads the stream's text) and MutablePreferences.
package unnamed

import java.io.InputStream

interface Closeable2 { fun close() }

object bs0 { fun m(input: InputStream): Any? = input.readBytes().toString(Charsets.UTF_8) }

class ng1(val frozen: Boolean)
