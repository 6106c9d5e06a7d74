/*
 * Records a jump to a bookmark as a debug trace step holding its chapter and paragraph IDs.
 */
package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing a jump to bookmark action.
 */
public class NavigatedToBookmarkStep extends DebugTraceStep {

    /**
     * Fixed step name handed to the superclass, shared by every instance.
     */
    private static final String NAME = "STEP_NAVIGATE_TO_BOOKMARK";

    private String chapterId;

    private String parId;

    public NavigatedToBookmarkStep(String chapterId, String parId) {
        super(NAME);
        this.chapterId = chapterId;
        this.parId = parId;
    }

    public String getParId() {
        return parId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
