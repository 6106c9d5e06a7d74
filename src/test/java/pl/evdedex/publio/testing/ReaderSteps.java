package pl.evdedex.publio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.apache.commons.lang3.StringEscapeUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import pl.evdedex.publio.databinding.ActivityReaderBinding;
import pl.evdedex.publio.ui.activities.ReaderActivity;
import pl.evdedex.publio.ui.activities.base.BaseReaderActivity;
import pl.evdedex.publio.ui.viewmodel.ReaderActivityViewModel;
import pl.mivelio.library.epubreader.api.EPubBookController;
import pl.mivelio.library.epubreader.api.settings.Setting;
import pl.mivelio.library.epubreader.api.settings.values.PageAnimationOptions;
import pl.mivelio.library.epubreader.api.view.EPubReaderView;
import pl.mivelio.library.epubreader.api.view.NavigationLayer;
import pl.mivelio.library.epubreader.internal.javascript.listeners.AbstractJavaScriptListener;
import pl.mivelio.library.epubreader.internal.settings.SettingsState;
import pl.mivelio.library.epubreader.internal.sharedpreferences.BookSharedData;
import pl.mivelio.library.epubreader.internal.sharedpreferences.SettingsSharedData;

/**
 * Steps of the e-book reader tests: a small EPUB, the reader started as the app starts it, and the
 * chapter page's part (Robolectric's WebView runs no script), played as the reader scripts play it
 * through JavaScriptListener.
 */
public final class ReaderSteps {

    private ReaderSteps() {
    }

    /**
     * A small EPUB 2 book: chapter 1 (sections "top" and "s2", a link to chapter 2 and an https
     * link), a longer chapter 2 (anchor "part") and a short chapter 3, with an NCX. The library's
     * stores (singletons that outlive a test's application) start empty.
     */
    public static File writeBook(String name) throws IOException {
        resetStores();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            text.append("<p>Akapit ").append(i).append(" drugiego rozdziału, dość długi, by zająć kilka stron.</p>");
        }
        Map<String, String> files = new LinkedHashMap<>();
        files.put("META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:"
                + "opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\" "
                + "media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        StringBuilder opf = new StringBuilder("<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\""
                + " unique-identifier=\"id\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:opf=\"http://www.idpf.org/2007/opf\">"
                + "<dc:identifier id=\"id\">urn:test:" + name + "</dc:identifier><dc:title>Mała książka</dc:title>"
                + "<dc:creator opf:role=\"aut\">Jan Kowalski</dc:creator><dc:language>pl</dc:language></metadata><manifest>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>");
        for (int i = 1; i <= 3; i++) {
            opf.append("<item id=\"ch").append(i).append("\" href=\"Text/ch").append(i).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
        }
        files.put("OEBPS/content.opf", opf + "</manifest><spine toc=\"ncx\"><itemref idref=\"ch1\"/><itemref idref=\"ch2\"/>"
                + "<itemref idref=\"ch3\"/></spine></package>");
        files.put("OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<head/><docTitle><text>Mała książka</text></docTitle><navMap>"
                + navPoint(1, "Początek", "ch1.xhtml#top", navPoint(2, "Część druga", "ch1.xhtml#s2", ""))
                + navPoint(3, "Rozdział drugi", "ch2.xhtml", "") + navPoint(4, "Rozdział trzeci", "ch3.xhtml", "") + "</navMap></ncx>");
        files.put("OEBPS/Text/ch1.xhtml", xhtml("<h1 id=\"top\">Rozdział pierwszy</h1><p>Pierwszy akapit pierwszego rozdziału"
                + " z tekstem do czytania i zaznaczania.</p><p>Dalej: <a href=\"ch2.xhtml#part\">drugi rozdział</a> i "
                + "<a href=\"https://www.shop.example/ebooki\">sklep</a>.</p><h2 id=\"s2\">Część druga</h2><p>Tekst części drugiej.</p>"));
        files.put("OEBPS/Text/ch2.xhtml", xhtml("<h1>Rozdział drugi</h1><p id=\"part\">Tu prowadzi odnośnik.</p>" + text));
        files.put("OEBPS/Text/ch3.xhtml", xhtml("<h1>Rozdział trzeci</h1><p>Koniec.</p>"));

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String navPoint(int order, String title, String src, String children) {
        return "<navPoint id=\"n" + order + "\" playOrder=\"" + order + "\"><navLabel><text>" + title + "</text></navLabel>"
                + "<content src=\"Text/" + src + "\"/>" + children + "</navPoint>";
    }

    private static String xhtml(String body) {
        return "<?xml version=\"1.0\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>t</title></head><body>" + body
                + "</body></html>";
    }

