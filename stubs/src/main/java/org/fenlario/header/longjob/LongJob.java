package org.fenlario.header.longjob;

import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.APIEvent;

/**
 * Stand-in for the absent server core: the work of a long job, found by the API message its
 * class names in @LongJobFor.
 */
public interface LongJob {
    void start(LongJobVO job, ReturnValueCompletion<APIEvent> completion);

    void cancel(LongJobVO job, ReturnValueCompletion<Boolean> completion);
}
