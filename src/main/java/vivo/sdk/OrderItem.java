package vivo.sdk;

/**
 * One purchase: the game's order number, the product's name and description, the amount in fen.
 */
public class OrderItem {
    public final String cpOrderNumber;
    public final String productName;
    public final String productDesc;
    public final String orderAmount;

    public OrderItem(String cpOrderNumber, String productName, String productDesc, String orderAmount) {
        this.cpOrderNumber = cpOrderNumber;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderAmount = orderAmount;
    }
}
