/*
 * Holds one line-up record as plain mutable state: ids and numbers, a nickname and order number,
 * float amounts, a status code, string timestamps and one nested ItemBean describing the goods.
 * Every field is private and is read or written only through its matching getter and setter, with
 * no checks or derived values, so a caller always gets back exactly what was last set. Unset
 * numbers read as 0 and unset strings and item read as null.
 */
package com.ixdelio.antmall.data.entity;

public class LineUpEntity {

    /**
     * The amounts are float, which keeps about seven significant digits.
     */
    private float antbei;
    private float antbi;
    /**
     * Timestamps stay as the raw strings given to the setters; nothing here parses, compares or
     * orders them.
     */
    private String create_time;
    private String data;
    /**
     * Stays null until setItem is called, so callers must check it before reading title, num or
     * img_url.
     */
    private ItemBean item;
    /**
     * lineup_id and lineup_no are separate ints, and no link between them is enforced here.
     */
    private int lineup_id;
    private int lineup_no;
    private String nickname;
    private String order_no;
    private float price;
    /**
     * status is a bare int, and this class defines no named values for it.
     */
    private int status;
    private int uid;
    private String update_time;

    public float getAntbei() {
        return antbei;
    }

    public void setAntbei(float antbei) {
        this.antbei = antbei;
    }

    public float getAntbi() {
        return antbi;
    }

    public void setAntbi(float antbi) {
        this.antbi = antbi;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    public int getLineup_id() {
        return lineup_id;
    }

    public void setLineup_id(int lineup_id) {
        this.lineup_id = lineup_id;
    }

    public int getLineup_no() {
        return lineup_no;
    }

    public void setLineup_no(int lineup_no) {
        this.lineup_no = lineup_no;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Being static, ItemBean can be built without an enclosing LineUpEntity and keeps no reference
     * back to one.
     */
    public static class ItemBean {

        private String img_url;
        /**
         * num is an int that defaults to 0, and nothing here rejects negative values.
         */
        private int num;
        private String title;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
