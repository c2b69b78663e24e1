/* Stand-in shop backend (see StubServer): the user endpoints, over users kept in memory. */
package stubserver;

public class UserApi {

    static void register(StubServer server, Catalogue catalogue) {
    }
}
