/*
 * Drives the reader view's page scripts from Java: each public operation asks JavaScriptFunctions
 * for a script string and passes it to loadJavaScript, which each subclass runs in its own way.
 * initJavaScripts must come first. It reads the bundled script assets, caching them in a static
 * map keyed by asset path, passes them to the native prepareEpubReaderView, and then posts a
 * delayed step that sends CSS, view size, settings and chapter data. prepareChapterSectionIdsList
 * turns chapter-section IDs into the quoted, escaped strings that this data step takes.
 */
package pl.mivelio.library.epubreader.internal.javascript.compatibility;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

import pl.mivelio.library.epubreader.api.models.Chapter;
import pl.mivelio.library.epubreader.api.models.ChapterSection;
import pl.mivelio.library.epubreader.api.models.Cite;
import pl.mivelio.library.epubreader.api.models.HighlightedContentInfo;
import pl.mivelio.library.epubreader.api.models.NavigationTarget;
import pl.mivelio.library.epubreader.api.settings.models.primitives.BooleanSettingValue;
import pl.mivelio.library.epubreader.api.settings.values.FontFamily;
import pl.mivelio.library.epubreader.api.settings.values.FontSize;
import pl.mivelio.library.epubreader.api.settings.values.PageSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ParagraphSpacing;
import pl.mivelio.library.epubreader.api.settings.values.ReaderColorAppearance;
import pl.mivelio.library.epubreader.api.settings.values.ReaderSpacingAppearance;
import pl.mivelio.library.epubreader.api.settings.values.TextAlignment;
import pl.mivelio.library.epubreader.api.settings.values.TextLinesSpacing;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.javascript.JavaScriptFunctions;
import pl.mivelio.library.epubreader.internal.log.Logger;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;

public abstract class JavaScript
{
	/**
	 * Held by loadFileFromAssets so that a cache lookup and the load that fills the cache run as
	 * one step.
	 */
	final Object lock = new Object();

	/**
	 * The Java literal is two backslash characters. Inside a double-quoted script string they
	 * become one backslash, which is the escape jQuery needs before a '.' or ':' in an ID
	 * selector.
	 */
	private static final String ESCAPE_PREFIX = "\\\\";

	public static final String[] JQUERY_ID_ILLEGAL_CHARS_ARRAY = new String[] { ".", ":" };
	/**
	 * Filled by the static block below, index for index with the illegal characters, so
	 * replaceEach can pair them up.
	 */
	public static final String[] JQUERY_ID_ILLEGAL_ESCAPED_CHARS_ARRAY = new String[JQUERY_ID_ILLEGAL_CHARS_ARRAY.length];
	/**
	 * Joined with no separator, giving ".:", for the containsAny check.
	 */
	public static final String JQUERY_ID_ILLEGAL_CHARS = StringUtils.join(JQUERY_ID_ILLEGAL_CHARS_ARRAY);
	static
	{
		// Runs after the three declarations above because static initializers run in source order,
		// so the escaped array is full before any use.
		for (int i = 0; i < JQUERY_ID_ILLEGAL_CHARS_ARRAY.length; i++)
		{
			JQUERY_ID_ILLEGAL_ESCAPED_CHARS_ARRAY[i] = ESCAPE_PREFIX.concat(JQUERY_ID_ILLEGAL_CHARS_ARRAY[i]);
		}
	}

	public static final String CSS_PATH = "reader.css";

	/**
	 * Returns a new post-KitKat instance on every call, but the asset cache is static and is
	 * shared by all instances.
	 */
	public static JavaScript getInstance()
	{
		return new JavaScriptPostKitKat();
	}

	static
	{
		// Loaded when the class is initialized, before any call to the native
		// prepareEpubReaderView. If the library is missing, class initialization fails with
		// UnsatisfiedLinkError.
		System.loadLibrary("EpubLibraryNativeLib");
	}

	private static String LICENSE_NAME = "license.key";
	private static String ANDROID_SELECTION_NAME = "js/androidselection.js";
	private static String JQUERY_NAME = "js/jquerymin.js";
	private static String RANGYCORE_NAME = "js/rangycore.js";
	private static String RANGYSERIALIZER_NAME = "js/rangyserializer.js";
	private static String SELECTION_NAME = "js/selection.js";
	private static String BASE_NAME = "js/Base.js";
	private static String PRE_KITKAT_NAME = "js/base_pre_kitkat.js";
	private static String POST_KITKAT_NAME = "js/base_post_kitkat.js";
	/**
	 * Keeps each asset's bytes after its first successful read, so later loads skip the
	 * AssetManager. A read that fails is never stored.
	 */
	private static HashMap<String, byte[]> loadedAssets = new HashMap<String, byte[]>();

