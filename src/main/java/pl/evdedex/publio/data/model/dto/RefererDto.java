/*
 * Holds a domain and a date, both plain strings with no parsing or checks, and both readable and
 * writable through getters and setters.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class RefererDto implements Serializable {

    private String domain;

    private String date;

    public String getDomain() {
        return domain;
    }

    public String getDate() {
        return date;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
