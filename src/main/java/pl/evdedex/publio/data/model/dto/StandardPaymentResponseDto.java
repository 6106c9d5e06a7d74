/*
 * Read-only payment result: a redirect link and an order database id held as a long.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class StandardPaymentResponseDto implements Serializable {

    private String redirectLink;

    private long orderDBId;

    public String getRedirectLink() {
        return redirectLink;
    }

    public long getOrderDBId() {
        return orderDBId;
    }
}
