/*
 * One author of a product, with a numeric id, a display name and a role whose label
 * ProductDetailsDto.getAuthors(String) matches against.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class ProductAuthorDto implements Serializable {

    private int id;
    private String name;
    private AuthorRoleDto role;

    public AuthorRoleDto getRole() {
        return this.role;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
