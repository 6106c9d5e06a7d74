/*
 * Carries no data; posting it on the bus is the whole signal.
 */
package pl.evdedex.publio.bus;

public class OpenPlayerDrawerEvent {

    public OpenPlayerDrawerEvent() {

    }
}
