/*
 * Describes one property of a good: its code, id and name, the list of values it can take, and the
 * value currently selected. Each value is a nested PropValueListBean with its own prop_id, code,
 * name, image link and checked flag, so a value can be traced back to its property without holding
 * a reference to the owning PropsEntity.
 */
package com.ixdelio.antmall.data.entity.goods;

import java.util.List;

/**
 * 属性列表
 */
public class PropsEntity {

    private String prop_code;
    private int prop_id;
    private String prop_name;
    /**
     * Has no initializer, unlike the lists in GoodsTotalDetailsEntity, so it is null until
     * setProp_value_list is called.
     */
    private List<PropValueListBean> prop_value_list;
    /**
     * Stored independently of the isChecked flags in prop_value_list. Setting it does not check or
     * uncheck any entry, and it may hold a value that is not in the list.
     */
    private PropValueListBean selectPropValue;//选中的属性

    public String getProp_code() {
        return prop_code;
    }

    public int getProp_id() {
        return prop_id;
    }

    public String getProp_name() {
        return prop_name;
    }

    public List<PropValueListBean> getProp_value_list() {
        return prop_value_list;
    }

    public PropValueListBean getSelectPropValue() {
        return selectPropValue;
    }

    public void setProp_code(String prop_code) {
        this.prop_code = prop_code;
    }

    public void setProp_id(int prop_id) {
        this.prop_id = prop_id;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public void setProp_value_list(List<PropValueListBean> prop_value_list) {
        this.prop_value_list = prop_value_list;
    }

    public void setSelectPropValue(PropValueListBean selectPropValue) {
        this.selectPropValue = selectPropValue;
    }

    public static class PropValueListBean {
        private String img_url;
        /**
         * Defaults to false, so a newly created value starts unchecked.
         */
        private boolean isChecked;
        private int prop_id;
        private String value_code;
        private int value_id;
        private String value_name;

        public String getImg_url() {
            return img_url;
        }

        public int getProp_id() {
            return prop_id;
        }

        public String getValue_code() {
            return value_code;
        }

        public int getValue_id() {
            return value_id;
        }

        public String getValue_name() {
            return value_name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setProp_id(int prop_id) {
            this.prop_id = prop_id;
        }

        public void setValue_code(String value_code) {
            this.value_code = value_code;
        }

        public void setValue_id(int value_id) {
            this.value_id = value_id;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }
    }
}
