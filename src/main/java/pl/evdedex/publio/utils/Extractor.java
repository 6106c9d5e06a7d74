/*
 * Generic function that derives a value of type V from an object of type T.
 */
package pl.evdedex.publio.utils;

public interface Extractor<V, T> {
    V extract(T object);
}
