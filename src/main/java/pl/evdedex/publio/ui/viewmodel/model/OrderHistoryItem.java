/*
 * Immutable grouping of an order, one of its items and a product, so a list row can read all three
 * through getters. The constructor does not check that they belong together or that any of them is
 * non-null.
 */
package pl.evdedex.publio.ui.viewmodel.model;

import pl.evdedex.publio.data.model.Order;
import pl.evdedex.publio.data.model.OrderItem;
import pl.evdedex.publio.data.model.SimpleProduct;

public class OrderHistoryItem {

    private final Order order;
    private final OrderItem orderItem;
    private final SimpleProduct product;

    public OrderHistoryItem(Order order, OrderItem orderItem, SimpleProduct product) {
        this.order = order;
        this.orderItem = orderItem;
        this.product = product;
    }

    public Order getOrder() {
        return order;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public SimpleProduct getProduct() {
        return product;
    }
}
