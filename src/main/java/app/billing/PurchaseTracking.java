package app.billing;

/**
 * What is known of a purchase while it is handled.
 */
class PurchaseTracking {
    static class Record {
        String source;
        String sku;
    }
}
