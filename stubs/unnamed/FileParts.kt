// Stand-ins for DataStore's serializer (reads the stream's text) and MutablePreferences.
package unnamed

import java.io.InputStream

object StoreSerializer { fun readFrom(input: InputStream): Any? = input.readBytes().toString(Charsets.UTF_8) }

class MutablePreferences(val frozen: Boolean)
