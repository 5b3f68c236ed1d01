package cn.net.mibevo.dylink.mybatis.plus.util.excel;

import cn.hutool.poi.excel.sax.handler.MapRowHandler;

import java.util.Map;

public  class ImportMapRowHandler extends MapRowHandler {
    ExcelImportProcess handler;
    public ImportMapRowHandler(int headerRowIndex, int startRowIndex, int endRowIndex, ExcelImportProcess handler) {
        super(headerRowIndex, startRowIndex, endRowIndex);
        this.handler=handler;
    }

    /**
     * This constructor leaves handler null.
     */
    public ImportMapRowHandler(int headerRowIndex, int startRowIndex, int endRowIndex) {
        super(headerRowIndex, startRowIndex, endRowIndex);
    }

    @Override
    public void handleData(int sheetIndex, long rowIndex, Map<String, Object> rowlist) {

    }
}
