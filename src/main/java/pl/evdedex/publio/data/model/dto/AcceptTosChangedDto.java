package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Accepts the changed terms of service of the given version. version is 0 until set.
 */
public class AcceptTosChangedDto implements Serializable {
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
