/*
 * Handles the reply to a stack-creation request made from a publish app. On success, unless the
 * request asks to go without app info, it tags the new stack with the app's uuid and name. It then
 * copies each stack resource reference into an app resource row, and only after that hands the
 * stack inventory to the completion. On failure it still tags the stack when app info is wanted,
 * records no resources, and fails the completion with the reply's error.
 */
package org.fenlario.appcenter;

import static org.fenlario.utils.CollectionDSL.e;
import static org.fenlario.utils.CollectionDSL.map;

import java.util.List;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.Q;
import org.fenlario.header.appcenter.APICreateResourceStackFromAppMsg;
import org.fenlario.header.appcenter.PublishAppResourceRefVO;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO;
import org.fenlario.header.cloudformation.CloudFormationStackResourceRefVO_;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.tag.SystemTagCreator;

class CreateResourceStackCallBack extends CloudBusCallBack {
    /**
     * Used here only for its dbf field, which persists the app resource rows.
     */
    final AppCenterManagerImpl manager;
    private final APICreateResourceStackFromAppMsg msg;
    /**
     * Its uuid is taken as the stack uuid, both for the tag and for looking up the stack's
     * resource references.
     */
    private final CreateStackResourceMsg cmsg;
    /**
     * Supplies the uuid and name written into the tag, and the app uuid set on each resource row.
     */
    private final PublishAppVO vo;
    private final ReturnValueCompletion<ResourceStackInventory> completion;

    CreateResourceStackCallBack(AppCenterManagerImpl manager, AsyncBackup ab,
                                AsyncBackup[] bs, APICreateResourceStackFromAppMsg msg,
                                CreateStackResourceMsg cmsg, PublishAppVO vo,
                                ReturnValueCompletion<ResourceStackInventory> completion) {
        super(ab, bs);
        this.manager = manager;
        this.msg = msg;
        this.cmsg = cmsg;
        this.vo = vo;
        this.completion = completion;
    }

    @Override
    public void run(MessageReply reply) {
        if (reply.isSuccess()) {
            // Cast before branching, but the inventory is passed on only after the tag and rows
            // exist, so anything the completion triggers sees them.
            CreateStackResourceReply r = reply.castReply();
            if (!msg.isWithoutAppInfo()) {
                SystemTagCreator creator = AppCenterSystemTags.APPCENTER_TEMPLATE.newSystemTagCreator(cmsg.getUuid());
                creator.setTagByTokens(map(e("publishAppUuid", vo.getUuid()),
                        e("publishAppName", vo.getName())));
                creator.inherent = true;
                creator.recreate = true;
                creator.create();
                // The stack's resources are recorded as resources of its app.
                List<CloudFormationStackResourceRefVO> refs = Q.New(CloudFormationStackResourceRefVO.class)
                        .eq(CloudFormationStackResourceRefVO_.stackUuid, cmsg.getUuid()).list();
                // One row per reference found; with no references the app gets no rows, yet
                // success is still reported.
                for (CloudFormationStackResourceRefVO ref : refs) {
                    PublishAppResourceRefVO rvo = new PublishAppResourceRefVO();
                    rvo.setAppUuid(vo.getUuid());
                    rvo.setResourceUuid(ref.getResourceUuid());
                    rvo.setResourceType(ref.getResourceType());
                    manager.dbf.persist(rvo);
                }
            }
            completion.success(r.getInventory());
        } else {
            // The failure path creates the same tag with the same tokens and flags, so the stack
            // uuid carries the app's uuid and name either way.
            if (!msg.isWithoutAppInfo()) {
                SystemTagCreator creator = AppCenterSystemTags.APPCENTER_TEMPLATE.newSystemTagCreator(cmsg.getUuid());
                creator.setTagByTokens(map(e("publishAppUuid", vo.getUuid()),
                        e("publishAppName", vo.getName())));
                creator.inherent = true;
                creator.recreate = true;
                creator.create();
            }
            completion.fail(reply.getError());
        }
    }
}
