package stubserver;

/** Endpoints for publishing orders (mod=order): reference data, freight guides, drivers and carriers, frequent orders, the invoice service charge. */
class OrderApi {

    static void register(StubServer s) {
    }
}
