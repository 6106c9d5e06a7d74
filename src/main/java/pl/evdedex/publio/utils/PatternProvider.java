/*
 * Hands out validation regexes, each compiled on its first request and then cached in this
 * instance.
 */
package pl.evdedex.publio.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

public class PatternProvider {

    private Pattern phonePattern;
    private Pattern emailPattern;
    private Pattern passwordPattern;

    public Pattern getPhonePattern() {
        if (phonePattern == null) {
            // Nine digits with the first not zero, spaces allowed around any digit: "600 123 456"
            // matches, "060123456" does not.
            phonePattern = Pattern.compile("^\\s*[1-9]\\s*([0-9]\\s*){8}$");
        }
        return phonePattern;
    }

    public Pattern getEmailPattern() {
        if (emailPattern == null) {
            emailPattern = Patterns.EMAIL_ADDRESS;
        }
        return emailPattern;
    }

    public Pattern getPasswordPattern() {
        if (passwordPattern == null) {
            passwordPattern = Pattern.compile("^.{8,}$");
        }
        return passwordPattern;
    }
}
