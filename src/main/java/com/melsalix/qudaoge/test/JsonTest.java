/*
 * Android instrumentation tests that drive the JSON, network, DAO and engine layers against a live
 * server and the device database. testNetType posts version=1 to the server. When the reply parses
 * as a JSON object, fastjson maps it onto a Test, its five fields are copied into a TestPO, and
 * TestDaoImpl inserts that row. A reply that is not an object is parsed as an array instead.
 * testInsert writes a row with only A set, and test fetches a TestEngine from BeanFactory after
 * publishing the test context.
 */
package com.melsalix.qudaoge.test;

import android.test.AndroidTestCase;

import com.alibaba.fastjson.JSON;
import com.melsalix.qudaoge.GlobalParams;
import com.melsalix.qudaoge.bean.Test;
import com.melsalix.qudaoge.dao.domain.TestPO;
import com.melsalix.qudaoge.dao.impl.TestDaoImpl;
import com.melsalix.qudaoge.engine.TestEngine;
import com.melsalix.qudaoge.net.HttpClientUtil;
import com.melsalix.qudaoge.util.BeanFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTest extends AndroidTestCase {

    public List<Test> testNetType() {
        HttpClientUtil client = new HttpClientUtil();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("version", "1");
        String json = client.sendPost("http://www.shop-server.example/index.php?s=/App/", params);
        List<Test> data = null;
        try {
            // A reply that org.json cannot read as an object throws JSONException, which is
            // printed; data is then parsed from the reply as an array.
            JSONObject object = new JSONObject(json);
            TestDaoImpl dao = new TestDaoImpl();
            String test = object.toString();
            // singletonList gives a fixed-size one-element list, so data.get(0) below is the Test
            // just parsed.
            data = Collections.singletonList(JSON.parseObject(test, Test.class));
            if (data != null) {
                TestPO po = new TestPO();
                po.setA(data.get(0).getA());
                po.setB(data.get(0).getB());
                po.setC(data.get(0).getC());
                po.setD(data.get(0).getD());
                po.setE(data.get(0).getE());
                dao.insert(po);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            data = JSON.parseArray(json, Test.class);
        }
        return data;
    }

    public void testInsert() {
        TestDaoImpl dao = new TestDaoImpl();
        TestPO po = new TestPO();
        po.setA("1");
        dao.insert(po);
    }

    public void test() {
        // Set before the engine is fetched, so any code that reads the shared context during the
        // call finds this test's context.
        GlobalParams.CONTEXT = this.getContext();
        TestEngine engine = (TestEngine) BeanFactory.getImpl(TestEngine.class);

        engine.getServiceInfo("0", "100544588", "1", "1");
    }
}
