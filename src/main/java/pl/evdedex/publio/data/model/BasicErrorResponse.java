package pl.evdedex.publio.data.model;

import pl.evdedex.publio.data.model.dto.BasicErrorDto;

/**
 * Error body of a failed API call: errorCode, errorMessage and message, as in BasicErrorDto.
 */
public class BasicErrorResponse extends BasicErrorDto {
}
