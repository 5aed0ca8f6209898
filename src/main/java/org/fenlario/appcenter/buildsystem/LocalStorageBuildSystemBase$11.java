/*
 * Shared flow that adds a build application. The constructor loads the BuildApplicationVO by the
 * message's UUID. setup chains up to four steps, a done handler that replies, and an error handler
 * that sets the error and replies. Fields such as downloadUrl and app are held here so the steps
 * built with this flow can share them, as the cleanup step does when it reads downloadUrl.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.image.ImageInventory;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$11 extends ShareFlow {
    boolean unzip = false;
    boolean download = false;
    String downloadUrl = null;
    List<CreateImageStruct> imageInfos;
    List<ImageInventory> addImages = new ArrayList<ImageInventory>();
    BuildApplicationVO app;
    final
    LocalStorageBuildSystemBase buildSystem;
    private final AddBuildAppMsg msg;
    private final MessageReply sreply;

    LocalStorageBuildSystemBase$11(LocalStorageBuildSystemBase b, AddBuildAppMsg msg, MessageReply reply
    ) {
        this.buildSystem = b;
        this.msg = msg;
        this.sreply = reply;

        app = b.dbf.findByUuid(msg.getBuildAppUuid(),
                BuildApplicationVO.class);
    }

    @Override
    public void setup() {
        if (msg.getUrl().startsWith("http://") ||
                msg.getUrl().startsWith("https://")) {
            flow(new LocalStorageBuildSystemBase$11$1(this,

                    msg));
        }

        flow(new LocalStorageBuildSystemBase$11$2(
                this, msg));

        flow(new LocalStorageBuildSystemBase$11$3(
                this, msg));

        flow(new LocalStorageBuildSystemBase$11$4(
                this, msg));


        // msg is passed both as the AsyncBackup argument and as the message to reply to.
        done(new LocalStorageBuildSystemBase$11$5(
                this, msg, new AsyncBackup[0], msg,
                sreply));

        error(new LocalStorageBuildSystemBase$11$6(
                this, msg, new AsyncBackup[0], sreply,
                msg));
    }
}
