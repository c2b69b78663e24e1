/*
 * Models the Me page response as a status code and a list of sections; each section's itemType
 * picks a MeConstant view type and a span size.
 */
package com.melsalix.qudaoge.entities;

import com.melsalix.common.base.baseadapter.entity.MultiItemEntity;
import com.melsalix.qudaoge.data.MeConstant;

import java.util.List;

public class MeBean {
    public String code;
    public List<ItemInfoListBean> itemInfoList;

    public static class ItemInfoListBean implements MultiItemEntity {
        public String module;
        public String itemType;
        public List<ItemContentListBean> itemContentList;

        /**
         * Only "jdSpikeContent" gets ME_TYPE_JD_SPIKE_CONTENT; every other value, null included,
         * gets ME_TYPE_RECOMMENDED_WARE.
         */
        @Override
        public int getItemType() {
            if ("jdSpikeContent".equals(itemType)) {
                return MeConstant.ME_TYPE_JD_SPIKE_CONTENT;
            }
            return MeConstant.ME_TYPE_RECOMMENDED_WARE;
        }

        /**
         * "recommended_ware" spans 2 and anything else spans 4; a null itemType, for example,
         * gives 4.
         */
        public int getSpanSize() {
            if ("recommended_ware".equals(itemType)) {
                return 2;
            }
            return 4;
        }

        public static class ItemContentListBean {

            public String clickUrl;
            public String itemSubTitle;
            public String imageUrl;
            public String itemBackgroundImageUrl;
            public String itemSubscript;
            public String itemRecommendedLanguage;
            public String itemTitle;
        }
    }
}
