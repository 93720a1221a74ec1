// Stand-in for the app's backend (used by tests and by hand): the detail screens' endpoints.
package standin.server;

final class DetailRoutes {
    private DetailRoutes() {
    }

    static void register(StandInServer server) {
    }
}
