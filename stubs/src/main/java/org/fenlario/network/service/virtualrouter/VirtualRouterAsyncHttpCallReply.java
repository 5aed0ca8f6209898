package org.fenlario.network.service.virtualrouter;

import org.fenlario.header.message.MessageReply;

import com.google.gson.Gson;

/**
 * Stand-in for the absent server core: the agent's JSON answer to a VirtualRouterAsyncHttpCallMsg.
 */
public class VirtualRouterAsyncHttpCallReply extends MessageReply {
    private String response;

    public void setResponse(String response) {
        this.response = response;
    }

    public <T> T toResponse(Class<T> type) {
        return new Gson().fromJson(response, type);
    }
}
