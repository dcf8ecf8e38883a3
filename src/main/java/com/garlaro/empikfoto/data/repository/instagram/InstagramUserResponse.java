/*
 * Mirrors the user-info reply: a data object holding the username.
 */
package com.garlaro.empikfoto.data.repository.instagram;

public class InstagramUserResponse {

    public Entry data;

    public static class Entry {
        public String username;
    }
}
