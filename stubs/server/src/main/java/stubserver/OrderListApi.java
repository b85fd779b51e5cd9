package stubserver;

/** Endpoints for the order lists and the actions on an order (mod=order), and the driver's side of it. */
class OrderListApi {

    static void register(StubServer s) {
    }
}
