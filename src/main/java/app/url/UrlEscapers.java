package app.url;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;
import com.google.common.net.PercentEscaper;

/**
 * Escapers for strings to be included in the various parts of a URL.
 */
@Beta
@GwtCompatible
public final class UrlEscapers {

  /** Safe characters of the form parameter escaper. */
  public static final String UNRESERVED_FORM =
  "-_.*";

  /** Safe characters shared by the path segment and fragment escapers. */
  public static final String PATH_SAFE_CHARS="-._~!$'()*" +
  ",;&=@:";

  /**
   * Returns an {@link Escaper} instance suitable for strings to be
   * included in a query parameter name or value. Its safe characters are
   * {@link #UNRESERVED_FORM}.
   */
  public static Escaper getFormParameterEscaper() {
    // Only "-_.*" stay literal here, so '~', '!', '$' and the other sub-delims kept by the path
    // escaper are percent-escaped.
    return FORM_ESCAPER;
  }
  /**
   * Returns an {@link Escaper} instance suitable for strings to be
   * included in a fragment component of a URL. It keeps the same characters as
   * {@link #getPathSegmentEscaper()}, plus '/' and '?'.
   */
  public static Escaper getFragmentEscaper() {
    // Same safe set as the path escaper plus '/' and '?', so a fragment keeps its slashes and
    // question marks.
    return FRAGMENT_ESCAPER;
  }
  /** Fragment escaper. */
  public static final Escaper FRAGMENT_ESCAPER=new PercentEscaper(PATH_SAFE_CHARS+"+/?",false);
  /**
   * Returns an {@link Escaper} instance suitable for strings to be
   * included in a path segment of a URL. Its safe characters are
   * {@link #PATH_SAFE_CHARS} and '+'.
   */
  public static Escaper getPathSegmentEscaper() {
    // '+' stays literal in a path segment; the form escaper escapes it.
    return PATH_ESCAPER;
  }

  /** Path segment escaper. */
  public static final Escaper PATH_ESCAPER=new PercentEscaper(PATH_SAFE_CHARS+"+",false);

  /**
   * The escaper for query string keys and values.
   */
  public static final Escaper FORM_ESCAPER =new PercentEscaper(UNRESERVED_FORM,true);


}
