// Stands in for the Baidu location SDK class com.baidu.location.Address.
package com.baidu.location;

public final class Address {
    public final String address, province, city, district, street, adcode;

    Address(String address, String province, String city, String district, String street, String adcode) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.adcode = adcode;
    }
}
