/*
 * Carries one place between storage and screens. toJSON and fromJSON handle saved lists, and the
 * Parcelable methods with CREATOR handle hand-over between screens. The two encodings differ. JSON
 * stores typePoi by constant name and leaves out check. The parcel stores typePoi by ordinal and
 * includes check. A bean rebuilt from JSON therefore keeps whatever check it had before, while one
 * rebuilt from a parcel carries the sender's flag.
 */
package com.dorrinex.daohang172.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * A place: the current location, a search result, a favourite or a history entry. Stored as JSON
 * (toJSON/fromJSON) and passed between screens as a Parcelable. Two beans are equal when name and
 * coordinates match; the list-only check flag is not part of it.
 */
public class PoiBean implements Parcelable {

    private String name;
    private String address;
    private String city;
    private String adcode;
    private String uid;
    private String info;
    private String newName;
    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private TypePoi typePoi;
    /**
     * toJSON does not write this flag and fromJSON never touches it, so it travels only through
     * parcels.
     */
    private boolean check;

    public PoiBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    /** The same city, read under a second name by the bus/subway page. */
    public String getCity2() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // On Android, org.json's put with a null value removes the key. Null strings here, and a
        // null typePoi below, are simply absent from the output, and fromJSON's null fallbacks
        // turn them back into null.
        json.put("name", name);
        json.put("address", address);
        json.put("city", city);
        json.put("adcode", adcode);
        json.put("uid", uid);
        json.put("info", info);
        json.put("newName", newName);
        // put throws JSONException for a NaN or infinite double, which is one reason toJSON
        // declares it. Accuracy is widened from float to double here.
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("altitude", altitude);
        json.put("accuracy", accuracy);
        // The constant's name is stored, not its ordinal, so stored JSON survives reordering of
        // TypePoi but not renaming.
        json.put("typePoi", typePoi == null ? null : typePoi.name());
        return json;
    }

    /** Absent keys leave the defaults (null, 0); an unknown type name throws. */
    public void fromJSON(JSONObject json) throws JSONException {
        name = json.optString("name", null);
        address = json.optString("address", null);
        city = json.optString("city", null);
        adcode = json.optString("adcode", null);
        uid = json.optString("uid", null);
        info = json.optString("info", null);
        newName = json.optString("newName", null);
        latitude = json.optDouble("latitude", 0);
        longitude = json.optDouble("longitude", 0);
        altitude = json.optDouble("altitude", 0);
        // Narrowed back to float. A value that was a float when written round-trips exactly,
        // because the float-to-double widening is exact.
        accuracy = (float) json.optDouble("accuracy", 0);
        String type = json.optString("typePoi", null);
        try {
            // A null or empty type both give null. Otherwise the text must match a constant name
            // exactly and is case-sensitive: "BUS_LINE" works, "bus_line" throws.
            typePoi = TextUtils.isEmpty(type) ? null : TypePoi.valueOf(type);
        } catch (IllegalArgumentException e) {
            // The enum's IllegalArgumentException is rethrown as JSONException, so callers parsing
            // stored lists need to catch only one exception type.
            throw new JSONException("unknown typePoi " + type);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PoiBean)) return false;
        PoiBean other = (PoiBean) o;
        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 and -0.0 as different.
        // That matches Double.equals, which Objects.hash relies on through boxing, so equal beans
        // always get equal hash codes.
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. Address, city, type and check can differ between
        // beans that land in the same hash bucket and compare equal.
        return Objects.hash(name, latitude, longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in exactly this order. A new field must be
        // written and read at the same position, or every later field is misread.
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeString(uid);
        dest.writeString(info);
        dest.writeString(newName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(accuracy);
        // -1 marks a null type; otherwise the ordinal is written, e.g. BUS_STATION travels as 3.
        // Reordering or inserting TypePoi constants therefore changes what an in-flight parcel
        // decodes to.
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
        dest.writeInt(check ? 1 : 0);
    }

    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        adcode = in.readString();
        uid = in.readString();
        info = in.readString();
        newName = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        accuracy = in.readFloat();
        int type = in.readInt();
        // Any negative value means null. A non-negative value indexes values() directly, so an
        // ordinal at or past values().length throws ArrayIndexOutOfBoundsException.
        typePoi = type < 0 ? null : TypePoi.values()[type];
        check = in.readInt() == 1;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field. createFromParcel
     * delegates to the protected constructor, and newArray builds typed arrays of the requested
     * size.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
