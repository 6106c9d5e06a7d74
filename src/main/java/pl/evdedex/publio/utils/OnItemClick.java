/*
 * Single-method callback that hands one clicked item of type T to a listener.
 */
package pl.evdedex.publio.utils;

public interface OnItemClick<T> {
    void onInvoked(T item);
};
