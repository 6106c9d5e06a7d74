/*
 * Signals, as an unchecked IllegalStateException with one fixed message, that playback was
 * attempted on a file that is not downloaded.
 */
package pl.evdedex.publio.player;

public class FileNotDownloadedException extends IllegalStateException {
    private static final String MESSAGE = "File must be downloaded before playback";

    public FileNotDownloadedException() {
        super(MESSAGE);
    }

    public FileNotDownloadedException(Throwable cause) {
        super(MESSAGE, cause);
    }
}
