/*
 * Describes the user's own offline store: its identity, name, QR code, invitation code and one
 * page of deals made at it. The deals come as a PageEntity of the nested DealBean type, so a
 * caller reads the store fields and the paged deal rows from one object. Every value is held as a
 * String and none is parsed or checked here.
 */
package com.ixdelio.antmall.data.entity.store;

import com.ixdelio.antmall.data.entity.PageEntity;

public class MyOfflineStoreEntity {

    private String id;
    private String name;
    private String qrcode;
    /**
     * One page of this store's deals; it is null until set, so callers must check it before
     * reading rows.
     */
    private PageEntity<DealBean> order;
    private String invitation_code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public PageEntity<DealBean> getOrder() {
        return order;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setOrder(PageEntity<DealBean> order) {
        this.order = order;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }


    /**
     * One deal row in the page above; price and create_time are plain strings, so any arithmetic
     * or date handling has to parse them first. This type has the same simple name as
     * MyOnlineStoreEntity.DealBean but is a separate class with other fields, and the two cannot
     * be swapped.
     */
    public static class DealBean {

        private String id;
        private String create_time;
        private String nickname;
        private String price;
        private String uid;


        public String getId() {
            return id;
        }


        public String getCreate_time() {
            return create_time;
        }


        public String getNickname() {
            return nickname;
        }


        public String getPrice() {
            return price;
        }


        public String getUid() {
            return uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
