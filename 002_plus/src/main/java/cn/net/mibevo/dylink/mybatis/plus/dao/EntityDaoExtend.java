package cn.net.mibevo.dylink.mybatis.plus.dao;

/**
 * Empty holder class with no members; nothing in this package refers to it.
 */
public class EntityDaoExtend {
}
