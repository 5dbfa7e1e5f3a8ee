package com.cn.elvanor.weight;

/**
 * A row of a letter index (cities, contacts): its name and the letter of the section it is
 * listed under; a contact also has an avatar and a username.
 */
public class CitySortModel {

    private String name;
    private String sortLetters;
    private String img;
    private String username;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
