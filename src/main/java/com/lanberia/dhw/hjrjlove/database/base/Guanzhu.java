/*
 * Plain record for one row of the guanzhu table. GuanzhuDao fills its public fields directly from
 * the Id, Name, Content and Time columns and reads name, content and time back through the getters
 * when inserting. id has no accessor and does not appear in toString.
 */
package com.lanberia.dhw.hjrjlove.database.base;

public class Guanzhu {

    public String name;
    public String content;
    public String time;
    public int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Guanzhu{" +
                "name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
