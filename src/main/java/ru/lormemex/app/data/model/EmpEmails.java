/*
 * Room entity for emp_emails, linking one email address to an employee id under a generated key.
 */
package ru.lormemex.app.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "emp_emails")
public class EmpEmails {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "employee_id")
    public int employeeId;
    public String email;

    public EmpEmails() {
    }

    /**
     * Sets only the email; employeeId stays 0, and id stays 0 so Room generates it on insert.
     */
    @Ignore
    public EmpEmails(String email) {
        this.email = email;
    }
}
