// Stand-in for Umeng push (com.umeng.message, service not rebuilt): the result of a tag change.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status;
        public int remain;
        public String jsonString;

        public Result(String status, int remain) {
            this.status = status;
            this.remain = remain;
            this.jsonString = "{\"success\":\"" + status + "\",\"remain\":" + remain + "}";
        }
    }
}
