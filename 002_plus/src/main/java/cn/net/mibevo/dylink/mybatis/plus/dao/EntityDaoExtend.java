/*
 * Adds extra mapped statements to the default MyBatis-Plus statement list for each mapper this
 * injector handles: drop-table, truncate-table and the library's batch insert. A call on EntityDao
 * only resolves when a statement with the same id as the method name has been injected here.
 */
package cn.net.mibevo.dylink.mybatis.plus.dao;

import cn.net.mibevo.dylink.mybatis.plus.dao.extend.DropTableMethod;
import cn.net.mibevo.dylink.mybatis.plus.dao.extend.TruncateTableMethod;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.extension.injector.methods.InsertBatchSomeColumn;

import java.util.List;

import org.apache.ibatis.session.Configuration;

/**
 * SQL injector that binds truncate, drop and insertBatchSomeColumn of EntityDao; the ISqlInjector bean.
 */
public class EntityDaoExtend extends DefaultSqlInjector {

    @Override
    public List<AbstractMethod> getMethodList(Configuration configuration, Class<?> mapperClass, TableInfo tableInfo) {
        // The default BaseMapper statements come first, so the standard CRUD calls keep working
        // and the extra statements are added after them.
        List<AbstractMethod> methods = super.getMethodList(configuration, mapperClass, tableInfo);
        methods.add(new DropTableMethod());
        methods.add(new TruncateTableMethod());
        // This is the library method added with no column filter, and its statement id must match
        // EntityDao.insertBatchSomeColumn.
        methods.add(new InsertBatchSomeColumn());
        return methods;
    }
}
