/*
 * Receives callbacks from JavaScript running in an Android WebView. Page script can invoke each
 * @JavascriptInterface method, and most of these have empty bodies, so a subclass overrides only
 * the events it handles. Subclasses must implement isCanceled, error, the array form of the
 * section page numbers callback and the typed saveCurrentParagraphInfo. String payloads from
 * script are converted here, by comma splitting or Gson parsing, and forwarded to typed overloads.
 * WebView calls these methods on a background thread, not the UI thread, so overrides that touch
 * views must hand the work to that thread.
 */
package pl.mivelio.library.epubreader.internal.javascript.listeners;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pl.mivelio.library.epubreader.api.models.HighlightedContentInfo;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.utils.Globals;

public abstract class AbstractJavaScriptListener {

	public static final String LISTENER_INTERFACE_NAME = "JavaScriptListener";
	
	public AbstractJavaScriptListener() {
	}

	public abstract void chapterSectionsPageNumbersCalculatedArray(String[] values);

	public void createSubChapterInfo(String[] values) {
	}
	
	@JavascriptInterface
	public void dataReinitialized() {
	}
	
	@JavascriptInterface
	public void pageInChapterLoaded() {
	}

	@JavascriptInterface
	public void setLoadingTaskId(String id) {
	}
	
	@JavascriptInterface
	public void bookmarkAdded(String data) {
	}
	
	@JavascriptInterface
	public void bookmarkRemoved(String data) {
	}
	
	@JavascriptInterface
	public void bookmarksRecalculated(String data) {
	}
	
	@JavascriptInterface
	public abstract boolean isCanceled();

	@JavascriptInterface
	public void highlightContentRecalculated(String highlightId, String newHighlightContent) {
	}
	
	@JavascriptInterface
	public void paragraphInfoSaved(String paragraphInfo) {
	}
	
	@JavascriptInterface
	public void paragraphInfoLoaded(String paragraphInfo) {
	}
	
	@JavascriptInterface
	public void setChapterCurrentPage(int page) {
	}
	
	@JavascriptInterface
	public void setChapterPageCount(int pageCount) {
	}
	
	@JavascriptInterface
	public void chapterSectionsPageNumbersCalculated(String pages) {
		// TextUtils.split turns "3,7,12" into {"3","7","12"} and an empty string into an empty
		// array; the entries stay strings, so the subclass must parse them into numbers.
		chapterSectionsPageNumbersCalculatedArray(TextUtils.split(pages, ","));
	}
	
	@JavascriptInterface
	public void pageChanged() {
	}
	
	@JavascriptInterface
	public void chapterLoaded() {
	}
	
	@JavascriptInterface
	public void showContent(String content) {
	}
	
	public abstract void saveCurrentParagraphInfo(ParagraphInfo paragraphInfo);

	@JavascriptInterface
	public void saveCurrentParagraphInfo(String jsonParagraphInfo) {
		Gson gson = Globals.getGsonInstance();
		// The TypeToken yields the plain ParagraphInfo type; Gson returns null for a null string,
		// and that null is forwarded unchanged.
		Type ParagraphInfoType = new TypeToken<ParagraphInfo>() {}.getType();
		ParagraphInfo paragraphInfo = gson.fromJson(jsonParagraphInfo, ParagraphInfoType);
		saveCurrentParagraphInfo(paragraphInfo);
	}

	@JavascriptInterface
	public abstract void error(String errorMessage);
	
	@JavascriptInterface
	public void onAllJSExecuted() {
	}
	
	@JavascriptInterface
	public void progressValue(String progressValue) {
	}
	
	@JavascriptInterface
	public void showToast(String message) {
	}
	
	@JavascriptInterface
	public void showBusyToast() {
	}
	
	@JavascriptInterface
	public void imageClicked(String src) {
	}
	
	@JavascriptInterface
	public void reportError(String error) {
	}
	
	@JavascriptInterface
	public void initializationFinished() {
	}
	
	@JavascriptInterface
	public void navigationTargetUpdated(String json) {
		// Parses the JSON into a NavigationTarget and passes it to the overload below, which does
		// nothing unless a subclass overrides it.
		navigationTargetUpdated((NavigationTarget) Globals.getGsonInstance().fromJson(json, NavigationTarget.class));
	}

	public void navigationTargetUpdated(NavigationTarget navigationTarget) {
		
	}

	@JavascriptInterface
	public void contentHighlighted(String json) {
		HighlightedContentInfo highlightedContentInfo = Globals.getGsonInstance().fromJson(json, HighlightedContentInfo.class);
		contentHighlighted(highlightedContentInfo);
	}

	public void contentHighlighted(HighlightedContentInfo highlightedContentInfo) {
		
	}
	
	@JavascriptInterface
	public void onNavigationFinished(){
		
	}
	
	@JavascriptInterface
	public void urlClicked(String url) {
		// do nothing
	}
}
