/*
 * Splash content: a name, a type, an image address and two parameter strings.
 */
package com.melsalix.qudaoge.entities;

public class SplashBean {

    public String name;
    public String type;
    public String imageUrl;
    public String parameters;
    public String parameterkey;
}
