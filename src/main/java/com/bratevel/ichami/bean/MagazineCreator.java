/*
 * Parcelable.Creator for MagazineBean, rebuilding one from a Parcel or allocating a typed array.
 */
package com.bratevel.ichami.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MagazineCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new MagazineBean(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MagazineBean[size];
	}
}
