/* Stand-in shop backend (see StubServer): the catalogue endpoints. */
package stubserver;

import stubserver.Catalogue.Brand;
import stubserver.Catalogue.Category;
import stubserver.Catalogue.Goods;
import stubserver.Catalogue.Group;
import stubserver.Catalogue.Link;
import stubserver.Catalogue.Sub;
import stubserver.Catalogue.Topic;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Each endpoint answers in the JSON shape of the entity its caller parses (q/entities/*), computed from
 * the request and the catalogue. Page sizes follow the callers: 12 for category goods (a shorter page
 * ends loading), 20 for search results and 10 for its "more" results, 10 for other goods lists.
 */
public class CatalogueApi {

    static final int HOME_PAGE = 10;
    static final int CLASS_PAGE = 12;
    static final int SEARCH_PAGE = 20;
    static final int SEARCH_MORE_PAGE = 10;
    static final int LIST_PAGE = 10;
    static final int BRAND_PAGE = 3;
    static final int BRAND_STRIP = 6;
    static final int TOPIC_PAGE = 4;
    static final int SIMILAR = 10;

    private final Catalogue catalogue;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private CatalogueApi(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    static void register(StubServer server, Catalogue catalogue) {
        CatalogueApi api = new CatalogueApi(catalogue);
        server.on("/goods/Homeinfo/getAdvertisement", r -> api.ad(catalogue.data.splash, "splash"));
        server.on("/goods/app/newapk", api::updateApp);
        server.on("/goods/Homeinfo/getActivityPop", api::activityPop);
        server.on("/goods/Homeinfo/index", api::home);
        server.on("/goods/Homeinfo/getMore", api::homeMore);
        server.on("/goods/app/gethotsearch", r -> obj("id", "1", "name", "热搜", "keyword", String.join("，", catalogue.hotWords())));
        server.on("/goods/Searchcontent/getlikesearchcontent", api::searchTitle);
        server.on("/goods/Searchcontent/getSearchGoods", api::searchContent);
        server.on("/goods/Searchcontent/getSearchGoodsInfo", api::searchGoodsInfo);
        server.on("/goods/Goodsclasslist/index", api::classification);
        server.on("/goods/Goodsclasslist/getCliassinfo", api::classInfo);
        server.on("/goods/Goodsclasslist/getCliassGoodsinfo", api::classGoods);
        server.on("/category/Categorygoods/getCliassinfo", api::classInfo);
        server.on("/category/Categorygoods/getCliassGoodsinfo", api::classGoods);
        server.on("/goods/Goodslist/getNewGoods", r -> obj("code", "0", "brandInfo", null,
                "content", api.items(Catalogue.page(catalogue.select(g -> true, "create_time DESC"), r.getInt("page", 1), LIST_PAGE))));
        server.on("/brand/brand/index", r -> api.groups(catalogue.data.brandGroups, "bgroup"));
        server.on("/brand/brand/brandRecGoods", api::brandList);
        server.on("/brand/brand/brandGoodsList", api::brandGoodsList);
        server.on("/special/special/index", r -> api.groups(catalogue.data.topicGroups, "tgroup"));
        server.on("/special/special/specialList", api::specialList);
        server.on("/special/special/specialGoodsList", api::specialGoodsList);
        server.on("/goods/Goodsinfo/index", api::details);
        server.on("/img", api::image);
        api.registerPages(server);
    }

    /** A JSON object from name/value pairs, in order. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** HomeIndex.ItemInfoListBean.ItemContentGoodsListBean. */
    Map<String, Object> item(Goods g, String searchmore) {
        return obj("goods_id_code", g.code, "goods_name", g.name, "goods_price", g.price,
                "goods_model_title", Catalogue.platformTitle(g.mold), "goods_img", catalogue.image("goods-" + g.code + "-1"),
                "coupon_price", g.coupon, "goods_num", g.num, "goods_id", g.id,
                "actual_price", Catalogue.actualPrice(g).toPlainString(), "commission", g.commission,
                "goods_mold", g.mold, "goods_info", g.info, "we_app_info", null,
                "tkl", catalogue.tkl(g), "coupon", catalogue.couponLink(g), "searchmore", searchmore);
    }

    List<Map<String, Object>> items(List<Goods> goods) {
        return items(goods, "0");
    }

    List<Map<String, Object>> items(List<Goods> goods, String searchmore) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Goods g : goods) {
            list.add(item(g, searchmore));
        }
        return list;
    }

    /** SplashBean, HomeIndex.ActivityPop. */
    Map<String, Object> ad(Link link, String image) {
        return obj("name", link.title, "type", link.type, "imageUrl", catalogue.image(image),
                "parameters", link.clickUrl, "parameterkey", "");
    }

    /** What the update-app manager reads: "update" is "Yes" only when the version it sends is older than the shop's. */
    Object updateApp(StubServer.Request r) {
        String version = catalogue.data.version;
        boolean newer = r.get("version") != null && compareVersions(version, r.get("version")) > 0;
        return obj("update", newer ? "Yes" : "No", "new_version", version,
                "apk_file_url", catalogue.host + "/goods/app/qudaoge-" + version + ".apk",
                "update_log", "修复已知问题", "target_size", "12M", "new_md5", "", "constraint", false);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** HomeIndex with activityPop: the guests' pop for id "0", the members' pop otherwise. */
    Object activityPop(StubServer.Request r) {
        boolean guest = r.get("id", "0").equals("0");
        return obj("activityPop", ad(catalogue.data.pops.get(guest ? 0 : 1), guest ? "pop-guest" : "pop-member"),
                "code", "0", "itemInfoList", new ArrayList<>());
    }

    /** HomeIndex.ItemInfoListBean.ItemContentListBean. */
    Map<String, Object> content(String title, String subTitle, String type, String clickUrl, String image) {
        return obj("clickUrl", clickUrl, "type", type, "imageUrl", catalogue.image(image), "itemSubTitle", subTitle,
                "itemBackgroundImageUrl", catalogue.image(image + "-bg"), "itemSubscript", "", "itemRecommendedLanguage", "",
                "itemTitle", title);
    }

    List<Map<String, Object>> links(List<Link> links, String image) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < links.size(); i++) {
            Link link = links.get(i);
            list.add(content(link.title, "", link.type, link.clickUrl, image + "-" + (i + 1)));
        }
        return list;
    }

    static Map<String, Object> row(String itemType, String module, Object contents, Object goods) {
        return obj("module", module, "itemType", itemType, "itemContentList", contents, "itemContentGoodsListBean", goods);
    }

    /** HomeIndex: top banner, icons, topics, middle banner, brands, the first page of recommended goods. */
    Object home(StubServer.Request r) {
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Topic topic : catalogue.data.topics) {
            topics.add(content(topic.name, topic.description, "hy://special", "type=special&id=" + topic.id, "topic-" + topic.id));
        }
        List<Map<String, Object>> brands = new ArrayList<>();
        for (Brand brand : catalogue.data.brands) {
            List<Goods> goods = catalogue.ofBrand(brand.id);
            String from = goods.isEmpty() ? brand.description : "低至￥" + goods.stream().map(Catalogue::actualPrice)
                    .min(Comparable::compareTo).get().toPlainString();
            brands.add(content(brand.name, from, "hy://brand", brand.id, "brand-" + brand.id));
        }
        List<Object> rows = new ArrayList<>();
        rows.add(row("topBanner", "topBanner", links(catalogue.data.banners, "banner"), null));
        rows.add(row("iconList", "iconList", links(catalogue.data.icons, "icon"), null));
        rows.add(row("special", "special", topics, null));
        rows.add(row("type_middleBanner", "type_middleBanner", links(catalogue.data.middleBanners, "mid"), null));
        rows.add(row("brand", "brand", brands, null));
        rows.add(row("goods_list", "goods_list", null, items(recommended(1))));
        return obj("activityPop", null, "code", "0", "itemInfoList", rows);
    }

    List<Goods> recommended(int page) {
        return Catalogue.page(catalogue.select(g -> true, "recommend DESC,create_time DESC"), page, HOME_PAGE);
    }

    /** HomeIndex with one goods row: page n of the list whose page 1 the home feed shows; no row past the end. */
    Object homeMore(StubServer.Request r) {
        List<Goods> goods = recommended(r.getInt("page", 2));
        List<Object> rows = new ArrayList<>();
        if (!goods.isEmpty()) {
            rows.add(row("goods_list", "goods_more", null, items(goods)));
        }
        return obj("activityPop", null, "code", "0", "itemInfoList", rows);
    }

    /** HotSearchBean.SearchTitleBean: goods titles, categories and hot words containing the text typed. */
    Object searchTitle(StubServer.Request r) {
        String text = r.get("title", "").trim().toLowerCase();
        List<String> titles = new ArrayList<>();
        if (!text.isEmpty()) {
            for (String word : catalogue.hotWords()) {
                addIfContains(titles, word, text);
            }
            for (Category category : catalogue.data.categories) {
                for (Sub sub : category.subs) {
                    addIfContains(titles, sub.name, text);
                }
            }
            for (Goods g : catalogue.goods()) {
                addIfContains(titles, g.name, text);
            }
        }
        List<Object> list = new ArrayList<>();
        for (String title : titles.subList(0, Math.min(10, titles.size()))) {
            list.add(obj("title", title));
        }
        return obj("titleList", list);
    }

    private static void addIfContains(List<String> titles, String title, String text) {
        if (title.toLowerCase().contains(text) && !titles.contains(title)) {
            titles.add(title);
        }
    }

    /**
     * HotSearchBean.SearchGoods. With pagemore 0: page n (20 a page) of the goods whose title holds the keyword,
     * type "goods". With pagemore m >= 2 (the app sends 2 first, once a page came back short): page m-1 (10 a page)
     * of "more" results, goods that hold the keyword only in their description or category, type "more".
     * A first page without any title match answers the first "more" page at once.
     */
    Object searchContent(StubServer.Request r) {
        String keyword = r.get("keyword", "").trim();
        String mold = r.get("goods_mold");
        String order = r.get("order");
        int page = r.getInt("page", 1);
        int pagemore = r.getInt("pagemore", 0);
        Predicate<Goods> platform = Catalogue.onPlatform(mold);
        List<Goods> own = catalogue.select(platform.and(Catalogue.titled(keyword)), order);
        if (pagemore == 0 && !(page == 1 && own.isEmpty())) {
            return obj("goodsList", items(Catalogue.page(own, page, SEARCH_PAGE)), "type", "goods");
        }
        String word = keyword.toLowerCase();
        List<Goods> more = catalogue.select(platform.and(Catalogue.titled(keyword).negate()).and(g -> !word.isEmpty()
                && (g.info.toLowerCase().contains(word) || catalogue.parentOf(g.cls).name.contains(word) || subName(g).contains(word))), order);
        return obj("goodsList", items(Catalogue.page(more, Math.max(pagemore - 1, 1), SEARCH_MORE_PAGE), "1"), "type", "more");
    }

    private String subName(Goods g) {
        for (Sub sub : catalogue.parentOf(g.cls).subs) {
            if (sub.id.equals(g.cls)) {
                return sub.name.toLowerCase();
            }
        }
        return "";
    }

    /**
     * HotSearchBean.SearchGoods for the clipboard: type "1" a Taobao/Tmall link (its id=...), "2" a token,
     * "3" JD, "4" Pinduoduo, "5" Suning, "6" Vipshop goods id. Found: that goods and type "y"; else none and "n".
     */
    Object searchGoodsInfo(StubServer.Request r) {
        String keyword = r.get("keyword", "");
        String type = r.get("type", "");
        String token = keyword.replaceAll("[^A-Za-z0-9]", "");
        List<Goods> found = new ArrayList<>();
        for (Goods g : catalogue.goods()) {
            boolean taobao = g.mold.equals("1") || g.mold.equals("2");
            boolean match;
            if (type.equals("1")) {
                match = taobao && keyword.matches(".*[?&]id=" + Pattern.quote(g.id) + "(&.*)?");
            } else if (type.equals("2")) {
                match = taobao && token.length() == 11 && catalogue.tkl(g).contains(token);
            } else {
                match = g.mold.equals(type) && g.id.equals(keyword);
            }
            if (match) {
                found.add(g);
                break;
            }
        }
        return obj("goodsList", items(found), "type", found.isEmpty() ? "n" : "y");
    }

    /** ClassListBean: the categories. */
    Object classification(StubServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Category category : catalogue.data.categories) {
            list.add(obj("photo", catalogue.image("cat-" + category.id), "logo", catalogue.image("catlogo-" + category.id),
                    "id", category.id, "name", category.name));
        }
        return obj("itemContentBean", list);
    }

    /**
     * ClassificationBean of a category (or, on the sub-category page, of a sub-category): its sub-categories
     * (a sub-category's page lists its siblings), its keywords that some of its goods hold, the first page of goods.
     */
    Object classInfo(StubServer.Request r) {
        String classId = r.get("goods_class", "");
        Category category = catalogue.category(classId);
        if (category == null) {
            category = catalogue.parentOf(classId);
        }
        List<Object> subs = new ArrayList<>();
        List<Object> keywords = new ArrayList<>();
        if (category != null) {
            for (Sub sub : category.subs) {
                subs.add(obj("photo", catalogue.image("cat-" + sub.id), "id", sub.id, "name", sub.name));
            }
            for (String keyword : category.keywords) {
                if (!catalogue.select(catalogue.inClass(classId).and(Catalogue.titled(keyword)), null).isEmpty()) {
                    keywords.add(obj("name", keyword));
                }
            }
        }
        List<Goods> goods = category == null ? Collections.<Goods>emptyList() : catalogue.select(catalogue.inClass(classId), null);
        return obj("code", "0", "itemContentKeywordBean", keywords, "itemContentListBean", subs,
                "itemContentGoodsBean", items(Catalogue.page(goods, 1, CLASS_PAGE)));
    }

    /** ClassificationBean with goods only: the category's goods on the platform (goods_mold) holding the keyword, sorted by order, page n of 12. */
    Object classGoods(StubServer.Request r) {
        String classId = r.get("goods_class", "");
        boolean known = catalogue.category(classId) != null || catalogue.parentOf(classId) != null;
        List<Goods> goods = !known ? Collections.<Goods>emptyList() : catalogue.select(catalogue.inClass(classId)
                .and(Catalogue.onPlatform(r.get("goods_mold"))).and(Catalogue.titled(r.get("keyword", ""))), r.get("order"));
        return obj("code", "0", "itemContentKeywordBean", null, "itemContentListBean", null,
                "itemContentGoodsBean", items(Catalogue.page(goods, r.getInt("page", 1), CLASS_PAGE)));
    }

    /** List<BrandBean>: brand groups or topic groups, the tabs. */
    Object groups(List<Group> groups, String image) {
        List<Object> list = new ArrayList<>();
        for (Group group : groups) {
            list.add(obj("name", group.name, "logo", catalogue.image(image + "-" + group.id), "id", group.id,
                    "photo", catalogue.image(image + "-" + group.id + "-photo")));
        }
        return list;
    }

    /** BrandListBean.ItemInfoListBean of a brand (itemType "brand"), with its newest goods when strip is set. */
    Map<String, Object> brandInfo(Brand brand, boolean strip) {
        List<Goods> goods = catalogue.ofBrand(brand.id);
        List<Object> cells = null;
        if (strip) {
            cells = new ArrayList<>();
            for (Goods g : goods.subList(0, Math.min(BRAND_STRIP, goods.size()))) {
                cells.add(obj("goods_img", catalogue.image("goods-" + g.code + "-1"), "goods_price", g.price, "goods_name", g.name,
                        "actual_price", Catalogue.actualPrice(g).toPlainString(), "goods_id", g.id, "coupon_price", g.coupon,
                        "goods_id_code", g.code));
            }
        }
        return obj("count", String.valueOf(goods.size()), "description", brand.description, "id", brand.id,
                "logo", catalogue.image("brand-" + brand.id), "photo", catalogue.image("brand-" + brand.id + "-photo"),
                "name", brand.name, "itemType", "brand", "itemContentList", cells);
    }

    /** BrandListBean: the brands of a group (id; "0" all), 3 a page, each with its goods strip. */
    Object brandList(StubServer.Request r) {
        String group = r.get("id", "0");
        List<Brand> brands = new ArrayList<>();
        for (Brand brand : catalogue.data.brands) {
            if (group.equals("0") || brand.group.equals(group)) {
                brands.add(brand);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Brand brand : Catalogue.page(brands, r.getInt("page", 1), BRAND_PAGE)) {
            rows.add(brandInfo(brand, true));
        }
        return obj("code", "0", "itemInfoList", rows);
    }

    /** BrandDesListBean: the brand (id) and page n of its goods, newest first, 10 a page (goods_class, the group, adds nothing). */
    Object brandGoodsList(StubServer.Request r) {
        Brand brand = catalogue.brand(r.get("id", ""));
        if (brand == null) {
            return obj("code", "1", "brandInfo", null, "content", new ArrayList<>());
        }
        return obj("code", "0", "brandInfo", brandInfo(brand, false),
                "content", items(Catalogue.page(catalogue.ofBrand(brand.id), r.getInt("page", 1), LIST_PAGE)));
    }

    /** SpecialListBean: the topics of a group (id, or category; "0" or none: all), 4 a page. */
    Object specialList(StubServer.Request r) {
        String group = r.get("id", r.get("category", "0"));
        List<Topic> topics = new ArrayList<>();
        for (Topic topic : catalogue.data.topics) {
            if (group.equals("0") || topic.group.equals(group)) {
                topics.add(topic);
            }
        }
        List<Object> content = new ArrayList<>();
        for (Topic topic : Catalogue.page(topics, r.getInt("page", 1), TOPIC_PAGE)) {
            content.add(topicInfo(topic));
        }
        return obj("code", "0", "content", content);
    }

    Map<String, Object> topicInfo(Topic topic) {
        return obj("count", String.valueOf(catalogue.ofTopic(topic).size()), "photo", catalogue.image("topic-" + topic.id),
                "name", topic.name, "logo", catalogue.image("topic-" + topic.id + "-logo"), "id", topic.id,
                "description", topic.description);
    }

    /** SpecialGoodsListBean: the topic (id) as info and page n of its goods, 10 a page. */
    Object specialGoodsList(StubServer.Request r) {
        Topic topic = catalogue.topic(r.get("id", ""));
        if (topic == null) {
            return obj("code", "1", "info", null, "content", new ArrayList<>());
        }
        Map<String, Object> info = topicInfo(topic);
        info.put("itemType", "brand");
        info.put("itemContentList", null);
        return obj("code", "0", "info", info,
                "content", items(Catalogue.page(catalogue.ofTopic(topic), r.getInt("page", 1), LIST_PAGE)));
    }

    /**
     * DetailsBean of goods_id_code: image banner, goods info, similar goods (its sub-category, then its category),
     * recommended goods (page n of the rest by recommendation); pidcontent the pids for uid. Unknown: no rows.
     */
    Object details(StubServer.Request r) {
        Goods goods = catalogue.goods(r.get("goods_id_code", ""));
        String uid = r.get("uid", "0");
        List<Object> pids = new ArrayList<>();
        String[] titles = {"taobao", "jd", "pdd", "suning", "vip"};
        for (int i = 0; i < titles.length; i++) {
            pids.add(obj("title", titles[i], "judgepidvalue", uid, "pidvalue", "mm_1080_" + uid + "_" + (i + 1)));
        }
        if (goods == null) {
            return obj("code", "1", "itemInfoList", new ArrayList<>(), "pidcontent", pids, "goods", null);
        }
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(obj("imageurl", catalogue.image("goods-" + goods.code + "-" + i)));
        }
        String parent = catalogue.parentOf(goods.cls).id;
        List<Goods> similar = catalogue.select(g -> g != goods && catalogue.parentOf(g.cls).id.equals(parent), null);
        similar.sort((a, b) -> Boolean.compare(!a.cls.equals(goods.cls), !b.cls.equals(goods.cls)));
        List<Goods> similarShown = Catalogue.page(similar, 1, SIMILAR);
        List<Goods> rest = catalogue.select(g -> g != goods && !similarShown.contains(g), "recommend DESC,create_time DESC");
        Map<String, Object> item = item(goods, "0");
        List<Object> rows = new ArrayList<>();
        rows.add(obj("itemType", "images", "goodsinfo", null, "small_images", images, "itemContentList", null));
        rows.add(obj("itemType", "goodsinfo", "goodsinfo", item, "small_images", null, "itemContentList", null));
        rows.add(obj("itemType", "goodslist", "goodsinfo", null, "small_images", null, "itemContentList", items(similarShown)));
        rows.add(obj("itemType", "goodsRecommendlist", "goodsinfo", null, "small_images", null,
                "itemContentList", items(Catalogue.page(rest, r.getInt("page", 1), LIST_PAGE))));
        return obj("code", "0", "itemInfoList", rows, "pidcontent", pids, "goods", item);
    }

    /** The plain HTML pages that the app's web views open and its links point at. */
    void registerPages(StubServer server) {
        String[][] texts = {
                {"/member/member/strategy", "新人攻略", "搜索或粘贴商品链接，领券下单；确认收货后返利到账，可提现到支付宝。"},
                {"/member/member/customer", "联系客服", "客服微信：qudaoge-kefu，工作日 9:00-18:00。"},
                {"/member/member/about", "关于渠道鸽", "领券省钱、分享赚钱的购物返利应用。当前版本 " + catalogue.data.version + "。"},
                {"/member/member/more", "更多详细说明", "把商品分享给好友，好友领券下单后，你可获得推广收益。"},
                {"/member/member/yhxy", "用户协议", "使用本应用即表示你同意遵守平台规则，不得利用返利从事违规活动。"},
                {"/member/member/ysxy", "隐私政策", "我们只收集提供服务所需的信息（手机号、订单），不会向第三方出售。"}};
        for (String[] text : texts) {
            server.on(text[0], r -> html(text[1], "<p>" + esc(text[2]) + "</p>"));
        }
        server.on("/h5/pages/roleqy/roleq", r -> html("角色升级", "<p>用户 " + esc(r.get("id", "0"))
                + "：邀请好友注册并下单，即可升级为超级会员，享更高返利。</p>"));
        server.on("/h5/pages/activitypop/elmpop", r -> html("新人专享", "<p>新人首单立减，限时领取。</p>"
                + goodsLinks(Catalogue.page(catalogue.select(g -> true, "recommend DESC"), 1, 4))));
        server.on("/index/index/ordersearch", r -> html("订单查询", "<p>用户 " + esc(r.get("id", "0")) + " 的订单：下单后约 5 分钟可查。</p>"));
        server.on("/index/Ajax/invite2", r -> html("邀请注册", "<p>邀请码：<b>" + esc(r.get("code", "")) + "</b></p><p>下载渠道鸽，填写邀请码注册。</p>"));
        server.on("/index/index/goodsdetail", r -> goodsPage(r, "商品详情"));
        server.on("/goods/Goodsinfo/coupon", r -> goodsPage(r, "领取优惠券"));
        server.on("/goods/Goodsinfo/item", r -> goodsPage(r, "商品推广链接"));
        server.on("/index/index/branddetail", r -> {
            Brand brand = catalogue.brand(r.get("id", ""));
            return brand == null ? html("品牌", "<p>品牌不存在</p>")
                    : html(brand.name, "<p>" + esc(brand.description) + "</p>" + goodsLinks(catalogue.ofBrand(brand.id)));
        });
        server.on("/index/index/topicdetail", r -> {
            Topic topic = catalogue.topic(r.get("id", ""));
            return topic == null ? html("专题", "<p>专题不存在</p>")
                    : html(topic.name, "<p>" + esc(topic.description) + "</p>" + goodsLinks(catalogue.ofTopic(topic)));
        });
    }

    Object goodsPage(StubServer.Request r, String title) {
        Goods g = catalogue.goods(r.get("goods_id_code", ""));
        if (g == null) {
            return html(title, "<p>商品不存在</p>");
        }
        String coupon = g.coupon.equals("0") ? "" : "<p>优惠券 ￥" + esc(g.coupon) + "</p>";
        return html(title, "<img src=\"" + catalogue.image("goods-" + g.code + "-1") + "\" width=\"160\"><h2>" + esc(g.name) + "</h2>"
                + "<p>" + Catalogue.platformName(g.mold) + " 原价 ￥" + esc(g.price) + "，券后 ￥" + Catalogue.actualPrice(g).toPlainString() + "</p>"
                + coupon + "<p>" + esc(g.info) + "</p>");
    }

    String goodsLinks(List<Goods> goods) {
        StringBuilder list = new StringBuilder("<ul>");
        for (Goods g : goods) {
            list.append("<li><a href=\"").append(catalogue.link("/index/index/goodsdetail", "goods_id_code", g.code)).append("\">")
                    .append(esc(g.name)).append("</a> ￥").append(Catalogue.actualPrice(g).toPlainString()).append("</li>");
        }
        return list.append("</ul>").toString();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small PNG of one solid colour, picked by the key; banners and ads wide, the rest square. */
    Object image(StubServer.Request r) throws IOException {
        String key = r.get("k", "none");
        byte[] png = images.get(key);
        if (png == null) {
            boolean wide = key.startsWith("banner") || key.startsWith("mid") || key.startsWith("topic") || key.endsWith("photo");
            boolean tall = key.startsWith("splash") || key.startsWith("pop");
            int width = wide ? 375 : tall ? 240 : 160;
            int height = wide ? 150 : tall ? 400 : 160;
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            images.put(key, png);
        }
        return new StubServer.Raw("image/png", png);
    }
}
