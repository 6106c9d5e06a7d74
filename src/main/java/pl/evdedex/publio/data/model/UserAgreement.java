package pl.evdedex.publio.data.model;

import java.io.Serializable;

/**
 * One registration agreement: its numeric version, sent back when the user accepts it, and its HTML
 * text. Same data as dto/AgreementBlockDto, whose version is text.
 */
public class UserAgreement implements Serializable {

    private Integer version;
    private String content;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
