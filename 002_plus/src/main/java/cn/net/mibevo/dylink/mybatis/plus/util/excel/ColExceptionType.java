/*
 * Kinds of spreadsheet cell validation failures, each carrying a human-readable remark.
 */
package cn.net.mibevo.dylink.mybatis.plus.util.excel;

public enum ColExceptionType {
    Unkown("未知"),

    IS_NOT_NULL("值不能为空"),

    IS_NULL("值必须为空"),

    IS_NOT_BLANK("值不能为空并且有内容"),

    IS_BLANK("值必须为空并且没有内容"),

    IS_NOT_EMPTY("值不能为空"),

    IS_EMPTY("值必须为空"),

    IS_NOT_NUMBER("不是数字类型"),

    IS_NOT_MOBILE("不是手机号"),

    IS_NOT_EMAIL("不是邮箱"),

    IS_NOT_EXIST_NAME("名称没有发现"),

    IS_EXIST_NAME("名称已经存在")

    ;

    ColExceptionType(String remark){
        this.remark=remark;
    }

    String remark="";

    public String getRemark() {
        return remark;
    }

    /**
     * Enum constants are JVM-wide singletons, so changing a remark here affects every later user
     * of that constant.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
