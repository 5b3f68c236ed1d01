/*
 * Hutool SAX row handler that passes each data row, as a list of cell values, to an
 * ExcelImportProcess. Each row is checked first and then processed. The first row whose check
 * fails stops the import by throwing a POIException that carries the check message.
 */
package cn.net.mibevo.dylink.mybatis.plus.util.excel;

import cn.hutool.poi.excel.sax.handler.MapRowHandler;
import cn.hutool.poi.exceptions.POIException;
import cn.net.mibevo.framework.common.domain.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public  class ImportMapRowHandler extends MapRowHandler {
    ExcelImportProcess handler;
    public ImportMapRowHandler(int headerRowIndex, int startRowIndex, int endRowIndex, ExcelImportProcess handler) {
        super(headerRowIndex, startRowIndex, endRowIndex);
        this.handler=handler;
    }

    public ImportMapRowHandler(int headerRowIndex, int startRowIndex, int endRowIndex) {
        super(headerRowIndex, startRowIndex, endRowIndex);
    }

    @Override
    public void handleData(int sheetIndex, long rowIndex, Map<String, Object> rowMap) {
        // Cell order follows the iteration order of rowMap's values.
        List<Object> cells = new ArrayList<>(rowMap.values());
        // The context is always null here, and the long row index is narrowed to int.
        Result result = handler.check(sheetIndex, (int) rowIndex, cells, null);
        // 不合法，就立即返回错误
        if (!result.isSuccess()) throw new POIException(result.getMsg());
        handler.process(sheetIndex, (int) rowIndex, cells, null);
    }
}
