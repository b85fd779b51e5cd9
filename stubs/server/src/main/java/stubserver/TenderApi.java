package stubserver;

/** Endpoints for tenders (mod=tender) and capacity groups. */
class TenderApi {

    static void register(StubServer s) {
    }
}
