package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing a jump to a given page action.
 */
public class JumpToPageStep extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_JUMP_TO_PAGE";

    private String chapterId;

    private int page;

    /**
     * Constructor.
     * @param chapterId chapter ID of the target page
     * @param page target page
     */
    public JumpToPageStep(String chapterId, int page) {
        super(NAME);
        this.chapterId = chapterId;
        // Stored as given, with no range check on the page number.
        this.page = page;
    }

    /**
     * Returns the page to which the user jumped.
     * @return target page
     */
    public int getPage() {
        return page;
    }

    /**
     * Returns the chapter ID to which the user jumped.
     * @return target chapter ID
     */
    public String getChapterId() {
        return chapterId;
    }
}
