// Stand-in for the app's backend (used by tests and by hand): the home screens' endpoints.
package standin.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer server) {
    }
}
