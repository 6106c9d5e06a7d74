package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing a jump to the previous page action.
 */
public class PreviousPageStep extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_PREVIOUS_PAGE";

    private String parId;

    private String chapterId;

    /**
     * Constructor.
     * @param chapterId chapter ID of the target page
     * @param parId paragraph ID on which the target page starts
     */
    public PreviousPageStep(String chapterId, String parId) {
        // Takes the chapter ID first, although the fields are declared in the other order.
        super(NAME);
        this.chapterId = chapterId;
        this.parId = parId;
    }

    /**
     * Returns the paragraph ID on which the target page starts.
     * @return the paragraph ID on which the target page starts
     */
    public String getParId() {
        return parId;
    }

    /**
     * Returns the chapter ID to which the user jumped.
     * @return target chapter ID
     */
    public String getChapterId() {
        return chapterId;
    }
}
