package pl.evdedex.publio.data.model;

/**
 * Placeholder value for a call that completes without a response body.
 */
public class BaseResponseData {
}
