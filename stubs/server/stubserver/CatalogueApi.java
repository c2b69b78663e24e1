/* Stand-in shop backend (see StubServer): the catalogue endpoints. */
package stubserver;

public class CatalogueApi {

    static void register(StubServer server, Catalogue catalogue) {
    }
}
