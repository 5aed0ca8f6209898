/*
 * Passes each API message through unchanged, first handing publish-app requests to validate.
 */
package org.fenlario.appcenter;

import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.message.APIMessage;

public class AppCenterInterceptor implements ApiMessageInterceptor {
    @Override
    public APIMessage intercept(APIMessage msg) throws ApiMessageInterceptionException {
        // Only publish-app messages reach validate; all other types go straight to the return.
        if (msg instanceof APIPublishAppMsg) {
            validate((APIPublishAppMsg) msg);
        }

        // The same message instance is always returned.
        return msg;
    }

    private void validate(APIPublishAppMsg msg) {

    }
}
