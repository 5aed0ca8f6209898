/*
 * Holds the data of the zdfs status-change event: which zdfs it is, the status it moved to, and a
 * host name and url. Each field is a plain getter and setter pair with no checks.
 */
package org.fenlario.zdfs;

/**
 * The canonical events zdfs fires.
 */
public class ZdfsCanonicalEvents {
    /**
     * Data of "/zdfs/status/change": a zdfs whose status changed.
     */
    public static class ZDFSStatusChangeData {
        /**
         * All four fields stay null until set, and nothing here fills or validates them, so the
         * code firing the event must set each one it wants carried.
         */
        private String zdfsUuid;
        private String newStatus;
        private String hostName;
        private String url;

        public String getZdfsUuid() {
            return zdfsUuid;
        }

        public void setZdfsUuid(String zdfsUuid) {
            this.zdfsUuid = zdfsUuid;
        }

        public String getNewStatus() {
            return newStatus;
        }

        public void setNewStatus(String newStatus) {
            this.newStatus = newStatus;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
