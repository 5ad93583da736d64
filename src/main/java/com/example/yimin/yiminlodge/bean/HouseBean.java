/*
 * Carries one house record that serves two uses: a message entry built by the four-argument
 * constructor and a hotel listing built by the ten-argument one. Each constructor fills a separate
 * set of fields and leaves the rest at null or 0. Code that reads message fields from a listing
 * instance, or the reverse, therefore sees defaults. wantToGo has no constructor parameter and is
 * filled only through its setter.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;

public class HouseBean implements Serializable{

	/**
	 * A fixed serialVersionUID makes Java serialization match on this value rather than on a
	 * computed hash, so adding fields does not by itself make streams written before the change
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String hotelHtml;
	private String hotelTitle;
	private String wantToGo;
	private String content;
	private String hotelImage;
	private String messageTitle;
	private String messageTwoType;
	private String messageContent;
	private String creatTime;

	/**
	 * Leaves every field at null or 0 until the setters fill them.
	 */
	public HouseBean() {
		super();
	}

	/**
	 * The parameter order differs from the field order: creatTime comes first and messageTitle
	 * last. All four are Strings, so a swap compiles silently.
	 */
	public HouseBean(String creatTime, String messageContent, String messageTwoType, String messageTitle) {
		super();
		this.creatTime = creatTime;
		this.messageContent = messageContent;
		this.messageTwoType = messageTwoType;
		this.messageTitle = messageTitle;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	/**
	 * Declared after its accessors, which Java allows; only the ten-argument constructor and the
	 * setters fill county and city.
	 */
	private String county;
	private String city;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	/**
	 * The minimum price is an int here, so it reads 0 when unset, whereas MyBeanBean holds the
	 * same name as a String.
	 */
	private int hotelMinimumprice;

	private int position;
	private int type;
	private int hotelId;

	/**
	 * position, type, hotelId and hotelMinimumprice are four consecutive ints, and the last two
	 * arguments are city then county; mixing up either group still compiles.
	 */
	public HouseBean(String hotelTitle, String hotelImage, String content,String hotelHtml,
					 int position, int type, int hotelId, int hotelMinimumprice, String city, String county) {
		super();
		this.hotelTitle = hotelTitle;
		this.hotelImage = hotelImage;
		this.content = content;
		this.hotelHtml=hotelHtml;
		this.position = position;
		this.type = type;
		this.hotelId = hotelId;
		this.hotelMinimumprice = hotelMinimumprice;
		this.city=city;
		this.county=county;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageTwoType() {
		return messageTwoType;
	}

	public void setMessageTwoType(String messageTwoType) {
		this.messageTwoType = messageTwoType;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getWantToGo() {
		return wantToGo;
	}

	public void setWantToGo(String wantToGo) {
		this.wantToGo = wantToGo;
	}

	public String getHotelTitle() {
		return hotelTitle;
	}

	public void setHotelTitle(String hotelTitle) {
		this.hotelTitle = hotelTitle;
	}

	public String getHotelImage() {
		return hotelImage;
	}

	public void setHotelImage(String hotelImage) {
		this.hotelImage = hotelImage;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getHotelId() {
		return hotelId;
	}

	public void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	public int getHotelMinimumprice() {
		return hotelMinimumprice;
	}

	public void setHotelMinimumprice(int hotelMinimumprice) {
		this.hotelMinimumprice = hotelMinimumprice;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHotelHtml() {
		return hotelHtml;
	}

	public void setHotelHtml(String hotelHtml) {
		this.hotelHtml = hotelHtml;
	}
}
