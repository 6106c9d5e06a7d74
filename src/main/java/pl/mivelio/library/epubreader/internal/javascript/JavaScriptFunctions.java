package pl.mivelio.library.epubreader.internal.javascript;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.MessageFormat;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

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
import pl.mivelio.library.epubreader.internal.core.data.ParagraphInfo;
import pl.mivelio.library.epubreader.internal.settings.SettingsValues;
import pl.mivelio.library.epubreader.internal.utils.FileUtils;
import pl.mivelio.library.epubreader.internal.utils.Globals;

/**
 * Helper class for java script functions.
 */
public final class JavaScriptFunctions {

    /**
     * Template for String.format. The script URL replaces %s, lands between double quotes in the
     * tag, and is followed by a newline.
     */
    public static final String SCRIPT_TYPE_TEXT_JAVASCRIPT = "<script type=\"text/javascript\" src=\"%s\"></script>\n";

    /**
     * Template for MessageFormat, unlike the %s constant above. It wraps a script body in a
     * javascript: URL, e.g. "nextPage()" becomes "javascript:nextPage()".
     */
    public static final String JS_FUNCTION_FORMAT = "javascript:{0}";

    /* do not instantiate this class */
    private JavaScriptFunctions() {
    }

    /**
     * Builders for the reader script calls that apply settings. Each one serializes the value to
     * JSON and passes it as a double-quoted string argument.
     */
    public static final class Settings {
        /**
         * All templates in this class go through MessageFormat. A literal single quote added to
         * one would start a quoted section and hide the placeholders after it.
         */
        private static final String SET_TEXT_ALIGNMENT = "javascript:setTextAlignment(\"{0}\")";

        private static final String SET_READER_SPACING_APPEARANCE = "javascript:setReaderSpacingAppearance(\"{0}\")";

        private static final String SET_PAGE_SPACING_APPEARANCE = "javascript:setPageSpacingAppearance(\"{0}\")";

        private static final String LOAD_SETTINGS = "javascript:loadSettings(\"{0}\")";

        private static final String SET_FONT_FAMILY = "javascript:setFontFamily(\"{0}\")";

        private static final String SET_FONT_SIZE = "javascript:setFontSize(\"{0}\")";

        /**
         * Unlike the others, this placeholder is not in quotes, so the value reaches the script as
         * a bare literal rather than a string.
         */
        private static final String SET_EDITORS_STYLES = "javascript:setEditorsStyles({0})";

        private static final String SET_TEXT_LINE_SPACING = "javascript:setTextLinesSpacing(\"{0}\")";

        private static final String SET_PARAGRAPH_SPACING = "javascript:setParagraphSpacing(\"{0}\")";

        private static final String SET_COLOR_MODE = "javascript:setColorMode(\"{0}\")";

        private Settings() {
        }

