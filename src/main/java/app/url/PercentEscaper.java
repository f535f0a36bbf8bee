package app.url;

import escape.StringEscaper;

/**
 * Percent-escapes every character outside ASCII letters, digits and {@code safeChars}, as UTF-8
 * bytes; with {@code plusForSpace} a space becomes '+'. Guava's PercentEscaper does the work.
 */
public final class PercentEscaper implements StringEscaper {

  private final com.google.common.net.PercentEscaper escaper;

  public PercentEscaper(String safeChars, boolean plusForSpace) {
    escaper = new com.google.common.net.PercentEscaper(safeChars, plusForSpace);
  }

  @Override
  public String escape(String string) {
    return escaper.escape(string);
  }
}
