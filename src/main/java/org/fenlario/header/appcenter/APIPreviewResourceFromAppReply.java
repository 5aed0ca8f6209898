package org.fenlario.header.appcenter;

import org.fenlario.header.message.APIReply;

/**
 * The pre-parameter values of the published app (a JSON object text).
 */
public class APIPreviewResourceFromAppReply extends APIReply {
    private String preParameters;

    public String getPreParameters() {
        return preParameters;
    }

    public void setPreParameters(String preParameters) {
        this.preParameters = preParameters;
    }
}
