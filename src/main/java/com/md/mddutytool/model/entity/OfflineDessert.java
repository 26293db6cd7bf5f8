/*
 * Plain bean for a dessert record: a pid, a restaurant number, a dessert number and a name, each
 * with a getter and setter that check nothing.
 */
package com.md.mddutytool.model.entity;

public class OfflineDessert {


    /**
     * Integer rather than int, so it stays null until set.
     */
    private Integer pid;

    private String restaurantNo;
    private String dessertNo;
    private String dessertName;

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getRestaurantNo() {
        return restaurantNo;
    }

    public void setRestaurantNo(String restaurantNo) {
        this.restaurantNo = restaurantNo;
    }

    public String getDessertNo() {
        return dessertNo;
    }

    public void setDessertNo(String dessertNo) {
        this.dessertNo = dessertNo;
    }

    public String getDessertName() {
        return dessertName;
    }

    public void setDessertName(String dessertName) {
        this.dessertName = dessertName;
    }
}
