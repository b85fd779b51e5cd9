package stubserver;

/** Endpoints for account, settings, track queries, nearby trucks, invitations and the goods list. */
class AccountApi {

    static void register(StubServer s) {
    }
}
