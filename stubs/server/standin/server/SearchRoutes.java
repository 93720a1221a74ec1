// Stand-in for the app's backend (used by tests and by hand): the search screens' endpoints.
package standin.server;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(StandInServer server) {
    }
}
