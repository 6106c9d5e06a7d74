/*
 * Mutation choices of a product: the default mutation as an int and the available mutations as a
 * list of named entities.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;
import java.util.List;

public class ProductMutationsDto implements Serializable {
    private int defaultMutation;
    private List<NamedEntityDto> availableMutations;

    public int getDefaultMutation() {
        return this.defaultMutation;
    }

    public List<NamedEntityDto> getAvailableMutations() {
        return this.availableMutations;
    }
}
