package cn.net.mibevo.dylink.mybatis.plus.entity;

import java.util.HashMap;

/**
 * 通用Map
 */
public class CommonMap<K, V> extends HashMap<K, V> {


}
