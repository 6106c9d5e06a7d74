package pl.evdedex.publio.data.rest;

/**
 * String constants with error bodies returned by server.
 */
public final class ApiErrors {

    /**
     * Must stay identical to the body text the server returns.
     */
    public static final String ERROR_USER_NOT_FOUND = "User not found";

    private ApiErrors() {
    }
}
