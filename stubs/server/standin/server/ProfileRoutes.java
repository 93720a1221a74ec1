// Stand-in for the app's backend (used by tests and by hand): the profile screens' endpoints.
package standin.server;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
    }
}
