package org.fenlario.core.host;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.Component;
import org.fenlario.header.Service;
import org.fenlario.header.identity.rbac.RBACDescription;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;

/**
 * Stand-in for the absent server core: boots the host and every joined part. The context is
 * host.xml plus each part's bean file; once it is refreshed every Component starts, every Service
 * is registered on the bus, the access rules are recorded, the agent stand-in listens, this node joins, the REST
 * front listens and the node is ready.
 */
public class Boot implements ApplicationListener<ContextRefreshedEvent> {
    private static final CLogger logger = Utils.getLogger(Boot.class);
    /** The parts' bean files, in boot order; a part not yet joined has none on the class path. */
    static final String[] PARTS = {"zdfs", "flowMeter", "routeProtocol", "cloudformation", "buildsystem", "appcenter",
        "baremetal-chassis", "baremetal-pxeserver", "baremetal-instance"};

    @Autowired
    private CloudBus bus;
    @Autowired
    private PluginRegistry pluginRgty;
    @Autowired
    private AgentStandIn agent;
    @Autowired
    private RestFront front;

    public static GenericXmlApplicationContext boot() {
        if (System.getProperty("java.util.logging.SimpleFormatter.format") == null) {
            System.setProperty("java.util.logging.SimpleFormatter.format", "%1$tF %1$tT %4$s %3$s: %5$s%6$s%n");
        }
        GlobalProperties.load();
        GenericXmlApplicationContext ctx = new GenericXmlApplicationContext();
        ctx.load("classpath:host.xml");
        for (String part : PARTS) {
            if (new ClassPathResource(part + ".xml").exists()) {
                ctx.load(String.format("classpath:%s.xml", part));
            }
        }
        ctx.refresh();
        ctx.registerShutdownHook();
        return ctx;
    }

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        Platform.setContext(event.getApplicationContext());
        for (Component c : pluginRgty.getExtensionList(Component.class)) {
            c.start();
            if (c instanceof Service) {
                bus.registerService((Service) c);
                logger.info(String.format("service started: %s", ((Service) c).getId()));
            }
        }
        for (RBACDescription d : pluginRgty.getExtensionList(RBACDescription.class)) {
            d.permissions();
            d.roles();
            d.contributeToRoles();
            d.globalReadableResources();
        }
        ManagementNodeInventory self = new ManagementNodeInventory();
        self.setUuid(Platform.getUuid());
        self.setHostName("127.0.0.1");
        agent.start();
        List<ManagementNodeChangeListener> listeners = pluginRgty.getExtensionList(ManagementNodeChangeListener.class);
        listeners.forEach(l -> l.iJoin(self));
        listeners.forEach(l -> l.nodeJoin(self));
        front.start();
        pluginRgty.getExtensionList(ManagementNodeReadyExtensionPoint.class).forEach(ManagementNodeReadyExtensionPoint::managementNodeReady);
        logger.info("management node ready");
    }
}
