package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * {@link DebugTraceStep} subclass representing a mode changed action.
 */
public class ModeChangedStep extends DebugTraceStep {

    /**
     * Step name handed to the base class; every instance of this class reports this same value.
     */
    private static final String NAME = "STEP_MODE_CHANGED";

    private String mode;

    /**
     * Constructor.
     * @param mode new mode
     */
    public ModeChangedStep(String mode) {
        super(NAME);
        this.mode = mode;
    }

    /**
     * Returns the mode to which the user changed.
     * @return new mode
     */
    public String getMode() {
        return mode;
    }
}
