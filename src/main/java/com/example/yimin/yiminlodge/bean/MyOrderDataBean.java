/*
 * Holds the hotel and room-type details of one order as six Strings, with accessors and a toString
 * that prints every field.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;

public class MyOrderDataBean implements Serializable{

    /**
     * These six field names also appear in HotelTypeBean.HotelObjectMap, which additionally has
     * usableDate and hotelId.
     */
    private String hotelTypeName;
    private String hotelPrice;
    private String userHotelId;
    private String hotelTitle;
    private String hotelTypeId;
    private String hotelImage;

    public String getHotelTitle() {
        return hotelTitle;
    }

    public void setHotelTitle(String hotelTitle) {
        this.hotelTitle = hotelTitle;
    }

    public String getHotelTypeName() {
        return hotelTypeName;
    }

    public void setHotelTypeName(String hotelTypeName) {
        this.hotelTypeName = hotelTypeName;
    }

    public String getHotelPrice() {
        return hotelPrice;
    }

    public void setHotelPrice(String hotelPrice) {
        this.hotelPrice = hotelPrice;
    }

    public String getUserHotelId() {
        return userHotelId;
    }

    public void setUserHotelId(String userHotelId) {
        this.userHotelId = userHotelId;
    }

    public String getHotelTypeId() {
        return hotelTypeId;
    }

    public void setHotelTypeId(String hotelTypeId) {
        this.hotelTypeId = hotelTypeId;
    }

    public String getHotelImage() {
        return hotelImage;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as the word null inside quotes.
        // With only hotelPrice set to 88, the output begins MyOrderDataBean{hotelTypeName='null',
        // hotelPrice='88'.
        return "MyOrderDataBean{" +
                "hotelTypeName='" + hotelTypeName + '\'' +
                ", hotelPrice='" + hotelPrice + '\'' +
                ", userHotelId='" + userHotelId + '\'' +
                ", hotelTitle='" + hotelTitle + '\'' +
                ", hotelTypeId='" + hotelTypeId + '\'' +
                ", hotelImage='" + hotelImage + '\'' +
                '}';
    }
}
