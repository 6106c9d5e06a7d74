package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

/**
 * How often a periodical appears. None of its data is read yet.
 */
public class PeriodicityDto implements Serializable {
}
