package org.velnovio.wirelessapp;

public class NetworkRecord3  {

    private String title = null;
    private String description = "";
    private String address = "";
    private Double score = 0.0;

    public NetworkRecord3() {
    }

    public NetworkRecord3(String description) {
        this.description = description;
    }
    public Double getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setScore(Double score) {
        this.score = score;
    }
    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }
    public void setDescription(String description) {
        this.description = description;
    }
}
