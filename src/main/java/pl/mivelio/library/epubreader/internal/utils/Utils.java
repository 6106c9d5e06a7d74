package pl.mivelio.library.epubreader.internal.utils;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Helpers shared across the library. The class object also serves as the lock of {@link Globals}.
 */
public final class Utils {

	/**
	 * Scheme and host of the URLs under which the reader view serves the files of the opened book.
	 * The .invalid top-level domain is reserved and never resolves, so no request for it can leave
	 * the device: the reader view answers all of them from the EPUB file.
	 */
	public static final String BOOK_URI_SCHEME = "https";
	public static final String BOOK_URI_HOST = "epubreader.invalid";
	private static final String BOOK_URI_PREFIX = BOOK_URI_SCHEME + "://" + BOOK_URI_HOST + "/";

	private Utils(){}

	/**
	 * Builds the URL of a book file from its name, the href relative to the OPF folder, e.g.
	 * "Text/ch1.xhtml" gives "https://epubreader.invalid/Text/ch1.xhtml". The name is appended
	 * as given, so it appears unencoded in toString(), and relative links inside the file resolve
	 * to other names of the same book.
	 */
	public static Uri pathToUri(String fileName) {
		if (fileName == null) {
			fileName = "";
		}
		while (fileName.startsWith("/")) {
			fileName = fileName.substring(1);
		}
		return Uri.parse(BOOK_URI_PREFIX + fileName);
	}

	/**
	 * Inverse of {@link #pathToUri(String)}: gives the decoded file name of a book URL, without
	 * query and fragment, e.g. "https://epubreader.invalid/Images/a%20b.jpg" gives
	 * "Images/a b.jpg". Any other string is returned unchanged.
	 */
	public static String uriToPath(String uri) {
		if (uri == null) {
			return null;
		}
		Uri parsedUri = Uri.parse(uri);
		if (!isBookUri(parsedUri)) {
			return uri;
		}
		String path = parsedUri.getPath();
		if (path == null) {
			return "";
		}
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		return path;
	}

	/**
	 * True for URLs made by {@link #pathToUri(String)}.
	 */
	public static boolean isBookUri(Uri uri) {
		return uri != null
				&& BOOK_URI_SCHEME.equalsIgnoreCase(uri.getScheme())
				&& BOOK_URI_HOST.equalsIgnoreCase(uri.getHost());
	}

	/**
	 * Serializes an enum constant as an object of its instance fields instead of its name. Each
	 * field is written under its {@link SerializedName} (or its own name), e.g.
	 * TextAlignment.JUSTIFY gives {"textAlign":"justify"}. Static, synthetic and transient fields
	 * are left out, like Gson does.
	 */
	public static JsonElement serializeEnumAsObject(Enum<?> value, JsonSerializationContext context) {
		JsonObject result = new JsonObject();
		// Constants with a body are anonymous subclasses; the fields live in the enum class.
		Class<?> enumClass = value.getDeclaringClass();
		for (Field field : enumClass.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (field.isEnumConstant() || field.isSynthetic()
					|| Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
				continue;
			}
			SerializedName serializedName = field.getAnnotation(SerializedName.class);
			String name = serializedName != null ? serializedName.value() : field.getName();
			try {
				field.setAccessible(true);
				Object fieldValue = field.get(value);
				// A null field is left out, as Gson does by default.
				if (fieldValue != null) {
					result.add(name, context.serialize(fieldValue));
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("Cannot read field " + field.getName() + " of " + value, e);
			}
		}
		return result;
	}
}
