/*
 * Data access for TestPO, adding one lookup that returns a version as text.
 */
package com.melsalix.qudaoge.dao;

import com.melsalix.qudaoge.dao.base.DAO;
import com.melsalix.qudaoge.dao.domain.TestPO;

public interface TestDao extends DAO<TestPO> {
    String getLastVersion();
}
