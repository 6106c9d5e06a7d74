package pl.mivelio.library.epubreader.api.modules.imageopener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Represents image inside EPUB archive.
 * 
 * 
 */
public class EpubImage implements Serializable {

	private String mEpubPath;

	private String mFileSubPath;

	/**
	 * Defines an EPUB image.
	 * @param epubPath Path to EPUB file
	 * @param subPath Relative path to an image
	 */
	public EpubImage(String epubPath, String subPath) {
		mEpubPath = epubPath;
		mFileSubPath = subPath;
	}

	/**
	 * Creates Bitmap with an image.
	 * 
	 * @return Subclass of Bitmap
	 */
	public Bitmap getBitmap() {
		// The stream is null when the archive or the entry cannot be opened, so this also returns
		// null.
		InputStream imageStream = getInputStream();

		if (imageStream == null) {
			return null;
		}

		// BitmapFactory returns null when the data cannot be decoded, so callers must check the
		// result.
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeStream(imageStream);
		} finally {
			try {
				imageStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Return InputStream of a file.
	 *
	 * @return InputStream of a file, or null if exception occurs.
	 */
	public InputStream getInputStream() {
		InputStream imageStream;

		try {
			final ZipFile zip = new ZipFile(mEpubPath);
			// An IOException from opening the archive or the entry is caught here, and the method
			// returns null instead of throwing.
			try {
				ZipEntry entry = zip.getEntry(mFileSubPath);
				if (entry == null) {
					zip.close();
					return null;
				}
				imageStream = new FilterInputStream(zip.getInputStream(entry)) {
					@Override
					public void close() throws IOException {
						try {
							super.close();
						} finally {
							zip.close();
						}
					}
				};
			} catch (IOException e) {
				zip.close();
				throw e;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return imageStream;
	}

}
