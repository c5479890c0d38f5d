/*
 * Plain record for one news row, shared by NewsDao and LsjuDao. Both read it from the Id, Title,
 * Url, Time and Image columns through the public fields. Inserts take only title, url, time and
 * image through the getters, so id is filled only when a row is read back.
 */
package com.lanberia.dhw.hjrjlove.database.base;

public class Newsinfo {
    public int id;
    public String title;
    public String url;
    public String time;
    public String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Newsinfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", time='" + time + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
