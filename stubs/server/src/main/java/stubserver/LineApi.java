package stubserver;

/** Endpoints for special lines, branches, contacts, marks and notices (mod=sl). */
class LineApi {

    static void register(StubServer s) {
    }
}
