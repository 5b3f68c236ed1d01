package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.dao.EntityDaoExtend;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.injector.ISqlInjector;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * The test context: a caller's Spring Boot application with its mappers (found by @Mapper) and the
 * beans the README names.
 */
@SpringBootApplication
public class TestApplication {

    @Bean
    public ISqlInjector sqlInjector() {
        // This is the SQL injector for EntityDao's added methods, such as the truncate and drop
        // that EntityDaoExtendTest calls.
        return new EntityDaoExtend();
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this interceptor, Page queries are not limited and totals are not counted.
        // MARIADB selects the dialect used for the limit clause.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
