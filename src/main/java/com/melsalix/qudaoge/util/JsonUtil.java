package com.melsalix.qudaoge.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * json操作的辅助类
 */
public class JsonUtil {

    // 将辅助类的构造函数设计为 private 类型的
    // 这样，工具类不能够实例化
    private JsonUtil() {

    }

    /**
     * 取出指定节点下的json数据
     *
     * @param json 含有指定节点的json
     * @param node 指定节点
     * @return 指定节点下的json字符串
     */
    public static String getNodeJson(String json, String node) {
        // Returns null for blank input, for JSON whose top level is not an object, or for a
        // missing node. Every exception is swallowed below, including the one thrown for blank
        // input.
        String jobj = null;
        try {
            if (StringUtils.isNotBlank(json)) {

                // 用JSONTokener对输入的JSON字符串进行分析
                // 得到的是一个包含所有节点的 JSONObject
                JSONTokener parser = new JSONTokener(json);
                // A top-level array or scalar makes this cast throw, which also ends in a null
                // result. getString turns a nested object or array into its JSON text.
                JSONObject jobjs = (JSONObject) parser.nextValue();

                //取出指定节点的json
                jobj = jobjs.getString(node);
            } else {
                throw new IllegalArgumentException("argument is not null");
            }
        } catch (Exception e) {
        }
        return jobj;
    }

    /**
     * @param <T>
     * @param json  json字符串
     * @param note  指定节点
     * @param clazz 节点下的对象的类型
     * @return java类型的对象
     */
    public static <T> T parserBean(String json, String note, Class<T> clazz) {
        T t;
        // Blank json or note throws IllegalArgumentException to the caller; unlike getNodeJson,
        // this is not caught.
        if (StringUtils.isNotBlank(json) && StringUtils.isNotBlank(note)) {
            //取出指定节点下的json
            String nodeJson = JsonUtil.getNodeJson(json, note);
            // nodeJson is null when the node is missing, and fastjson then returns null.
            t = JSON.parseObject(nodeJson, clazz);
        } else {
            throw new IllegalArgumentException("argument is not null");
        }
        return t;
    }

    /**
     * 返回泛型集合
     *
     * @param <T>
     * @param json  json字符串
     * @param note  指定节点
     * @param clazz 节点下的对象的类型
     * @return java类型的对象
     */
    public static <T> List<T> parserArray(String json, String note, Class<T> clazz) {
        List<T> ts;
        if (StringUtils.isNotBlank(json) && StringUtils.isNotBlank(note)) {
            //取出指定节点下的json
            String nodeJson = JsonUtil.getNodeJson(json, note);
            ts = JSON.parseArray(nodeJson, clazz);
        } else {
            throw new IllegalArgumentException("argument is not null");
        }
        return ts;
    }
}