	/**
	 * Appends to the caller's list without clearing it, one entry per chapter section, in section
	 * order.
	 */
	public static void prepareChapterSectionIdsList(Chapter chapter, List<String> subChaptersIDs)
	{
		prepareSubChapterIDsList(chapter.getChapterSections(), subChaptersIDs);
	}

	protected static void prepareSubChapterIDsList(List<ChapterSection> chapterSections, List<String> subChaptersIDs)
	{
		for (int i = 0; i < chapterSections.size(); i++)
		{
			ChapterSection cs = chapterSections.get(i);
			// Escapes quotes and backslashes so the ID can sit inside the double quotes added
			// below.
			String scriptId = StringEscapeUtils.escapeEcmaScript(cs.getId());
			// Example: the ID "a.b" contains '.', so the entry becomes "a\\.b" with its quotes. A
			// script reads that as a\.b, which jQuery matches as a literal dot rather than a class
			// selector.
			if (StringUtils.containsAny(cs.getId(), JQUERY_ID_ILLEGAL_CHARS))
			{
				subChaptersIDs.add(String.format("\"%s\"",
						StringUtils.replaceEach(scriptId, JQUERY_ID_ILLEGAL_CHARS_ARRAY, JQUERY_ID_ILLEGAL_ESCAPED_CHARS_ARRAY)));
			}
			else
			{
				subChaptersIDs.add(String.format("\"%s\"", scriptId));
			}
		}

	}

