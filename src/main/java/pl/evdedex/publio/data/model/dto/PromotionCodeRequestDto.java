package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * Body of the promotion code add and remove calls.
 */
public class PromotionCodeRequestDto implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
