/*
 * Serves API messages for one flow meter record: updating its fields and expire-interval tag, and
 * deleting it through a cascade flow chain. handleMessage routes API messages to handleApiMessage
 * and hands everything else to the bus as unknown. Each API handler runs its body inside
 * LogSafeAspect's around advice through a closure that calls handleUpdateBody or handleDeleteBody.
 * Both bodies answer by publishing an event on the bus, either directly or later from the
 * callbacks FlowMeterBase$1, $5 and $6.
 */
package org.fenlario.flowMeter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.springframework.beans.factory.aspectj.ConfigurableObject;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.MessageSafeAspect;
import org.fenlario.core.cascade.CascadeFacade;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.errorcode.ErrorFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.flowMeter.APIDeleteFlowMeterEvent;
import org.fenlario.header.flowMeter.APIDeleteFlowMeterMsg;
import org.fenlario.header.flowMeter.APIUpdateFlowMeterEvent;
import org.fenlario.header.flowMeter.APIUpdateFlowMeterMsg;
import org.fenlario.header.flowMeter.FlowMeterConstants;
import org.fenlario.header.flowMeter.FlowMeterInventory;
import org.fenlario.header.flowMeter.FlowMeterSystemTags;
import org.fenlario.header.flowMeter.FlowMeterVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO;
import org.fenlario.header.flowMeter.NetworkRouterFlowMeterRefVO_;
import org.fenlario.header.message.APIDeleteMessage;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class FlowMeterBase implements ConfigurableObject {

    protected static final CLogger logger;

    /**
     * Cached record of this meter. refresh replaces it, and the signature, tag lookups and
     * deletion inventory all read from it.
     */
    protected FlowMeterVO self;

    @Autowired
    protected DatabaseFacade dbf;
    @Autowired
    protected CloudBus bus;
    @Autowired
    protected ThreadFacade thdf;
    @Autowired
    protected CascadeFacade casf;
    @Autowired
    protected ErrorFacade errf;
    @Autowired
    protected EventFacade evtf;

    /**
     * Static join point descriptors, filled by ajc$preClinit in the static initializer before any
     * constructor or handler builds a JoinPoint from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        ajc$preClinit();
        logger = Utils.getLogger(FlowMeterBase.class);
    }

    /**
     * Returns FlowMeter- followed by the meter uuid, e.g. FlowMeter-abc for uuid abc, so two
     * instances for the same meter give the same string.
     */
    protected String getThreadSyncSignature() {
        return String.format("FlowMeter-%s", self.getUuid());
    }

    protected FlowMeterVO getSelf() {
        return self;
    }

    protected FlowMeterInventory getSelfInventory() {
        return FlowMeterInventory.valueOf(getSelf());
    }

    public FlowMeterBase(FlowMeterVO self) {
        JoinPoint selfInitPoint = Factory.makeJP(ajc$tjp_4, this, this, self);
        JoinPoint configurableInitPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Spring @Configurable injection: before construction when preConstruction applies, otherwise after it
        if (getClass().isAnnotationPresent(Configurable.class)
                && AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$before$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$1$e854fa65(this);
        }
        if ((!getClass().isAnnotationPresent(Configurable.class)
                || !AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)))
                && getClass().isAnnotationPresent(Configurable.class)
                && AbstractDependencyInjectionAspect.ajc$if$6f1(configurableInitPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
        this.self = self;
        // This after-returning injection runs only when the first check failed, and only after
        // self is assigned, so in that case the record is already set when the facades are
        // injected.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(selfInitPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    /**
     * Reloads self through dbf. If no record comes back, it throws OperationFailureException with
     * RESOURCE_NOT_FOUND, and self keeps the old record because the assignment is never reached.
     */
    protected void refresh() {
        FlowMeterVO vo = dbf.reload(self);
        if (vo == null) {
            throw new OperationFailureException(errf.instantiateErrorCode(SysErrors.RESOURCE_NOT_FOUND,
                    String.format("cannot find the flow meter[uuid:%s], it may have been deleted", self.getUuid())));
        }
        self = vo;
    }

    @MessageSafe
    public void handleMessage(Message msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, msg);
        try {
            if (msg instanceof APIMessage) {
                handleApiMessage((APIMessage) msg);
            } else {
                handleLocalMessage(msg);
            }
        } catch (Throwable e) {
            MessageSafeAspect.aspectOf().ajc$afterThrowing$org_fenlario_core_aspect_MessageSafeAspect$1$d1187bdd(e, point);
            throw e;
        }
    }

    /**
     * Protected so a subclass can accept its own local messages; here every non-API message is
     * passed to the bus as unknown.
     */
    protected void handleLocalMessage(Message msg) {
        bus.dealWithUnknownMessage(msg);
    }

    protected void handleApiMessage(APIMessage msg) {
        if (msg instanceof APIUpdateFlowMeterMsg) {
            handle((APIUpdateFlowMeterMsg) msg);
        } else if (msg instanceof APIDeleteFlowMeterMsg) {
            handle((APIDeleteFlowMeterMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }
    
    /**
     * Runs handleUpdateBody inside LogSafeAspect's around advice, passing a closure that holds
     * this instance, the message and the ajc$tjp_2 join point.
     */
    private void handle(APIUpdateFlowMeterMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, msg);
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$4$1c3e3b13(
                new FlowMeterBase$AjcClosure1(new Object[]{this, msg, point}), point);
    }

    private void handle(APIDeleteFlowMeterMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, msg);
        LogSafeAspect aspect = LogSafeAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$4$1c3e3b13(
                new FlowMeterBase$AjcClosure3(new Object[]{this, msg, point}), point);
    }

    /**
     * Writes the interval as a system tag. An existing tag is rewritten only when its token
     * differs as a string: stored 60 with new 60 leaves it alone, while stored 60 with new 120
     * updates it. If there is no tag yet, one is created. The argument must not be null, because
     * toString is called on it.
     */
    private void setFlowExpireInterval(Long flowExpireInterval) {
        if (FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.hasTag(self.getUuid())) {
            if (!flowExpireInterval.toString().equals(FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.getTokenByResourceUuid(self.getUuid(), FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN))) {
                FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.update(self.getUuid(), FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.instantiateTag(
                        CollectionDSL.map(CollectionDSL.e(FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN, flowExpireInterval.toString()))
                ));
            }
        } else {
            SystemTagCreator creator = FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.newSystemTagCreator(self.getUuid());
            creator.setTagByTokens(CollectionDSL.map(CollectionDSL.e(FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN, flowExpireInterval.toString())));
            creator.create();
        }
    }

    /**
     * Falls back to FlowMeterConstants.FLOW_EXPIRE_INTERVAL when the token is missing or not
     * purely digits; for example, a token of 30s or -5 yields the constant.
     */
    public Long GetFlowExpireInterval() {
        String temp = FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL.getTokenByResourceUuid(self.getUuid(), FlowMeterSystemTags.FLOW_EXPIRE_INTERVAL_TOKEN);
        if (temp == null || !StringUtils.isNumeric(temp)) {
            temp = FlowMeterConstants.FLOW_EXPIRE_INTERVAL.toString();
        }

        return Long.parseLong(temp);
    }

    /**
     * Same lookup and fallback as GetFlowExpireInterval, using the active-timeout tag, its token
     * and FlowMeterConstants.FLOW_ACTIVE_TIMEOUT.
     */
    public Long GetFlowActiveTimeout() {
        String temp = FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT.getTokenByResourceUuid(self.getUuid(), FlowMeterSystemTags.FLOW_ACTIVE_TIMEOUT_TOKEN);
        if (temp == null || !StringUtils.isNumeric(temp)) {
            temp = FlowMeterConstants.FLOW_ACTIVE_TIMEOUT.toString();
        }

        return Long.parseLong(temp);
    }

    /**
     * Copies each non-null message field onto the stored record, saves it, and answers with an
     * event carrying the saved inventory. Only a sample, version or expire interval change can
     * lead on to a RefreshFlowMeterMsg. In that case the event is published later by the reply
     * callback instead of here.
     */
    static final void handleUpdateBody(FlowMeterBase base, APIUpdateFlowMeterMsg msg, JoinPoint point) {
        APIUpdateFlowMeterEvent evt = new APIUpdateFlowMeterEvent(msg.getId());
        // The record is loaded by the message's uuid rather than taken from the cached self, and
        // this method never updates self.
        FlowMeterVO vo = base.dbf.findByUuid(msg.getUuid(), FlowMeterVO.class);
        if (msg.getName() != null) {
            vo.setName(msg.getName());
        }
        if (msg.getDescription() != null) {
            vo.setDescription(msg.getDescription());
        }
        if (msg.getSample() != null) {
            vo.setSample(msg.getSample());
        }
        if (msg.getVersion() != null) {
            vo.setVersion(FlowMeterConstants.VERSION.valueOf(msg.getVersion()));
        }
        // The expire interval is kept in a system tag rather than on vo, and is written before vo
        // is saved.
        if (msg.getExpireInterval() != null) {
            base.setFlowExpireInterval(msg.getExpireInterval());
        }
        
        // Set to the caller's session account only when the meter has no owning account yet.
        if (vo.getAccountUuid() == null) {
            vo.setAccountUuid(msg.getSession().getAccountUuid());
        }
        vo = base.dbf.updateAndRefresh(vo);
        evt.setInventory(FlowMeterInventory.valueOf(vo));

        // Changes limited to name, description or owner end here, and the event is published
        // without sending any refresh.
        if (msg.getSample() == null && msg.getVersion() == null && msg.getExpireInterval() == null) {
            base.bus.publish(evt);
            return;
        }

        List<String> vRouterUuids = Q.New(NetworkRouterFlowMeterRefVO.class)
                .select(NetworkRouterFlowMeterRefVO_.vFlowRouterUuid)
                .eq(NetworkRouterFlowMeterRefVO_.flowMeterUuid, msg.getUuid())
                .listValues();
        // An empty router uuid list means no RefreshFlowMeterMsg is sent, and the event is
        // published at once.
        if (vRouterUuids.isEmpty()) {
            base.bus.publish(evt);
            return;
        }
        
        // Duplicates are dropped, so [r1, r2, r1] becomes [r1, r2]. The single message is routed
        // to the flowMeter service chosen by the first uuid. FlowMeterBase$1 publishes evt from
        // the reply, so this branch must not publish it as well.
        RefreshFlowMeterMsg rmsg = new RefreshFlowMeterMsg();
        rmsg.setvFlowRouterUuids(vRouterUuids.stream().distinct().collect(Collectors.toList()));
        base.bus.makeTargetServiceIdByResourceUuid(rmsg, "flowMeter", vRouterUuids.get(0));
        base.bus.send(rmsg, new FlowMeterBase$1(base, msg, new AsyncBackup[0], evt));
    }

    /**
     * Starts a chain named delete-flow-meter-<uuid>. Permissive mode runs deletion.check and then
     * deletion.delete; any other mode runs only deletion.forceDelete. FlowMeterBase$5 or
     * FlowMeterBase$6 publishes the event, and this method returns once the chain has started.
     */
    static final void handleDeleteBody(FlowMeterBase base, APIDeleteFlowMeterMsg msg, JoinPoint point) {
        final APIDeleteFlowMeterEvent evt = new APIDeleteFlowMeterEvent(msg.getId());

        final String issuer = FlowMeterVO.class.getSimpleName();
        // The cascade context is a one-element inventory list built from the cached self, while
        // the chain name uses the message's uuid.
        final List<FlowMeterInventory> ctx = FlowMeterInventory.valueOf(Arrays.asList(base.self));
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-flow-meter-%s", msg.getUuid()));
        if (msg.getDeletionMode() == APIDeleteMessage.DeletionMode.Permissive) {
            chain.then(new FlowMeterBase$2(base, issuer, ctx)).then(new FlowMeterBase$3(base, issuer, ctx));
        } else {
            chain.then(new FlowMeterBase$4(base, issuer, ctx));
        }

        chain.done(new FlowMeterBase$5(base, msg, new AsyncBackup[0], issuer, ctx, evt))
                .error(new FlowMeterBase$6(base, msg, new AsyncBackup[0], evt)).start();
    }

    /**
     * Fills the five ajc$tjp fields: two initialization points used by the constructor, and three
     * method-execution points for handleMessage and the two handle methods.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FlowMeterBase.java", FlowMeterBase.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.springframework.beans.factory.aspectj.ConfigurableObject", "", "",
                ""), 77);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "handleMessage", "org.fenlario.flowMeter.FlowMeterBase",
                "org.fenlario.header.message.Message", "msg", "", "void"), 93);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.flowMeter.FlowMeterBase",
                "org.fenlario.header.flowMeter.APIUpdateFlowMeterMsg", "msg", "", "void"), 115);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.flowMeter.FlowMeterBase",
                "org.fenlario.header.flowMeter.APIDeleteFlowMeterMsg", "msg", "", "void"), 165);
        ajc$tjp_4 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.fenlario.flowMeter.FlowMeterBase",
                "org.fenlario.header.flowMeter.FlowMeterVO", "self", ""), 77);
    }
}