	/**
	 * Loads the script assets synchronously on the calling thread. Initialization itself runs
	 * later, on the view's message queue.
	 */
	public void initJavaScripts(Context applicationContext, final EPubReaderView readerView, final SettingsValues settingValues,
			final List<String> subChaptersIds)
	{
		Logger.w("EPUB", "loadNecessaryScripts");
		loadNecessaryScripts(applicationContext, readerView);
		// initializeEPub runs 200 ms later, so the width and height it sends are the view's size
		// at that moment, not at this call.
		readerView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Logger.w("EPUB", "initializeEPub");
				initializeEPub(readerView, settingValues, subChaptersIds);
			}
		}, 200);

	}

	/**
	 * Reads the script assets and hands them to the native side together with the reader view.
	 */
	protected void loadNecessaryScripts(Context applicationContext, EPubReaderView readerView)
	{
		prepareEpubReaderView(applicationContext.getApplicationContext(),
				readerView,
				0,
				new byte[0],
				loadFileFromAssets(applicationContext, ANDROID_SELECTION_NAME),
				loadFileFromAssets(applicationContext, JQUERY_NAME),
				loadFileFromAssets(applicationContext, RANGYCORE_NAME),
				loadFileFromAssets(applicationContext, RANGYSERIALIZER_NAME),
				loadFileFromAssets(applicationContext, SELECTION_NAME),
				loadFileFromAssets(applicationContext, BASE_NAME),
				loadFileFromAssets(applicationContext, PRE_KITKAT_NAME),
				loadFileFromAssets(applicationContext, POST_KITKAT_NAME));
	}

	/**
	 * Returns the cached bytes if there are any. Otherwise it reads the whole asset, caches it and
	 * returns it. On IOException it returns null and caches nothing, so the next call tries again.
	 */
	private byte[] loadFileFromAssets(Context applicationContext, String assetFileName)
	{
		synchronized (lock)
		{
			if (loadedAssets.containsKey(assetFileName))
			{
				return loadedAssets.get(assetFileName);
			}
			AssetManager am = applicationContext.getAssets();
			InputStream is = null;
			byte[] result = null;
			try
			{
				is = am.open(assetFileName);
				// result and the cached buffer are the same array.
				byte[] buffer = result = IOUtils.toByteArray(is);
				is.close();

				loadedAssets.put(assetFileName, buffer);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Sends the CSS, then initialize with the current pixel size, then the settings, then the
	 * data, each as a separate script in that order.
	 */
	protected void initializeEPub(EPubReaderView readerView, SettingsValues settingValues, List<String> subChaptersIds)
	{
		loadJavaScript(readerView, JavaScriptFunctions.General.setCssText(readerView.getContext()));
		loadJavaScript(readerView, JavaScriptFunctions.General.initialize(readerView.getWidth(), readerView.getHeight()));
		loadJavaScript(readerView, JavaScriptFunctions.Settings.loadSettings(readerView.getContext(), settingValues));

		// With a null or empty list the no-argument data call is used, so a chapter without
		// sections still gets initialized.
		if (subChaptersIds != null && subChaptersIds.size() > 0)
		{
			Logger.e("EPUB", "initializeEPub Data sub");
			loadJavaScript(readerView, JavaScriptFunctions.General.initializeData(subChaptersIds));
		}
		else
		{
			Logger.e("EPUB", "initializeEPub Data");
			loadJavaScript(readerView, JavaScriptFunctions.General.initializeData());
		}
	}

	/**
	 * Each method from here on is a thin wrapper: it builds one script and sends it through
	 * loadJavaScript.
	 */
	public void notifyOnContentStartLoading(EPubReaderView readerView, String id)
	{
		loadJavaScript(readerView, JavaScriptFunctions.General.notifyOnContentStartLoading(id));
	}

	public void notifyOnAllJSExecuted(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.General.notifyOnAllJSExecuted());
	}

	public void loadSettings(EPubReaderView readerView, SettingsValues settingsValues)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.loadSettings(readerView.getContext(), settingsValues));
	}

	public void returnCurrentParagraphInfo(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.General.returnCurrentParagraphInfo());
	}

	public void nextPage(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.nextPage());
	}

	public void previousPage(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.previousPage());
	}

	public void lastPage(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.lastPage());
	}

	public void goToPage(EPubReaderView readerView, int pageNumber)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.goToPage(pageNumber));
	}

	public void goToParagraphInfo(EPubReaderView readerView, ParagraphInfo paragraphInfo)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.goToParagraphInfo(paragraphInfo));
	}

	public void goToContentInfo(EPubReaderView readerView, HighlightedContentInfo contentInfo)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.goToContentInfo(contentInfo));
	}

	public void goToElement(EPubReaderView readerView, String element)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Navigation.goToElement(element));
	}

	public void setFontSize(EPubReaderView readerView, FontSize fontSize)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setFontSize(readerView.getContext(), fontSize));
	}

	public void setFontFamily(EPubReaderView readerView, FontFamily fontFamily)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setFontFamily(readerView.getContext(), fontFamily));
	}

	public void setEditorsStyle(EPubReaderView readerView, BooleanSettingValue editorsStyle)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setEditorsStyle(editorsStyle));
	}

	public void setTextAlignment(EPubReaderView readerView, TextAlignment textAlignment)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setTextAlignment(readerView.getContext(), textAlignment));
	}

	public void setLineHeight(EPubReaderView readerView, TextLinesSpacing textLinesSpacing)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setTextLinesSpacing(readerView.getContext(), textLinesSpacing));
	}

	public void setPageSpacingAppearance(EPubReaderView readerView, PageSpacingAppearance pageSpacingAppearance)
	{

		loadJavaScript(readerView, JavaScriptFunctions.Settings.setPageSpacingAppearance(readerView.getContext(), pageSpacingAppearance));
	}

	public void setParagraphSpacing(EPubReaderView readerView, ParagraphSpacing paragraphSpacing)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setParagraphSpacing(readerView.getContext(), paragraphSpacing));
	}

	public void setReaderColorAppearanceMode(EPubReaderView readerView, ReaderColorAppearance readerColorAppearance)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setReaderColorAppearanceMode(readerView.getContext(), readerColorAppearance));
	}

	public void setReaderSpacingAppearance(EPubReaderView readerView, ReaderSpacingAppearance readerSpacingAppearance)
	{
		loadJavaScript(readerView, JavaScriptFunctions.Settings.setReaderSpacingAppearance(readerView.getContext(), readerSpacingAppearance));
	}

	public void requestNavigationTargetRefresh(EPubReaderView readerView, NavigationTarget navigationTarget, int pageIndex)
	{
		loadJavaScript(readerView, JavaScriptFunctions.UserData.refreshNavigationTargetsPage(navigationTarget, pageIndex));
	}

	public void getHighlightedContentInfo(EPubReaderView readerView)
	{
		loadJavaScript(readerView, JavaScriptFunctions.UserData.getHighlightedContentInfo());
	}

	/**
	 * Gathers each cite's highlight info, in list order, into one list and sends it as a single
	 * script. An empty cites list sends an empty list.
	 */
	public void loadHighlightsData(EPubReaderView readerView, List<Cite> cites)
	{
		List<HighlightedContentInfo> highlightedContentInfo = new ArrayList<>();
		for (Cite cite : cites)
		{
			highlightedContentInfo.add(cite.getHighlightedContentInfo());
		}
		loadJavaScript(readerView, JavaScriptFunctions.UserData.loadHighlightsData(highlightedContentInfo));
	}

	public void removeHighlightedContentInfo(EPubReaderView readerView, Cite cite)
	{
		loadJavaScript(readerView, JavaScriptFunctions.UserData.removeHighlightedContentInfo(cite.getHighlightedContentInfo()));
	}

	private native int prepareEpubReaderView(Context applicationContext, EPubReaderView readerView, int pageIndex, byte[] license,
			byte[] androidSelectionAsset, byte[] jQueryAsset, byte[] rangyCoreAsset, byte[] rangySerializerAsset, byte[] selectionAsset, byte[] bAsset,
			byte[] jsRequestNewJS, byte[] jsParsingComplete);

	/**
	 * Hook through which every script in this class reaches the view. Subclasses decide how the
	 * string is executed.
	 */
	protected abstract void loadJavaScript(EPubReaderView readerView, String script);
}
