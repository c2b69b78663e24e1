/*
 * Models a crowd-profile response: the selected ids in crowdrelation, the interest links in
 * interestRelation, and the option groups in crowdinfoList. The itemType string of each option
 * group selects a CrowdConstant view type, and the group holds its options as id and name pairs.
 */
package com.melsalix.qudaoge.entities;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;
import com.melsalix.qudaoge.data.CrowdConstant;

import java.util.List;

public class CrowdBean {

    public CrowdRelation crowdrelation;
    public List<InterestCommon> interestRelation;
    public List<ItemInfoListBean> crowdinfoList;

    public static class CrowdRelation {
        public String sexid;
        public String ageid;
        public String marriageid;
        public String occupationid;
    }

    public static class InterestCommon {
        /**
         * Pairs an interest id with a user id, one record per link.
         */
        public String iid;         //爱好id
        public String userid;


    }

    public static class ItemInfoListBean implements MultiItemEntity {

        public String module;
        public String itemType;
        public List<CrowdCommon> crowdinfo;

        /**
         * Checks "sex", "marriage", "age" and "occupation" in that order; "age" gives CROWD_AGE
         * (0xff62), and any other value, such as "interest" or null, gives CROWD_INTEREST.
         */
        @Override
        public int getItemType() {
            if ("sex".equals(itemType)) {
                return CrowdConstant.CROWD_SEX;
            } else if ("marriage".equals(itemType)) {
                return CrowdConstant.CROWD_MARRIAGE;
            } else if ("age".equals(itemType)) {
                return CrowdConstant.CROWD_AGE;
            } else if ("occupation".equals(itemType)) {
                return CrowdConstant.CROWD_OCCUPATION;
            }
            return CrowdConstant.CROWD_INTEREST;
        }

        /**
         * Returns 4 whatever itemType holds.
         */
        public int getSpanSize() {
            if ("goodsRecommendlist".equals(itemType)) {
            }
            return 4;
        }

        public static class CrowdCommon {
            public String id;
            public String name;
            /**
             * Starts as "0" whenever an instance is constructed, so an option reads as "0" until a
             * different value is assigned.
             */
            public String isposition = "0";
        }
    }
}
