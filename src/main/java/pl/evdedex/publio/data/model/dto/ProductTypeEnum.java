/*
 * Two kinds of item: a regular product or a press issue.
 */
package pl.evdedex.publio.data.model.dto;

public enum ProductTypeEnum {
    PRODUCT, PRESS_ISSUE
}
