package pl.mivelio.library.epubreader.internal.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public final class FileUtils {

    public static final String UTF_8 = "UTF-8";
    public static final String ASSETS_DIR_NAME = "assets";
    public static final String JS_DIR = "js";

    public static final String DIR_FORMAT = "%s/%s";

    private FileUtils(){}

    /**
     * Generates JS file path, assuming that all JS files are located in
     * defined assets dir.
     *
     * @param context Application context
     * @param fileName JS file name
     * @return  Absolute path of JS file
     */
    public static String getJSFilePath(String fileName, Context context){
        // For example, "reader.js" becomes "<local assets dir>/js/reader.js". Only the path is
        // built; the file's existence is not checked.
        return getLocalAssetFilePath(String.format(DIR_FORMAT, JS_DIR, fileName), context);
    }

    /**
     * Gets absolute path of any file stored in defined assets directory.
     * Assets are copied using {@link pl.mivelio.library.epubreader.internal.utils.FileUtils#copyAssetFile(android.content.Context, String, File)}
     *
     * @param fileName Relative path of a file
     * @param context Application context
     * @return Absolute path of a file in assets directory
     */
    public static String getLocalAssetFilePath(String fileName, Context context){
        File dir = getLocalAssetsDir(context);
        File file = new File(dir, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Gets file handler to the defined assets directory location
     *
     * @param context Application context
     * @return File handler to directory where assets are stored
     */
    private static File getLocalAssetsDir(Context context){
        Context appContext = context.getApplicationContext();
        // getDir creates the private directory if it does not exist yet.
        return appContext.getDir(ASSETS_DIR_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads file as string in UTF-8 from application assets
     *
     * @param fileName Relative path from assets directory to a file
     * @param context Application context
     * @return Contents of the file, or null if it could not be read
     */
    public static String readFileAsStringFromAssets(String fileName, Context context){
        InputStream fileInputStream = null;
        String result = null;

        try {
            fileInputStream = context.getApplicationContext().getAssets().open(fileName);
            result = IOUtils.toString(fileInputStream, UTF_8);
        } catch (IOException e) {
            // The failure is only logged and the method returns null.
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(fileInputStream);
        }

        return result;
    }

    /**
     * Reads file as string from storage using the default charset
     * @param filePath Absolute path of the file
     * @return File contents, or null if it could not be read
     */
    public static String readFileAsString(String filePath){
        String fullFilePath = filePath.replace("file://", "");
        String fileText = null;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(fullFilePath);
            byte[] text = new byte[stream.available()];
            stream.read(text);
            stream.close();
            fileText = new String(text);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(stream);
        }

        return fileText;
    }

    /**
     * Helper method for copying assets to the application location.
     *
     * @param context Application context
     */
    public static void copyAssetFiles(Context context){
        File dir = getLocalAssetsDir(context);
        // Only reader.css is copied, and it is overwritten on every call.
        copyAssetFile(context, "reader.css", new File(dir, "reader.css"));
    }

    /**
     * Copies specified file from assets to defined location
     *
     * @param context Application context
     * @param assetPath Relative path of the asset
     * @param outputFile Place in which file will be saved
     */
    private static void copyAssetFile(Context context, String assetPath, File outputFile){
        InputStream assetInputStream = null;
        FileWriter outputWriter = null;

        try {
            assetInputStream = context.getApplicationContext().getAssets().open(assetPath);
            // IOUtils.copy from a stream to a writer decodes the bytes with the platform default
            // charset, and FileWriter encodes them again with it.
            outputWriter = new FileWriter(outputFile);
            IOUtils.copy(assetInputStream, outputWriter);
        } catch (IOException e) {
            // Errors are only logged; the caller is not told, and a partly written file may
            // remain.
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(assetInputStream);
            // closing flushes the buffered output to the file
            IOUtils.closeQuietly(outputWriter);
        }
    }
}
