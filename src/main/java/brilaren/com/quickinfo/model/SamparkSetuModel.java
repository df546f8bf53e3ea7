package brilaren.com.quickinfo.model;

/**
 * One contact. Gson fills the fields from the server's JSON keys of the same names.
 */
public class SamparkSetuModel {

    String catagory;
    String name;
    String city;
    String email;
    String phone;

    public SamparkSetuModel(String catagory, String name, String city, String email, String phone) {
        this.catagory = catagory;
        this.name = name;
        this.city = city;
        this.email = email;
        this.phone = phone;
    }

    public String getCatagory() {
        return catagory;
    }

    public String getCity() {
        return city;
    }

    /** What its row in the list shows. */
    @Override
    public String toString() {
        return name + "\n" + catagory + ", " + city + "\n" + email + "\n" + phone;
    }
}
