package com.ixdelio.antmall.data.entity;

/**
 * The account a token can be fetched again with (member/index/login), plus the invitation code
 * kept for registration.
 */
public class LoginInfo {

    private String login;
    private String password;
    private String type;
    private String invitation;

    /**
     * The no-arg constructor leaves every field null, type included; only the two-argument one
     * sets type.
     */
    public LoginInfo() {
    }

    /**
     * Built after a password login, which logs in with type 2; the type is kept so the token can be
     * fetched again with the same login.
     */
    public LoginInfo(String login, String password) {
        this.login = login;
        this.password = password;
        this.type = "2";
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        // Changing type after a password login means the token is fetched again with another login
        // type.
        this.type = type;
    }

    public void setInvitation(String invitation) {
        // Neither constructor sets invitation; only this setter fills it.
        this.invitation = invitation;
    }
}
