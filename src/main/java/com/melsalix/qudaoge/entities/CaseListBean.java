/*
 * Holds a status code and a list of case records, each with times, amount, type and state kept as
 * strings.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class CaseListBean {
    public String statecode;
    public List<CaseMold> caselist;

    public static class CaseMold {
        public String createtime;
        public String casemony;
        public String handletime;
        public String type;
        public String state;
    }
}
