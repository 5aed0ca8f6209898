/*
 * Builds the network config for each NIC of the baremetal instance named in a
 * CreateBaremetalInstanceConfigsMsg, as a database batch that returns a list. scripts() loads the
 * instance's NICs and then fetches, in bulk, the bonding rows, the VLAN tuples and the DNS tuples
 * for their networks. It joins these in memory, one NIC at a time. The constructor keeps the outer
 * server, through which each inner BaremetalNicCfg is created, and the message. The AspectJ join
 * point the constructor needs is prepared once per class in the static block.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.Tuple;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.baremetal.network.BaremetalBondingVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO;
import org.fenlario.header.baremetal.network.BaremetalNicVO_;
import org.fenlario.header.baremetal.network.BaremetalVlanNicVO;
import org.fenlario.header.baremetal.network.BaremetalVlanNicVO_;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg;
import org.fenlario.header.network.l3.L3NetworkDnsVO;
import org.fenlario.header.network.l3.L3NetworkDnsVO_;
import org.fenlario.header.vo.ResourceVO_;

class BaremetalPxeServerBase$3 extends SQLBatchWithReturn<List<BaremetalPxeServerBase.BaremetalNicCfg>> {
    /**
     * Outer server instance. BaremetalNicCfg is an inner class of it, so every config must be
     * created through this reference.
     */
    final BaremetalPxeServerBase server;
    /**
     * Supplies the baremetal instance uuid whose NICs are read.
     */
    private final CreateBaremetalInstanceConfigsMsg msg;
    /**
     * Static join point describing this constructor, set by initJoinPoints when the class loads,
     * before any instance exists.
     */
    private static JoinPoint.StaticPart initializationStaticPart;

    static {
        // Runs at class initialization, so the constructor's makeJP call always receives a
        // populated static part.
        initJoinPoints();
    }

    @Override
    protected List<BaremetalPxeServerBase.BaremetalNicCfg> scripts() {
        // One entry per NIC, in the order the NIC query returns them. An instance with no NICs
        // yields this list empty.
        List<BaremetalPxeServerBase.BaremetalNicCfg> cfgs = new ArrayList<BaremetalPxeServerBase.BaremetalNicCfg>();

        List<BaremetalNicVO> nics = q(BaremetalNicVO.class)
            .eq(BaremetalNicVO_.baremetalInstanceUuid, msg.getBmUuid()).list();
        // With no NICs there is nothing to join, so the bonding, VLAN and DNS queries are all
        // skipped.
        if (nics.isEmpty()) {
            return cfgs;
        }

        // Collect each NIC's L3 network and bonding uuids so the later lookups run as one IN query
        // each rather than one query per NIC.
        List<String> l3uuids = nics.stream().map(BaremetalNicVO::getL3NetworkUuid).collect(Collectors.toList());
        List<String> bonduuids = nics.stream().map(BaremetalNicVO::getBaremetalBondingUuid).collect(Collectors.toList());
        List<BaremetalBondingVO> vos = new ArrayList<BaremetalBondingVO>();
        if (!bonduuids.isEmpty()) {
            vos = q(BaremetalBondingVO.class).in(ResourceVO_.uuid, bonduuids).list();
        }
        
        List<Tuple> ts = new ArrayList<Tuple>();
        List<Tuple> dnsTs = new ArrayList<Tuple>();
        if (!l3uuids.isEmpty()) {
            // Both queries yield tuples of (l3NetworkUuid, value), which the loop below reads by
            // position 0 and 1. The select order must stay as written, or the String and Integer
            // reads get the wrong columns.
            ts = q(BaremetalVlanNicVO.class).select(BaremetalNicVO_.l3NetworkUuid, BaremetalVlanNicVO_.vlan).in(BaremetalNicVO_.l3NetworkUuid, l3uuids).listTuple();
            dnsTs = q(L3NetworkDnsVO.class).select(L3NetworkDnsVO_.l3NetworkUuid, L3NetworkDnsVO_.dns).in(L3NetworkDnsVO_.l3NetworkUuid, l3uuids).listTuple();
        }
        // Linear scans over the fetched rows. The cost is NICs times rows, and it needs no further
        // database access.
        for (BaremetalNicVO nic : nics) {
            BaremetalPxeServerBase.BaremetalNicCfg cfg = server.new BaremetalNicCfg();
            cfg.pxe = nic.getPxe();
            cfg.mac = nic.getMac();
            cfg.ip = nic.getIp();
            cfg.netmask = nic.getNetmask();
            cfg.gateway = nic.getGateway();
            // Fallback nameserver, kept whenever no DNS tuple matches this NIC's L3 network.
            cfg.nameserver = "223.5.5.5";
            // The first matching tuple wins. For a NIC on L3 a with DNS tuples (b,x), (a,y),
            // (a,z), the nameserver becomes y and z is ignored.
            for (Tuple t : dnsTs) {
                String tl3uuid = t.get(0, String.class);
                if (tl3uuid.equals(nic.getL3NetworkUuid())) {
                    cfg.nameserver = t.get(1, String.class);
                    break;
                }
            }
            // VLAN uses the same first-match rule. With no match, vlanid is not assigned here.
            for (Tuple t : ts) {
                String tl3uuid = t.get(0, String.class);
                if (tl3uuid.equals(nic.getL3NetworkUuid())) {
                    cfg.vlanid = t.get(1, Integer.class);
                    break;
                }
            }
            // Bond name, mode, slaves and options are copied only from the bonding row whose uuid
            // equals the NIC's bonding uuid. A NIC with no matching row leaves all four
            // unassigned.
            for (BaremetalBondingVO vo : vos) {
                if (vo.getUuid().equals(nic.getBaremetalBondingUuid())) {
                    cfg.bondName = vo.getName();
                    cfg.bondMode = vo.getMode();
                    cfg.bondSlaves = vo.getSlaves();
                    cfg.bondOpts = vo.getOpts();
                    break;
                }
            }

            cfgs.add(cfg);
        }
        return cfgs;
    }

    BaremetalPxeServerBase$3(BaremetalPxeServerBase baremetalPxeServerBase, CreateBaremetalInstanceConfigsMsg createbaremetalinstanceconfigsmsg) {
        super();
        server = baremetalPxeServerBase;
        msg = createbaremetalinstanceconfigsmsg;
        // Spring @Configurable dependency injection woven in by AspectJ
        JoinPoint point = Factory.makeJP(initializationStaticPart, this, this, baremetalPxeServerBase, createbaremetalinstanceconfigsmsg);
        // Both fields are assigned before this point, so the configurer aspect sees a populated
        // object. Its after-returning step runs only when both guard checks pass.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(this.getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    /**
     * Registers this constructor, with its server and message parameters, as an initialization
     * join point for the AspectJ runtime.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaremetalPxeServerBase.java", BaremetalPxeServerBase$3.class);
        initializationStaticPart = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$3",
                "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase:org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg",
                "arg0:arg1", ""), 318);
    }
}
