/*
 * Extracts every entry of a zip archive into destDir. The directory is deleted and recreated
 * first, so any earlier content there is lost.
 */
package pl.evdedex.publio.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    private static final String TAG = "ArchiveUtils";
    private static final int COMPRESSION_LEVEL = 8;
    private static final int BUFFER_SIZE = 1024 * 2;

    public final static void unzipAll(File zipFile, File destDir)
            throws IOException {

        if (destDir.exists()) {
            org.apache.commons.io.FileUtils.deleteDirectory(destDir);
            destDir.mkdirs();
        } else {
            destDir.mkdirs();
        }

        ZipFile zip = new ZipFile(zipFile);
        try {

        for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {

            ZipEntry entry = entries.nextElement();
            String fileName = entry.getName();
            File newFile = new File(destDir, fileName);

            /*
                Bezpieczeństwo
                Ten fragment kodu sprawdza, czy plik / katalog docelowy nie znajduje się poza katalogiem miejsc.
                 Może się to zdarzyć, gdy plik zip jest uszkodzony i ma nazwę pliku taką jak: ../../file.txt.
            */
            String 	destDirPath = destDir.getCanonicalPath();
            String destFilePath = newFile.getCanonicalPath();
            if (!destFilePath.equals(destDirPath) && !destFilePath.startsWith(destDirPath + File.separator)) {
                throw new FileNotFoundException(String.format("Oczekiwana ścieżka pliku niezgodna z katalogiem roboczym!\n%s",destFilePath));
            }

            if (entry.isDirectory()) {
                new File(newFile.getAbsolutePath()).mkdirs();
                continue;
            } else {
                // Parent directories are created for every file entry, because an archive need not
                // list its directory entries first, or at all.
                File newFileParent = new File(newFile.getParent());
                newFileParent.mkdirs();
            }

            // Each entry stream is closed in its own finally and the archive in the outer one, so
            // a failed write still releases both.
            InputStream entryStream = zip.getInputStream(entry);
            try {
                unzipEntry(entryStream, newFile);
            } finally {
                entryStream.close();
            }
        }
        } finally {
            zip.close();
        }
    }

    private final static File unzipEntry(InputStream zipfile, File newFile)
            throws IOException {

        // An existing file at this path is overwritten; data is copied in BUFFER_SIZE (2048-byte)
        // chunks until read returns -1.
        FileOutputStream fileoutputstream = new FileOutputStream(newFile);

        try {
            int n;
            byte[] buf = new byte[BUFFER_SIZE];
            while ((n = zipfile.read(buf)) != -1) {
                fileoutputstream.write(buf, 0, n);
            }
        } finally {
            fileoutputstream.close();
        }

        return newFile;
    }

}
