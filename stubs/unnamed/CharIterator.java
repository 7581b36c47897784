// Stands in for kotlin's CharSequence.iterator(): walks the characters.
package unnamed;

public final class CharIterator extends kotlin.collections.CharIterator {
    final CharSequence text;
    int index;

    public CharIterator(CharSequence text) { this.text = text; }

    public boolean hasNext() { return index < text.length(); }

    public char nextChar() { return text.charAt(index++); }
}
