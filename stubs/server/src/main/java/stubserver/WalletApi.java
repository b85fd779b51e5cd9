package stubserver;

/** Endpoints for balances, ledger, bank cards, invoices, membership and freight payment. */
class WalletApi {

    static void register(StubServer s) {
    }
}
