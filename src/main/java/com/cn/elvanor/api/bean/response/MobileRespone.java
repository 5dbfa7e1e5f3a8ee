/*
 * Holds one contact row as a phone String, a name String and an int is_type; it does not extend
 * BaseResponse and has no status or message of its own.
 */
package com.cn.elvanor.api.bean.response;

/**
 * A phone contact; is_type 1 marks one that already uses the app.
 */
public class MobileRespone {

    private String phone;
    private String name;
    /**
     * An int, so a row with no type reads 0, the same as a contact not marked 1.
     */
    private int is_type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }
}
