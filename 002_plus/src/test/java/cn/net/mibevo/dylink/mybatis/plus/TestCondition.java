/*
 * Filter for TestConditionService: name and status feed the query, while pageNumber and pageSize
 * stay null until a test sets them for pageByCondition.
 */
package cn.net.mibevo.dylink.mybatis.plus;

import cn.net.mibevo.dylink.mybatis.plus.entity.Condition;

public class TestCondition implements Condition {

    public String name;

    public Integer status;

    public Integer pageNumber;

    public Integer pageSize;

    public TestCondition(String name, Integer status) {
        this.name = name;
        this.status = status;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
