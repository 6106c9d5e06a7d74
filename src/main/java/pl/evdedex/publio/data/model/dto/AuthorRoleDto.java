/*
 * Describes an author role by code and display label, and also offers three public static
 * role-code strings.
 */
package pl.evdedex.publio.data.model.dto;

import java.io.Serializable;

public class AuthorRoleDto implements Serializable {
    public static String autor = "autor";
    public static String lektor = "lektor";
    public static String tlumacz = "t\u0142umacz";

    private String code;
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
