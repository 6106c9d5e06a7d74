/*
 * Takes one element of type T for a row to display.
 */
package pl.evdedex.publio.ui.adapters;

public interface Bindable<T> {

    void bind(T element);
}
