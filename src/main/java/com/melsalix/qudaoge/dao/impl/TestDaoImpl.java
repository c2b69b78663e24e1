/*
 * Gets TestPO data access from DaoSupport and answers getLastVersion with the fixed string "0",
 * without running any query.
 */
package com.melsalix.qudaoge.dao.impl;

import com.melsalix.qudaoge.dao.TestDao;
import com.melsalix.qudaoge.dao.base.DaoSupport;
import com.melsalix.qudaoge.dao.domain.TestPO;

public class TestDaoImpl extends DaoSupport<TestPO> implements TestDao {
    @Override
    public String getLastVersion() {
        return "0";
    }
}
