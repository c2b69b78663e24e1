// Stand-in for xUtils 2 (com.lidroid.xutils) HttpException: a failed request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(int exceptionCode, String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
