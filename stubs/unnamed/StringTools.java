// Stands in for kotlin.text helpers under a second name (same as TextUtils).
package unnamed;

public final class StringTools extends TextUtils {}
