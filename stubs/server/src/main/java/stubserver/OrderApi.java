package stubserver;

/** Endpoints for orders (mod=order), publishing and order lists, drivers and carriers, evaluate, invoice service charge. */
class OrderApi {

    static void register(StubServer s) {
    }
}
