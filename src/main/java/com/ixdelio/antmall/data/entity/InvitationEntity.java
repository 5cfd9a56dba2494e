/*
 * Holds an image, the user's own invitation code and a money figure as text, plus a paged list of
 * invited users as PageEntity<IUserEntity>. Each IUserEntity carries a type, a registration time
 * and a head object that holds only a nickname.
 */
package com.ixdelio.antmall.data.entity;

public class InvitationEntity {
    private String  img;

    private String  me_invitation_code;

    private String money;

    public String getImg() {
        return img;
    }

    public String getMe_invitation_code() {
        return me_invitation_code;
    }

    public String getMoney() {
        return money;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMe_invitation_code(String me_invitation_code) {
        this.me_invitation_code = me_invitation_code;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public PageEntity<IUserEntity> getInfo() {
        return info;
    }

    public void setInfo(PageEntity<IUserEntity> info) {
        this.info = info;
    }

    /**
     * info is declared after its accessors and stays null until setInfo runs.
     */
    private PageEntity<IUserEntity> info;

    public static class IUserEntity {
        private UserName head;
        private int type;//	类型1好友2团长
        private String create_time;//	注册时间

        /**
         * UserName is a non-static inner class, so creating one needs an enclosing IUserEntity
         * instance, as in entity.new UserName().
         */
        public class UserName{
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserName getHead() {
            return head;
        }

        public int getType() {
            return type;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHead(UserName head) {
            this.head = head;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
