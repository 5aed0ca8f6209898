/*
 * Intercepts zdfs API messages and returns each message it receives unchanged, so it neither
 * rewrites nor rejects any request passing through it.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.message.APIMessage;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class ZdfsApiInterceptor implements ApiMessageInterceptor {
    protected final static CLogger logger = Utils.getLogger(ZdfsApiInterceptor.class);

    @Override
    public APIMessage intercept(APIMessage msg) throws ApiMessageInterceptionException {
        return msg;
    }
}
