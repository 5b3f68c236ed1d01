/*
 * Injects a statement that drops the whole table mapped to the entity and registers it under the
 * id drop, which EntityDao.drop calls.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao.extend;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.SqlSource;

/**
 * drop table
 */
public class DropTableMethod extends AbstractMethod {

    public DropTableMethod() {
        super("DropTableMethod");
    }

    @Override
    public MappedStatement injectMappedStatement(Class<?> mapperClass, Class<?> modelClass, TableInfo tableInfo) {
        // The table name comes from the entity's table metadata, so a table named user_info gives
        // drop table user_info.
        String sql = "drop table " + tableInfo.getTableName();
        String method = "drop";
        SqlSource sqlSource = languageDriver.createSqlSource(configuration, sql, modelClass);
        // The statement is registered as a delete-type statement, so the mapper call returns an
        // int count.
        return this.addDeleteMappedStatement(mapperClass, method, sqlSource);
    }
}
