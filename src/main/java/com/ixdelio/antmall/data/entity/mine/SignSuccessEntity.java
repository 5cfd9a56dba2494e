/*
 * Holds the result of a successful sign-in; getName builds a display name from type and reward
 * instead of only returning the stored name, and the other accessors store and return fields
 * unchanged.
 */
package com.ixdelio.antmall.data.entity.mine;

public class SignSuccessEntity {

    private String img_url;
    private String name;
    private String total_sign;
    private int count;
    private int type;
    private String reward;


    public int getCount() {
        return count;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        // For type 1 or 2 the name is reward followed by a fixed suffix, e.g. reward "10" with
        // type 1 gives "10蚁贝"; type 3 gives a fixed label; any other type returns what setName
        // stored. The built name is written back into the field, overwriting an earlier setName
        // value, and a null reward becomes the text "null" in the concatenation.
        switch (type){
            case 1:
                name = reward+"蚁贝";
                break;
            case 2:
                name = reward+"食物";
                break;
            case 3:
                name = "优惠券";
                break;
        }
        return name;
    }

    public String getReward() {
        return reward;
    }

    public String getTotal_sign() {
        return total_sign;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setTotal_sign(String total_sign) {
        this.total_sign = total_sign;
    }

    public void setType(int type) {
        this.type = type;
    }
}
