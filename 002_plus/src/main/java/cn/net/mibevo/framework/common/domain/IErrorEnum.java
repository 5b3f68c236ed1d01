/*
 * Result.error copies getCode into its code and getDisplay into msg.
 */
package cn.net.mibevo.framework.common.domain;

/**
 * 错误码定义：编码和显示的文字
 */
public interface IErrorEnum {

    int getCode();

    String getDisplay();
}
