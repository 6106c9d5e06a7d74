package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing adding a bookmark action.
 */
public class AddedBookmarkStep extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_ADDED_BOOKMARK";

    private String chapterId;

    private String parId;

    /**
     * Constructor.
     * @param chapterId chapter ID of the bookmark
     * @param parId paragraph ID of the bookmark
     */
    public AddedBookmarkStep(String chapterId, String parId) {
        // Both IDs are stored as given, with no null or empty check.
        super(NAME);
        this.chapterId = chapterId;
        this.parId = parId;
    }

    /**
     * Returns the paragraph ID of the bookmark.
     * @return paragraph ID of the bookmark
     */
    public String getParId() {
        return parId;
    }

    /**
     * Returns chapter ID of the bookmark.
     * @return chapter ID of the bookmark
     */
    public String getChapterId() {
        return chapterId;
    }
}
