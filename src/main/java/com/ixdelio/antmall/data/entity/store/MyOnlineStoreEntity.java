/*
 * Describes the user's own online store: id, name, logo URL, item count and one page of orders
 * placed at it. The orders come as a PageEntity of the nested DealBean type, each with an order
 * id, quantity, title, time and order number. All of them are strings, including the item count
 * and quantity, so numeric use needs parsing.
 */
package com.ixdelio.antmall.data.entity.store;

import com.ixdelio.antmall.data.entity.PageEntity;

public class MyOnlineStoreEntity {

    private String id;
    private String name;
    private String logo_url;
    /**
     * Unlike the int itemcount in RecommendStore, this count is a String and may hold any text or
     * be null.
     */
    private String itemcount;
    /**
     * Null until set, so callers must check it before reading the order rows.
     */
    private PageEntity<DealBean> order;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getItemcount() {
        return itemcount;
    }

    public PageEntity<DealBean> getOrder() {
        return order;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setItemcount(String itemcount) {
        this.itemcount = itemcount;
    }

    public void setOrder(PageEntity<DealBean> order) {
        this.order = order;
    }


    /**
     * One order row in the page above; it is a separate class from MyOfflineStoreEntity.DealBean
     * despite the same simple name, with order-specific fields instead of buyer fields.
     */
    public static class DealBean {

        private String order_id;
        private String num;
        private String title;
        private String create_time;
        private String order_no;

        public String getOrder_id() {
            return order_id;
        }

        public String getNum() {
            return num;
        }


        public String getTitle() {
            return title;
        }


        public String getCreate_time() {
            return create_time;
        }


        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
    }
}
