// Stand-in for xUtils 2 (com.lidroid.xutils) HttpRequest: only the request method enum its callers name.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
