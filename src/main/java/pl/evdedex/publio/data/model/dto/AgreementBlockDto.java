/*
 * Pairs an agreement text with its version string; neither field has a setter here.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class AgreementBlockDto implements Serializable {
    private String version;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }
}
