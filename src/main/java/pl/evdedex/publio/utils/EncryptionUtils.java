/*
 * Hashes strings into lowercase hex text. md5 and sha256 both go through encrypt, which digests
 * the text's bytes in the platform default charset and hex-encodes the digest with toHex.
 */
package pl.evdedex.publio.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class EncryptionUtils {

    public static String md5(String text) {
        return encrypt(text, "MD5");
    }

    public static String sha256(String text) {
        return encrypt(text, "SHA-256");
    }

    private static String encrypt(String text, String algorithm) {

        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(text.getBytes());
            result = toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "Not found " + algorithm + " instance");
        }

        return result;
    }

    public static String toHex(byte[] b) {

        StringBuilder sb = new StringBuilder();

        for (byte mByte : b) {
            // Writes the high nibble first, then the low nibble. The masks keep sign extension
            // out, so byte 0xAB gives "ab" rather than a negative value.
            sb.append(Character.forDigit((mByte & 0xf0) >> 4, 16))
                    .append(Character.forDigit(mByte & 0x0f, 16));
        }

        return sb.toString();
    }
}
