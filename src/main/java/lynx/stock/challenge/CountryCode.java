package lynx.stock.challenge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country a phone number can be verified in: its ISO region, its name and its calling code.
 * regionCode and isoCode hold the same region, countryName and name the same name, as callers
 * read them under both.
 */
public final class CountryCode implements Parcelable, java.io.Serializable {
    public final String isoCode;
    public final String regionCode;
    public final String name;
    public final String countryName;
    public final String callingCode;

    public CountryCode(String isoCode, String name, String callingCode) {
        this.isoCode = isoCode;
        this.regionCode = isoCode;
        this.name = name;
        this.countryName = name;
        this.callingCode = callingCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isoCode);
        dest.writeString(name);
        dest.writeString(callingCode);
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source.readString(), source.readString(), source.readString());
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
