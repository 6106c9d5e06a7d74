/*
 * Static file helpers for reading names out of URL paths, formatting sizes for display, and
 * deleting files. Single-file deletes are queued on one background thread, so they run in
 * submission order and off the caller's thread. The caller returns before the file is gone.
 * deleteRecursive, by contrast, deletes synchronously on the calling thread.
 */
package pl.evdedex.publio.utils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.mivelio.library.epubreader.internal.log.Logger;

public final class FileUtils {

    private static final ExecutorService DELETE_SERVICE = Executors.newSingleThreadExecutor();

    public static String extractFileNameFromFileUrl(String fileUrl) {
        // Returns the last path segment, for example "a/b/c.epub" gives "c.epub". split drops
        // trailing empty strings, so "a/b/" gives "b".
        String[] splitted = fileUrl.split("/");
        return splitted[splitted.length - 1];
    }

    public static String extractTitleFromFileUrl(String fileUrl) {

        String fileNameWithExtension = extractFileNameFromFileUrl(fileUrl);
        // Example: "x/My_Book.epub" gives "My_Book" and then "My Book". A name with no dot makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String fileName = fileNameWithExtension.substring(0, fileNameWithExtension.lastIndexOf("."));

        return fileName.replaceAll("_", " ");
    }

    public static double getFileSizeGb(long sizeInBytes) {
        return sizeInBytes / (1024.0 * 1024.0 * 1024.0);
    }

    public static String getFileSizeString(long sizeInBytes) {

        final double fileSizeGb = getFileSizeGb(sizeInBytes);
        final double absFileSizeGb = Math.abs(fileSizeGb);

        // The unit is chosen by the absolute size: at least 1 GB shows GB, at least 1/1024 GB (1
        // MB) shows MB, and anything smaller shows KB. Example: 5242880 bytes is about 0.00488 GB,
        // which gives "5.00 MB". A non-breaking space separates the number from the unit.
        if (absFileSizeGb >= 1f) {
            // GB
            return String.format("%.02f\u00A0GB", fileSizeGb);
        } else if (absFileSizeGb >= 0.0009765625f) {
            // Megabytes minimum (boundary).
            return String.format("%.02f\u00A0MB", fileSizeGb * 1024.0);
        } else {
            return String.format("%.02f\u00A0KB", fileSizeGb * 1024.0 * 1024.0);
        }
    }

    public static void removeFileFromStorage(String localPath) {

        try {

            // Null or empty paths return early. Any exception thrown while checking or queueing
            // the delete is logged, not rethrown.
            if (localPath == null || localPath.isEmpty()) {
                return;
            }

            File file = new File(localPath);

            if (file.exists()) {
                deleteFile(file);
            }

        } catch (Exception e) {
            Logger.e("removeFileFromStorage", e.getMessage());
        }
    }

    public static void deleteFile(final File file) {

        if (file == null) {
            return;
        }

        DELETE_SERVICE.submit(new Runnable() {
            @Override
            public void run() {
                file.delete();
                Logger.i("Publio", String.format("File deleted %s", file.getAbsolutePath()));
            }
        });
    }

    public static void deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory.isDirectory()) {
            // Children are deleted before their parent because a directory must be empty before it
            // can be deleted.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    public static boolean checkIfFileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    public static String sanitizeFilename(String filename) {

        String cleanupPattern[] = {"..", "/"};
        // Keeps only the last segment, then replaces each ".." and "/" with "_". Example:
        // "../a..b" splits into ["..", "a..b"], keeps "a..b", and returns "a_b".
        String splitted[] = filename.split("/");

        filename = splitted[splitted.length - 1];

        for (String pattern : cleanupPattern) {
            filename = filename.replace(pattern, "_");
        }

        return filename;
    }

    private FileUtils() {

    }
}
