package org.fenlario.appcenter;

import java.util.List;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * What publishing an app asks of its AppCenter (AppCenter.handle): the AppCenter produces the
 * app's template, its pre- and post-parameter values (JSON object texts) and the uuids of the
 * images it uses, and calls success, or fail.
 */
public interface AppCenterPublish {
    /**
     * The file the publisher gave for the app, if any.
     */
    String getBackendFileUuid();

    void success(String templateContent, String preParameters, String postParameters, List<String> images);

    void fail(ErrorCode errorCode);
}
