/*
 * Holds one contact's five fields, of which only category and city are exposed, for filtering.
 */
package brilaren.com.quickinfo.model;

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

    @Override
    public String toString() {
        // This is the text a list row shows, for example "Asha", then "Doctor, Surat", then email,
        // then phone.
        return name + "\n" + catagory + ", " + city + "\n" + email + "\n" + phone;
    }
}
