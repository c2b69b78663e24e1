// Stand-in for xUtils 2 (com.lidroid.xutils) ResponseStream: the body of a synchronous answer.
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResponseStream {

    private final InputStream in;
    private final String charset;

    public ResponseStream(InputStream in, String charset) {
        this.in = in;
        this.charset = charset;
    }

    public String readString() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString(charset);
    }
}
