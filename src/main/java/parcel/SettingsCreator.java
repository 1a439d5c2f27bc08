package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = safeparcel.ParcelReader.validateHeader(parcel);
        boolean firstFlag = false;
        int firstValue = 0;
        int secondValue = 0;
        boolean secondFlag = false;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                text = safeparcel.ParcelReader.readString(parcel, header);
            } else if (fieldId == '\u0003') {
                firstValue = safeparcel.ParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0004') {
                secondValue = safeparcel.ParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0005') {
                firstFlag = safeparcel.ParcelReader.readBoolean(parcel, header);
            } else if (fieldId != '\u0006') {
                safeparcel.ParcelReader.skipField(parcel, header);
            } else {
                secondFlag = safeparcel.ParcelReader.readBoolean(parcel, header);
            }
        }
        safeparcel.ParcelReader.ensureAtEnd(parcel, end);
        return new SettingsData(text, firstValue, secondValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SettingsData[size];
    }
}
