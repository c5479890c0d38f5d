/*
 * Plain mutable holder for phone, an int phone_code, password, msg, code and type, with only
 * setters and getters; DataManager.changePassword emits it as its result type.
 */
package com.lanberia.dhw.hjrjlove.server.base;

public class Zhuce {
    

    private String phone;
    /**
     * An int, so it reads 0 until set.
     */
    private int phone_code;
    private String password;
    private String msg;
    private int code;
     private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }
    
    public int getPhone_code() {
        return phone_code;
    }
    
    public String getPassword() {
        return password;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public int getCode() {
        return code;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setPhone_code(int phone_code) {
        this.phone_code = phone_code;
    }
    
    public void setPassword(String password) {
        this.password = password;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Lists phone, phone_code, password, msg and code in that order; type is not included, so two
     * objects that differ only in type print the same.
     */
    @Override
    public String toString() {
        return "Zhuce{" +
                "phone='" + phone + '\'' +
                ", phone_code=" + phone_code +
                ", password='" + password + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                '}';
    }
}
