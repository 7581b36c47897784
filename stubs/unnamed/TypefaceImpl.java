// Stands in for androidx TypefaceCompat's per-API implementations.
package unnamed;

public class TypefaceImpl {
}

class TypefaceImplBase extends TypefaceImpl {
}

class TypefaceImplApi28 extends TypefaceImplBase {
}

class TypefaceImplApi29 extends TypefaceImplApi28 {
}

class TypefaceImplApi31 extends TypefaceImplApi29 {
}
