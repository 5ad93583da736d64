/*
 * Holds one hotel summary in six String fields. No constructor is declared, so Java supplies a
 * no-argument one and every field starts as null.
 */
package com.example.yimin.yiminlodge.bean;

public class MyBeanBean {
	private String hotelTitle;
	private String findAddressName;

	public String getHotelTitle() {
		return hotelTitle;
	}

	public void setHotelTitle(String hotelTitle) {
		this.hotelTitle = hotelTitle;
	}

	public String getFindAddressName() {
		return findAddressName;
	}

	public void setFindAddressName(String findAddressName) {
		this.findAddressName = findAddressName;
	}

	private String hotelImage;
	private String type;
	private String hotelId;
	/**
	 * Kept as a String here, while HouseBean stores a field of the same name as an int, so moving
	 * values between them needs conversion.
	 */
	private String hotelMinimumprice;

	public String getHotelImage() {
		return hotelImage;
	}
	public void setHotelImage(String hotelImage) {
		this.hotelImage = hotelImage;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getHotelId() {
		return hotelId;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelMinimumprice() {
		return hotelMinimumprice;
	}

	public void setHotelMinimumprice(String hotelMinimumprice) {
		this.hotelMinimumprice = hotelMinimumprice;
	}
}
