/*
 * Read-only summary of a user: a string id, login, a facebook flag, whether changed terms of
 * service were accepted, and the one-click card status.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class UserBasicInfoDto implements Serializable {

    private String id;

    private String login;

    private boolean facebook;

    private boolean changedTosAccepted;

    private CardStatusDto oneclickCard;

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public boolean isFacebook() {
        return facebook;
    }

    /**
     * The getter name capitalises ToS differently from the field it returns.
     */
    public boolean isChangedToSAccepted() {
        return changedTosAccepted;
    }

    public CardStatusDto getOneclickCard() {
        return oneclickCard;
    }
}
