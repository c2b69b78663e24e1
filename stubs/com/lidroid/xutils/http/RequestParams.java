// Stand-in for xUtils 2 (com.lidroid.xutils) RequestParams: query-string and form-body parameters of a request.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> queryParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[] {name, value});
    }

    /**
     * Only string values are taken here, while the library also accepts files and then sends a
     * multipart body.
     */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[] {name, value});
    }

    public String getQueryString() {
        return encode(queryParams);
    }

    public String getBody() {
        return encode(bodyParams);
    }

    public boolean hasBody() {
        return !bodyParams.isEmpty();
    }

    private static String encode(List<String[]> list) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : list) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
