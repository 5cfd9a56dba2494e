/*
 * Holds one address: province, city and district ids and names, recipient name, phone, postal
 * code, a top flag and the maid id. Two pairs of accessors share one field each. getFullName and
 * getFull_name both read full_name, and setFullName and setFull_name both write it. getIs_top and
 * is_top both return is_top.
 */
package com.ixdelio.antmall.data.entity.mine;

import com.ixdelio.antmall.data.entity.BaseEntity;

import java.io.Serializable;

public class AddressEntity extends BaseEntity implements Serializable {
    private String address;
    /**
     * The ids are boxed Integers, so each can be null when unset, and unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer city_id;
    private String cname;
    private Integer d_id;
    private String dname;
    private String full_name;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int is_top;
    private Integer maid;
    private String name;
    private Integer p_id;
    private String pname;
    private String post_code;
    private String tel;

    public String getAddress() {
        return address;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public String getCname() {
        return cname;
    }

    public Integer getD_id() {
        return d_id;
    }

    public String getDname() {
        return dname;
    }

    public String getFullName() {
        return full_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getIs_top() {
        return is_top;
    }

    public Integer getMaid() {
        return maid;
    }

    public String getName() {
        return name;
    }

    public Integer getP_id() {
        return p_id;
    }

    public String getPname() {
        return pname;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns the same int as getIs_top. Despite the is- prefix it is not a boolean, so callers
     * compare it with a number.
     */
    public int is_top() {
        return is_top;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setD_id(Integer d_id) {
        this.d_id = d_id;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setFullName(String full_name) {
        this.full_name = full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setMaid(Integer maid) {
        this.maid = maid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP_id(Integer p_id) {
        this.p_id = p_id;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
