/*
 * Scores a password against three rules and returns a bit mask with one bit for each rule met; a
 * password is valid only when all three bits are set.
 */
package pl.evdedex.publio.utils;

import java.util.regex.Pattern;

public class PasswordValidator {

    public static int VALID_LENGTH;
    public static int VALID_CHAR_CASE;
    public static int VALID_CHAR_SPECIAL;


    static {
        VALID_LENGTH = 1;
        VALID_CHAR_CASE = 2;
        VALID_CHAR_SPECIAL = 4;
    }


    /**
     * For example, "abcdefgh" meets only the length rule and returns 1, while "Abcdefg1" meets all
     * three and returns 1|2|4 = 7, the allValid mask.
     */
    public static int validate(String password) {
        int results = 0;

        if(password.length() >= 8)
        {
            results |= VALID_LENGTH;
        }
        if(passwordHasUpperAndLowerCaseLetter(password))
        {
            results |= VALID_CHAR_CASE;
        }
        if(passwordHasNumberOrSpecialCharacter(password))
        {
            results |= VALID_CHAR_SPECIAL;
        }

        return results;
    }

    public static boolean isValidPassword(String password) {
        return validate(password) == allValid();
    }

    private static int allValid() {
        return VALID_LENGTH | VALID_CHAR_CASE | VALID_CHAR_SPECIAL;
    }

    private static boolean passwordHasUpperAndLowerCaseLetter (String password)
    {
        Pattern lowerCasePattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z]).*$");
        return lowerCasePattern.matcher(password).matches();
    }

    private static boolean passwordHasNumberOrSpecialCharacter (String password)
    {
        // Matches when at least one digit or one of the listed punctuation marks appears anywhere;
        // other symbols such as '-' or '_' do not count.
        Pattern numberPattern = Pattern.compile(".*([0-9!@#$%^&*(),.?\":{}|<>]).*");
        return numberPattern.matcher(password).matches();
    }
}
