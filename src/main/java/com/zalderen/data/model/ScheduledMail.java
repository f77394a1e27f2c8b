/*
 * Scheduled e-mail record with id, user, sendDate, mailSent, project and subject. Its public
 * fields are read and assigned directly by ScheduledMail$$Parcelable, and getters return them
 * unchanged.
 */
package com.zalderen.data.model;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class ScheduledMail {
    public int id;
    public User user;
    public Date sendDate;
    public int mailSent;
    public Project project;
    public String subject;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public int getMailSent() {
        return mailSent;
    }

    public String getSubject() {
        return subject;
    }

    public Project getProject() {
        return project;
    }
}
