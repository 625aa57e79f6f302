package lynx.stock.challenge;

/**
 * A phone number being entered: the national digits typed and the country they belong to.
 */
public final class PhoneNumberModel implements java.io.Serializable {
    private String number;
    private CountryCode countryCode;

    public PhoneNumberModel(String number) {
        this.number = number;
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
}
