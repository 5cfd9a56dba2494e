/*
 * Groups the user's online and offline store entries, each as its own nested bean with a status, a
 * name and a show value. The two nested types carry the same three fields but are distinct
 * classes, so one cannot be assigned to the other.
 */
package com.ixdelio.antmall.data.entity.store;

public class MyStoreEntity {

    /**
     * Null until set, as is offline; a user can have either one, both or neither.
     */
    private OnlineBean online;
    private OfflineBean offline;

    public OnlineBean getOnline() {
        return online;
    }

    public OfflineBean getOffline() {
        return offline;
    }

    public void setOnline(OnlineBean online) {
        this.online = online;
    }

    public void setOffline(OfflineBean offline) {
        this.offline = offline;
    }

    public static class OnlineBean {

        /**
         * An int, so it reads 0 when no value was set, and 0 cannot be told apart from an explicit
         * 0.
         */
        private int status;
        private String name;
        private String show;


        public int getStatus() {
            return status;
        }


        public String getName() {
            return name;
        }


        public String getShow() {
            return show;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }

    public static class OfflineBean {

        /**
         * Same rule as the online status: it defaults to 0 when never set.
         */
        private int status;
        private String name;
        private String show;


        public int getStatus() {
            return status;
        }


        public String getName() {
            return name;
        }


        public String getShow() {
            return show;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShow(String show) {
            this.show = show;
        }
    }
}
