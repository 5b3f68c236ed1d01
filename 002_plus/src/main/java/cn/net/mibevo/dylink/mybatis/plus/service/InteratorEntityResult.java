/*
 * Callback contract that hands a list of models to one process method.
 */
package cn.net.mibevo.dylink.mybatis.plus.service;

import java.util.List;

public interface InteratorEntityResult<MODEL> {

    void process(List<MODEL> modelList);
}
