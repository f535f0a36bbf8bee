package app.url;

import java.lang.annotation.Documented;

/** Marks a type that is part of this library's public API. */
@Documented
public @interface ApiMarker {
}
