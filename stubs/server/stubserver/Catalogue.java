/* Stand-in shop backend (see StubServer): the catalogue, read from catalogue.json beside this file. */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Goods, categories, brands, topics, banners and hot words of the shop, with the queries the
 * endpoints make of them: filters, sorts by the app's "order" string and pages.
 * "{host}" in the data file stands for this server's address.
 */
public class Catalogue {

    public static class Sub {
        public String id;
        public String name;
    }

    public static class Category {
        public String id;
        public String name;
        public List<String> keywords;
        public List<Sub> subs;
    }

    public static class Group {
        public String id;
        public String name;
    }

    public static class Brand {
        public String id;
        public String group;
        public String name;
        public String description;
    }

    public static class Topic {
        public String id;
        public String group;
        public String name;
        public String description;
        public List<String> goods;
    }

    /** A banner, icon, pop or splash ad: what it shows and where a tap leads (type, clickUrl as the app routes them). */
    public static class Link {
        public String title;
        public String type;
        public String clickUrl;
    }

    public static class Goods {
        /** goods_id_code, the shop's own id. */
        public String code;
        /** goods_id, the id on its platform. */
        public String id;
        public String name;
        /** goods_mold: 1 Taobao, 2 Tmall, 3 JD, 4 Pinduoduo, 5 Suning, 6 Vipshop. */
        public String mold;
        /** Sub-category id. */
        public String cls;
        public String brand;
        public String price;
        public String coupon;
        /** Commission rate in percent. */
        public String commission;
        public String num;
        public String created;
        public int recommend;
        public String info;
    }

    static class Data {
        String version;
        List<Category> categories;
        List<Group> brandGroups;
        List<Brand> brands;
        List<Group> topicGroups;
        List<Topic> topics;
        List<Link> banners;
        List<Link> icons;
        List<Link> middleBanners;
        Link splash;
        List<Link> pops;
        List<String> hotWords;
        List<Goods> goods;
    }

    public final String host;
    final Data data;

    public Catalogue(String host) {
        this.host = host;
        try (InputStream in = Catalogue.class.getResourceAsStream("/stubserver/catalogue.json")) {
            String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8).replace("{host}", host);
            data = StubServer.GSON.fromJson(text, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json", e);
        }
    }

    public List<Goods> goods() {
        return data.goods;
    }

    public Goods goods(String code) {
        for (Goods goods : data.goods) {
            if (goods.code.equals(code)) {
                return goods;
            }
        }
        return null;
    }

