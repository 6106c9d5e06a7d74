package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing removing a cite action.
 */
public class RemovedCiteStep  extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_REMOVE_CITE";

    private String chapterId;

    private String parId;

    private String citeText;

    /**
     * Constructor.
     * @param chapterId chapter ID of the cite
     * @param parId paragraph ID of the cite
     * @param citeText text of the cite
     */
    public RemovedCiteStep(String chapterId, String parId, String citeText) {
        // The IDs and cite text are stored as given. They are unchecked and fixed after
        // construction, since no setters exist.
        super(NAME);
        this.chapterId = chapterId;
        this.parId = parId;
        this.citeText = citeText;
    }

    /**
     * Returns the paragraph ID of the cite.
     * @return paragraph ID of the cite
     */
    public String getParId() {
        return parId;
    }

    /**
     * Returns chapter ID of the cite.
     * @return chapter ID of the cite
     */
    public String getChapterId() {
        return chapterId;
    }

    /**
     * Returns text of the cite.
     * @return text of the cite
     */
    public String getCiteText() {
        return citeText;
    }
}
