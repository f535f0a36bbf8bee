package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a type for tools that read annotations; it has no effect at run time. */
@Target(ElementType.TYPE)
public @interface TypeMarker {
}
