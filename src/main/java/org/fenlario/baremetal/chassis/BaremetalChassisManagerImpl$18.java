/*
 * Timer task that polls for a chassis's hardware-info record and gives up after a time budget.
 * Each run checks whether a BaremetalHardwareInfoVO exists for the chassis uuid and, if one does,
 * cancels the timer. Otherwise, once count reaches expiredTime, it logs an error, stores
 * PxeBootFailed as the chassis status and cancels the timer. count grows by 10,000 on each run
 * that gets past the first check.
 */
package org.fenlario.baremetal.chassis;

import java.util.Timer;
import java.util.TimerTask;

import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO_;

class BaremetalChassisManagerImpl$18 extends TimerTask {
    final BaremetalChassisManagerImpl manager;
    private final String chassisUuid;
    private final Timer timer;
    long count;
    private final long expiredTime;
    
    BaremetalChassisManagerImpl$18(final BaremetalChassisManagerImpl manager, long count, String chassisUuid, Timer timer, long expiredTime) {
        super();
        this.manager = manager;
        this.chassisUuid = chassisUuid;
        this.timer = timer;
        this.expiredTime = expiredTime;
        this.count = count;
    }
    
    public void run() {
        boolean chassisReady = Q.New(BaremetalHardwareInfoVO.class).eq(BaremetalHardwareInfoVO_.chassisUuid, chassisUuid).isExists();
                if(chassisReady) {
                    // Timer.cancel discards every task scheduled on this Timer, not only this one.
                    timer.cancel();
                    return;
                }
                
                // Example: with count 0 and expiredTime 60000, the checks see count 0, 10000, and
                // so on up to 60000, so the seventh run without hardware info marks the chassis
                // failed.
                if (count >= expiredTime) {
                    BaremetalChassisManagerImpl.logger.error(String.format("Failed to get Hardware Info of chassis %s. It's most likely that chassis cannot get dhcp response from the pxe server. Please check your network configuration.", chassisUuid));
                    BaremetalChassisVO bmc = (BaremetalChassisVO) manager.dbf.findByUuid(chassisUuid, BaremetalChassisVO.class);
                    bmc.setStatus(BaremetalChassisStatus.PxeBootFailed);
                    manager.dbf.update(bmc);
                    timer.cancel();
                }
                
                // Also runs after the expiry branch, because that branch does not return.
                count += 10 * 1000;
    }
    
}
