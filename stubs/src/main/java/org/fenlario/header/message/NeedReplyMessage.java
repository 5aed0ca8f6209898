package org.fenlario.header.message;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the absent server core: a message whose sender waits for a MessageReply.
 */
public abstract class NeedReplyMessage extends Message {
    /** Timeout in milliseconds; -1 takes the bus default or the class's @DefaultTimeout. */
    private long timeout = -1;

    public long getTimeout() {
        if (timeout < 0) {
            DefaultTimeout dt = getClass().getAnnotation(DefaultTimeout.class);
            if (dt != null) {
                return dt.timeunit().toMillis(dt.value());
            }
            return TimeUnit.MINUTES.toMillis(30);
        }
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
