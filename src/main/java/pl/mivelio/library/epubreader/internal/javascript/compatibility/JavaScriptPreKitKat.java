/*
 * Runs each generated script by loading it as a URL into the reader view.
 */
package pl.mivelio.library.epubreader.internal.javascript.compatibility;

import pl.mivelio.library.epubreader.api.view.EPubReaderView;

final class JavaScriptPreKitKat extends JavaScript
{
	@Override
	protected void loadJavaScript(EPubReaderView readerView, String script)
	{
		readerView.loadUrl(script);
	}
}
