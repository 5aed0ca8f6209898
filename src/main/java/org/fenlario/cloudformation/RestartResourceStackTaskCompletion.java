/*
 * Carries the restart's APIRestartResourceStackEvent and SyncTaskChain from
 * RestartResourceStackTask into the asynchronous callback, and hands the AsyncBackup values to the
 * ReturnValueCompletion base unchanged.
 */
package org.fenlario.cloudformation;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.cloudformation.APIRestartResourceStackEvent;
import org.fenlario.header.cloudformation.ResourceStackInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of one stack restart. On either outcome it publishes the API event and then calls
 * chain.next(), so the sync chain is always released.
 */
class RestartResourceStackTaskCompletion extends ReturnValueCompletion<ResourceStackInventory> {
    final RestartResourceStackTask task;

    private final APIRestartResourceStackEvent evt;
    private final SyncTaskChain chain;

    RestartResourceStackTaskCompletion(RestartResourceStackTask task, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups,
                                       APIRestartResourceStackEvent evt, SyncTaskChain chain) {
        super(asyncBackup, asyncBackups);
        this.task = task;
        this.evt = evt;
        this.chain = chain;
    }

    @Override
    public void success(ResourceStackInventory inv) {
        evt.setInventory(inv);
        // The event is published before the chain is told to move on, so this restart's answer is
        // sent before the next queued task is started.
        task.manager.bus.publish(evt);
        chain.next();
    }

    @Override
    public void fail(ErrorCode errorCode) {
        // On failure the event carries only the error; its inventory is left unset.
        evt.setError(errorCode);
        task.manager.bus.publish(evt);
        chain.next();
    }
}
