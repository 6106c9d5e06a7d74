/*
 * Builds product image paths of the form /files/product/<productId>/<fileId>, optionally prefixed
 * with a fixed HTTPS host.
 */
package pl.evdedex.publio.utils;

public class ImageUrlHelper {

    public static String productCover = "product_w320";
    public static String small = "small";
    public static String medium = "medium";
    public static String big = "big";


    public static String getFormatedUrl(String fileId, String productId, boolean addDomain) {

        // A null fileId gives null. The leading slash is normalised, so "/a.jpg" and "a.jpg"
        // produce the same path.
        if (fileId == null) {
            return null;
        }

        fileId = "/files/product/" + productId + (fileId.startsWith("/") ? fileId : "/" + fileId);

        if (addDomain) {
            fileId = "https://ebookstore.example" + fileId;
        }

        return fileId;
    }
}
