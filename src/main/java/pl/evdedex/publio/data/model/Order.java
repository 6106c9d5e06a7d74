package pl.evdedex.publio.data.model;

/**
 * An order in the order history. OrderHistoryItem pairs it with one of its items; no order data is
 * read yet.
 */
public class Order {
}
