/*
 * Generic envelope that wraps a response payload of type T together with an int errcode and a text
 * errmsg.
 */
package com.ixdelio.antmall.data.entity;

public class BaseData<T> {

    private T data;
    private int errcode;
    private String errmsg;

    public T getData() {
        return data;
    }

    public int geterrcode() {
        return errcode;
    }

    public String geterrmsg() {
        // When errcode is 10000 the stored errmsg is overwritten with an empty string, so the
        // change persists and a later toString also shows it empty.
        if (errcode == 10000) {
            errmsg = "";
        }
        return errmsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void seterrcode(int errcode) {
        this.errcode = errcode;
    }

    public void seterrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "BaseData{" +
                "data=" + data +
                ", errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
