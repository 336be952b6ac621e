/*
 * Magazine entry (title, thumbnail URL, API address) passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order, and
 * MagazineCreator rebuilds instances through the package-private constructor.
 */
package com.bratevel.ichami.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 杂志bean类
 * 
 */
public class MagazineBean implements Parcelable {

	private String title;// 名称
	private String picUrl;// 缩略图
	private String api;// api地址

	public MagazineBean() {
	}

	private MagazineBean(Parcel in) {
		title = in.readString();
		picUrl = in.readString();
		api = in.readString();
	}

	/**
	 * Lets MagazineCreator, in the same package, reach the private Parcel constructor; the byte
	 * argument is ignored.
	 */
	MagazineBean(Parcel in, byte unused) {
		this(in);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getApi() {
		return api;
	}

	public void setApi(String api) {
		this.api = api;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "MagazineBean [title=" + title + ", picUrl=" + picUrl + ", api=" + api + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Write order must match the reads in the Parcel constructor, or fields swap when
		// unparcelled.
		dest.writeString(title);
		dest.writeString(picUrl);
		dest.writeString(api);
	}

	public static final Parcelable.Creator CREATOR = new MagazineCreator();
}// end of class MagazineBean
