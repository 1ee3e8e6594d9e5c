/*
 * User profile from JSON with the access token nested under access_token; apart from plain getters
 * and setters it adds only isLogin, which reads that token.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class Account {
    /**
     * Leaves every field null, so an account built this way reports isLogin false until
     * setAccessToken is called.
     */
    public Account() {
    }

    public Account(String username, String name, String family, String email,
                   AccessToken accessToken){
        this.username = username;
        this.name = name;
        this.family = family;
        this.email = email;
        this.accessToken = accessToken;

    }

    public @SerializedName("username") String username;

    public @SerializedName("name") String name;

    public @SerializedName("family") String family;

    public @SerializedName("email") String email;

    public @SerializedName("access_token") AccessToken accessToken;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Checks only that the AccessToken object exists: its token string may be null and its expire
     * value is not compared with any clock.
     */
    public boolean isLogin()
    {
        return !(accessToken == null);
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
