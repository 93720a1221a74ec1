// Stand-in for the app's backend (used by tests and by hand): the welfare screens' endpoints.
package standin.server;

final class WelfareRoutes {
    private WelfareRoutes() {
    }

    static void register(StandInServer server) {
    }
}
