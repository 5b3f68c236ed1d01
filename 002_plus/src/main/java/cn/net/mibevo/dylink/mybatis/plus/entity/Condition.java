/*
 * Declares the page number and page size that a query condition supplies.
 */
package cn.net.mibevo.dylink.mybatis.plus.entity;

/**
 * 查询条件
 */
public interface Condition {
    Integer getPageNumber();

    Integer getPageSize();
}
