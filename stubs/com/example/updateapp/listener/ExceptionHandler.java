// Stand-in for the update-app library (com.example.updateapp): told of what goes wrong in a check.
package com.example.updateapp.listener;

public interface ExceptionHandler {

    void onException(Exception e);
}
