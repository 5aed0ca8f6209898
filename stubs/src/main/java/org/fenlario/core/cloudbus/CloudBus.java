package org.fenlario.core.cloudbus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.fenlario.core.Platform;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.Service;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APISyncCallMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.query.AutoQuery;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: the in-process message bus. Messages go to the service
 * registered under their service id (or the route a part's bean file gives), replies to the
 * sender's callback, events to the waiting API caller and to subscribers.
 */
public class CloudBus {
    private static final CLogger logger = Utils.getLogger(CloudBus.class);
    public static final String QUERY_SERVICE_ID = "query";

    @Autowired
    private ThreadFacade thdf;
    @Autowired(required = false)
    private List<MessageRoute> routes = List.of();

    private final Map<String, Service> services = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    private final Map<String, Consumer<APIEvent>> apiWaiters = new ConcurrentHashMap<>();
    private final List<Consumer<APIEvent>> subscribers = new CopyOnWriteArrayList<>();

    private static class Pending {
        Consumer<MessageReply> callback;
        ScheduledFuture<?> timeout;
    }

    public void registerService(Service service) {
        services.put(service.getId(), service);
    }

    public String makeLocalServiceId(String serviceId) {
        return serviceId;
    }

    public void makeLocalServiceId(Message msg, String serviceId) {
        msg.setServiceId(serviceId);
    }

    /**
     * One management node: every resource is served by the local service.
     */
    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    /**
     * The service of a message: its own service id, else the host's query service for an
     * auto-query, else the route of the part's bean file.
     */
    public String routeOf(Message msg) {
        if (msg.getServiceId() != null) {
            return msg.getServiceId();
        }
        if (msg.getClass().isAnnotationPresent(AutoQuery.class)) {
            return QUERY_SERVICE_ID;
        }
        String name = msg.getClass().getName();
        String best = null;
        int bestLength = -1;
        for (MessageRoute r : routes) {
            for (String m : r.getMessages()) {
                boolean match = m.endsWith(".") ? name.startsWith(m) : name.equals(m);
                if (match && m.length() > bestLength) {
                    best = r.getServiceId();
                    bestLength = m.length();
                }
            }
        }
        return best;
    }

    public void send(Message msg) {
        String serviceId = routeOf(msg);
        msg.setServiceId(serviceId);
        Service service = serviceId == null ? null : services.get(serviceId);
        if (service == null) {
            thdf.submit(() -> replyErrorByMessageType(msg, Platform.err(SysErrors.UNKNOWN_MESSAGE_ERROR,
                    "no service[id:%s] for message[%s]", serviceId, msg.getClass().getName())));
            return;
        }
        thdf.submit(() -> dispatch(service, msg));
    }

    private void dispatch(Service service, Message msg) {
        try {
            service.handleMessage(msg);
        } catch (OperationFailureException e) {
            replyErrorByMessageType(msg, e.getErrorCode());
        } catch (Throwable t) {
            logger.warn(String.format("service[%s] threw on message[%s]", service.getId(), msg.getClass().getName()), t);
            replyErrorByMessageType(msg, Platform.inerr(t.toString()));
        }
    }

    public void send(NeedReplyMessage msg, CloudBusCallBack callback) {
        send(msg, callback::run);
    }

    /**
     * Sends a message and hands its reply, or a timeout error, to the consumer once.
     */
    public void send(NeedReplyMessage msg, Consumer<MessageReply> callback) {
        Pending p = new Pending();
        p.callback = callback;
        pending.put(msg.getId(), p);
        p.timeout = thdf.submitTimeoutTask(() -> {
            if (pending.remove(msg.getId(), p)) {
                MessageReply r = new MessageReply();
                r.setError(Platform.err(SysErrors.TIMEOUT, "message[%s] timed out after %d ms",
                        msg.getClass().getName(), msg.getTimeout()));
                callback.accept(r);
            }
        }, msg.getTimeout(), TimeUnit.MILLISECONDS);
        send(msg);
    }


    public void reply(Message request, MessageReply reply) {
        Pending p = pending.remove(request.getId());
        if (p == null) {
            logger.debug(String.format("nobody waits for the reply to message[%s]", request.getClass().getName()));
            return;
        }
        p.timeout.cancel(false);
        thdf.submit(() -> {
            try {
                p.callback.accept(reply);
            } catch (Throwable t) {
                logger.warn("a reply callback threw", t);
            }
        });
    }

    public void publish(Message event) {
        if (!(event instanceof APIEvent)) {
            return;
        }
        APIEvent evt = (APIEvent) event;
        Consumer<APIEvent> waiter = evt.getApiId() == null ? null : apiWaiters.remove(evt.getApiId());
        if (waiter != null) {
            waiter.accept(evt);
        }
        for (Consumer<APIEvent> s : subscribers) {
            s.accept(evt);
        }
    }

    public void subscribe(Consumer<APIEvent> subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Consumer<APIEvent> subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Sends an API message and hands its result to the consumer: the reply for a sync call, the
     * event otherwise.
     */
    public void call(APIMessage msg, Consumer<Message> result) {
        apiWaiters.put(msg.getId(), result::accept);
        send(msg, reply -> {
            if (apiWaiters.remove(msg.getId()) != null) {
                result.accept(reply);
            }
        });
    }

    public void dealWithUnknownMessage(Message msg) {
        replyErrorByMessageType(msg, Platform.err(SysErrors.UNKNOWN_MESSAGE_ERROR,
                "no handler for message[%s]", msg.getClass().getName()));
    }

    /**
     * Answers a message with an operation error of the given text.
     */
    public void replyErrorByMessageType(Message msg, String err) {
        replyErrorByMessageType(msg, Platform.operr("%s", err));
    }

    /**
     * Answers a message with an error the way its sender waits: an event for an API message that
     * publishes one, a reply otherwise.
     */
    public void replyErrorByMessageType(Message msg, ErrorCode err) {
        if (msg instanceof APIMessage && !(msg instanceof APISyncCallMessage) && !msg.getClass().isAnnotationPresent(AutoQuery.class)) {
            RestRequest rr = msg.getClass().getAnnotation(RestRequest.class);
            APIEvent evt;
            try {
                Class<?> type = rr != null && APIEvent.class.isAssignableFrom(rr.responseClass()) ? rr.responseClass() : APIEvent.class;
                evt = (APIEvent) type.getConstructor(String.class).newInstance(msg.getId());
            } catch (ReflectiveOperationException e) {
                evt = new APIEvent(msg.getId());
            }
            evt.setError(err);
            publish(evt);
            return;
        }
        if (msg instanceof NeedReplyMessage) {
            MessageReply r = new MessageReply();
            if (msg instanceof APIMessage) {
                r = new org.fenlario.header.message.APIReply();
            }
            r.setError(err);
            reply(msg, r);
        }
    }
}
