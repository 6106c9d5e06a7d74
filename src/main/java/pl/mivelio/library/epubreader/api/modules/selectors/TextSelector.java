package pl.mivelio.library.epubreader.api.modules.selectors;

import android.content.Context;
import android.view.MotionEvent;

import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.listeners.SelectionListener;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.events.listeners.EndTextSelectorListener;

/**
 * Interface for text selector
 *
 */
public interface TextSelector {
	
	/**
	 * This method initializes text selector.
	 * 
	 * @param context	Context.
	 * @param epubReaderView Epub reader view containing webview with epub page.
	 * @param settingsController	Settings controller to get current settings.
	 */
	void init(Context context, EPubReaderView epubReaderView, SettingsController settingsController);
	
	/**
	 * Method called when long press is detected.
	 * 
	 * @param ev	Event information.
	 */
	void startSelection(MotionEvent ev);
	
	/**
	 * Method called when saving text is attempted.
	 */
	void saveSelectedText();
	
	/**
	 * End text selection mode.
	 */
	void endSelection();

	/**
	 * Method called when another gesture is detected.
	 * 
	 * @param ev	Event information.
	 */
	void onTouch(MotionEvent ev);
	
	/**
	 * Set endTextSelectorListener.
	 * 
	 * @param endTextSelectorListener	Listener to attach.
	 */
	void setEndTextSelectorListener(EndTextSelectorListener endTextSelectorListener);
	
	/**
	 * Set selection listener.
	 * 
	 * @param listener	Listener to attach
	 */
	void setSelectionListener(SelectionListener listener);
}
