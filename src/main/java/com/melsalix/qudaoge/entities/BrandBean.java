package com.melsalix.qudaoge.entities;

/**
 * Brand entry from the server; logo and photo hold relative upload paths, as the sample below
 * shows.
 */
public class BrandBean {

    /**
     * name : 金条号
     * logo : upload/shangpin/other/page/0_6095bdaaa64b568672024cc6bf0de2a3.png
     * id : 1301
     * photo : upload/img/topic/tk_qingshi_04.png
     */

    public String name;
    public String logo;
    public String id;
    public String photo;

}
