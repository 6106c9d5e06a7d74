package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing a new chapter loaded action.
 */
public class NewChapterStep extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_NEW_CHAPTER";

    private String chapterId;

    /**
     * Constructor.
     * @param chapterId the ID of the loaded chapter
     */
    public NewChapterStep(String chapterId) {
        // Stores the chapter ID as given.
        super(NAME);
        this.chapterId = chapterId;
    }

    /**
     * Returns the ID of the loaded chapter.
     * @return the ID of the loaded chapter
     */
    public String getChapterId() {
        return chapterId;
    }
}
