/*
 * Holds a status code and a list of featured entries, each with a name, a description, an item
 * count, an id and two image paths, all kept as strings.
 */
package com.melsalix.qudaoge.entities;

import java.util.List;

public class SpecialListBean {

    /**
     * code : 0
     * content : [{"count":"445","photo":"upload/img/topic/tk_xiangshajiao_06.png","name":"香纱","logo":"upload/shangpin/other/cate/14_0a231281fc4569abd66a501d563ac6e4.png","id":"603","description":"优质选择因为专注 (描述有坑)"},{"count":"350","photo":"upload/img/topic/tk_zhouminye_02.png","name":"周民业","logo":"upload/shangpin/other/cate/9_195f3e8cc25118db5f8aa297ae56e5d6.png","id":"1505","description":"值得信赖的品牌"},{"count":"512","photo":"upload/img/topic/tk_suichang_04.png","name":"随畅","logo":"upload/shangpin/other/cate/0_f9c0869d952c405ad835be1c4278e60f.jpg","id":"1503","description":"什么是描述"},{"count":"348","photo":"upload/img/topic/tk_jinniu_06.png","name":"金牛","logo":"upload/shangpin/other/cate/0_3fbf93dbc2a7ab17eaf201ecebbfbf38.png","id":"1104","description":"时尚生活 美好商家"},{"count":"903","photo":"upload/img/topic/tk_baslng_04.png","name":"百伦","logo":"upload/shangpin/other/page/20_4c6a88d6734d01fe556e2ff5dfdcfbcc.jpg","id":"1507","description":"明亮生活、炫耀世界"},{"count":"958","photo":"upload/img/topic/tk_naifenyiqi_02.png","name":"奶粉仪器","logo":"upload/shangpin/other/cate/0_5a1d1362046e73bf3f78b56efd128c57.png","id":"311","description":"衣食无忧 锦衣玉食"},{"count":"108","photo":"upload/img/topic/tk_zhengxin_02.png","name":"挣鑫","logo":"upload/shangpin/other/cate/0_d8d2d4e84569a98397ef1af4342ae7f5.png","id":"1206","description":"不可错过的商品"},{"count":"138","photo":"upload/img/topic/tk_jinshan_06.png","name":"金山","logo":"upload/shangpin/other/cate/0_f49295c184e50651f87d3eb6946fa8cb.jpg","id":"1104","description":"呈现最有品位的生活"},{"count":"1525","photo":"upload/img/topic/tk_xiangbinshang_04.png","name":"相宾商","logo":"upload/shangpin/other/cate/0_39be08addf33863f156943de8ad22743.png","id":"L310813","description":"生活有你更美好"},{"count":"1964","photo":"upload/img/topic/tk_fenshuainiang_01.png","name":"粉帅娘","logo":"upload/shangpin/other/page/22_f4e6b7f644451d453f6a0dea48aebc56.jpg","id":"606","description":"生活好物"},{"count":"582","photo":"upload/img/topic/tk_xiaoweizunde_01.png","name":"小威尊德","logo":"upload/shangpin/other/page/22_788aaf5ae17146f0308afd80f2f21ec7.jpg","id":"1503","description":"科技服务生活"},{"count":"47","photo":"upload/img/topic/tk_meijiafu_01.png","name":"美家福","logo":"upload/shangpin/other/page/22_9d744de080a8a778f31eeb7d3d4dc92f.jpg","id":"1102","description":"重品质、重服务"}]
     */

    public String code;
    /**
     * Holds null until it is assigned, so check it before iterating.
     */
    public List<ContentBean> content;

    public static class ContentBean {

        /**
         * Count text such as "445" must be parsed before arithmetic; Integer.parseInt throws
         * NumberFormatException on a value that is not numeric.
         */
        public String count;
        /**
         * Sample values are relative paths with no scheme or host.
         */
        public String photo;
        public String name;
        /**
         * A second image path, separate from photo.
         */
        public String logo;
        /**
         * A String type fits the sample ids, which are not all numeric; one of them starts with a
         * letter.
         */
        public String id;
        public String description;
    }
}
