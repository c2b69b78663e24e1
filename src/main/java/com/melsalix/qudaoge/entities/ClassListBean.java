/*
 * Wraps a list of categories, each with an id, a name and two image references.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class ClassListBean {
    
    public List<ClassInfo> itemContentBean;

    public static class ClassInfo {

        public String photo;
        public String logo;
        public String id;
        public String name;
    }
}
