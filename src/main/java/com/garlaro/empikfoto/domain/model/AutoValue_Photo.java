/*
 * Parcels a photo: identifiers, URLs, optional dimensions, the modification time, a count, a
 * nested state and operation, and source, guid and storage strings. Seven nullable fields (id,
 * height, width, editedUrl, source, guid, storage) are each preceded by a flag int, where 0 means
 * a value follows and 1 means null. CREATOR decodes the same sequence positionally, so any change
 * to the order in writeToParcel must be repeated in the reader.
 */
package com.garlaro.empikfoto.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlaro.empikfoto.domain.model.order.Operation;

final class AutoValue_Photo extends $AutoValue_Photo {
  public static final Parcelable.Creator<AutoValue_Photo> CREATOR = new Parcelable.Creator<AutoValue_Photo>() {
    public AutoValue_Photo createFromParcel(Parcel in) {
      // Each "readInt() == 0 ? ... : null" pair consumes one flag and then, only if it is 0, the
      // value. For example, a null height writes a lone 1 and reads back as null, while a height
      // of 600 writes 0,600.
      return new AutoValue_Photo(in.readInt() == 0 ? in.readString() : null, in.readString(), in.readString(), in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readString() : null, in.readLong(), in.readInt(), (PhotoState) in.readParcelable(Photo.class.getClassLoader()), (Operation) in.readParcelable(Photo.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
    }

    public AutoValue_Photo[] newArray(int size) {
      return new AutoValue_Photo[size];
    }
  };

  AutoValue_Photo(
          String id,
          String url,
          String thumbnailUrl,
          Integer height,
          Integer width,
          String editedUrl,
          long dateModified,
          Integer count,
          PhotoState photoState,
          Operation operation,
          String source,
          String guid,
          String storage) {
    super(id, url, thumbnailUrl, height, width, editedUrl, dateModified, count, photoState, operation, source, guid, storage);
  }

  public void writeToParcel(Parcel dest, int flags) {
    // Unlike id, url and thumbnailUrl are written with no flag and rely on writeString's own null
    // handling.
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
    dest.writeString(url());
    dest.writeString(thumbnailUrl());
    // Height and width are boxed Integers, so their null case needs the flag before writeInt can
    // unbox them.
    if (height() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(height());
    }
    if (width() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(width());
    }
    if (editedUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(editedUrl());
    }
    // dateModified is a primitive long and needs no flag.
    dest.writeLong(dateModified());
    // count is unboxed for writeInt without a flag, so it must be non-null when parcelling.
    dest.writeInt(count());
    // photoState and operation are written as nested Parcelables and read back with Photo's class
    // loader.
    dest.writeParcelable(photoState(), flags);
    dest.writeParcelable(operation(), flags);
    if (source() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(source());
    }
    if (guid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(guid());
    }
    if (storage() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(storage());
    }
  }

  public int describeContents() {
    return 0;
  }
}
