package pl.mivelio.library.epubreader.internal.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of strings into short identifiers.
 */
public final class EncodingUtils {

	private static final String DIGEST_ALGORITHM = "SHA-256";
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	private EncodingUtils(){}

	/**
	 * Hashes the text with SHA-256 over its UTF-8 bytes and returns the digest as 64 lowercase hex
	 * characters. The result is deterministic, so equal input always gives the same id, and it is
	 * safe to use as part of a preferences key. A null text is treated as empty.
	 */
	public static String encryptString(String text) {
		if (text == null) {
			text = "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);
			return toHex(digest.digest(text.getBytes(UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256.
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes) {
		char[] result = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			result[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
			result[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
		}
		return new String(result);
	}
}
