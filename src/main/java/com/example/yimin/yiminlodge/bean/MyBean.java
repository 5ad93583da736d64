/*
 * Groups a userId, a footprintInformation and a hotelId, all Strings, and does not implement
 * Serializable.
 */
package com.example.yimin.yiminlodge.bean;

public class MyBean {
	private String userId;
	private String footprintInformation;
	private String hotelId;
	
	
	/**
	 * The only constructor takes the three values in field order; there is no no-argument form.
	 */
	public MyBean(String userId, String footprintInformation, String hotelId) {
		super();
		this.userId = userId;
		this.footprintInformation = footprintInformation;
		this.hotelId = hotelId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getFootprintInformation() {
		return footprintInformation;
	}
	public void setFootprintInformation(String footprintInformation) {
		this.footprintInformation = footprintInformation;
	}
	public String getHotelId() {
		return hotelId;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	
	

}
