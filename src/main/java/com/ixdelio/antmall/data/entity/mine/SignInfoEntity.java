/*
 * Holds a sign-in summary: total_sign, is_sign, a count, and two lists of nested beans, one
 * carrying no-sign image URLs and one carrying reward image URLs. Every accessor stores or returns
 * its field unchanged except getCount, which returns an adjusted value.
 */
package com.ixdelio.antmall.data.entity.mine;

import java.util.List;

public class SignInfoEntity {

    private int total_sign;
    private int is_sign;
    private int count;
    private List<NoSignBean> no_sign;
    private List<RewardBean> reward;

    public int getCount() {
        // Returns the stored count minus one, while setCount stores its argument unchanged:
        // setCount(5) then getCount() gives 4, and an unset count of 0 gives -1.
        return count-1;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public List<NoSignBean> getNo_sign() {
        return no_sign;
    }

    public List<RewardBean> getReward() {
        return reward;
    }

    public int getTotal_sign() {
        return total_sign;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setNo_sign(List<NoSignBean> no_sign) {
        this.no_sign = no_sign;
    }

    public void setReward(List<RewardBean> reward) {
        this.reward = reward;
    }

    public void setTotal_sign(int total_sign) {
        this.total_sign = total_sign;
    }

    /**
     * Each nested bean wraps a single image URL string with a getter and setter.
     */
    public static class NoSignBean {

        private String no_sign_url;

        public String getNo_sign_url() {
            return no_sign_url;
        }

        public void setNo_sign_url(String no_sign_url) {
            this.no_sign_url = no_sign_url;
        }
    }

    public static class RewardBean {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
