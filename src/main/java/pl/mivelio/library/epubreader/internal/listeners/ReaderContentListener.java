package pl.mivelio.library.epubreader.internal.listeners;

/**
 * Listener for reader content loading events.
 * 
 */
public interface ReaderContentListener {

	/**
	 * Method is called when content is loaded.
	 * 
	 * @param content String with loaded content.
	 */
	public void onContentLoaded(String content);
	
	/**
	 * Counterpart to onContentLoaded, for the start of loading.
	 */
	public void onContentStartLoading();
}
