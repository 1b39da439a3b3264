package com.ralvavan.niangaomama.micropage.component.storeyfloor;

/**
 * One entry of the page's storey list: the floor bar shows its name, and a tap scrolls to the
 * first component whose trackFloorIndex equals its floor.
 */
public class MicroStoreyBean {

    private int floor;
    private String name;

    public int getFloor() {
        return floor;
    }

    public String getName() {
        return name;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setName(String name) {
        this.name = name;
    }
}
