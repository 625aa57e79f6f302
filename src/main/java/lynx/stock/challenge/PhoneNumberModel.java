package lynx.stock.challenge;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * A phone number being entered: the national digits typed and the country they belong to.
 */
public final class PhoneNumberModel implements java.io.Serializable {
    private String number;
    private CountryCode countryCode;

    /** A number read in the device's country until another is picked. */
    public PhoneNumberModel(String number) {
        this.number = number;
        String region = java.util.Locale.getDefault().getCountry();
        this.countryCode = new CountryCode(region, new java.util.Locale("", region).getDisplayCountry(),
                "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    /** The national number as digits only. */
    public String getPhoneNumber() {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    /** A country is chosen and the number has digits. */
    public boolean isValid() {
        return countryCode != null && getPhoneNumber().length() > 0;
    }

    /** The model's number read in its country, or null when there is none or it doesn't parse. */
    public static Phonenumber.PhoneNumber toPhoneNumber(PhoneNumberModel model) {
        if (model == null || model.getPhoneNumber().length() == 0) {
            return null;
        }
        String region = model.countryCode != null ? model.countryCode.isoCode : null;
        try {
            return PhoneNumberUtil.getInstance().parse(model.getPhoneNumber(), region);
        } catch (NumberParseException e) {
            return null;
        }
    }
}
