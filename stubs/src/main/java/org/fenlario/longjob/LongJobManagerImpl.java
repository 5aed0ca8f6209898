package org.fenlario.longjob;

import java.util.HashMap;
import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.longjob.LongJob;
import org.fenlario.header.longjob.LongJobConstants;
import org.fenlario.header.longjob.LongJobFor;
import org.fenlario.header.longjob.LongJobInventory;
import org.fenlario.header.longjob.LongJobState;
import org.fenlario.header.longjob.LongJobVO;
import org.fenlario.header.longjob.SubmitLongJobMsg;
import org.fenlario.header.longjob.SubmitLongJobReply;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Stand-in for the absent server core: the long-job service. A submitted job gets a LongJobVO
 * (Running) and the reply; then the LongJob class whose @LongJobFor names the job runs on the
 * pool, and its end sets the row Succeeded, or Failed with the error as the job result.
 */
public class LongJobManagerImpl extends AbstractService {
    private static final CLogger logger = Utils.getLogger(LongJobManagerImpl.class);

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;
    @Autowired
    private ThreadFacade thdf;

    private final Map<String, Class<?>> jobs = new HashMap<>();

    @Override
    public String getId() {
        return LongJobConstants.SERVICE_ID;
    }

    @Override
    public boolean start() {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(LongJobFor.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
            try {
                Class<?> c = Class.forName(bd.getBeanClassName());
                jobs.put(c.getAnnotation(LongJobFor.class).value().getSimpleName(), c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof SubmitLongJobMsg) {
            handle((SubmitLongJobMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(SubmitLongJobMsg msg) {
        SubmitLongJobReply reply = new SubmitLongJobReply();
        Class<?> type = jobs.get(msg.getJobName());
        if (type == null) {
            reply.setError(Platform.argerr("no long job for %s", msg.getJobName()));
            bus.reply(msg, reply);
            return;
        }
        LongJobVO vo = new LongJobVO();
        vo.setUuid(Platform.getUuid());
        vo.setName(msg.getName() == null ? msg.getJobName() : msg.getName());
        vo.setApiId(msg.getApiId());
        vo.setJobName(msg.getJobName());
        vo.setJobData(msg.getJobData());
        vo.setState(LongJobState.Running);
        dbf.persist(vo);
        reply.setInventory(LongJobInventory.valueOf(vo));
        bus.reply(msg, reply);

        thdf.submit(() -> {
            LongJob job = (LongJob) Platform.New(() -> {
                try {
                    return type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            job.start(vo, new ReturnValueCompletion<APIEvent>() {
                @Override
                public void success(APIEvent returnValue) {
                    end(vo, LongJobState.Succeeded, null);
                }

                @Override
                public void fail(ErrorCode errorCode) {
                    end(vo, LongJobState.Failed, errorCode);
                }
            });
        });
    }

    private void end(LongJobVO vo, LongJobState state, ErrorCode error) {
        LongJobVO job = dbf.reload(vo);
        job.setState(state);
        if (error != null) {
            job.setJobResult(JSONObjectUtil.toJsonString(error));
        }
        dbf.update(job);
        logger.info(String.format("long job[uuid:%s, name:%s] %s", job.getUuid(), job.getJobName(), state));
    }
}
