/*
 * Room entity for orders_contact_info, holding who placed an order and how to reach them, with an
 * optional employee id. Its setters accept any CharSequence and store its text form.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.Nullable;

@Entity(tableName = "orders_contact_info")
public class OrderContactInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String user;

    @ColumnInfo(name = "company_name")
    public String companyName;

    /**
     * Boxed so the column can be null when no employee is set.
     */
    @ColumnInfo(name = "employee_id")
    @Nullable
    public Integer employeeId;

    @ColumnInfo(name = "contact_person")
    public String contactPerson;

    public String city;

    public String phone;
    public String email;
    public String commentary;

    public OrderContactInfo() {
    }

    /**
     * Concatenating with "" turns the input into a String; a null argument is stored as the text
     * "null", not as a null field.
     */
    public void setCompanyName(CharSequence name) {
        this.companyName = "" + name;
    }

    public void setContactPerson(CharSequence name) {
        this.contactPerson = "" + name;
    }

    public void setCity(CharSequence city) {
        this.city = "" + city;
    }

    public void setPhone(CharSequence phone) {
        this.phone = "" + phone;
    }

    public void setEmail(CharSequence email) {
        this.email = "" + email;
    }

    public void setCommentary(CharSequence commentary) {
        this.commentary = "" + commentary;
    }
}
