/*
 * Injected into each mapper, it adds a delete-type statement with id truncate whose SQL is
 * truncate table plus the entity's table name, so calling truncate() empties that table;
 * EntityDaoExtendTest shows the auto id restarting at 1 afterwards.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao.extend;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * truncate table
 */
public class TruncateTableMethod extends AbstractMethod {

    public TruncateTableMethod() {
        super("TruncateTableMethod");
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        String sql = "truncate table " + tableInfo.getTableName();
        // Must match the truncate() method name on EntityDao.
        String method = "truncate";
        SqlSource sqlSource = languageDriver.createSqlSource(configuration, sql, modelClass);
        return this.addDeleteMappedStatement(mapperClass, method, sqlSource);
    }
}
