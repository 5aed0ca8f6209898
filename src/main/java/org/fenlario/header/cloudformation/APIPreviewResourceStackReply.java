/*
 * Answers APIPreviewResourceStackMsg with one PreviewResourceStruct as the whole REST body.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The actions and conditions of a preview.
 */
@RestResponse(allTo = "preview")
public class APIPreviewResourceStackReply extends APIReply {
    /**
     * Null until set, unlike the list fields of the other replies, which start empty.
     */
    private PreviewResourceStruct preview;

    public PreviewResourceStruct getPreview() {
        return preview;
    }

    public void setPreview(PreviewResourceStruct preview) {
        this.preview = preview;
    }
}