        /**
         * Returns the Java script function which load settings to the reader script.
         *
         * @param context Android context.
         * @param settingsValues {@link SettingsValues} object
         * @return the Java script function which load settings to the reader script.
         */
        public static String loadSettings(Context context, SettingsValues settingsValues) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(settingsValues);
            // The JSON is escaped because it sits inside a double-quoted script string, e.g.
            // {"a":1} is emitted as loadSettings("{\"a\":1}").
            return MessageFormat.format(LOAD_SETTINGS, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the font size.
         *
         * @param context Android context.
         * @param fontSize the font size to which the font size should be set
         * @return the Java script function which sets the font size.
         */
        public static String setFontSize(Context context, FontSize fontSize) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(fontSize);
            return MessageFormat.format(SET_FONT_SIZE, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the font family.
         *
         * @param context Android context.
         * @param fontFamily the font family to which the font family should be set
         * @return the Java script function which sets the font family.
         */
        public static String setFontFamily(Context context, FontFamily fontFamily) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(fontFamily);
            return MessageFormat.format(SET_FONT_FAMILY, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the editors style.
         *
         * @param editorsMode editors mode to which the editors style should be set
         * @return the Java script function which sets the editors style.
         */
        public static String setEditorsStyle(BooleanSettingValue editorsMode) {
            // The value is inserted as MessageFormat renders it, without quotes or escaping.
            return MessageFormat.format(SET_EDITORS_STYLES, editorsMode.getValue());
        }

        /**
         * Returns the Java script function which sets the text alignment.
         *
         * @param context Android context.
         * @param textAlignment the text alignment to which the text alignment should be set
         * @return the Java script function which sets the text alignment.
         */
        public static String setTextAlignment(Context context, TextAlignment textAlignment) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(textAlignment);
            return MessageFormat.format(SET_TEXT_ALIGNMENT, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the text lines spacing.
         *
         * @param context Android context.
         * @param textLinesSpacing the text lines spacing to which the text lines spacing should be set
         * @return the Java script function which sets the text lines spacing.
         */
        public static String setTextLinesSpacing(Context context, TextLinesSpacing textLinesSpacing) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(textLinesSpacing);
            return MessageFormat.format(SET_TEXT_LINE_SPACING, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the page spacing appearance.
         *
         * @param context Android context.
         * @param pageSpacingAppearance the page spacing appearance to which the page spacing appearance should be set
         * @return the Java script function which sets the page spacing appearance.
         */
        public static String setPageSpacingAppearance(Context context, PageSpacingAppearance pageSpacingAppearance) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(pageSpacingAppearance);
            return MessageFormat.format(SET_PAGE_SPACING_APPEARANCE, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the paragraph spacing.
         *
         * @param context Android context.
         * @param paragraphSpacing the paragraph spacing to which the paragraph spacing should be set
         * @return the Java script function which sets the paragraph spacing.
         */
        public static String setParagraphSpacing(Context context, ParagraphSpacing paragraphSpacing) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(paragraphSpacing);
            return MessageFormat.format(SET_PARAGRAPH_SPACING, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the color mode.
         *
         * @param context Android context.
         * @param readerColorAppearance the color appearance to which the color mode should be set
         * @return the Java script function which sets the color mode.
         */
        public static String setReaderColorAppearanceMode(Context context, ReaderColorAppearance readerColorAppearance) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(readerColorAppearance);
            return MessageFormat.format(SET_COLOR_MODE, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which sets the reader spacing appearance.
         *
         * @param context Android context.
         * @param readerSpacingAppearance the reader spacing appearance to which the reader spacing should be set
         * @return the Java script function which sets the reader spacing appearance.
         */
        public static String setReaderSpacingAppearance(Context context, ReaderSpacingAppearance readerSpacingAppearance) {
            Gson gson = Globals.getGsonSettingsToJavaScript(context);
            String settings = gson.toJson(readerSpacingAppearance);
            return MessageFormat.format(SET_READER_SPACING_APPEARANCE, StringEscapeUtils.escapeJson(settings));
        }
    }

    /**
     * Builders for setup, loading and notification calls. Templates with {0} use MessageFormat;
     * those with %s or %d use String.format.
     */
    public static final class General {
        private static final String SET_CSS_TEXT = "javascript:setCssText(\"{0}\")";

        private static final String RETURN_CURRENT_PARAGRAPH_INFO = "javascript:currentParagraphInfoChanged()";

        /**
         * Wrapped in an immediately called function, so the URL evaluates to undefined and its
         * local variable does not leak into the page. It reports the loading task ID to
         * window.JavaScriptListener, then makes the body visible.
         */
        private static final String NOTIFY_ON_CONTENT_START_LOADING = "javascript:(function(){"+
                "window.JavaScriptListener.setLoadingTaskId(\"%s\");" +
                "var body=document.getElementsByTagName(\"body\")[0];body.style.opacity=1;}())";

        private static final String NOTIFY_ALL_JS_EXECUTED = "javascript:notifyAllJSExecuted()";

        private static final String INITIALIZE_DATA_WITH_SUB_CHAPTERS = "javascript:initializeData([%s])";

        private static final String INITIALIZE_DATA = "javascript:initializeData()";

        /**
         * Example: initialize(120, 80) gives "javascript:initialize(120,80)".
         */
        private static final String INITIALIZE = "javascript:initialize(%d,%d)";

        private General() {
        }

        /**
         * Returns the Java script function which sets the CSS code.
         *
         * @param code the CSS code to be set
         * @return the Java script function which sets the CSS code.
         */
        public static String setCssText(String code) {
            // escapeJava escapes quotes, backslashes, line breaks and non-ASCII characters, so a
            // multi-line CSS file fits in one double-quoted script string.
            return MessageFormat.format(SET_CSS_TEXT, StringEscapeUtils.escapeJava(code));
        }

        /**
         * Returns the Java script function which sets the CSS code read from the reader.css asset.
         *
         * @param context Android context.
         * @return the Java script function which sets the CSS code.
         */
        public static String setCssText(Context context) {
            // Reads the asset on every call; nothing is cached here.
            return setCssText(readCssTextFromFile(context));
        }

        public static String initialize(int leftPaneWidth, int rightPaneWidth) {
            return String.format(INITIALIZE, leftPaneWidth, rightPaneWidth);
        }

        /**
         * Returns the Java script function which initialize data in reader.
         *
         * @return the Java script function which initialize data in reader.
         */
        public static String initializeData() {
            return INITIALIZE_DATA;
        }

        /**
         * Returns the Java script function which initialize data in reader.
         *
         * @param subChaptersList the sub chapter list
         * @return the Java script function which initialize data in reader.
         */
        public static String initializeData(List<String> subChaptersList) {
            // Entries are joined with commas and inserted unquoted, so each must already be a
            // script literal. For example, ["1","2"] gives initializeData([1,2]), and an empty
            // list gives initializeData([]).
            return String.format(INITIALIZE_DATA_WITH_SUB_CHAPTERS, TextUtils.join(",", subChaptersList));
        }

        /**
         * Returns the Java script function which notifies the Reader UI to update the navigation info.
         *
         * @return the Java script function which notifies the Reader UI to update the navigation info.
         */
        public static String returnCurrentParagraphInfo() {
            return RETURN_CURRENT_PARAGRAPH_INFO;
        }

        /**
         * Returns the Java script function which notifies that whole Java Script executed.
         *
         * @return the Java script function which notifies that whole Java Script executed.
         */
        public static String notifyOnAllJSExecuted() {
            return NOTIFY_ALL_JS_EXECUTED;
        }

        /**
         * Returns the Java script function which notifies that content starts loading to set opacity to visible.
         *
         * @return the Java script function which notifies that content starts loading to set opacity to visible.
         */
        public static String notifyOnContentStartLoading(String contentStartLoadingId) {
            // The ID is inserted verbatim between double quotes with no escaping, so it must not
            // contain a double quote or backslash.
            return String.format(NOTIFY_ON_CONTENT_START_LOADING, contentStartLoadingId);
        }

        private static String readCssTextFromFile(Context context) {
            return FileUtils.readFileAsStringFromAssets("reader.css", context);
        }

    }

    /**
     * Builders for page and position navigation calls; all of these templates go through
     * MessageFormat.
     */
    public static final class Navigation {
        private static final String NEXT_PAGE = "javascript:nextPage()";

        private static final String PREVIOUS_PAGE = "javascript:previousPage()";

        private static final String LAST_PAGE = "javascript:lastPage()";

        private static final String GO_TO_PAGE = "javascript:goToPage({0})";

        private static final String GO_TO_PARAGRAPH_INFO = "javascript:goToParagraphInfo(\"{0}\")";

        private static final String GO_TO_CONTENT_INFO = "javascript:goToContentInfo(\"{0}\")";

        private static final String GO_TO_ELEMENT = "javascript:goToElement(\"{0}\")";

        private Navigation() {
        }

        /**
         * Returns the Java script function which loads next page.
         *
         * @return the Java script function which loads next page.
         */
        public static String nextPage() {
            return NEXT_PAGE;
        }

        /**
         * Returns the Java script function which loads previous page.
         *
         * @return the Java script function which loads previous page.
         */
        public static String previousPage() {
            return PREVIOUS_PAGE;
        }

        /**
         * Returns the Java script function which goes to last page.
         *
         * @return the Java script function which goes to last page.
         */
        public static String lastPage() {
            return LAST_PAGE;
        }

        /**
         * Returns the Java script function which goes to given page.
         *
         * @param page the target page
         * @return the Java script function which goes to given page.
         */
        public static String goToPage(int page) {
            // Converted to a string first so MessageFormat does not apply locale number
            // formatting. Otherwise 1234 would become "1,234" in an English locale.
            return MessageFormat.format(GO_TO_PAGE, Integer.toString(page));
        }

        /**
         * Returns the Java script function which goes to given paragraph info.
         *
         * @param paragraphInfo the target paragraph info
         * @return the Java script function which goes to given paragraph info.
         */
        public static String goToParagraphInfo(ParagraphInfo paragraphInfo) {
            Gson gson = Globals.getGsonInstance();
            String settings = gson.toJson(paragraphInfo);
            // Uses the shared Gson instance rather than the settings serializer. The escaped JSON
            // is passed as a double-quoted string.
            return MessageFormat.format(GO_TO_PARAGRAPH_INFO, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function which goes to given highlighted content.
         *
         * @param highlightedContentInfo the target highlighted content information
         * @return the Java script function which goes to given highlighted content.
         */
        public static String goToContentInfo(HighlightedContentInfo highlightedContentInfo) {
            Gson gson = Globals.getGsonInstance();
            String settings = gson.toJson(highlightedContentInfo);
            return MessageFormat.format(GO_TO_CONTENT_INFO, StringEscapeUtils.escapeJson(settings));
        }

        /**
         * Returns the Java script function for scrolling to specified element.
         *
         * @param elementId the ID of the element to which the page should be scrolled.
         * @return the Java script function for scrolling to specified element.
         */
        public static String goToElement(String elementId) {
            // The raw ID is escaped as JSON text, so quotes or backslashes in it cannot end the
            // script string early.
            return MessageFormat.format(GO_TO_ELEMENT, StringEscapeUtils.escapeJson(elementId));
        }
    }

    /**
     * Builders for bookmark and highlight calls. The public JS_ constants are either MessageFormat
     * templates or complete calls.
     */
    public static final class UserData {

        public static final String JS_GET_HIGHLIGHTED_CONTENT_INFO = "javascript:getHighlightedContentInfo()";

        /**
         * Takes a single argument, which loadHighlightsData fills with the escaped JSON list.
         */
        public static final String JS_LOAD_HIGHLIGHTED_CONTENT = "javascript:loadHighlightsData(\"{0}\")";

        public static final String JS_LOAD_REMOVE_HIGHLIGHT = "javascript:removeHighlight(\"{0}\")";

        private static final String HIGHLIGHT_GIVEN_CONTENT = "javascript:highlightGivenContent(\"{0}\")";

        private static final String ADD_BOOKMARK = "javascript:addBookmarkClicked({0}, \"{1}\", {2})";

        private static final String REMOVE_BOOKMARK = "javascript:removeBookmarkClicked({0})";

        private static final String REFRESH_NAVIGATION_TARGETS_PAGE = "javascript:refreshNavigationTargetPage(\"{0}\",{1})";

        private static final String GET_HIGHLIGHTED_CONTENT_INFO = "javascript:getHighlightedContentInfo(\"{0}\", {1}, {2}, {3})";

        private static final String LOAD_BOOKMARKS = "javascript:loadBookmarksData(\"{0}\", {1})";

        private static final String LOAD_HIGHLIGHTED_CONTENT = "javascript:loadHighlightsData(\"{0}\", {1}, \"{2}\")";

        private UserData() {
        }

        /**
         * Returns the Java script function for refreshing the navigation targets page
         *
         * @param currentNavigationTarget the current navigation target before refresh
         * @param currentPage             the current navigation target current page before refresh
         *
         * @return the Java script function for refreshing the navigation targets page
         */
        public static String refreshNavigationTargetsPage(NavigationTarget currentNavigationTarget, int currentPage) {
            // Serialized with the shared Gson instance. The JSON goes in as an escaped
            // double-quoted string, and the page as the second argument.
            String settings = Globals.getGsonInstance().toJson(currentNavigationTarget);
            return MessageFormat.format(REFRESH_NAVIGATION_TARGETS_PAGE, StringEscapeUtils.escapeJson(settings), Integer.toString(currentPage));
        }

        /**
         * Returns the Java script function for getting highlighted content information
         *
         * @return the Java script function for getting highlighted content information
         */
        public static String getHighlightedContentInfo() {
            return JS_GET_HIGHLIGHTED_CONTENT_INFO;
        }


        /**
         * Returns the Java script function for loading highlighted content
         *
         * @param highlightedContentInfoList the all highlighted content infos to be loaded
         * @return the Java script function for loading highlighted content
         */
        public static String loadHighlightsData(List<HighlightedContentInfo> highlightedContentInfoList) {
            String content = Globals.getGsonInstance().toJson(highlightedContentInfoList);
            // An empty list is serialized as [] and sent as loadHighlightsData("[]").
            return MessageFormat.format(JS_LOAD_HIGHLIGHTED_CONTENT, StringEscapeUtils.escapeJson(content));
        }

        /**
         * Returns the Java script function for removing highlighted content
         *
         * @param highlightedContentInfo the highlighted content info  to be removed
         * @return the Java script function for removing highlighted content
         */
        public static String removeHighlightedContentInfo(HighlightedContentInfo highlightedContentInfo) {
            String settings = Globals.getGsonInstance().toJson(highlightedContentInfo);
            // Passes the single highlight, serialized and escaped, as one string argument to
            // removeHighlight.
            return MessageFormat.format(JS_LOAD_REMOVE_HIGHLIGHT, StringEscapeUtils.escapeJson(settings));
        }
    }
}