    Category category(String id) {
        for (Category category : data.categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    /** The category a sub-category belongs to. */
    Category parentOf(String subId) {
        for (Category category : data.categories) {
            for (Sub sub : category.subs) {
                if (sub.id.equals(subId)) {
                    return category;
                }
            }
        }
        return null;
    }

    Brand brand(String id) {
        for (Brand brand : data.brands) {
            if (brand.id.equals(id)) {
                return brand;
            }
        }
        return null;
    }

    Topic topic(String id) {
        for (Topic topic : data.topics) {
            if (topic.id.equals(id)) {
                return topic;
            }
        }
        return null;
    }

    /** Goods of a category or sub-category id ("0" or empty: all). */
    Predicate<Goods> inClass(String classId) {
        return g -> classId == null || classId.isEmpty() || classId.equals("0")
                || g.cls.equals(classId) || classId.equals(parentOf(g.cls).id);
    }

    /** goods_mold filter ("0" or empty: every platform). */
    static Predicate<Goods> onPlatform(String mold) {
        return g -> mold == null || mold.isEmpty() || mold.equals("0") || g.mold.equals(mold);
    }

    /** Title contains the keyword (empty: all). */
    static Predicate<Goods> titled(String keyword) {
        return g -> keyword == null || g.name.toLowerCase().contains(keyword.toLowerCase());
    }

    List<Goods> select(Predicate<Goods> filter, String order) {
        List<Goods> list = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (filter.test(goods)) {
                list.add(goods);
            }
        }
        Comparator<Goods> comparator = comparator(order);
        if (comparator != null) {
            list.sort(comparator);
        }
        return list;
    }

    /**
     * The app's order string, SQL-like: "recommend DESC,create_time DESC,commission+0 DESC,actual_price+0 ASC,"
     * (any of them, in that order of precedence). Empty: the catalogue's own order.
     */
    static Comparator<Goods> comparator(String order) {
        Comparator<Goods> result = null;
        for (String part : order == null ? new String[0] : order.split(",")) {
            String[] words = part.trim().split("\\s+");
            Comparator<Goods> one;
            switch (words[0].replace("+0", "")) {
                case "recommend":
                    one = Comparator.comparingInt(g -> g.recommend);
                    break;
                case "create_time":
                    one = Comparator.comparing(g -> g.created);
                    break;
                case "commission":
                    one = Comparator.comparing(g -> new BigDecimal(g.commission));
                    break;
                case "actual_price":
                    one = Comparator.comparing(Catalogue::actualPrice);
                    break;
                case "goods_num":
                    one = Comparator.comparing(g -> new BigDecimal(g.num));
                    break;
                default:
                    continue;
            }
            if (words.length > 1 && words[1].equalsIgnoreCase("DESC")) {
                one = one.reversed();
            }
            result = result == null ? one : result.thenComparing(one);
        }
        return result;
    }

    /** Page n (from 1) of the list, size items a page. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    static BigDecimal actualPrice(Goods goods) {
        return new BigDecimal(goods.price).subtract(new BigDecimal(goods.coupon)).setScale(2, RoundingMode.HALF_UP);
    }

    /** A placeholder image of this server (a solid colour per key). */
    public String image(String key) {
        return host + "/img?k=" + key;
    }

    /** A page of this server: path?name=value. */
    public String link(String path, String name, String value) {
        try {
            return host + path + "?" + name + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The coupon link of a goods, a page of this server. */
    public String couponLink(Goods goods) {
        return link("/goods/Goodsinfo/coupon", "goods_id_code", goods.code);
    }

    /**
     * tkl: a Taobao/Tmall goods has a token (￥ + 11 letters/digits + ￥, what the clipboard check looks for);
     * the others a promotion link, a page of this server.
     */
    public String tkl(Goods goods) {
        if (goods.mold.equals("1") || goods.mold.equals("2")) {
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
            Random random = new Random(goods.code.hashCode());
            StringBuilder token = new StringBuilder("￥");
            for (int i = 0; i < 11; i++) {
                token.append(letters.charAt(random.nextInt(letters.length())));
            }
            return token.append("￥").toString();
        }
        return link("/goods/Goodsinfo/item", "goods_id_code", goods.code);
    }

    /** goods_model_title: the platform's name, the title of the user's pid for it. */
    static String platformTitle(String mold) {
        switch (mold) {
            case "3":
                return "jd";
            case "4":
                return "pdd";
            case "5":
                return "suning";
            case "6":
                return "vip";
            default:
                return "taobao";
        }
    }

    static String platformName(String mold) {
        switch (mold) {
            case "2":
                return "天猫";
            case "3":
                return "京东";
            case "4":
                return "拼多多";
            case "5":
                return "苏宁";
            case "6":
                return "唯品会";
            default:
                return "淘宝";
        }
    }

    /** Goods of a brand, newest first. */
    List<Goods> ofBrand(String brandId) {
        return select(g -> brandId.equals(g.brand), "create_time DESC");
    }

    /** Goods of a topic, in the topic's order. */
    List<Goods> ofTopic(Topic topic) {
        List<Goods> list = new ArrayList<>();
        for (String code : topic.goods) {
            Goods goods = goods(code);
            if (goods != null) {
                list.add(goods);
            }
        }
        return list;
    }

    List<String> hotWords() {
        return Collections.unmodifiableList(data.hotWords);
    }
}
