/*
 * Empty class with no fields or methods.
 */
package pl.evdedex.publio;

public class constants {

}
