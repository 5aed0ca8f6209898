package org.fenlario.core.aspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.Message;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: what the woven advices share. An around advice runs its
 * closure, which reads the target from the argument and the rest from its state.
 */
public final class AspectSupport {
    private static final CLogger logger = Utils.getLogger(AspectSupport.class);

    private AspectSupport() {
    }

    static Object proceed(AroundClosure closure) throws Throwable {
        return closure.run(closure.getState());
    }

    /**
     * The error a throwable stands for: an OperationFailureException's own, else an internal error.
     */
    public static ErrorCode errorOf(Throwable t) {
        if (t instanceof OperationFailureException) {
            return ((OperationFailureException) t).getErrorCode();
        }
        return Platform.inerr(t.toString());
    }

    /**
     * Tells a backup that the asynchronous step it waits on has thrown.
     */
    static void failBackup(AsyncBackup backup, ErrorCode err) {
        if (backup instanceof Completion) {
            ((Completion) backup).fail(err);
        } else if (backup instanceof ReturnValueCompletion) {
            ((ReturnValueCompletion<?>) backup).fail(err);
        } else if (backup instanceof FlowTrigger) {
            ((FlowTrigger) backup).fail(err);
        } else if (backup instanceof NoErrorCompletion) {
            ((NoErrorCompletion) backup).done();
        } else if (backup instanceof WhileCompletion) {
            ((WhileCompletion) backup).done();
        } else if (backup instanceof WhileDoneCompletion) {
            ErrorCodeList list = new ErrorCodeList();
            list.getCauses().add(err);
            ((WhileDoneCompletion) backup).done(list);
        } else if (backup instanceof Message) {
            Platform.getComponent(CloudBus.class).replyErrorByMessageType((Message) backup, err);
        } else if (backup instanceof SyncTaskChain) {
            ((SyncTaskChain) backup).next();
        }
    }

    /**
     * Runs the closure of a callback; when it throws, every backup of the callback hears of it.
     */
    static Object runWithBackups(Object target, AroundClosure closure) {
        try {
            return proceed(closure);
        } catch (Throwable t) {
            logger.warn(String.format("unhandled exception in %s", target.getClass().getName()), t);
            List<AsyncBackup> backups = target instanceof AbstractCompletion
                    ? ((AbstractCompletion) target).getBackups() : new ArrayList<>();
            if (backups.isEmpty() && t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            ErrorCode err = errorOf(t);
            for (AsyncBackup b : backups) {
                failBackup(b, err);
            }
            return null;
        }
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new RuntimeException(t);
    }
}
