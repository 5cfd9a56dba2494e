/*
 * Describes a store chosen for an offline payment: its id, name, logo URL and a nested service
 * entry with the shop's and user's proportions. The proportions are carried as strings and nothing
 * here parses, checks or sums them.
 */
package com.ixdelio.antmall.data.entity.store;

public class OfflinePayStoreEntity {

    private String id;
    private String name;
    private String logo_url;
    /**
     * Here the service id is a nested object, whereas OfflineStoreDetailEntity holds serviceid as
     * a plain String, so the two cannot be copied across directly.
     */
    private ServiceidBean serviceid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public ServiceidBean getServiceid() {
        return serviceid;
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

    public void setServiceid(ServiceidBean serviceid) {
        this.serviceid = serviceid;
    }


    public static class ServiceidBean {

        private String id;
        /**
         * Held as text; a caller that computes with the shop or user share has to parse it and
         * deal with null or bad input itself.
         */
        private String shop_proportion;
        private String user_proportion;

        public String getId() {
            return id;
        }


        public String getShop_proportion() {
            return shop_proportion;
        }


        public String getUser_proportion() {
            return user_proportion;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShop_proportion(String shop_proportion) {
            this.shop_proportion = shop_proportion;
        }

        public void setUser_proportion(String user_proportion) {
            this.user_proportion = user_proportion;
        }
    }
}
