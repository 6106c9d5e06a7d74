package pl.evdedex.publio.data.model.dto;

/**
 * The customer's name sent with a bank transfer or card payment; same fields as FullNameDto.
 */
public class CustomerFullNameDto extends FullNameDto {
}
