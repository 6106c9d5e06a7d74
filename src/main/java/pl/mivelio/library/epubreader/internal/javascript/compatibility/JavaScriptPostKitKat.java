/*
 * Runs each generated script through the view's evaluateJavascript, discarding results because no
 * callback is given.
 */
package pl.mivelio.library.epubreader.internal.javascript.compatibility;

import pl.mivelio.library.epubreader.api.view.EPubReaderView;

final class JavaScriptPostKitKat extends JavaScript
{
	@Override
	protected void loadJavaScript(EPubReaderView readerView, String script)
	{
		readerView.evaluateJavascript(script, null);
	}
}
