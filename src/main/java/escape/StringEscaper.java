package escape;

/**
 * Turns a string into its escaped form for one context, such as a part of a URL.
 */
public interface StringEscaper {

  /** Returns the escaped form of {@code string}. */
  String escape(String string);
}
