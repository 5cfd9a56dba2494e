/*
 * Holds a coupon claimed by a user, with its state and a selection flag, plus an InfoBean carrying
 * the coupon's own details and the shops and items it lists. Every class here implements
 * Parcelable, so a coupon can cross Android component boundaries in a Parcel. CouponEntity writes
 * its fields and then nests InfoBean through writeParcelable, and InfoBean writes its ShopBean and
 * ItemBean lists through writeList. Each reading constructor must consume values in exactly the
 * order its writeToParcel produced them, so adding or reordering a field means changing both
 * methods together.
 */
package com.ixdelio.antmall.data.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponEntity implements Parcelable {

    private int cuid;//		优惠券在用户领取时的id
    private int status;//	0 未使用 1 使用中 2 已失效
    /**
     * Kept with the coupon data and written into the Parcel, so a selection made before the coupon
     * is passed on survives the trip.
     */
    private boolean isSelected;
    private String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getCuid() {
        return cuid;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setCuid(int cuid) {
        this.cuid = cuid;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after its accessors, which Java allows. It is null until setInfo is called, and
     * writeParcelable and readParcelable carry a null value through as null.
     */
    private InfoBean info;

    public static class InfoBean implements Parcelable {

        /*		优惠券id */
        private String id;
        /*		优惠券名称 */
        private String name;

        /**
         * 优惠券规则，文本描述
         */
        private String rule;

        private String start_time;

        private String end_time;

        /**
         * 1：上线
         * 0：下线
         */
        private int is_online;
        /**
         * shop_id and item_id are single strings kept beside the shop and item lists. Nothing here
         * keeps them in step with those lists.
         */
        private String shop_id;
        private String item_id;
        private int coupon_type;
        private String m;
        private String j;
        private List<ShopBean> shop;
        private List<ItemBean> item;

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_online() {
            return is_online;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getJ() {
            return j;
        }

        public String getM() {
            return m;
        }

        public String getName() {
            return name;
        }

        public String getRule() {
            return rule;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setJ(String j) {
            this.j = j;
        }

        public void setM(String m) {
            this.m = m;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public static class ItemBean implements Parcelable {

            private String item_id;//宝贝id
            private String title;//宝贝名称

            public String getItem_id() {
                return item_id;
            }

            public String getTitle() {
                return title;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns 0 because the object holds no file descriptors or other special Parcel
             * contents; the same holds for every describeContents here.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes item_id and then title. The Parcel constructor below reads them in the same
             * order, and swapping either side would put the title into item_id.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.item_id);
                dest.writeString(this.title);
            }

            public ItemBean() {
            }

            protected ItemBean(Parcel in) {
                this.item_id = in.readString();
                this.title = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field by name to rebuild ItemBean
             * objects, including those inside InfoBean's item list.
             */
            public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
                @Override
                public ItemBean createFromParcel(Parcel source) {
                    return new ItemBean(source);
                }

                @Override
                public ItemBean[] newArray(int size) {
                    return new ItemBean[size];
                }
            };
        }

        /**
         * Follows the same layout as ItemBean: id and then name are written and read in that
         * order, and CREATOR rebuilds instances from a Parcel.
         */
        public static class ShopBean implements Parcelable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
            }

            public ShopBean() {
            }

            protected ShopBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
            }

            public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
                @Override
                public ShopBean createFromParcel(Parcel source) {
                    return new ShopBean(source);
                }

                @Override
                public ShopBean[] newArray(int size) {
                    return new ShopBean[size];
                }
            };
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.rule);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            // is_online and coupon_type are written as ints between the strings, and their
            // positions must match the readInt calls in the constructor.
            dest.writeInt(this.is_online);
            dest.writeString(this.shop_id);
            dest.writeString(this.item_id);
            dest.writeInt(this.coupon_type);
            dest.writeString(this.m);
            dest.writeString(this.j);
            // writeList records each element together with its class name, which is why the
            // reading side passes the class loaders of ShopBean and ItemBean.
            dest.writeList(this.shop);
            dest.writeList(this.item);
        }

        public InfoBean() {
        }

        /**
         * Reads in the exact order writeToParcel wrote. For example, the eleventh value is j and
         * the twelfth is the shop list, so dropping one read would shift every later field.
         */
        protected InfoBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.rule = in.readString();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.is_online = in.readInt();
            this.shop_id = in.readString();
            this.item_id = in.readString();
            this.coupon_type = in.readInt();
            this.m = in.readString();
            this.j = in.readString();
            // Fresh ArrayLists are created before readList fills them, so after unparcelling, shop
            // and item are lists rather than null.
            this.shop = new ArrayList<ShopBean>();
            in.readList(this.shop, ShopBean.class.getClassLoader());
            this.item = new ArrayList<ItemBean>();
            in.readList(this.item, ItemBean.class.getClassLoader());
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cuid);
        dest.writeInt(this.status);
        // The boolean is packed as one byte, 1 or 0, and the reading constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.coupon_id);
        // Passing flags on lets InfoBean see the same write flags. writeParcelable also stores the
        // class name, so that readParcelable can rebuild the right type.
        dest.writeParcelable(this.info, flags);
    }

    /**
     * The public no-argument constructor leaves every field at its default: cuid and status 0,
     * isSelected false, and the strings and info null.
     */
    public CouponEntity() {
    }

    protected CouponEntity(Parcel in) {
        this.cuid = in.readInt();
        this.status = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.coupon_id = in.readString();
        // Uses InfoBean's class loader to resolve the class name that writeParcelable wrote. This
        // must stay the last read, to match the last write.
        this.info = in.readParcelable(InfoBean.class.getClassLoader());
    }

    /**
     * Android calls this public static CREATOR to unparcel a CouponEntity. newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CouponEntity> CREATOR = new Parcelable.Creator<CouponEntity>() {
        @Override
        public CouponEntity createFromParcel(Parcel source) {
            return new CouponEntity(source);
        }

        @Override
        public CouponEntity[] newArray(int size) {
            return new CouponEntity[size];
        }
    };
}
