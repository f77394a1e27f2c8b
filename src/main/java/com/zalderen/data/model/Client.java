/*
 * Client is a data holder for a client record that extends SelectItem, so it can also act as a
 * selectable item with id, name, title and selection flag. Gson fills it from JSON, and
 * Client$$Parcelable reads and writes its package-private fields directly to pass it between
 * Android components.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.zalderen.data.model.select.SelectItem;
import com.zalderen.data.remote.converters.BooleanJsonDeserializer;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Client extends SelectItem {
    /**
     * The has/had values are kept as Strings exactly as they arrive. Client$$Parcelable writes and
     * reads these fields by name and in a fixed order, so renaming or retyping one means changing
     * both write and read.
     */
    String hadOpportunity;
    String journeyStep;
    String hadActivity;
    String hasOpportunity;
    String hasActivity;
    /**
     * Gson reads these boolean fields with BooleanJsonDeserializer instead of its default boolean
     * handling.
     */
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean active;
    String hadOrder;
    /**
     * The list may be null; the parcel code keeps null and empty apart, writing -1 for null and 0
     * for empty.
     */
    List<User> users;
    String hasAppointment;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean hasVisit;
    String phone;
    String hadAppointment;
    String hasOrder;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean hasMail;
    @JsonAdapter(BooleanJsonDeserializer.class)
    boolean hasForm;

    /**
     * Client$$Parcelable.read needs this no-argument constructor; it starts with id 0 and a null
     * name until the parcel values are set.
     */
    public Client(){
        super(0, null);
    }

    public Client(int id, String name) {
        super(id, name);
    }

    /**
     * Copies only the name, id and selection flag from the given item; the title and every
     * client-specific field keep their defaults.
     */
    public Client(SelectItem item){
        this.setName(item.getName());
        this.setId(item.getId());
        this.setSelected(item.isSelected());
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * Client.
     */
    public List<User> getUsers() {
        return users;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public String getHadActivity() {
        return hadActivity;
    }

    public void setHadActivity(String hadActivity) {
        this.hadActivity = hadActivity;
    }

    public String getHasAppointment() {
        return hasAppointment;
    }

    public void setHasAppointment(String hasAppointment) {
        this.hasAppointment = hasAppointment;
    }

    public String getHadAppointment() {
        return hadAppointment;
    }

    public void setHadAppointment(String hadAppointment) {
        this.hadAppointment = hadAppointment;
    }

    public String getHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(String hasOrder) {
        this.hasOrder = hasOrder;
    }

    public String getHadOrder() {
        return hadOrder;
    }

    public void setHadOrder(String hadOrder) {
        this.hadOrder = hadOrder;
    }

    public String getHasOpportunity() {
        return hasOpportunity;
    }

    public void setHasOpportunity(String hasOpportunity) {
        this.hasOpportunity = hasOpportunity;
    }

    public String getHadOpportunity() {
        return hadOpportunity;
    }

    public void setHadOpportunity(String hadOpportunity) {
        this.hadOpportunity = hadOpportunity;
    }

    public boolean isHasMail() {
        return hasMail;
    }

    public void setHasMail(boolean hasMail) {
        this.hasMail = hasMail;
    }

    public boolean isHasForm() {
        return hasForm;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }

    public boolean isHasVisit() {
        return hasVisit;
    }

    public void setHasVisit(boolean hasVisit) {
        this.hasVisit = hasVisit;
    }

    public String getJourneyStep() {
        return journeyStep;
    }

    public void setJourneyStep(String journeyStep) {
        this.journeyStep = journeyStep;
    }

    /**
     * active has no setter here; it is set by Gson, by the parcel read, or by code in this
     * package.
     */
    public boolean isActive() {
        return active;
    }
}
