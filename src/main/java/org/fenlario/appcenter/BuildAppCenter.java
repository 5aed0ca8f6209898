/*
 * Builds a published app's template, parameter values and image list from its build app, and
 * serves the two messages aimed at one published app. A PublishAppMsg runs
 * handle(AppCenterPublish) with a callback that writes the results into the app's row and replies.
 * A PublishAppDeleteMessage drops the app's resource references and build-app tag.
 * handle(AppCenterPublish) loads the build app and asks the build system to check its parameters;
 * only in that reply's callback does it decode the template, gather the images, tag the app and
 * call success. A missing build app, a failed check or an undecodable template ends in fail
 * instead. The only state shared is the app row given at construction.
 */
package org.fenlario.appcenter;

import static org.fenlario.utils.CollectionDSL.e;
import static org.fenlario.utils.CollectionDSL.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.cloudformation.template.CloudFormationDecoder;
import org.fenlario.cloudformation.template.struct.ParameterStruct;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.appcenter.PublishAppDeleteMessage;
import org.fenlario.header.appcenter.PublishAppMsg;
import org.fenlario.header.appcenter.PublishAppResourceRefVO;
import org.fenlario.header.appcenter.PublishAppResourceRefVO_;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.APICheckBuildAppParametersMsg;
import org.fenlario.header.buildapp.APICheckBuildAppParametersReply;
import org.fenlario.header.buildapp.BuildAppImageRefVO;
import org.fenlario.header.buildapp.BuildAppImageRefVO_;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.cloudformation.StackParameters;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;

