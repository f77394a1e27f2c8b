/*
 * Groups two plain holders with no logic: In carries a platform and a locale string, and Out
 * carries the texts for two alerts and two version strings. Every field is null until its setter
 * is called.
 */
package com.zalderen.data.model;

public class AppVersion {
    /**
     * Only its setters fill it; nothing here requires either value to be set or checks its format.
     */
    public static class In {
        private String platform;
        private String locale;

        public String getPlatform() {
            return platform;
        }

        public String getLocale() {
            return locale;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }
    }

    /**
     * Pairs a title and message for an update alert with a second title and message for the
     * update-required alert. minimumRequiredVersion and currentVersion are kept as strings, so any
     * comparison between them is left to the caller, and nothing here checks their format.
     */
    public static class Out {
        private String updateAlertMessage;
        private String updateAlertTitle;
        private String updateRequiredAlertMessage;
        private String updateRequiredAlertTitle;
        private String minimumRequiredVersion;
        private String currentVersion;

        public String getUpdateAlertMessage() {
            return updateAlertMessage;
        }

        public String getUpdateAlertTitle() {
            return updateAlertTitle;
        }

        public String getUpdateRequiredAlertMessage() {
            return updateRequiredAlertMessage;
        }

        public String getUpdateRequiredAlertTitle() {
            return updateRequiredAlertTitle;
        }

        public String getMinimumRequiredVersion() {
            return minimumRequiredVersion;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setUpdateAlertMessage(String updateAlertMessage) {
            this.updateAlertMessage = updateAlertMessage;
        }

        public void setUpdateAlertTitle(String updateAlertTitle) {
            this.updateAlertTitle = updateAlertTitle;
        }

        public void setUpdateRequiredAlertMessage(String updateRequiredAlertMessage) {
            this.updateRequiredAlertMessage = updateRequiredAlertMessage;
        }

        public void setUpdateRequiredAlertTitle(String updateRequiredAlertTitle) {
            this.updateRequiredAlertTitle = updateRequiredAlertTitle;
        }

        public void setMinimumRequiredVersion(String minimumRequiredVersion) {
            this.minimumRequiredVersion = minimumRequiredVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }
    }
}
