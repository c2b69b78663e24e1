/* Stand-in shop backend (see StubServer): the catalogue, read from catalogue.json beside this file. */
package stubserver;

public class Catalogue {

    public Catalogue(String host) {
    }
}
