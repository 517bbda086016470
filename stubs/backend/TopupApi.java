/*
 * The stand-in backend's (see BackendServer) endpoints of one area of the app.
 */
package backend;

import java.util.Map;

class TopupApi {

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
    }
}
