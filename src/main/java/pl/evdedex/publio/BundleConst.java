/*
 * Three key strings, each made of the package name and an upper-case suffix.
 */
package pl.evdedex.publio;

public class BundleConst {
    public static String OPEN_FILE = "pl.evdedex.publio.OPEN_FILE";
    public static String DEEP_LINK = "pl.evdedex.publio.DEEP_LINK";
    public static String OPEN_FILE_TYPE = "pl.evdedex.publio.OPEN_FILE_TYPE";
}
