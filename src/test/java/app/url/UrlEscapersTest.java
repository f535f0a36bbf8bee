/*
 * Runs one input through three escapers, each of which keeps a different set of characters, and
 * compares the results with fixed expected strings.
 */
package app.url;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlEscapersTest {

    private static final String INPUT = "a b+c/d?e~f!é";

    @Test
    public void eachEscaperKeepsItsOwnSafeCharacters() {
        // The form escaper writes a space as + and escapes +, /, ?, ~ and !. The path-segment
        // escaper keeps +, ~ and ! but escapes / and ?, while the fragment escaper keeps / and ?
        // too. é always goes out as its two UTF-8 bytes.
        assertEquals("a+b%2Bc%2Fd%3Fe%7Ef%21%C3%A9", UrlEscapers.getFormParameterEscaper().escape(INPUT));
        assertEquals("a%20b+c%2Fd%3Fe~f!%C3%A9", UrlEscapers.getPathSegmentEscaper().escape(INPUT));
        assertEquals("a%20b+c/d?e~f!%C3%A9", UrlEscapers.getFragmentEscaper().escape(INPUT));
    }
}
