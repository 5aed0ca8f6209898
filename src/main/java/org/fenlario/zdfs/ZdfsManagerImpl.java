/*
 * Serves zdfs messages on the bus by checking with the zdfs agent over HTTP. A PingZdfsMsg and an
 * APIReconnectZdfsMsg both load the ZdfsVO row by uuid, then post a PingZdfsMsg to the agent at
 * that row's host name, ZdfsGlobalProperty.AGENT_PORT and PING_PATH through pingAgent. For a ping,
 * the outcome goes back as the bus reply, with the error set on failure. For a reconnect, the
 * outcome also records Connected or Disconnected through the ping tracker, and the published event
 * carries the reloaded inventory. A missing row ends either path at once with a resource-not-found
 * error, and the agent is never called.
 */
package org.fenlario.zdfs;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;
import org.fenlario.header.rest.JsonAsyncRESTCallback;
import org.fenlario.header.rest.RESTFacade;
import org.fenlario.header.zdfs.APIReconnectZdfsEvent;
import org.fenlario.header.zdfs.APIReconnectZdfsMsg;
import org.fenlario.header.zdfs.PingZdfsMsg;
import org.fenlario.header.zdfs.PingZdfsReply;
import org.fenlario.header.zdfs.ZdfsInventory;
import org.fenlario.header.zdfs.ZdfsVO;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The zdfs service: answers the tracker's pings and reconnects a zdfs, each by asking the zdfs
 * agent at the row's host and Zdfs.agentPort.
 */
public class ZdfsManagerImpl extends AbstractService implements ZdfsManager {
    private static final CLogger logger = Utils.getLogger(ZdfsManagerImpl.class);
    public static final String PING_PATH = "/zdfs/ping";

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private RESTFacade restf;
    @Autowired
    private ZdfsPingTracker tracker;

    /**
     * The agent's answer to a ping.
     */
    public static class AgentResponse {
        /**
         * A reply with success false becomes a failure whose message quotes this error text and
         * the zdfs uuid.
         */
        public boolean success;
        public String error;
    }

    @Override
    public String getId() {
        return bus.makeLocalServiceId(ZdfsConstant.SERVICE_ID);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only these two message types are handled; any other goes to the bus's unknown-message
        // handling, so a new message needs its own branch here.
        if (msg instanceof PingZdfsMsg) {
            handle((PingZdfsMsg) msg);
        } else if (msg instanceof APIReconnectZdfsMsg) {
            handle((APIReconnectZdfsMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void pingAgent(ZdfsVO zdfs, Completion completion) {
        String url = String.format("http://%s:%d%s", zdfs.getHostName(), ZdfsGlobalProperty.AGENT_PORT, PING_PATH);
        PingZdfsMsg cmd = new PingZdfsMsg();
        cmd.setUuid(zdfs.getUuid());
        // Transport errors arrive in fail and pass through unchanged; completion.success is
        // reached only when the agent's body says success is true.
        restf.asyncJsonPost(url, cmd, new JsonAsyncRESTCallback<AgentResponse>(completion) {
            @Override
            public void fail(ErrorCode err) {
                completion.fail(err);
            }

            @Override
            public void success(AgentResponse ret) {
                if (ret.success) {
                    completion.success();
                } else {
                    completion.fail(Platform.operr("zdfs agent of [uuid:%s] failed: %s", zdfs.getUuid(), ret.error));
                }
            }

            @Override
            public Class<AgentResponse> getReturnClass() {
                return AgentResponse.class;
            }
        });
    }

    private void handle(PingZdfsMsg msg) {
        PingZdfsReply reply = new PingZdfsReply();
        ZdfsVO zdfs = dbf.findByUuid(msg.getUuid(), ZdfsVO.class);
        // Without a row there is no host to call, so the reply carries the not-found error and
        // returns before any HTTP work.
        if (zdfs == null) {
            reply.setError(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "cannot find zdfs[uuid:%s]", msg.getUuid()));
            bus.reply(msg, reply);
            return;
        }
        // The reply is sent only from inside the completion, so the caller waits on the agent's
        // answer; on success the reply goes back with no error set.
        pingAgent(zdfs, new Completion(msg) {
            @Override
            public void success() {
                bus.reply(msg, reply);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                reply.setError(errorCode);
                bus.reply(msg, reply);
            }
        });
    }

    private void handle(APIReconnectZdfsMsg msg) {
        // The event is built on the API message id so it reaches the caller that sent the
        // reconnect; every path below publishes it exactly once.
        APIReconnectZdfsEvent evt = new APIReconnectZdfsEvent(msg.getId());
        ZdfsVO zdfs = dbf.findByUuid(msg.getUuid(), ZdfsVO.class);
        if (zdfs == null) {
            evt.setError(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "cannot find zdfs[uuid:%s]", msg.getUuid()));
            bus.publish(evt);
            return;
        }
        pingAgent(zdfs, new Completion(msg) {
            @Override
            public void success() {
                evt.setInventory(setStatus(ZdfsStatus.Connected));
                bus.publish(evt);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                logger.warn(String.format("cannot reconnect zdfs[uuid:%s]: %s", zdfs.getUuid(), errorCode));
                // A failed reconnect still records Disconnected and returns the inventory together
                // with the error, so the caller sees the new status as well as the cause.
                evt.setInventory(setStatus(ZdfsStatus.Disconnected));
                evt.setError(errorCode);
                bus.publish(evt);
            }

            private ZdfsInventory setStatus(ZdfsStatus status) {
                // The tracker's own update: a change is written and announced, and the tracker then sees none.
                tracker.updateZdfsStatusIfNeeded(status, zdfs.getUuid());
                // Reloading after the tracker call makes the inventory show the status the tracker
                // wrote, not the value in the row loaded at the start.
                return ZdfsInventory.valueOf(dbf.reload(zdfs));
            }
        });
    }
}
