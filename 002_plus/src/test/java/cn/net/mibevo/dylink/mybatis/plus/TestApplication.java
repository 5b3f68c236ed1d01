package cn.net.mibevo.dylink.mybatis.plus;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The test context: a caller's Spring Boot application with its mappers (found by @Mapper) and the
 * beans the README names.
 */
@SpringBootApplication
public class TestApplication {
}