    /** A file named .epub that is no EPUB at all. */
    public static File writeDamagedBook(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".epub");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("PK\u0003\u0004 not really a book".getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** Page animations are off: they draw the reader view, which has no size under Robolectric. */
    private static void resetStores() {
        SettingsSharedData settings = SettingsSharedData.getInstance(RuntimeEnvironment.getApplication());
        settings.clearAllData();
        SettingsState common = settings.getCommonSettings();
        common.getPortraitSettingsValues().setSettingValue(Setting.PAGE_ANIMATION, new PageAnimationOptions(false));
        common.getLandscapeSettingsValues().setSettingValue(Setting.PAGE_ANIMATION, new PageAnimationOptions(false));
        settings.saveCommonSettings(common);
        BookSharedData.getInstance(RuntimeEnvironment.getApplication()).clearAllData();
    }

    /** Starts the reader with the extras NavigationController.startReader passes to it. */
    public static Reader open(File book) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class);
        intent.putExtras(BaseReaderActivity.createExtras(book.getAbsolutePath(), "Mała książka", 0, null, false));
        return new Reader(Robolectric.buildActivity(ReaderActivity.class, intent).setup());
    }

    /**
     * Opens the book and plays its first display: the first chapter (with the given pages and
     * section pages), the indexing of the measured chapter (one page) and the chapter again.
     */
    public static Reader openIndexed(File book, int firstChapterPages, String sections) {
        Reader reader = open(book);
        reader.page.sections = sections;
        Page indexer = indexerPage(reader.activity);
        reader.page.load(firstChapterPages);
        reader.page.settle();
        indexer.load(1);
        indexer.settle();
        reader.page.load(firstChapterPages);
        reader.page.settle();
        return reader;
    }

    /** An opened reader: its activity (with its lifecycle) and its chapter page. */
    public static final class Reader {
        public final ActivityController<ReaderActivity> lifecycle;
        public final ReaderActivity activity;
        public final Page page;

        Reader(ActivityController<ReaderActivity> lifecycle) {
            this.lifecycle = lifecycle;
            this.activity = lifecycle.get();
            idleUntil(() -> ReaderSteps.controller(activity) != null, 10000);
            this.page = new Page(ReaderSteps.binding(activity).readerView);
        }

        public EPubBookController controller() {
            return ReaderSteps.controller(activity);
        }

        public ReaderActivityViewModel model() {
            return binding().getModel();
        }

        public ActivityReaderBinding binding() {
            return ReaderSteps.binding(activity);
        }

        /** The navigation layer the reader put right over the page. */
        public NavigationLayer layer() {
            ViewGroup parent = (ViewGroup) page.view.getParent();
            return (NavigationLayer) parent.getChildAt(parent.indexOfChild(page.view) + 1);
        }

        /** A tap on the navigation layer at the given part of its width, and the page's answer. */
        public void tap(float widthPart) {
            NavigationLayer layer = layer();
            idleUntil(() -> layer.getWidth() > 0, 2000);
            long time = SystemClock.uptimeMillis();
            float x = layer.getWidth() * widthPart;
            float y = layer.getHeight() / 2f;
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
            idle(100);
            page.answer();
        }

        /** The page counter ("page / pages"). */
        public String pages() {
            return model().getPagesObservable().get();
        }
    }

    /** A content URI of the book with its display name, as another app hands a file to "open with". */
    public static Uri shareAsContent(File book) {
        NameProvider.name = book.getName();
        Robolectric.setupContentProvider(NameProvider.class, "pl.evdedex.publio.test.books");
        Uri uri = Uri.parse("content://pl.evdedex.publio.test.books/" + book.getName());
        // Robolectric's resolver reads a content URI only from a registered stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(book);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    /** Answers queries with the display name of the shared file. */
    public static class NameProvider extends ContentProvider {
        static String name;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/epub+zip";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the main looper with its clock moving (the reader waits on delays) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass frame by frame, drawing the window as the system does: a drawer slides only while drawn. */
    public static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            decor.draw(canvas);
        }
        bitmap.recycle();
    }

    public static ActivityReaderBinding binding(ReaderActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The view model's book controller, null until the book is read. */
    public static EPubBookController controller(ReaderActivity activity) {
        return (EPubBookController) field(binding(activity).getModel(), "mEPubBookController", null);
    }

    /** Reads a private field, or writes it when value is given. */
    private static Object field(Object owner, String name, Object value) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) {
                field.set(owner, value);
            }
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The hidden page of the indexer (under the reader view), or null when no indexing runs. */
    public static Page indexerPage(ReaderActivity activity) {
        View first = ((ViewGroup) binding(activity).readerView.getParent()).getChildAt(0);
        if (first instanceof FrameLayout && ((FrameLayout) first).getChildAt(0) instanceof EPubReaderView) {
            return new Page((EPubReaderView) ((FrameLayout) first).getChildAt(0));
        }
        return null;
    }

    /**
     * One chapter page, as js/Base.js runs it: it answers the last script the app ran in the view
     * (Robolectric's WebView keeps only the last one, so the tests let it answer after each step).
     * Paragraph order n lies on page n + 1, ids on the pages in idPages.
     */
    public static final class Page {
        private static final Pattern TASK_ID = Pattern.compile("setLoadingTaskId\\(\"([^\"]+)\"\\)");
        private static final Pattern GO_TO_PAGE = Pattern.compile("goToPage\\((\\d+)\\)");
        private static final Pattern STRING_ARGUMENT = Pattern.compile("\\(\"(.*)\"(,(\\d+))?\\)$");
        private static final Pattern ID = Pattern.compile("\"id\":\"([^\"]+)\"");
        private static final Pattern ORDER = Pattern.compile("\"order\":(\\d+)");

        public final EPubReaderView view;
        public int pages = 1;
        public int current = 1;
        /** The last initializeData call, and the section start pages it is answered with ("1,2"). */
        public String initScript;
        public String sections = "";
        public final Map<String, Integer> idPages = new HashMap<>();

        Page(EPubReaderView view) {
            this.view = view;
        }

        private ShadowWebView shadow() {
            return shadowOf(view);
        }

        public AbstractJavaScriptListener listener() {
            return (AbstractJavaScriptListener) shadow().getJavascriptInterface("JavaScriptListener");
        }

        public String url() {
            return shadow().getLastLoadedUrl();
        }

        public String script() {
            return shadow().getLastEvaluatedJavascript();
        }

        /** Plays the WebView's load of the last URL, the scripts' set-up with the page count, and the first answer. */
        public void load(int pageCount) {
            String url = url();
            shadow().getWebViewClient().onPageStarted(view, url, null);
            Matcher id = TASK_ID.matcher(String.valueOf(script()));
            shadow().getWebViewClient().onPageFinished(view, url);
            if (id.find()) {
                listener().setLoadingTaskId(id.group(1));
            }
            pages = pageCount;
            current = 1;
            if (!idleUntil(() -> String.valueOf(script()).contains("initializeData("), 5000)) {
                throw new AssertionError("No initializeData after loading " + url + ", last script " + script());
            }
            answer();
        }

        /** Answers the last script the app ran (once), then lets the app's reaction run. */
        public void answer() {
            String script = script();
            if (script == null || script.isEmpty()) {
                return;
            }
            field(shadow(), "lastEvaluatedJavascript", "");
            AbstractJavaScriptListener l = listener();
            Matcher argument = STRING_ARGUMENT.matcher(script);
            String json = argument.find() ? StringEscapeUtils.unescapeJson(argument.group(1)) : "";
            Matcher goToPage = GO_TO_PAGE.matcher(script);
            if (script.contains("initializeData(")) {
                initScript = script;
                l.chapterSectionsPageNumbersCalculated(sections);
                l.setChapterPageCount(pages);
                l.setChapterCurrentPage(current);
                l.initializationFinished();
            } else if (script.contains("notifyAllJSExecuted()")) {
                l.onAllJSExecuted();
            } else if (script.contains("nextPage()") || script.contains("previousPage()")) {
                current = Math.max(1, Math.min(pages, current + (script.contains("next") ? 1 : -1)));
                l.setChapterCurrentPage(current);
                saveParagraph(l);
            } else if (script.contains("refreshNavigationTargetPage(")) {
                l.navigationTargetUpdated(json.replaceFirst("\"page\":\\{[^}]*\\}",
                        "\"page\":{\"" + argument.group(3) + "\":" + pageOf(json.substring(json.indexOf("paragraphInfo"))) + "}"));
            } else if (script.contains("getHighlightedContentInfo()")) {
                l.contentHighlighted("{\"selectionName\":\"cite-1\",\"startPId\":\"1\",\"endPId\":\"1\",\"startWord\":\"Pierwszy\","
                        + "\"endWord\":\"akapit\",\"startOccCount\":\"0\",\"endOccCount\":\"0\",\"pageNo\":" + current
                        + ",\"text\":\"Pierwszy akapit\"}");
            } else if (goToPage.find()) {
                navigated(l, Integer.parseInt(goToPage.group(1)));
            } else if (script.contains("lastPage()")) {
                navigated(l, pages);
            } else if (script.contains("goToElement(")) {
                navigated(l, idPages.getOrDefault(json, 1));
            } else if (script.contains("goToParagraphInfo(") || script.contains("goToContentInfo(")) {
                navigated(l, pageOf(json));
            }
            idle(300);
        }

        /** Answers until the page is shown (onAllJSExecuted makes the reader view visible). */
        public void settle() {
            for (int i = 0; i < 6 && view.getVisibility() != View.VISIBLE; i++) {
                answer();
            }
            answer();
        }

        private int pageOf(String json) {
            Matcher id = ID.matcher(json);
            if (id.find() && idPages.containsKey(id.group(1))) {
                return idPages.get(id.group(1));
            }
            Matcher order = ORDER.matcher(json);
            return order.find() ? Math.min(pages, Integer.parseInt(order.group(1)) + 1) : 1;
        }

        private void navigated(AbstractJavaScriptListener l, int page) {
            current = Math.max(1, Math.min(pages, page));
            l.setChapterCurrentPage(current);
            saveParagraph(l);
            l.onNavigationFinished();
        }

        private void saveParagraph(AbstractJavaScriptListener l) {
            l.saveCurrentParagraphInfo("{\"order\":" + (current - 1) + ",\"id\":null,\"percent\":0.0}");
        }
    }
}
