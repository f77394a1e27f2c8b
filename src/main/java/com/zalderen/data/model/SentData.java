/*
 * Holds one sent-mail record as filled from JSON by Gson, with a nested user, project and list of
 * attachments, all read back through getters. @Parcel marks SentData, User, Project and
 * Attachments for Parceler, whose companion classes in this package set the package-private fields
 * directly and create instances with the no-argument constructors. Gson matches each field to the
 * JSON key named in its @SerializedName, so a Java field can be renamed without changing which key
 * fills it.
 */
package com.zalderen.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SentData {
    @SerializedName("attachments")
    List<Project.Attachments> attachments;
    @SerializedName("dripId")
    int dripId;
    @SerializedName("from")
    String from;
    @SerializedName("fromName")
    String fromName;
    @SerializedName("id")
    int id;
    @SerializedName("isArchived")
    int isArchived;
    @SerializedName("jobId")
    int jobId;
    @SerializedName("mailClicked")
    int mailClicked;
    @SerializedName("mailError")
    int mailError;
    @SerializedName("mailPending")
    int mailPending;
    @SerializedName("mailRead")
    int mailRead;
    @SerializedName("mailSent")
    int mailSent;
    @SerializedName("mailUnsub")
    int mailUnsub;
    @SerializedName("project")
    Project project;
    /**
     * Parceled through writeSerializable and cast back to Date on read.
     */
    @SerializedName("sendDate")
    Date sendDate;
    @SerializedName("status")
    String status;
    @SerializedName("subject")
    String subject;
    @SerializedName("user")
    User user;

    /**
     * Each read creates the instance with this constructor before setting any fields, so it must
     * keep taking no arguments.
     */
    public SentData() {
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public int getMailClicked() {
        return mailClicked;
    }

    public int getMailRead() {
        return mailRead;
    }

    public int getMailPending() {
        return mailPending;
    }

    public int getMailSent() {
        return mailSent;
    }

    public int getMailError() {
        return mailError;
    }

    public int getMailUnsub() {
        return mailUnsub;
    }

    public String getFrom() {
        return from;
    }

    public String getFromName() {
        return fromName;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatus() {
        return status;
    }

    public Project getProject() {
        return project;
    }

    public int getDripId() {
        return dripId;
    }

    public int getJobId() {
        return jobId;
    }

    public List<Project.Attachments> getAttachments() {
        return attachments;
    }

    public int getIsArchived() {
        return isArchived;
    }

    @Parcel
    public static class User {
        @SerializedName("email")
        String email;
        @SerializedName("id")
        int id;
        @SerializedName("name")
        String name;

        public User() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }

    @Parcel
    public static class Project {
        @SerializedName("id")
        int id;
        @SerializedName("name")
        String name;

        public Project() {
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        /**
         * Declares no fields, so its parceled form is only an identity id, and Gson keeps none of
         * the JSON content under attachments beyond one empty instance per element.
         */
        @Parcel
        public static class Attachments {
        }
    }
}
