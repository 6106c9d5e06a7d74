/*
 * Describes one bank transfer option through a brand image URL, a display name, a status and a
 * value. All four are strings and are exposed only through getters.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class BankTransferItemDto implements Serializable {

    private String brandImageUrl;
    private String name;
    private String status;
    private String value;

    public String getValue() {
        return value;
    }
    public String getName() {
        return name;
    }
    public String getBrandImageUrl() {
        return brandImageUrl;
    }
    public String getStatus() {
        return status;
    }
}
