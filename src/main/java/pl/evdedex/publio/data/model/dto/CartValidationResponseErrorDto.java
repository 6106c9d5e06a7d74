/*
 * Adds nothing to BasicErrorDto; it only gives cart validation errors a type of their own.
 */
package pl.evdedex.publio.data.model.dto;

public class CartValidationResponseErrorDto extends BasicErrorDto {


}
