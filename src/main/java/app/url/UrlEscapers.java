package app.url;

import escape.StringEscaper;

/**
 * Escapers for strings to be included in the various parts of a URL.
 */
@ApiMarker
@annotations.TypeMarker
public final class UrlEscapers {

  /** Safe characters of the form parameter escaper. */
  public static final String UNRESERVED_FORM =
  "-_.*";

  /** Safe characters shared by the path segment and fragment escapers. */
  public static final String POSPATH="-._~!$'()*" +
  ",;&=@:";

  /**
   * Returns a {@link StringEscaper} instance suitable for strings to be
   * included in a query parameter name or value. Its safe characters are
   * {@link #UNRESERVED_FORM}.
   */
  public static StringEscaper getFormParameterEscaper() {
    // Only "-_.*" stay literal here, so '~', '!', '$' and the other sub-delims kept by the path
    // escaper are percent-escaped.
    return FORM_ESCAPER;
  }
  /**
   * Returns a {@link StringEscaper} instance suitable for strings to be
   * included in a fragment component of a URL. It keeps the same characters as
   * {@link #getPathSegmentEscaper()}, plus '/' and '?'.
   */
  public static StringEscaper getFragmentEscaper() {
    // Same safe set as the path escaper plus '/' and '?', so a fragment keeps its slashes and
    // question marks.
    return FRAGMENT_ESCAPER;
  }
  /** Fragment escaper. */
  public static final StringEscaper FRAGMENT_ESCAPER=new PercentEscaper(POSPATH+"+/?",false);
  /**
   * Returns a {@link StringEscaper} instance suitable for strings to be
   * included in a path segment of a URL. Its safe characters are
   * {@link #POSPATH} and '+'.
   */
  public static StringEscaper getPathSegmentEscaper() {
    // '+' stays literal in a path segment; the form escaper escapes it.
    return PATH_ESCAPER;
  }

  /** Path segment escaper. */
  public static final StringEscaper PATH_ESCAPER=new PercentEscaper(POSPATH+"+",false);

  /**
   * The escaper for query string keys and values.
   */
  public static final StringEscaper FORM_ESCAPER =new PercentEscaper(UNRESERVED_FORM,true);


}
