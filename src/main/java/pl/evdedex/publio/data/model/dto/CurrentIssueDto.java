/*
 * Describes the current issue by numeric id, a date kept as a string, a today flag and an archive
 * URL.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class CurrentIssueDto implements Serializable {
    private String date;
    private boolean today;
    private String issueArchiveUrl;
    private int id;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public String getIssueArchiveUrl() {
        return issueArchiveUrl;
    }

}