/**
 * The AppCenter of one app published from a build app. Publishing takes the build app's template;
 * the pre-parameter values are the defaults of its PreParameters as the build system's parameter
 * check gives them (an image name becomes the uuid of the build app's image), the post-parameter
 * values the defaults of its Parameters, and the images are the build app's images. The app is
 * tagged with its build app.
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class BuildAppCenter implements AppCenter {
    private static final CLogger logger = Utils.getLogger(BuildAppCenter.class);

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    /**
     * The app row as it was when this center was made; its uuid, build app uuid and backend file
     * uuid are read from this copy and never reloaded here.
     */
    private final PublishAppVO app;

    /**
     * Package-private: BuildAppCenterFactory makes one per published app, passing that app's row.
     */
    BuildAppCenter(PublishAppVO app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof PublishAppMsg) {
            handle((PublishAppMsg) msg);
        } else if (msg instanceof PublishAppDeleteMessage) {
            handle((PublishAppDeleteMessage) msg);
        } else {
            // Any message type other than the two above is handed back to the bus as unknown.
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Makes the app's template and parameter values again from its build app and stores them.
     */
    private void handle(PublishAppMsg msg) {
        // The one reply object both callbacks send; only fail sets an error on it, so success
        // replies with no error.
        MessageReply reply = new MessageReply();
        handle(new AppCenterPublish() {
            @Override
            public String getBackendFileUuid() {
                return app.getBackendFileUuid();
            }

            @Override
            public void success(String templateContent, String preParameters, String postParameters, List<String> images) {
                // Reloads the row by uuid rather than updating the held copy, so the update keeps
                // the database's current values for every column not set below.
                PublishAppVO vo = dbf.findByUuid(app.getUuid(), PublishAppVO.class);
                vo.setTemplateContent(templateContent);
                vo.setPreParams(preParameters);
                vo.setPostParams(postParameters);
                dbf.update(vo);
                // The reply goes out only after the update. If the reload gives null or the update
                // throws, the RuntimeException reaches the catch around success in
                // handle(AppCenterPublish), whose fail sends this reply with an error instead.
                bus.reply(msg, reply);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                reply.setError(errorCode);
                bus.reply(msg, reply);
            }
        });
    }

    /**
     * The app center's part of deleting the app: its resource records and its build-app tag go;
     * the app's row is removed by the deletion cascade once this succeeds.
     */
    private void handle(PublishAppDeleteMessage msg) {
        SQL.New(PublishAppResourceRefVO.class).eq(PublishAppResourceRefVO_.appUuid, app.getUuid()).delete();
        AppCenterSystemTags.BUILD_APP_UUID.delete(app.getUuid());
        bus.reply(msg, new MessageReply());
    }

    @Override
    public void handle(AppCenterPublish publish) {
        // A build app deleted since publishing fails at once, before any message is sent.
        BuildApplicationVO build = dbf.findByUuid(app.getBuildAppUuid(), BuildApplicationVO.class);
        if (build == null) {
            publish.fail(Platform.operr("cannot find build app[uuid:%s] of app[uuid:%s]", app.getBuildAppUuid(), app.getUuid()));
            return;
        }

        APICheckBuildAppParametersMsg cmsg = new APICheckBuildAppParametersMsg();
        cmsg.setUuid(build.getUuid());
        // The check runs in the build system service on this node, and its reply is the only
        // source of the pre-parameter values.
        bus.makeLocalServiceId(cmsg, "app.buildsystem");
        // Everything below runs in the reply callback, so handle returns before publish hears any
        // outcome.
        bus.send(cmsg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply reply) {
                // The build system's own error is passed on unchanged.
                if (!reply.isSuccess()) {
                    publish.fail(reply.getError());
                    return;
                }

                // A LinkedHashMap keeps the reply's parameter order in the JSON text, and
                // parameters without a default are left out. For example, A with default "1"
                // followed by B with none gives {"A":"1"}.
                Map<String, Object> pre = new LinkedHashMap<>();
                for (StackParameters p : ((APICheckBuildAppParametersReply) reply).getParameters()) {
                    if (p.getDefaultValue() != null) {
                        pre.put(p.getParamName(), p.getDefaultValue());
                    }
                }
                Map<String, Object> post = new LinkedHashMap<>();
                try {
                    // Only OperationFailureException from decoding becomes a fail; the post map
                    // follows the template's parameter order the same way.
                    for (ParameterStruct p : new CloudFormationDecoder().decodeFromContent(build.getTemplateContent(), null, null, false).getParams()) {
                        if (p.getDefaultValue() != null) {
                            post.put(p.getParamName(), p.getDefaultValue());
                        }
                    }
                } catch (OperationFailureException e) {
                    publish.fail(e.getErrorCode());
                    return;
                }

                // images whose row is gone are left out
                List<String> images = new ArrayList<>();
                // One ImageVO lookup per reference row. A null uuid is skipped, and a uuid listed
                // twice in the reference table is added twice.
                for (Object imageUuid : Q.New(BuildAppImageRefVO.class).eq(BuildAppImageRefVO_.buildAppUuid, build.getUuid())
                        .select(BuildAppImageRefVO_.imageUuid).listValues()) {
                    if (imageUuid != null && dbf.findByUuid((String) imageUuid, ImageVO.class) != null) {
                        images.add((String) imageUuid);
                    }
                }

                // The tag is written before success is called, so a publish whose success callback
                // then throws still leaves the app tagged with its build app.
                SystemTagCreator creator = AppCenterSystemTags.BUILD_APP_UUID.newSystemTagCreator(app.getUuid());
                creator.setTagByTokens(map(e(AppCenterSystemTags.BUILD_APP_UUID_TOKEN, build.getUuid())));
                creator.inherent = true;
                creator.recreate = true;
                creator.create();

                try {
                    publish.success(build.getTemplateContent(), JSONObjectUtil.toJsonString(pre),
                            JSONObjectUtil.toJsonString(post), images);
                } catch (RuntimeException e) {
                    logger.warn(String.format("publishing app[uuid:%s] failed", app.getUuid()), e);
                    publish.fail(Platform.operr("publishing app[uuid:%s] failed: %s", app.getUuid(), e.getMessage()));
                }
            }
        });
    }
}
