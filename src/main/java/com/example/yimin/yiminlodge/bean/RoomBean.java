/*
 * Holds one room-type entry: six Strings and two ints with plain accessors, no declared
 * constructor, and no Serializable support.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 房间类型的实体bean
 *
 */
public class RoomBean {
	/**
	 * These fields have no access modifier, so any class in this package can read or write them
	 * directly, bypassing the setters.
	 */
	String hotelTitle;// 房间名称
	String hotelTypeName;
	String hotelPrice;// 房间原价
	String hotelImage;// 房间图片
	String usableDate;//日期
	String festival;


	public String getFestival() {
		return festival;
	}

	public void setFestival(String festival) {
		this.festival = festival;
	}

	/**
	 * Both ids are ints that default to 0, while HotelTypeBean.HotelObjectMap keeps the same names
	 * as Strings.
	 */
	int userHotelId;
	int hotelId;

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
	public String getHotelImage() {
		return hotelImage;
	}
	public void setHotelImage(String hotelImage) {
		this.hotelImage = hotelImage;
	}
	public String getUsableDate() {
		return usableDate;
	}
	public void setUsableDate(String usableDate) {
		this.usableDate = usableDate;
	}
	public int getUserHotelId() {
		return userHotelId;
	}
	public void setUserHotelId(int userHotelId) {
		this.userHotelId = userHotelId;
	}
	public int getHotelId() {
		return hotelId;
	}
	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

}
