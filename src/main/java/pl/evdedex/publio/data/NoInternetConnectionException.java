/*
 * Unchecked marker thrown by NoConnectionInterceptor when the device has no network.
 */
package pl.evdedex.publio.data;

public class NoInternetConnectionException extends RuntimeException {}
