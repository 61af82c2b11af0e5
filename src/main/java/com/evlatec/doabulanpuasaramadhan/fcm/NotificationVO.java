package com.evlatec.doabulanpuasaramadhan.fcm;

/**
 * What a push message asks to show: title, message, an optional picture, and the action (with its
 * destination) that a tap on the notification runs.
 */
public class NotificationVO {

    /**
     * All fields start as null and stay null for any key the push message lacks, since the setters
     * copy whatever they are given. Readers must allow null in each one.
     */
    private String title, message, iconUrl, action, actionDestination;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionDestination() {
        return actionDestination;
    }

    public void setActionDestination(String actionDestination) {
        this.actionDestination = actionDestination;
    }
}
