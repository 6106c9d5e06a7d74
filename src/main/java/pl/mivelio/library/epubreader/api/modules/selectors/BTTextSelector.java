/*
 * Implements the TextSelector contract by handing the work to a TextSelectionSupport instance
 * built in init. Each later call forwards its event or listener to that instance, passing the
 * stored reader view where the support needs one. init must run first, since every other method
 * dereferences mTextSelectionSupport.
 */
package pl.mivelio.library.epubreader.api.modules.selectors;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import pl.mivelio.library.epubreader.api.SettingsController;
import pl.mivelio.library.epubreader.api.listeners.SelectionListener;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.events.listeners.EndTextSelectorListener;
import pl.mivelio.library.epubreader.internal.modules.selectors.com.bossturban.webviewmarker.TextSelectionSupport;

public class BTTextSelector implements TextSelector {

	private Context mContext;
	private EPubReaderView mEPubReaderView; 
	private TextSelectionSupport mTextSelectionSupport;
	
	@Override
	public void init(Context context, EPubReaderView epubReaderView, SettingsController settingsController) {
		mContext = context;
		mEPubReaderView = epubReaderView;
		
		// The context is cast to Activity, so init throws ClassCastException when given any other
		// kind of Context.
		mTextSelectionSupport = TextSelectionSupport.support((Activity) mContext, epubReaderView, settingsController);
	}

	@Override
	public void startSelection(MotionEvent ev) {
		// A long press starts selection through the support's long-click handling on the reader
		// view.
		mTextSelectionSupport.onLongClick(mEPubReaderView, ev);
	}

	@Override
	public void saveSelectedText() {
		// Not supported by this selector.
		
	}

	@Override
	public void endSelection() {
		mTextSelectionSupport.endSelectionMode();
	}

	@Override
	public void onTouch(final MotionEvent ev) {
		mTextSelectionSupport.onTouch(mEPubReaderView, ev);
	}

	@Override
	public void setEndTextSelectorListener(EndTextSelectorListener endTextSelectorListener) {
		mTextSelectionSupport.setEndTextSelectorListener(endTextSelectorListener);
	}

	@Override
	public void setSelectionListener(SelectionListener listener) {
		mTextSelectionSupport.setSelectionListener(listener);
	}
}
