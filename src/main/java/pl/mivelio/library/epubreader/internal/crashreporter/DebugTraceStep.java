package pl.mivelio.library.epubreader.internal.crashreporter;

/**
 * Abstract class defining a step in a debug trace.
 */
public abstract class DebugTraceStep {

    /**
     * Set once by the subclass constructor. Each subclass passes its own constant name.
     */
    private String stepName;

    /**
     * Constructor.
     * @param stepName the name of the step
     */
    protected DebugTraceStep(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Returns the name of the step.
     * @return name of the step
     */
    public String getStepName() {
        return stepName;
    }
}
