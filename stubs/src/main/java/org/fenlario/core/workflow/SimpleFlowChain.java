package org.fenlario.core.workflow;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.core.Platform;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: runs flows in order; on a failure the flows that ran,
 * the failing one included, are rolled back in reverse, then the error handler runs.
 */
public class SimpleFlowChain implements FlowChain {
    private static final CLogger logger = Utils.getLogger(SimpleFlowChain.class);

    private final List<Object> steps = new ArrayList<>();
    private final List<Flow> flows = new ArrayList<>();
    private final Deque<Flow> ran = new ArrayDeque<>();
    private String name = "anonymous-chain";
    private Map data = new HashMap();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    private int next;
    private ErrorCode errorCode;

    @Override
    public FlowChain setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public FlowChain then(Flow flow) {
        steps.add(flow);
        return this;
    }

    @Override
    public FlowChain then(ShareFlow flow) {
        steps.add(flow);
        return this;
    }

    @Override
    public FlowChain done(FlowDoneHandler handler) {
        doneHandler = handler;
        return this;
    }

    @Override
    public FlowChain error(FlowErrorHandler handler) {
        errorHandler = handler;
        return this;
    }

    @Override
    public FlowChain setData(Map data) {
        this.data = data;
        return this;
    }

    @Override
    public Map getData() {
        return data;
    }

    @Override
    public void start() {
        for (Object step : steps) {
            if (step instanceof ShareFlow) {
                ShareFlow sf = (ShareFlow) step;
                sf.setup();
                flows.addAll(sf.flows);
                if (sf.doneHandler != null) {
                    doneHandler = sf.doneHandler;
                }
                if (sf.errorHandler != null) {
                    errorHandler = sf.errorHandler;
                }
            } else {
                flows.add((Flow) step);
            }
        }
        runNext();
    }

    private static String flowName(Flow flow) {
        try {
            Field f = flow.getClass().getDeclaredField("__name__");
            f.setAccessible(true);
            Object v = f.get(flow);
            if (v != null) {
                return v.toString();
            }
        } catch (ReflectiveOperationException ignored) {
            // a flow without a name is logged by its class
        }
        return flow.getClass().getName();
    }

    private void runNext() {
        if (next == flows.size()) {
            logger.debug(String.format("[FlowChain: %s] done", name));
            if (doneHandler != null) {
                doneHandler.handle(data);
            }
            return;
        }
        Flow flow = flows.get(next++);
        ran.push(flow);
        logger.debug(String.format("[FlowChain: %s] runs flow[%s]", name, flowName(flow)));
        AtomicBoolean called = new AtomicBoolean();
        FlowTrigger trigger = new FlowTrigger() {
            @Override
            public void next() {
                if (called.compareAndSet(false, true)) {
                    runNext();
                }
            }

            @Override
            public void fail(ErrorCode err) {
                if (called.compareAndSet(false, true)) {
                    rollback(err);
                }
            }
        };
        try {
            flow.run(trigger, data);
        } catch (Throwable t) {
            logger.warn(String.format("[FlowChain: %s] flow[%s] threw", name, flowName(flow)), t);
            trigger.fail(org.fenlario.core.aspect.AspectSupport.errorOf(t));
        }
    }

    private void rollback(ErrorCode err) {
        if (errorCode == null) {
            errorCode = err;
            logger.debug(String.format("[FlowChain: %s] failed: %s, rolling back", name, err));
        }
        if (ran.isEmpty()) {
            if (errorHandler != null) {
                errorHandler.handle(errorCode, data);
            }
            return;
        }
        Flow flow = ran.pop();
        AtomicBoolean called = new AtomicBoolean();
        FlowRollback back = () -> {
            if (called.compareAndSet(false, true)) {
                rollback(errorCode);
            }
        };
        try {
            flow.rollback(back, data);
        } catch (Throwable t) {
            logger.warn(String.format("[FlowChain: %s] rollback of flow[%s] threw", name, flowName(flow)), t);
            back.rollback();
        }
    }
}
