package pl.mivelio.library.epubreader.api.modules.imageopener;

/**
 * Interface used to open images in Bitmap format.
 * 
 * 
 */
public interface ImageOpener {

	/**
	 * The implementation decides how to present the image. It can call getBitmap or
	 * getInputStream.
	 */
	public void openImage(EpubImage image);

}
