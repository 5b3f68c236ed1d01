/*
 * Immutable reply: success always sets code 200 and msg "success", error takes code and text from
 * an IErrorEnum with null data, and isSuccess only compares code with 200.
 */
package cn.net.mibevo.framework.common.domain;

/**
 * 统一返回结果：code 为 200 时成功，data 为数据；否则 msg 为错误信息
 */
public class Result {

    public static final int SUCCESS_CODE = 200;

    private final int code;

    private final String msg;

    private final Object data;

    public Result(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Result success(Object data) {
        return new Result(SUCCESS_CODE, "success", data);
    }

    public static Result error(IErrorEnum error) {
        return new Result(error.getCode(), error.getDisplay(), null);
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
