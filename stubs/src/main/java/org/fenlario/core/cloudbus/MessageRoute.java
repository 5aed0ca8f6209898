package org.fenlario.core.cloudbus;

import java.util.List;

/**
 * Stand-in for the absent server core: a part's bean file names, with one of these, the service
 * that takes the API messages of some packages or classes (a name ending in "." is a package).
 */
public class MessageRoute {
    private String serviceId;
    private List<String> messages;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
