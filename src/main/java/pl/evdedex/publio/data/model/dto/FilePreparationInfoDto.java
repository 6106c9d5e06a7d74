package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Preparation state of a library item's files on the server, with progress in percent while
 * PREPARING.
 */
public class FilePreparationInfoDto implements Serializable {

    public enum Status {
        NOT_READY,
        PREPARING,
        READY
    }

    private Status status;
    private int progress;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
