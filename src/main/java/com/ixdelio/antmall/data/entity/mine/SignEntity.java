/*
 * Holds sign-in data: a start and end time, two int flags is_sign and sign, points, a link and a
 * list of nested GiftListBean items, each with an image URL, act_name, start time, status and
 * said. Both classes only store and return values; the outer one is marked deprecated.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.util.List;

/**
 * Deprecation changes no behavior; code using this class still compiles and runs but gets a
 * compiler warning.
 */
@Deprecated
public class SignEntity {

    private String start_time;
    private String end_time;
    /**
     * is_sign and sign are separate ints; nothing here ties one to the other or limits their
     * values.
     */
    private int is_sign;
    private int sign;
    private String points;
    private String link;
    /**
     * Stays null until setGift_list is called, so getGift_list can return null.
     */
    private List<GiftListBean> gift_list;

    public String getEnd_time() {
        return end_time;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public String getLink() {
        return link;
    }

    public String getPoints() {
        return points;
    }

    public int getSign() {
        return sign;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Static nested class, so an instance needs no enclosing SignEntity and can be built on its
     * own.
     */
    public static class GiftListBean {

        private String img_url;
        private String act_name;
        private String start_time;
        /**
         * status and said read 0 when never set.
         */
        private int status;
        private int said;

        public String getAct_name() {
            return act_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getSaid() {
            return said;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setSaid(int said) {
            this.said = said;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
