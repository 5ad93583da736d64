/*
 * Holds one message entry as six Strings with plain accessors and Serializable support; nothing is
 * parsed, so creatTime and the type fields stay as text.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;

public class MsgList implements Serializable{
	private String messageTitle;
	private String messageId;
	private String messageType;
	private String creatTime;

	private String messageContent;
	private String messageTwoType;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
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

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	/**
	 * This is the only constructor, so every instance needs all six values. Its order is title,
	 * content, creatTime, messageType, messageId, messageTwoType, which differs from the field
	 * order. Because all six are Strings, a swapped pair compiles without error.
	 */
	public MsgList(String messageTitle, String messageContent, String creatTime,
				   String messageType, String messageId, String messageTwoType) {
		super();
		this.messageTitle = messageTitle;
		this.messageContent = messageContent;
		this.creatTime = creatTime;
		this.messageType = messageType;
		this.messageId = messageId;
		this.messageTwoType = messageTwoType;
	}
}
