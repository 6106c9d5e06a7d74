package pl.evdedex.publio.data.model.dto;

/**
 * The saved one-click card: the holder's name (from FullNameDto), the card's leading digits and its
 * expiration date.
 */
public class CardInfoDto extends FullNameDto {
    private String binCode;
    private String expirationDate;

    public String getBinCode() {
        return binCode;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
