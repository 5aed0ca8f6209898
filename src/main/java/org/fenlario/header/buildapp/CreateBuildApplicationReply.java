/*
 * Reply carrying the created application's inventory. The app stays null until it is set.
 */
package org.fenlario.header.buildapp;

import org.fenlario.header.message.MessageReply;

public class CreateBuildApplicationReply extends MessageReply {
    private BuildApplicationInventory app;

    public BuildApplicationInventory getApp() {
        return app;
    }

    public void setApp(BuildApplicationInventory app) {
        this.app = app;
    }
}
