/*
 * Gson-mapped login token holder read from the keys token, refresh_token and expire; Account keeps
 * one, and its presence alone makes Account.isLogin true.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    public @SerializedName("token") String token;

    public @SerializedName("refresh_token")  String refreshToken;

    /**
     * Boxed Long, so a missing expire key leaves null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    public @SerializedName("expire") Long expire;

    public AccessToken(String token, String refreshToken, Long expire) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expire = expire;
    }

    public Long getExpire() {
        return expire;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
