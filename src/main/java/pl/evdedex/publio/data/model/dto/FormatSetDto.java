/*
 * Groups a list of format names under a description string; the getter returns the stored list
 * itself.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class FormatSetDto implements Serializable {
    private String description;
    private List<String> formats;

    public List<String> getFormats() {
        return formats;
    }

    public String getDescription() {
        return description;
    }
}
