package com.dorrotor.base_lib.net.base;

/**
 * The envelope of every API answer: a result code, its description and the payload. 10000
 * (NgmmConstant.NET_SUCCESS_CODE) means success; RxHelper.handleResult unwraps data only then.
 */
public class BaseResponse<T> {

    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
