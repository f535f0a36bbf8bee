/*
 * Turns resource names into integer ids at run time by asking the context's Resources for an
 * identifier of one fixed type in the app's own package, one method per type.
 */
package app.resource;

import android.content.Context;

public class ResourceLookup {

	public static int findAnim(Context context, String name) {
		// getIdentifier returns 0 when no resource of that name and type exists, so findAnim(ctx,
		// "missing") yields 0 and callers must check for 0 before use.
		return context.getResources().getIdentifier(name, "anim",
				context.getPackageName());
	}


	public static int findArray(Context context, String name) {
		return context.getResources().getIdentifier(name, "array",
				context.getPackageName());
	}

	public static int findColor(Context context, String name) {
		return context.getResources().getIdentifier(name, "color",
				context.getPackageName());
	}

	public static int findDrawable(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}

	public static int findId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id",
				context.getPackageName());
	}

	public static int findLayout(Context context, String name) {
		// The type string is fixed per method, so a name that exists only as another type, such as
		// a drawable, still gives 0 here.
		return context.getResources().getIdentifier(name, "layout",
				context.getPackageName());
	}

	public static int findString(Context context, String name) {
		return context.getResources().getIdentifier(name, "string",
				context.getPackageName());
	}


	public static int findStyle(Context context, String name) {
		return context.getResources().getIdentifier(name, "style",
				context.getPackageName());
	}

}
